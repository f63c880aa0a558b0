/*
 * Describes the JSON shape of a configuration payload: an optional update notice, a required app
 * config block and an optional list of social links. Each nested class maps one JSON object, and
 * its @Json names tie keys such as file_url to Kotlin properties. No adapters are generated at
 * compile time, so Moshi must build them at runtime.
 */
package com.valrino.data.config.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = false
)
/**
 * Only appConfig is non-null, so a payload without it cannot map to this type, while update and
 * social may be absent.
 */
data class ConfigDTO(
    @Json(name = "update")
    val update: UpdateDTO?,
    @Json(name = "appConfig")
    val appConfig: AppConfigDTO,
    @Json(name = "social")
    val socials: List<SocialDTO>?

) {
    @JsonClass(
        generateAdapter = false
    )
    data class UpdateDTO(
        @Json(name = "version")
        val version: String,
        @Json(name = "file_url")
        val fileUrl: String,
        @Json(name = "show_type")
        val showType: String,
        @Json(name = "store_url")
        val storeUrl: String,
        @Json(name = "change_log")
        val changeLog: String,
        @Json(name = "force_update")
        val forceUpdate: Boolean
    )

    @JsonClass(
        generateAdapter = false
    )
    /**
     * Only extraMenu and extraMenuData are nullable, so either may be absent; refresh_time and
     * max_follow_count must be integers.
     */
    data class AppConfigDTO(
        @Json(name = "afcn")
        val afcn: String,
        @Json(name = "loginUrl")
        val loginUrl: String,
        @Json(name = "base_path")
        val basePathUrl: String,
        @Json(name = "extra_menu")
        val extraMenu: Boolean?,
        @Json(name = "refresh_time")
        val liveRefreshTime: Int,
        @Json(name = "max_follow_count")
        val maxFollowCount: Int,
        @Json(name = "extra_menu_data")
        val extraMenuData: EventDTO?,
        @Json(name = "use_internal_ads_loader")
        val useInternalAdsLoader: Boolean
    )

    @JsonClass(
        generateAdapter = false
    )
    data class SocialDTO(
        @Json(name = "url")
        val url: String,
        @Json(name = "icon")
        val icon: String
    )

    @JsonClass(
        generateAdapter = false
    )
    data class EventDTO(
        @Json(name = "url")
        val url: String,
        @Json(name = "icon")
        val icon: String,
        @Json(name = "title")
        val title: String,
    )
}
