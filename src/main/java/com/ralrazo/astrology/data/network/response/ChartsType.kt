/*
 * Pairs a chart name with a chart id as two mutable strings, with no parsing or parcel logic.
 */
package com.ralrazo.astrology.data.network.response

data class ChartsType(var chartName: String,
                      var chartId: String)
