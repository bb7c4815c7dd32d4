package com.ralrazo.astrology.data.network.response.custom

import android.os.Parcelable

import com.ralrazo.astrology.utils.ServiceType

import kotlinx.parcelize.Parcelize

/**
 * Data class used for custom parcelable object.
 *
 * Custom Data class which encapsulates information about a professional, a user and an order.
 * Class implements the Parcelable interface for serialization.
 *
 * @property professionalName The name of the professional.
 * @property professionalId The unique identifier of the professional.
 * @property userName The name of the user.
 * @property userId The unique identifier of the user.
 * @property orderId The unique identifier of the order.
 * @property serviceType The type of service, represented by the ServiceType enum.
 */
@Parcelize
data class ProceedForOrderEventDataTransfer(
    val professionalName:String="",
    val professionalId: String ="",
    val userName:String="",
    val userId: String="",
    val orderId:String="",
    val serviceType: ServiceType
):Parcelable
