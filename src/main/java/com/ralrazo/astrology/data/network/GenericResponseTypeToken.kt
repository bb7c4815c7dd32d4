/*
 * The subclass keeps GenericResponse<Any> as a runtime type, so Gson can parse into it.
 */
package com.ralrazo.astrology.data.network

import com.ralrazo.astrology.data.network.response.GenericResponse
import com.google.gson.reflect.TypeToken

class GenericResponseTypeToken: TypeToken<GenericResponse<Any>>()
