/*
 * Serializable navigation argument holding an optional page URL and title resource.
 */
package com.valrino.feature.web.model

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
data class WebDestination(val url: String? = null, @StringRes val titleRes: Int? = null)
