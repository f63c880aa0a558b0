/*
 * Shared mobile composables: filled, outlined, elevated and text buttons, a switch-like toggle, an
 * article card, team tabs, poster cards, text styles, a countdown and empty-state labels. Colours
 * and text styles come from the `LocalAppColors` and `LocalAppTypography` composition locals, so
 * they follow whatever theme encloses the call. Only `CountdownTimer` and `PulsingDot` keep their
 * own state; the rest draw from their arguments and report taps through callbacks. Several
 * functions carry `@JvmName` to fix their JVM names.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import com.valrino.core.model.TagItem
import com.valrino.core.model.TopRowItem
import com.valrino.designsystem.model.TeamTabData
import com.valrino.designsystem.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import theme.LocalAppColors
import theme.LocalAppTypography
import util.localizeDigits

/** A filled button in [containerColor] with its label [text] in [textColor]. */
@Composable
fun ActionButton(
    text: String? = null,
    textColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color,
) {
    // A 12dp rounded button. `containerColor` fills it and `textColor` is also given as its
    // content colour.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = textColor),
    ) {
        // With null `text` the button still draws, with its container and no label.
        if (text != null) {
            Text(text = text, color = textColor, style = LocalAppTypography.current.label)
        }
    }
}

/** Days, hours, minutes and seconds left of [remainTime] (milliseconds), ticking down once a second. */
@JvmName("CountdownTimer")
@Composable
fun CountdownTimer(
    remainTime: Long,
    backgroundColor: Color,
    modifier: Modifier,
) {
    // The key on `remainTime` makes a new value from the caller reset the local count instead of
    // keeping the old one.
    var remaining by remember(remainTime) { mutableLongStateOf(remainTime) }
    // This effect has the same key, so a new `remainTime` cancels the running loop and starts a
    // fresh one. Leaving composition cancels it too.
    LaunchedEffect(remainTime) {
        while (remaining > 0) {
            // The count drops 1000ms per finished `delay`, not by reading the clock. Because
            // `delay` waits at least that long, the display can fall slightly behind real time.
            delay(1000)
            // The value is clamped so it never goes negative and the loop ends. For example, 2500
            // goes to 1500, then 500, then 0.
            remaining = (remaining - 1000).coerceAtLeast(0)
        }
    }
    // Integer division drops the partial second. For example, 90061500ms gives 90061s.
    val seconds = remaining / 1000
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    ) {
        // Whole days. 90061 / 86400 = 1.
        TimeUnitItem((seconds / 86400).toInt(), stringResource(R.string.countdown_days), backgroundColor)
        // Hours left after whole days. 90061 / 3600 = 25, and 25 % 24 = 1.
        TimeUnitItem((seconds / 3600 % 24).toInt(), stringResource(R.string.countdown_hours), backgroundColor)
        // Minutes left after whole hours. 90061 / 60 = 1501, and 1501 % 60 = 1.
        TimeUnitItem((seconds / 60 % 60).toInt(), stringResource(R.string.countdown_minutes), backgroundColor)
        // Seconds left after whole minutes. 90061 % 60 = 1.
        TimeUnitItem((seconds % 60).toInt(), stringResource(R.string.countdown_seconds), backgroundColor)
    }
}

/** One unit of a countdown: [value] sliding in when it changes, with [unit] below it. */
@JvmName("TimeUnitItem")
@Composable
fun TimeUnitItem(
    value: Int,
    unit: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    padSingleDigit: Boolean = true,
) {
    // A rounded box of `backgroundColor` with the animated value inside it.
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The animation runs only when `value` changes. The new number slides in from above
        // (negative offset) while the old one slides out downward.
        AnimatedContent(
            targetState = value,
            transitionSpec = { slideInVertically { -it } togetherWith slideOutVertically { it } },
            label = "countdown",
        ) { target ->
            AnimatedCountText(padSingleDigit, unit).invoke(this, target, currentComposer, 0)
        }
    }
}

/** An icon button drawing [icon] in [tint]. */
@JvmName("SubmitButton")
@Composable
fun SubmitButton(
    onClick: () -> Unit,
    modifier: Modifier,
    tint: Color,
    icon: ImageVector,
) {
    // No content description is set, so screen readers give this icon no label.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(imageVector = icon, contentDescription = null, tint = tint)
    }
}

