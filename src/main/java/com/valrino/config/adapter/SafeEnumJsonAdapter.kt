package com.valrino.config.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Custom enum adapter that returns null for unknown enum values instead of throwing an exception.
 */
class SafeEnumJsonAdapter<T : Enum<T>>(
    enumClass: Class<T>,
) : JsonAdapter<T?>() {
    private val nameStrings: Map<String, T>
    private val enumToJsonName: Map<T, String>

    init {
        // Keys are the @Json names, so a constant annotated with another name is only matched by
        // that name, never by its Kotlin name.
        val enumConstants = enumClass.enumConstants
        nameStrings =
            if (enumConstants != null) {
                enumConstants.associateBy { getJsonName(it) }
            } else {
                emptyMap()
            }

        enumToJsonName =
            enumClass.enumConstants?.associateWith { getJsonName(it) } ?: emptyMap()
    }

    @FromJson
    override fun fromJson(reader: JsonReader): T? =
        when (reader.peek()) {
            // The null token must be consumed so the reader advances past it.
            JsonReader.Token.NULL -> reader.nextNull<Any>().let { null }
            else -> {
                // Any non-null token is read as a string; a string with no matching constant gives
                // null.
                val name = reader.nextString()
                // Return null instead of throwing exception for unknown values
                nameStrings[name]
            }
        }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: T?,
    ) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Falls back to the constant's own name if it is missing from the map.
            val name = enumToJsonName[value] ?: value.name
            writer.value(name)
        }
    }

    private companion object {
        // Uses the @Json name of the constant when present, otherwise the constant's own name
        private fun getJsonName(e: Enum<*>): String =
            runCatching {
                e.javaClass
                    .getField(e.name)
                    .getAnnotation(Json::class.java)
                    ?.name
            }.onFailure {
                // Warn when the annotation could not be read
                println("Warning: Could not get Json annotation for ${e.name}: ${it.message}")
            }.getOrNull()
                ?: e.name
    }
}
