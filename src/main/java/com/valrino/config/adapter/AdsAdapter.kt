package com.valrino.config.adapter

import com.valrino.core.model.Ads
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Custom Moshi adapter for handling polymorphic Ads field.
 * Parses Ads object when present, returns null for boolean values.
 */
class AdsAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        delegate: JsonAdapter<Ads>,
    ): Ads? {
        // The whole value is read up front so its type can be checked before delegating; a boolean
        // such as false means no ads and yields null.
        val value = jsonReader.readJsonValue()
        return when (value) {
            is Boolean -> null
            else -> delegate.fromJsonValue(value)
        }
    }
}
