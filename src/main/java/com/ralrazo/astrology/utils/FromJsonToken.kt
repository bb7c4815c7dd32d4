/*
 * Gson type token for parsing JSON into an untyped nullable value.
 */
package com.ralrazo.astrology.utils

import com.google.gson.reflect.TypeToken

class FromJsonToken : TypeToken<Any?>()
