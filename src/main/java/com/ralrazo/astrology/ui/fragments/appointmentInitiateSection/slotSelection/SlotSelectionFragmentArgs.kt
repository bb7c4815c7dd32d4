/*
 * Holds the twelve values the slot selection screen receives and rebuilds them from a navigation
 * Bundle. fromBundle reads the keys in a fixed order, duration first and LedgerId last, and fails
 * on the first required key that is missing or null, so only a fully valid Bundle yields an
 * instance. Every field except ledgerId is required, and ledgerId falls back to 1. equals and
 * hashCode cover all twelve fields, so instances with identical values act as one key in hashed
 * collections.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * All String and model fields are non-null. ledgerId is the only primitive and the only value
 * fromBundle lets default.
 */
class SlotSelectionFragmentArgs(
    val duration: String, val stateId: String, val cityId: String, val categoryId: String,
    val title: String, val description: String, val orderTypeModel: AstroListResponseDataService,
    val commandGroupId: String, val name: String, val header: BaseUiModel, val caseDescription: String, val ledgerId: Int) : NavArgs {

    /**
     * Uses the usual 31-multiplier polynomial over the fields in declaration order. Int.hashCode
     * is the value itself, so ledgerId is added directly; with every other field held fixed,
     * ledgerId 1 versus 2 changes the result by exactly 1. A field added to equals must be added
     * here too, or equal instances could hash apart.
     */
    override fun hashCode(): Int {
        var hash1 = this.duration.hashCode()
        hash1 = (31 * hash1) + this.stateId.hashCode()
        hash1 = (31 * hash1) + this.cityId.hashCode()
        hash1 = (31 * hash1) + this.categoryId.hashCode()
        hash1 = (31 * hash1) + this.title.hashCode()
        hash1 = (31 * hash1) + this.description.hashCode()
        hash1 = (31 * hash1) + this.orderTypeModel.hashCode()
        hash1 = (31 * hash1) + this.commandGroupId.hashCode()
        hash1 = (31 * hash1) + this.name.hashCode()
        hash1 = (31 * hash1) + this.header.hashCode()
        hash1 = (31 * hash1) + this.caseDescription.hashCode()
        return (31 * hash1) + this.ledgerId.hashCode()
    }

    /**
     * The ledger field is printed as LedgerId, matching its bundle key rather than the property
     * name.
     */
    override fun toString(): String {
        return "SlotSelectionFragmentArgs(duration=" + this.duration + ", stateId=" + this.stateId + ", cityId=" + this.cityId + ", categoryId=" + this.categoryId + ", title=" + this.title + ", description=" + this.description + ", orderTypeModel=" + this.orderTypeModel + ", commandGroupId=" + this.commandGroupId + ", name=" + this.name + ", header=" + this.header + ", caseDescription=" + this.caseDescription + ", LedgerId=" + this.ledgerId + ")"
    }

    /**
     * Compares the fields one by one in declaration order and returns at the first difference. The
     * model fields use their own equals, so equality of orderTypeModel and header depends on those
     * classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlotSelectionFragmentArgs) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (stateId != other.stateId) {
            return false
        }
        if (cityId != other.cityId) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (orderTypeModel != other.orderTypeModel) {
            return false
        }
        if (commandGroupId != other.commandGroupId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (header != other.header) {
            return false
        }
        if (caseDescription != other.caseDescription) {
            return false
        }
        return ledgerId == other.ledgerId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlotSelectionFragmentArgs {
            // This default is kept when the bundle has no LedgerId entry.
            var ledgerId = 1
            var categoryId: String
            // Setting the class loader before any read lets the Bundle resolve the app's own model
            // classes when it unparcels orderTypeModel and header.
            bundle.setClassLoader(SlotSelectionFragmentArgs::class.java.classLoader)
            // Keys are checked strictly in declaration order. If both duration and title are
            // absent, the error names duration, because its check runs first.
            if (bundle.containsKey("duration")) {
                // getString returns null both for a key mapped to null and for a value of another
                // type, so either case ends in the non-null error.
                val duration = bundle.getString("duration")
                    ?: throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("stateId")) {
                    val stateId = bundle.getString("stateId")
                        ?: throw IllegalArgumentException("Argument \"stateId\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("cityId")) {
                        val cityId = bundle.getString("cityId")
                            ?: throw IllegalArgumentException("Argument \"cityId\" is marked as non-null but was passed a null value.")
                        if (bundle.containsKey("categoryId")) {
                            categoryId = bundle.getString("categoryId")
                                ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                            if (bundle.containsKey("title")) {
                                val title = bundle.getString("title")
                                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                                if (bundle.containsKey("description")) {
                                    val description = bundle.getString("description")
                                        ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                                    if (bundle.containsKey("orderTypeModel")) {
                                        // The type test is made on the class, not on the stored
                                        // value, so it gives the same answer on every call. When
                                        // it fails, the error is UnsupportedOperationException
                                        // rather than IllegalArgumentException, pointing at the
                                        // model class instead of at the caller's bundle.
                                        if (Parcelable::class.java.isAssignableFrom(AstroListResponseDataService::class.java) || Serializable::class.java.isAssignableFrom(AstroListResponseDataService::class.java)) {
                                            // Reads the raw value and casts it. A value of an
                                            // unrelated type throws ClassCastException instead of
                                            // the null-argument error.
                                            val orderTypeModel = bundle["orderTypeModel"] as AstroListResponseDataService?
                                                ?: throw IllegalArgumentException("Argument \"orderTypeModel\" is marked as non-null but was passed a null value.")
                                            if (bundle.containsKey("commandGroupId")) {
                                                val commandGroupId = bundle.getString("commandGroupId")
                                                    ?: throw IllegalArgumentException("Argument \"commandGroupId\" is marked as non-null but was passed a null value.")
                                                if (bundle.containsKey("name")) {
                                                    val name = bundle.getString("name")
                                                        ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                                                    if (bundle.containsKey("header")) {
                                                        // Applies the same class-level check as for
                                                        // orderTypeModel, this time to the header model.
                                                        if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java) || Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                                                            val header = bundle["header"] as BaseUiModel?
                                                                ?: throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
                                                            if (bundle.containsKey("caseDescription")) {
                                                                val caseDescription = bundle.getString("caseDescription")
                                                                    ?: throw IllegalArgumentException("Argument \"caseDescription\" is marked as non-null but was passed a null value.")
                                                                // The key uses a capital L, unlike the property. A
                                                                // bundle that writes lowercase ledgerId is ignored
                                                                // and the default 1 is kept, and a value under
                                                                // LedgerId that is not an Int reads as 0.
                                                                if (bundle.containsKey("LedgerId")) {
                                                                    ledgerId = bundle.getInt("LedgerId")
                                                                }
                                                                // Reached only after all eleven required reads
                                                                // succeed.
                                                                return SlotSelectionFragmentArgs(duration, stateId, cityId, categoryId, title, description, orderTypeModel, commandGroupId, name, header, caseDescription, ledgerId)
                                                            }
                                                            throw IllegalArgumentException("Required argument \"caseDescription\" is missing and does not have an android:defaultValue")
                                                        }
                                                        throw UnsupportedOperationException(BaseUiModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                                                    }
                                                    throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
                                                }
                                                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
                                            }
                                            throw IllegalArgumentException("Required argument \"commandGroupId\" is missing and does not have an android:defaultValue")
                                        }
                                        throw UnsupportedOperationException(AstroListResponseDataService::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                                    }
                                    throw IllegalArgumentException("Required argument \"orderTypeModel\" is missing and does not have an android:defaultValue")
                                }
                                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
                            }
                            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                        }
                        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
                    }
                    throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"stateId\" is missing and does not have an android:defaultValue")
            }
            // The else-paths unwind in reverse order: this outermost throw is for duration, and
            // each inner throw reports the key whose containsKey check it closes.
            throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
        }
    }
}