/** [text] inside a rounded border of [borderWidth] in [borderColor]. */
@JvmName("BorderedLabel")
@Composable
fun BorderedLabel(
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    borderColor: Color,
    modifier: Modifier,
    borderWidth: Dp,
) {
    // The border is applied before the padding, so the 6dp by 2dp space lies inside the border.
    Text(
        text = text,
        modifier = modifier
            .border(borderWidth, borderColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = textColor,
        style = textStyle,
    )
}

/** A pill-shaped on/off toggle; [compact] draws it smaller, [outlined] draws the off state as a border only. */
@Composable
fun FilterChip(
    selected: Boolean,
    enabled: Boolean,
    compact: Boolean,
    onClick: () -> Unit,
    outlined: Boolean,
    modifier: Modifier,
) {
    // The track is twice the height minus 4dp: 36 by 20dp when compact, 52 by 28dp otherwise. The
    // knob is the height minus 6dp (14 or 22dp), which fills the height left after the 3dp padding
    // on each side.
    val colors = LocalAppColors.current
    val height = if (compact) 20.dp else 28.dp
    // `selected` is checked first, so an outlined chip that is on still shows the filled accent
    // track.
    val track = when {
        selected -> Modifier.background(colors.accent, CircleShape)
        outlined -> Modifier.border(1.dp, colors.secondaryText, CircleShape)
        else -> Modifier.background(colors.iconBackground, CircleShape)
    }
    // `alpha` dims the whole chip, including the knob, when disabled. `toggleable` marks it as a
    // switch, but the new value is dropped: `onClick` must flip `selected` itself.
    Box(
        modifier = modifier
            .size(width = height * 2 - 4.dp, height = height)
            .alpha(if (enabled) 1f else 0.4f)
            .clip(CircleShape)
            .then(track)
            .toggleable(value = selected, enabled = enabled, role = Role.Switch) { onClick() }
            .padding(3.dp),
        contentAlignment = if (selected) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The knob is drawn in the button-content colour when on and the secondary colour when
        // off. `contentAlignment` puts it at the end or start, so the sides swap in right-to-left
        // layouts.
        Box(
            Modifier
                .size(height - 6.dp)
                .background(if (selected) colors.buttonContent else colors.secondaryText, CircleShape),
        )
    }
}

/**
 * A card with the poster [image] (a play mark when [hasVideo]), a pulsing dot and the [tags] when
 * [live], and the [title] with [description] and [reporter] below.
 */
@JvmName("ArticleCard")
@Composable
fun ArticleCard(
    image: String,
    title: String,
    live: Boolean,
    reporter: String,
    hasVideo: Boolean,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier,
    backgroundColor: Color = LocalAppColors.current.iconBackground,
    tags: ImmutableList<String>? = null,
) {
    // A null `tags` becomes an empty persistent list, so the card content always gets a list.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        content = PostCardMobileContent(title, description, reporter, image, hasVideo, live, tags ?: persistentListOf()),
    )
}

/** A raised button with the given [content]. */
@JvmName("ElevatedMenuButton")
@Composable
fun ElevatedMenuButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: Dp = 2.dp,
    colors: ButtonColors = ButtonDefaults.elevatedButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the resting elevation is set. Pressed, focused and hovered elevations keep their
    // `ButtonDefaults` values.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = elevation),
        contentPadding = contentPadding,
        content = content,
    )
}

/** A filled button in [containerColor]: a progress indicator while [loading], else the optional icon and [text]. */
@JvmName("StyledButton")
@Composable
fun StyledButton(
    text: String,
    containerColor: Color,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    loading: Boolean = false,
    iconRes: Int? = null,
    textStyle: TextStyle = LocalAppTypography.current.label,
    contentColor: Color = LocalAppColors.current.buttonContent,
    onClick: () -> Unit,
) {
    // The content colour defaults to the theme's button-content colour and is also used for the
    // loading spinner.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        contentPadding = contentPadding,
    ) {
        // `loading` only swaps the content. The button stays clickable unless `enabled` is false,
        // so callers that must block repeat taps should turn off `enabled` as well.
        if (loading) {
            // The fixed 24dp size keeps the spinner close to the height of the text it replaces.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor)
        } else {
            // An icon, when given, sits 8dp before the text at 18dp square.
            if (iconRes != null) {
                Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The text goes through `localizeDigits` before it is shown, so callers pass it
            // unconverted.
            Text(text = localizeDigits(text), textAlign = TextAlign.Center, style = textStyle)
        }
    }
}

/** An outlined button whose border, icon and [text] are drawn in [color]. */
@JvmName("LabelButton")
@Composable
fun LabelButton(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    textStyle: TextStyle = LocalAppTypography.current.label,
    iconRes: Int? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    onClick: () -> Unit,
) {
    // One `color` drives both the 1dp border and the content colour. Disabled colours stay at
    // their defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
        border = BorderStroke(1.dp, color),
        contentPadding = contentPadding,
        content = OutlinedButtonContent(iconRes, null, color, text, textStyle),
    )
}

