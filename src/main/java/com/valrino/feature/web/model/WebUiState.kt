/*
 * Web screen state holding the page URL, a JWT and an optional title resource.
 */
package com.valrino.feature.web.model

import androidx.annotation.StringRes

data class WebUiState(
    val url: String,
    val jwt: String,
    @StringRes val titleRes: Int? = null
)
