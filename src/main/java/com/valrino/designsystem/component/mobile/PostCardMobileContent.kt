/*
 * Builds column content for a post card. A full-width box layers the image, an optional pulsing
 * dot and an optional tag list, with the title block below it.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

internal fun PostCardMobileContent(
    title: String,
    subtitle: String,
    badge: String,
    caption: String,
    showImage: Boolean,
    showTags: Boolean,
    tags: ImmutableList<String>,
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first inside the Box, so the dot and tag list stack on top of it.
        PosterImage(caption, showImage)
        if (showTags) {
            PulsingDot()
        }
        // The dot needs only showTags, but the list also needs tags; showTags with an empty list
        // shows just the dot.
        if (showTags && tags.isNotEmpty()) {
            BulletList(tags)
        }
    }
    TitleSubtitleBlock(title, subtitle, badge, null)
}