/** The poster at [imageUrl] filling the card width, with a play mark when [showPlayIcon]. */
@Composable
fun PosterImage(
    imageUrl: String,
    showPlayIcon: Boolean,
) {
    // The height follows from the width at 16:9. For example, a 360dp-wide card gets a
    // 202.5dp-tall poster.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.Center,
    ) {
        // `Crop` fills the whole box, trimming an image whose ratio differs from 16:9.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The play mark is a text glyph on a translucent dark circle. It is declared after the
        // image, so it is drawn over it.
        if (showPlayIcon) {
            Text(
                text = "▶",
                modifier = Modifier
                    .background(Color(0x990C0D12), CircleShape)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                color = Color.White,
                style = LocalAppTypography.current.heading,
            )
        }
    }
}

/** A red dot fading in over and over, marking a live item. */
@Composable
fun PulsingDot() {
    // The alpha starts at 0.2 and is remembered, so recomposition does not restart it.
    val alpha = remember { Animatable(0.2f) }
    // Keyed on `Unit`, the effect starts once when the dot enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) { AlphaPulseCoroutine(true, alpha) }
    // `alpha.value` is read during composition, so each animation step recomposes the dot with the
    // new alpha.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(10.dp)
            .alpha(alpha.value)
            .background(Color(0xFFE53935), CircleShape),
    )
}

