package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.response.BaseResponse
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.ProfileDetailsCommonListModel
import com.ralrazo.astrology.data.network.response.ProfileDetailsCommonModel
import com.ralrazo.astrology.data.network.response.ProfileDetailsModel
import com.ralrazo.astrology.data.network.response.ProfileUpdateModel
import com.ralrazo.astrology.data.network.response.SuccessDataResponse
import kotlinx.coroutines.launch

/**
 * Holds form fields and option lists for profile editing, and exposes request results and per-type
 * option lists as read-only LiveData.
 */
class EditProfileViewModel : ViewModel() {
    var fullName = ""
    var dateOfBirth = ""
    var timeOfBirth = ""
    var placeOfBirth = ""
    var zodiacList: ArrayList<ListValues> = ArrayList()
    var genderList: ArrayList<ListValues> = ArrayList()
    var countryList: ArrayList<ListValues> = ArrayList()
    var languageList: ArrayList<ListValues> = ArrayList()
    var profileTypeId = ""
    var categoryId = ""

    private val mutableProfileDetails = MutableLiveData<NetworkBase<ProfileDetailsModel>?>()
    val profileDetails: LiveData<NetworkBase<ProfileDetailsModel>?> = mutableProfileDetails

    private val mutableSaveResult = MutableLiveData<NetworkBase<BaseResponse<SuccessDataResponse>>?>()
    val saveResult: LiveData<NetworkBase<BaseResponse<SuccessDataResponse>>?> = mutableSaveResult

    private val loadingState = MutableLiveData<Boolean?>()
    private val errorState = MutableLiveData<String?>()

    private val mutableUpdateState = MutableLiveData<NetworkBase<ProfileUpdateModel>?>()

    private val mutableZodiacState = MutableLiveData<NetworkBase<ProfileDetailsCommonModel?>?>()
    val zodiacState: LiveData<NetworkBase<ProfileDetailsCommonModel?>?> = mutableZodiacState

    private val mutableGenderState = MutableLiveData<NetworkBase<ProfileDetailsCommonModel?>?>()


    private val mutableLanguageState = MutableLiveData<NetworkBase<ProfileDetailsCommonModel?>?>()
    val languageState: LiveData<NetworkBase<ProfileDetailsCommonModel?>?> = mutableLanguageState

    private val mutableOptionsState = MutableLiveData<NetworkBase<ProfileDetailsCommonModel?>?>()
    val optionsState: LiveData<NetworkBase<ProfileDetailsCommonModel?>?> = mutableOptionsState


    private val mutableOptionsType0 = MutableLiveData<List<ListValues>?>()
    val optionsType0: LiveData<List<ListValues>?> = mutableOptionsType0


    private val mutableOptionsType1 = MutableLiveData<List<ListValues>?>()
    val optionsType1: LiveData<List<ListValues>?> = mutableOptionsType1
    private val mutableOptionsType2 = MutableLiveData<List<ListValues>?>()
    val optionsType2: LiveData<List<ListValues>?> = mutableOptionsType2


    private val mutableCountryState = MutableLiveData<NetworkBase<ProfileDetailsCommonModel?>?>()
    val countryState: LiveData<NetworkBase<ProfileDetailsCommonModel?>?> = mutableCountryState

    private val mutableCategoryState = MutableLiveData<NetworkBase<ProfileDetailsCommonModel?>?>()
    val categoryState: LiveData<NetworkBase<ProfileDetailsCommonModel?>?> = mutableCategoryState
    private val mutableOptionsType3 = MutableLiveData<List<ListValues>?>()
    val optionsType3: LiveData<List<ListValues>?> = mutableOptionsType3

    /**
     * The request runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
     */
    fun loadProfileOptions(typeId: Int) {
        viewModelScope.launch { LoadCitiesCoroutine(typeId, this@EditProfileViewModel).process(this) }
    }

    /**
     * Fetches the profile for the given ledgerId; the result is expected to arrive through
     * profileDetails, which the profile screen observes.
     */
    fun updateProfile(ledgerId: String?) {

        viewModelScope.launch { FetchUserProfileCoroutine(ledgerId, this@EditProfileViewModel).process(this) }
    }

    /**
     * Returns the display names of the selected entries that also appear in profileDataList,
     * joined with ", ". For example, two matches named A and B give "A, B", and no matches give an
     * empty string. As a side effect, it flags the entry at the same position in the option list
     * for the given type as selected.
     */
    fun resolveSelections(
        profileDataList: List<ProfileDetailsCommonListModel>,
        selectedIds: List<ListValues?>,
        type: String
    ): String {
        val names = arrayListOf<String>()

        // The position in selectedIds is also the position used in the option list, so the two
        // lists must line up. A position past the end of a non-null option list makes get throw.
        selectedIds.forEachIndexed { index, selectedItem ->
            profileDataList.forEach { item ->
                when (type) {
                    "0" -> {
                        // Null entries in selectedIds are skipped for types "0" to "2".
                        if (selectedItem != null && item.profileTypeValueId == selectedItem.profileTypeValueId) {
                            names.add(selectedItem.profileTypeValue)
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
                        // Type "3" matches on categoryId rather than profileTypeValueId, and it
                        // compares the values as strings. A null selectedItem is not skipped here:
                        // its id becomes the text "null", so it matches only an item whose
                        // categoryId also prints as "null".
                        if (item.categoryId.toString() == selectedItem?.profileTypeValueId.toString()) {
                            names.add(selectedItem?.profileTypeValue.toString())
                            mutableOptionsType3.value?.get(index)?.isSelected = true
                        }
                    }
                }

            }
        }
        // A name is added once for each matching item in profileDataList, so duplicate ids there
        // produce repeated names.
        return names.joinToString(", ")
    }

    /**
     * Returns one id string per entry, in list order. Types "0" to "2" use profileTypeValueId and
     * "3" uses categoryId. Any other type gives an empty list.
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

    /**
     * Returns, in list order, the ids of the entries whose isSelected flag is set.
     */
    fun selectedIds(list: ArrayList<ListValues>): ArrayList<String> {
        val ids = arrayListOf<String>()
        list.forEach { if (it.isSelected) ids.add(it.profileTypeValueId.toString()) }
        return ids
    }

    /**
     * Returns the same selection as selectedIds, but as names joined with ", ".
     */
    fun selectedNames(list: ArrayList<ListValues>): String {
        val names = arrayListOf<String>()
        list.forEach { if (it.isSelected) names.add(it.profileTypeValue) }
        return names.joinToString(", ")
    }
}
