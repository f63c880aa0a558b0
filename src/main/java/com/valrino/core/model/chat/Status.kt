/*
 * Moshi maps this on/off enum to and from the JSON strings "on" and "off".
 */
package com.valrino.core.model.chat

import com.squareup.moshi.Json

enum class Status{
    @Json(name = "on")
    ON,
    @Json(name = "off")
    OFF
}
