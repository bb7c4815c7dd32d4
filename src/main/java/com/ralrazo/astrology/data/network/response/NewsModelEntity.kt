/*
 * Holds one news item with a mutable `collapsed` flag that starts true, and is Serializable so the
 * whole object can be passed between components.
 */
package com.ralrazo.astrology.data.network.response

import java.io.Serializable

class NewsModelEntity(
    val id: Int? = null,
    val newsId: Int? = null,
    val newsPosition:Int? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val visibility: Boolean? = null,
    val timestamp: Long? = null,
    var collapsed: Boolean = true
): Serializable
