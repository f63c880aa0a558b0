/*
 * Process-wide mutable settings in one singleton that any caller may read or reassign at runtime.
 */
package com.valrino.domain.config.model

object RemoteConfig {
    var baseUrl: String = ""

    var useInternalAdsLoader: Boolean = false
}
