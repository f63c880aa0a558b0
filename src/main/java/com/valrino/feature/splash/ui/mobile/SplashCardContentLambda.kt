/*
 * Composable card body written as a callable class: a centered, padded column stacks a loading
 * indicator, then a percent or title line, then the download controls. The constructor captures
 * progress, the enabled, selected and expanded flags, and the callbacks, and each invoke lays
 * these values out. The click, long-click, action and retry callbacks pass straight through to the
 * download controls.
 */
package com.valrino.feature.splash.ui.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Content of the splash card: status, download progress or title, and the action buttons.
 */
class SplashCardContentLambda(
    private val progress: Int,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val expanded: Boolean,
    private val title: String,
    private val hasUpdate: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onAction: () -> Unit,
    private val onRetry: () -> Unit,
) {
    /**
     * The ColumnScope argument goes unused; the alignment below comes from the inner Column's own
     * scope.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator(progress, enabled, selected, expanded)
            // The percent shows only when the card is unselected and has progress, as with 30 and
            // not selected. Otherwise the title shows unless the card is expanded, so a selected,
            // expanded card shows neither.
            if (!selected && progress > 0) {
                PercentText(progress)
            } else if (!expanded) {
                Text(
                    text = title,
                    color = LocalAppColors.current.secondaryText,
                    style = LocalAppTypography.current.body,
                )
            }
            DownloadProgress(
                enabled,
                hasUpdate,
                selected,
                expanded,
                onClick,
                onLongClick,
                onAction,
                Modifier.align(Alignment.CenterHorizontally),
                onRetry,
            )
        }
    }
}
