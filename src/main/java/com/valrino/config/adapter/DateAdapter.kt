/*
 * Converts Date values to and from strings in the pattern yyyy-MM-dd HH:mm:ss, in the zone
 * returned by getTehranTimeZone. Both directions lock the single shared formatter, because
 * SimpleDateFormat keeps mutable state between calls.
 */
package com.valrino.config.adapter

import com.valrino.util.model.getTehranTimeZone
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter : JsonAdapter<Date?>() {
    val format =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = getTehranTimeZone()
        }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: Date?,
    ) {
        // A null Date writes no token at all.
        value?.let {
            synchronized(format) {
                writer.value(format.format(it))
            }
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Date? =
        try {
            val value = reader.nextString()
            synchronized(format) {
                format.parse(value)
            }
        } catch (e: ParseException) {
            // A string whose start doesn't match the pattern becomes null; other exceptions, such
            // as a non-string token reaching nextString, still propagate.
            null
        }
}
