package com.ralrazo.astrology.data.network.response.custom

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data class used for a custom parcelable object.
 * Class represents professional data for transfer.
 *
 * @property professionalName The name of the professional.
 * @property professionalId The unique identifier of the professional.
 * @property professionalSmallMedialUrl The URL for the professional's small media.
 * @property AI The AI value associated with the professional.
 */
@Parcelize
data class ProfessionalDataToTransfer(
    val professionalName:String="",
    val professionalId: String ="",
    val professionalSmallMedialUrl:String="",
    val AI: Int=0
):Parcelable
