/*
 * Gson target for the response, which expects a numeric time field.
 */
package com.obverex.fanplayer.models

data class Time (val time: Long)
