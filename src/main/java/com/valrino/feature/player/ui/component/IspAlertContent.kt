/*
 * Each function returns a lambda that draws the alert banner inside an AnimatedVisibility scope;
 * the TV variant passes a null alert through, while the other throws if it runs with null.
 */
package com.valrino.feature.player.ui.component

import alert.AlertBanner
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.valrino.core.model.IspAlert
import com.valrino.feature.player.ui.tv.TvAlertBanner

internal fun tvIspAlertContent(alert: IspAlert?): @Composable AnimatedVisibilityScope.() -> Unit = {
    TvAlertBanner(alert, null)
}

internal fun ispAlertContent(alert: IspAlert?): @Composable AnimatedVisibilityScope.() -> Unit = {
    AlertBanner(alert!!, null)
}
