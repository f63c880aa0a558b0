/*
 * Immutable splash state: an optional event, update and download, each defaulting to null.
 */
package com.valrino.feature.splash.model

import com.valrino.core.model.Event
import com.valrino.domain.config.model.Download
import com.valrino.domain.config.model.Update

data class SplashUiState(
    val event: Event? = null,
    val update: Update? = null,
    val download: Download? = null,
)