/** [items] on one line, separated by bullets. */
@Composable
fun BulletList(items: ImmutableList<String>) {
    // With an empty list the text is empty, but the padded translucent background is still drawn.
    // Longer lists are cut to one line with an ellipsis.
    Text(
        text = items.joinToString(" • "),
        modifier = Modifier
            .padding(top = 8.dp, start = 24.dp, end = 8.dp)
            .background(Color(0x990C0D12), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = LocalAppColors.current.primaryText,
        style = LocalAppTypography.current.caption,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** [title] over [subtitle], followed by [badge] when it is not empty. */
@Composable
fun TitleSubtitleBlock(
    title: String,
    subtitle: String,
    badge: String,
    modifier: Modifier?,
) {
    // A null modifier falls back to a plain `Modifier` before the 12dp padding.
    Column(
        modifier = (modifier ?: Modifier).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.body,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // An empty subtitle or badge is skipped entirely, and `spacedBy` adds gaps only between
        // the children that are drawn.
        if (subtitle.isNotEmpty()) {
            Text(text = subtitle, color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
        }
        if (badge.isNotEmpty()) {
            Text(text = badge, color = LocalAppColors.current.accent, style = LocalAppTypography.current.caption)
        }
    }
}

/** One team tab: the logo above the name, marked when it is [selectedTab]; a tap calls [onClick]. */
@Composable
fun TeamTab(
    data: TeamTabData,
    selectedTab: TeamTabData?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // A tab is selected when it equals `selectedTab` by `==`, so `TeamTabData`'s `equals` decides
    // the match. A null `selectedTab` selects no tab.
    val selected = data == selectedTab
    val colors = LocalAppColors.current
    Column(
        modifier = modifier
            .selectable(selected = selected, role = Role.Tab, onClick = onClick)
            .padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A null or empty logo drops the image, which makes that tab shorter than tabs that have a
        // logo.
        if (!data.logo.isNullOrEmpty()) {
            AsyncImage(model = data.logo, contentDescription = null, modifier = Modifier.size(28.dp))
        }
        Text(
            text = data.displayName,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = if (selected) colors.primaryText else colors.secondaryText,
            style = LocalAppTypography.current.label,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The 2dp underline is transparent rather than left out when unselected, so every tab
        // keeps the same height.
        Box(
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(if (selected) colors.accent else Color.Transparent),
        )
    }
}

/** A row of [TeamTab]s, sharing the width equally unless [scrollable]; a tap reports the tab to [onTabClick]. */
@Composable
fun TeamTabRow(
    items: ImmutableList<TeamTabData>,
    selectedTab: TeamTabData,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    onTabClick: (TeamTabData) -> Unit,
) {
    // `LazyRow` composes only the tabs on screen. The items have no keys, so tabs are matched by
    // position.
    LazyRow(modifier = modifier.fillMaxWidth()) {
        // With an empty list this block never runs, so the `1f / items.size` below is never
        // divided by zero.
        items(items.size) { index ->
            val data = items[index]
            // Unless `scrollable`, each tab takes an equal share of the row: four tabs get 25%
            // each. When scrollable, each tab is as wide as its content.
            TeamTab(
                data = data,
                selectedTab = selectedTab,
                onClick = { onTabClick(data) },
                modifier = if (!scrollable) Modifier.fillParentMaxWidth(1f / items.size) else Modifier.wrapContentWidth(),
            )
        }
    }
}

/** A poster at [image] with [name] below it; a tap calls [onClick]. */
@Composable
fun PosterCard(
    name: String,
    image: String,
    onClick: () -> Unit,
    modifier: Modifier?,
) {
    // The card is fixed at 120dp wide and its poster is 2:3, so the image is 180dp tall.
    Column(
        modifier = (modifier ?: Modifier)
            .width(120.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // `name` doubles as the image's content description, so screen readers read the poster's
        // name.
        AsyncImage(
            model = image,
            contentDescription = name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = name,
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.label,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** [text] in the caption style. */
@Composable
fun CaptionText(text: String, modifier: Modifier) {
    Text(text = text, modifier = modifier, color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.caption)
}

/** [text] in the label style and the accent colour. */
@Composable
fun StatusText(text: String, modifier: Modifier) {
    Text(text = text, modifier = modifier, color = LocalAppColors.current.accent, style = LocalAppTypography.current.label)
}

/** [text] in the body style, in the secondary colour. */
@Composable
fun SubtitleText(text: String, modifier: Modifier) {
    Text(text = text, modifier = modifier, color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.body)
}

/** [text], or a dash when it is empty. */
@Composable
fun TextOrPlaceholder(text: String) {
    // Only an empty string becomes "-". Whitespace-only text is shown as it is.
    Text(text = text.ifEmpty { "-" }, color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body)
}

/** A back arrow button. */
@Composable
fun IconAction(onClick: () -> Unit) {
    // The arrow has no content description, so screen readers give it no label.
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null, tint = LocalAppColors.current.primaryText)
    }
}

/** A text button with an optional icon before [text]. */
@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int? = null,
    onClick: () -> Unit,
    textStyle: TextStyle = LocalAppTypography.current.label,
) {
    // The label is always drawn in the accent colour; `textStyle` changes only its typography.
    TextButton(onClick = onClick, modifier = modifier) {
        if (iconRes != null) {
            Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = text, color = LocalAppColors.current.accent, style = textStyle)
    }
}

/** [text] as a screen heading. */
@Composable
fun TitleHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(text = text, modifier = modifier, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.heading)
}

/** [title] heading a section. */
@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The body style is copied with bold weight, not taken from a separate heading style.
    Text(
        text = title,
        modifier = modifier.padding(vertical = 8.dp),
        color = LocalAppColors.current.primaryText,
        style = LocalAppTypography.current.body.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
    )
}

/** The retry button of an error screen. */
@Composable
fun RetryButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The arguments fill `text`, `containerColor` and `modifier` by position. `StyledButton`
    // defaults apply for the rest, so it is never loading.
    StyledButton(stringResource(R.string.retry), LocalAppColors.current.buttonBase, modifier, onClick = onClick)
}

/** A chip with the tag's title; a tap reports the tag to [onTagClick]. */
@Composable
fun TagChip(
    tag: TagItem,
    modifier: Modifier?,
    onTagClick: (TagItem) -> Unit,
) {
    // The order matters here. The outer 4dp padding is outside the clip and not clickable; the
    // pill background, the tap area and the 12dp by 6dp inner padding are all inside it.
    Text(
        text = tag.title,
        modifier = (modifier ?: Modifier)
            .padding(4.dp)
            .clip(CircleShape)
            .background(LocalAppColors.current.iconBackground)
            .clickable { onTagClick(tag) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = LocalAppColors.current.bodyText,
        style = LocalAppTypography.current.label,
    )
}

/** A button with the row's title; a tap reports [item] to [onClick]. */
@Composable
fun TopRowButton(
    item: TopRowItem,
    modifier: Modifier,
    padding: PaddingValues,
    onClick: (TopRowItem) -> Unit,
) {
    // The named `contentPadding` matches only the `LabelButton` declared in this file, so the call
    // resolves there. Border and text are both drawn in the primary text colour.
    LabelButton(item.title, LocalAppColors.current.primaryText, modifier, contentPadding = padding) { onClick(item) }
}

/** A thin line between list items. */
@Composable
fun Divider() {
    // A 1dp line drawn in the icon-background colour.
    HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.iconBackground)
}

/** The no-data message inside [padding]. */
@Composable
fun NoDataLabel(padding: PaddingValues) {
    // The label fills the width, so `TextAlign.Center` centres it within the space given.
    Text(
        text = stringResource(R.string.no_data),
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
        color = LocalAppColors.current.secondaryText,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body,
    )
}
