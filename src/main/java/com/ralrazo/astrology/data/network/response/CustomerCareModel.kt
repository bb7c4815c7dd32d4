/*
 * Maps customer care button and contact fields from capitalized JSON keys through Gson; every
 * field has a default.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class CustomerCareModel(
    @SerializedName("ButtonTitle") val buttonTitle: String = "",
    @SerializedName("ButtonSubTitle") val buttonSubTitle: String = "",
    @SerializedName("ContactNo") val contactNo: String = "",
    @SerializedName("IsAllow") val isAllow: String = "0",
    @SerializedName("WhatsappRedirection") val whatsappRedirection: String = "0"
)
