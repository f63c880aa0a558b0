package com.valrino.config.model

/**
 * Device and build details sent as JSON in the UserAgent header of every API request.
 */
data class UserAgent(
    val osVersion: Int,
    val store: String,
    val deviceType: String,
    val afcn: String,
    val advertisingId: String,
    val language: String,
    val appName: String,
    val appVersion: Int,
    val resolution: String,
    val packageVersion: String,
)
