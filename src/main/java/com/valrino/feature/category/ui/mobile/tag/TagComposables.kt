/*
 * Compose building blocks for the tag pages: section titles, horizontal sliders, league items,
 * chips, promoted cards, banners, and a team's league and coach lines. Each one takes plain
 * strings and callbacks and draws with the theme's LocalAppColors and LocalAppTypography. Images
 * load by URL through Coil's AsyncImage. Server colors arrive as strings and pass through toColor,
 * which falls back to a theme color when a string doesn't parse. Callers put their own content in
 * through the itemContent and content slots, and NestedTagList draws each TagUiItem through that
 * item's own Content.
 */
@file:JvmName("TagComposables")

package com.valrino.feature.category.ui.mobile.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.designsystem.component.mobile.TextActionButton
import com.valrino.domain.category.model.BannerAction
import com.valrino.domain.category.model.TagBanner
import com.valrino.domain.category.model.TagSlider
import com.valrino.feature.category.model.TagUiItem
import kotlinx.collections.immutable.ImmutableList
import theme.LocalAppColors
import theme.LocalAppTypography

/** [title] heading a tag section. */
@Composable
fun TagTitleText(title: String, modifier: Modifier = Modifier) {
    // The title is kept to one line, and a long title ends in an ellipsis; the style is the
    // theme's body style with only the weight changed to bold.
    Text(
        text = title,
        modifier = modifier,
        color = LocalAppColors.current.primaryText,
        style = LocalAppTypography.current.body.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A row of slider [items] under [title], each drawn by [itemContent]. */
@Composable
fun TagSliderSection(
    title: String?,
    items: ImmutableList<TagSlider>,
    modifier: Modifier = Modifier,
    itemContent: @Composable (TagSlider) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A null or empty title draws no heading, so the row sits at the top of the section.
        if (!title.isNullOrEmpty()) {
            TagTitleText(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        // contentPadding insets only the first and last item by 16dp, while the row itself still
        // scrolls to the screen edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No key is given, so items are tracked by position, and an inserted slider item
            // shifts the state of those after it.
            items(items) { itemContent(it) }
        }
    }
}

/** A league of a slider: its icon on a circle of [color] with [name] below. */
@Composable
fun LeagueTagItem(
    iconUrl: String,
    name: String,
    color: String,
    onClick: () -> Unit,
) {
    // The fixed 72dp width makes long names wrap to the two lines the Text allows, and the whole
    // column, image and name, is the click target.
    Column(
        modifier = Modifier
            .width(72.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The modifier order matters here: clip comes before background, so the color fills only
        // the circle, and the padding comes last, which insets the icon inside it, so a 56dp
        // circle shows a 36dp icon (56 − 2 × 10).
        AsyncImage(
            model = iconUrl,
            contentDescription = name,
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(color.toColor(LocalAppColors.current.iconBackground))
                .padding(10.dp),
        )
        // The name doubles as the image's contentDescription above; here it is centered under the
        // icon and cut after two lines.
        Text(
            text = name,
            modifier = Modifier.padding(top = 4.dp),
            color = LocalAppColors.current.bodyText,
            style = LocalAppTypography.current.label,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** A chip with the tag's icon and [name]. */
@Composable
fun TagChip(
    iconUrl: String,
    name: String,
    onClick: () -> Unit,
) {
    // Clipping comes first so that the fill and the click ripple both stay inside the pill shape;
    // the padding comes after clickable, so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(LocalAppColors.current.iconBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description because the name beside it already carries the meaning.
        AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = name, color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.label)
    }
}

/** A card in [color] headed by the logo and [title], with the promoted tag's [content] below. */
@Composable
fun PromotedTagCard(
    title: String,
    logoUrl: String,
    color: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes before the background, so the 8dp above and below acts as an outer margin
    // that the card color doesn't fill; an unparsable color shows the theme background instead.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(color.toColor(LocalAppColors.current.background)),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(model = logoUrl, contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = title, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.heading)
        }
        // The caller's content is drawn under the logo row and inherits the card's background.
        content()
    }
}

/** The sections of a promoted tag, one under another. */
@Composable
fun NestedTagList(nestedTags: ImmutableList<TagUiItem>) {
    Column {
        // key ties each section's composition state to its itemId, so a reordered list keeps each
        // section's state with that section rather than with its position.
        nestedTags.forEach { item ->
            key(item.itemId) { item.Content(Modifier) }
        }
    }
}

/** The "see all" link beside a section title. */
@Composable
fun SeeAllButton(
    text: String,
    onClick: () -> Unit,
) {
    // This only forwards to the design system's TextActionButton, with no styling of its own.
    TextActionButton(text = text, onClick = onClick)
}

/** The banner image under [title], its bullets, and a button per action that reports it to [action]. */
@Composable
fun BannerSection(
    title: String?,
    banner: TagBanner,
    action: (BannerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16dp side padding is applied to the column, so the title, image, bullets and buttons
    // share the same inset.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        if (!title.isNullOrEmpty()) {
            TagTitleText(title, Modifier.padding(vertical = 8.dp))
        }
        // The height follows from the width at 16:9, so a 328dp-wide image is 184.5dp tall; Crop
        // fills that box and trims whatever overflows.
        AsyncImage(
            model = banner.image,
            contentDescription = title,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        // A null bullet list draws nothing, and each bullet is an icon and its text with 8dp
        // above.
        banner.bullets?.forEach { bullet ->
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = bullet.icon, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = bullet.text, color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body)
            }
        }
        // There is one full-width button per action, and a tap hands that same BannerAction back
        // to the caller.
        banner.actionButtons?.forEach { button ->
            StyledButton(
                text = button.text,
                containerColor = LocalAppColors.current.buttonBase,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                onClick = { action(button) },
            )
        }
    }
}

/** A team's league and coach, each with its logo: the league under [leagueLabel], the coach by name. */
@Composable
fun CoachAndLeagueInfo(
    leagueName: String,
    leagueLogoUrl: String,
    leagueLabel: String,
    leagueLabelLogo: String,
    coachName: String,
    coachLogoUrl: String,
    modifier: Modifier,
) {
    // The lines are drawn in a fixed order: the league label, then the league, then the coach;
    // InfoLine skips each one whose text is empty.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        InfoLine(leagueLabelLogo, leagueLabel)
        InfoLine(leagueLogoUrl, leagueName)
        InfoLine(coachLogoUrl, coachName)
    }
}

/** One line of [CoachAndLeagueInfo]: an icon and its text; an empty text draws nothing. */
@Composable
private fun InfoLine(iconUrl: String, text: String) {
    // The early return drops the whole row, so an empty text also hides its icon and leaves no
    // spacing behind.
    if (text.isEmpty()) return
    Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body)
    }
}

/** The server's "#RRGGBB" color, or [default] when it isn't one. */
private fun String.toColor(default: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrDefault(default)
