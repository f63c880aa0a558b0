/*
 * Bundles four config values into one immutable value compared field by field.
 */
package com.valrino.data.config.model

data class ConfigPreferencesDTO(
    val afcn: String,
    val adid: String,
    val loginUrl: String,
    val showMultiLanguage: Boolean
)
