package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Plain holder pairing a chart name with its id; both fields are mutable.
 */
data class ChartsType(var ChartName: String,
                      @SerializedName("ChartId") var chartId: String)
