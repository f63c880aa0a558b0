package com.valrino.core.model

/**
 * Build-time settings of the app, made once in ConfigModule.provideAppConfig().
 */
data class AppConfig(
    val appId: String,
    val deviceType: String,
    val appName: String,
    val baseUrl: String,
    val isDebug: Boolean,
    val versionCode: Int,
    val surturUrl: String,
    val storeLink: String,
    @get:JvmName("isMobileValue") val isMobile: Boolean,
    val store: String,
    val versionName: String,
    val applicationId: String,
) {
    /** [isMobile], for callers that call it as a function. */
    fun isMobile(): Boolean = isMobile
}
