/*
 * Holds the edit-profile form values and a set of LiveData channels, and turns profile option
 * lists into selection flags, id lists and display text. The load and update methods each launch
 * one coroutine in viewModelScope and hand it this view model, returning before that work
 * finishes. Most channels are a public MutableLiveData paired with a read-only LiveData that is
 * the same object. The helpers at the bottom convert between ProfileDetailsCommonListModel rows,
 * ListValues options and the comma-joined names shown in the form.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.ProfileDetailsCommonListModel
import kotlinx.coroutines.launch
import org.json.JSONArray

class EditProfileViewModel : ViewModel() {
    /**
     * Plain values rather than LiveData, so writing them notifies no observer.
     */
    var fullName = ""
    var dateOfBirth = ""
    var timeOfBirth = ""
    var placeOfBirth = ""
    var zodiacList: ArrayList<String> = ArrayList()
    var genderList: ArrayList<String> = ArrayList()
    var countryList: ArrayList<String> = ArrayList()
    var languageList: ArrayList<String> = ArrayList()
    var profileTypeId = ""
    var categoryId = ""

    /**
     * Observers of profileDetails see every value set through mutableProfileDetails, because both
     * names point to one object.
     */
    val mutableProfileDetails = MutableLiveData<NetworkBase?>()
    val profileDetails: LiveData<NetworkBase?> = mutableProfileDetails

    val mutableSaveResult = MutableLiveData<NetworkBase?>()
    val saveResult: LiveData<NetworkBase?> = mutableSaveResult

    // The country options.
    val loadingState = MutableLiveData<List<ListValues>?>()
    // The raw city list of the last city request.
    val errorState = MutableLiveData<Any?>()

    // The city options of the chosen state.
    val mutableUpdateState = MutableLiveData<List<ListValues>?>()
    val updateState: LiveData<List<ListValues>?> = mutableUpdateState

    // The raw result of the last state request.
    val mutableZodiacState = MutableLiveData<NetworkBase?>()
    val zodiacState: LiveData<NetworkBase?> = mutableZodiacState

    // The state options of the user's country.
    val mutableGenderState = MutableLiveData<List<ListValues>?>()
    val genderState: LiveData<List<ListValues>?> = mutableGenderState

    // The profession's field settings (which cards show and their options).
    val mutableLanguageState = MutableLiveData<NetworkBase?>()
    val languageState: LiveData<NetworkBase?> = mutableLanguageState

    /**
     * Options for type "0"; resolveSelections sets isSelected on these items in place.
     */
    val mutableOptionsType0 = MutableLiveData<List<ListValues>?>()
    val optionsType0: LiveData<List<ListValues>?> = mutableOptionsType0


    val mutableOptionsType1 = MutableLiveData<List<ListValues>?>()
    val optionsType1: LiveData<List<ListValues>?> = mutableOptionsType1
    val mutableOptionsType2 = MutableLiveData<List<ListValues>?>()
    val optionsType2: LiveData<List<ListValues>?> = mutableOptionsType2


    val mutableCountryState = MutableLiveData<List<ListValues>?>()
    val countryState: LiveData<List<ListValues>?> = mutableCountryState

    val mutableCategoryState = MutableLiveData<List<ListValues>?>()
    val categoryState: LiveData<List<ListValues>?> = mutableCategoryState
    /**
     * Options for type "3", which resolveSelections matches by categoryId instead of
     * profileTypeValueId.
     */
    val mutableOptionsType3 = MutableLiveData<List<ListValues>?>()
    val optionsType3: LiveData<List<ListValues>?> = mutableOptionsType3

    fun loadProfileOptions(typeId: Int) {
        // viewModelScope cancels the coroutine when the view model is cleared; this call returns
        // before loadCitiesCoroutine completes.
        viewModelScope.launch { loadCitiesCoroutine(typeId, this@EditProfileViewModel) }
    }

    /** The name the order screens call the city loader by. */
    fun loadCities(stateId: Int) = loadProfileOptions(stateId)

    /** Loads the state options of the country into genderState. */
    fun loadStates(countryId: Int) {
        viewModelScope.launch { loadStatesCoroutine(countryId, this@EditProfileViewModel) }
    }

    /** Saves a client's profile; the result arrives in saveResult. */
    fun updateUserProfile(name: String, gender: String, countryId: String, stateId: String, cityId: String, address: String) {
        viewModelScope.launch {
            // The six strings go through in the order received, and the call returns before the
            // coroutine finishes.
            updateClientProfileCoroutine(name, gender, countryId, stateId, cityId, address, this@EditProfileViewModel)
        }
    }

    /** Saves a professional's profile with the selected lists; the result arrives in saveResult. */
    fun updateUserProfileLawyer(
        name: String, gender: String, countryId: String, stateId: String, cityId: String, address: String,
        barCouncilId: String, experience: String, language: JSONArray, expertise: JSONArray,
        practiceArea: JSONArray, category: JSONArray
    ) {
        viewModelScope.launch {
            // The four JSONArray arguments are not copied here; the coroutine receives the same
            // objects the caller passed.
            updateLawyerProfileCoroutine(
                name, gender, countryId, stateId, cityId, address, barCouncilId, experience,
                language, expertise, practiceArea, category, this@EditProfileViewModel
            )
        }
    }

    fun updateProfile(ledgerId: String?) {

        // Kotlin's toString on a null ledgerId yields the text "null", so the coroutine always
        // receives a non-null String.
        viewModelScope.launch { fetchUserProfileCoroutine(ledgerId.toString(), this@EditProfileViewModel) }
    }

    /**
     * For each selected entry, scans every row and, on an id match, adds the entry's name and
     * marks the option at the same index as selected, then joins the names with ", ". E.g. type
     * "1", selectedIds [(5, Hindi), (7, Tamil)] and rows with ids [7] give "Tamil" and set
     * optionsType1[1].isSelected.
     */
    fun resolveSelections(
        profileDataList: List<ProfileDetailsCommonListModel>,
        selectedIds: List<ListValues?>,
        type: String
    ): String {
        val names = arrayListOf<String?>()

        // index is the position in selectedIds and is reused for the matching optionsType list, so
        // that list must be at least as long; a shorter one throws IndexOutOfBoundsException,
        // while a null list value is skipped by ?.
        selectedIds.forEachIndexed { index, selectedItem ->
            profileDataList.forEach { item ->
                when (type) {
                    "0" -> {
                        if (selectedItem != null && item.profileTypeValueId == selectedItem.profileTypeValueId) {
                            names.add(selectedItem.profileTypeValue)
                            // isSelected changes on the existing item without setting the LiveData
                            // again, so observers are not told.
                            mutableOptionsType0.value?.get(index)?.isSelected = true
                        }
                    }

                    "1" -> {
                        if (selectedItem != null && item.profileTypeValueId == selectedItem.profileTypeValueId) {
                            names.add(selectedItem.profileTypeValue)
                            mutableOptionsType1.value?.get(index)?.isSelected = true
                        }
                    }

                    "2" -> {
                        if (selectedItem != null && item.profileTypeValueId == selectedItem.profileTypeValueId) {
                            names.add(selectedItem.profileTypeValue)
                            mutableOptionsType2.value?.get(index)?.isSelected = true
                        }
                    }

                    "3" -> {
                        // Type "3" compares the two ids as strings.
                        if (item.categoryId.toString() == selectedItem?.profileTypeValueId.toString()) {
                            names.add(selectedItem?.profileTypeValue.toString())
                            mutableOptionsType3.value?.get(index)?.isSelected = true
                        }
                    }
                }

            }
        }
        // Empty when nothing matches or type is outside "0" to "3"; a row id appearing twice adds
        // the name twice.
        return names.joinToString(", ")
    }

    /**
     * Types "0" to "2" take profileTypeValueId, "3" takes categoryId, and any other type returns
     * an empty list; row order is kept.
     */
    fun idsForType(
        type: String,
        commonModel: List<ProfileDetailsCommonListModel>
    ): ArrayList<String> {
        val ids = arrayListOf<String>()
        commonModel.forEach {
            when (type) {
                "0",
                "1",
                "2"
                    -> {
                    ids.add(it.profileTypeValueId.toString())
                }

                "3"
                    -> {
                    ids.add(it.categoryId.toString())
                }
            }

        }
        return ids

    }

    fun selectedIds(list: ArrayList<ListValues>): ArrayList<String> {
        val ids = arrayListOf<String>()
        // Keeps list order, e.g. 5 selected, 7 not, 9 selected gives ["5", "9"].
        list.forEach { if (it.isSelected) ids.add(it.profileTypeValueId.toString()) }
        return ids
    }

    fun selectedNames(list: ArrayList<ListValues>): String {
        val names = arrayListOf<String?>()
        list.forEach { if (it.isSelected) names.add(it.profileTypeValue) }
        // E.g. Hindi selected, Tamil not, English selected gives "Hindi, English"; none selected
        // gives an empty string.
        return names.joinToString(", ")
    }
}
