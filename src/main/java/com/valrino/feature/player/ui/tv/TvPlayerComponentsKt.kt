/*
 * Builds the TV player's on-screen controls in Compose: an animated panel with a title, a row of
 * round option and playback buttons and a seek bar, plus side panels for picking a language or a
 * playback speed. TvPlayerControls animates TvPlayerContent in and out. TvPlayerContent stacks the
 * title, the TvPlayerOverlay button row and the seek bar passed in as content, and the overlay
 * hands layout to TvPlaybackControls, which draws each button through TvOptionButton. The same
 * RetryController reaches each option button, which calls keepVisible on it while focused during
 * playback, and one FocusRequester on the play button lets TvPlayerContent move focus there when
 * the controls appear. Both side panels are built on TvSidePanelSection and request focus for its
 * list on first composition.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.ShapeDefaults as MaterialShapeDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.RadioButton
import androidx.tv.material3.ShapeDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import androidx.tv.material3.contentColorFor
import com.norbevex.common.compose.extension.onDirectionalKeys
import com.valrino.core.model.IspAlert
import com.valrino.core.model.Language
import com.valrino.feature.player.R
import com.valrino.feature.player.state.RetryController
import com.onesignal.O0_2
import common.ControlLabel
import common.GoLiveButton
import common.parseColor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import localization.localizeDigits
import palette.DividerColor
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Chooses which optional buttons exist and when they show. A null callback means that button is
 * never composed at all. A non-null callback still composes a TvOptionButton, whose visible flag
 * can hide it: speed is hidden for live streams, subtitles unless hasSubtitles is true, and
 * language is always shown.
 */
@Composable
fun ColumnScope.TvPlayerOverlay(
    isLive: Boolean,
    isAtLiveEdge: Boolean,
    isPlaying: Boolean,
    resolution: String,
    hasSubtitles: Boolean,
    seekEnabled: Boolean,
    onPlayClick: () -> Unit,
    state: RetryController,
    onResolutionClick: () -> Unit,
    onLanguageClick: (() -> Unit)?,
    onGoLiveClick: () -> Unit,
    onSubtitleClick: (() -> Unit)?,
    onSpeedClick: (() -> Unit)?,
    onBackwardClick: () -> Unit,
    onForwardClick: () -> Unit,
    focusRequester: FocusRequester,
    onUpClick: () -> Unit,
) {
    // Bottom alignment keeps the circles on one line when a button's label above it has a
    // different height; the 14dp spacing applies between every button and the spacer.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        TvPlaybackControls(
            isLive = isLive,
            isAtLiveEdge = isAtLiveEdge,
            isPlaying = isPlaying,
            seekEnabled = seekEnabled,
            resolution = resolution,
            onBackwardClick = onBackwardClick,
            onGoLiveClick = onGoLiveClick,
            onForwardClick = onForwardClick,
            onPlayClick = onPlayClick,
            state = state,
            focusRequester = focusRequester,
            onUpClick = onUpClick,
            onResolutionClick = onResolutionClick,
            speedOption = {
                if (onSpeedClick != null) {
                    TvOptionButton(
                        isPlaying = isPlaying,
                        iconRes = R.drawable.ic_speed,
                        state = state,
                        onClick = onSpeedClick,
                        visible = !isLive,
                        label = stringResource(R.string.player_speed),
                        onUpClick = onUpClick,
                    )
                }
            },
            subtitleOption = {
                if (onSubtitleClick != null) {
                    TvOptionButton(
                        isPlaying = isPlaying,
                        iconRes = R.drawable.ic_subtitle,
                        state = state,
                        onClick = onSubtitleClick,
                        visible = hasSubtitles,
                        label = stringResource(R.string.player_subtitle),
                        onUpClick = onUpClick,
                    )
                }
            },
            languageOption = {
                if (onLanguageClick != null) {
                    TvOptionButton(
                        isPlaying = isPlaying,
                        iconRes = R.drawable.ic_language,
                        state = state,
                        onClick = onLanguageClick,
                        label = stringResource(R.string.player_language),
                        onUpClick = onUpClick,
                    )
                }
            },
        )
    }
}

/**
 * Lays the buttons out left to right as resolution, the three optional slots, a weighted spacer,
 * the go-live button for live streams, then forward, backward and play. The spacer takes all spare
 * width, so the first group hugs the start and the second hugs the end.
 */
@Composable
fun RowScope.TvPlaybackControls(
    isLive: Boolean,
    isAtLiveEdge: Boolean,
    isPlaying: Boolean,
    seekEnabled: Boolean,
    resolution: String,
    onBackwardClick: () -> Unit,
    onGoLiveClick: () -> Unit,
    onForwardClick: () -> Unit,
    onPlayClick: () -> Unit,
    state: RetryController,
    focusRequester: FocusRequester,
    onUpClick: () -> Unit,
    onResolutionClick: () -> Unit,
    speedOption: @Composable () -> Unit,
    subtitleOption: @Composable () -> Unit,
    languageOption: @Composable () -> Unit,
) {
    // The resolution string is passed as a badge, so it is drawn under the icon while the button
    // is not focused.
    TvOptionButton(
        isPlaying = isPlaying,
        iconRes = 2131231032,
        state = state,
        onClick = onResolutionClick,
        badge = resolution,
        label = stringResource(2131886582),
        onUpClick = onUpClick,
    )
    speedOption()
    subtitleOption()
    languageOption()
    // Weight 1f works only because this function is a RowScope extension; it pushes every later
    // button to the row's end.
    Spacer(Modifier.weight(1f))
    if (isLive) {
        // Focus can reach the go-live button only when seekEnabled is true, so with seeking off,
        // directional navigation skips over it.
        GoLiveButton(
            seekEnabled,
            isAtLiveEdge,
            onGoLiveClick,
            isPlaying,
            modifier = Modifier
                .onDirectionalKeys(onUp = onUpClick)
                .focusProperties { canFocus = seekEnabled },
        )
    }
    // Seek buttons hide only for a live stream with seeking disabled. For example, live with
    // seekEnabled false hides them, live with seekEnabled true shows them, and any non-live item
    // shows them whatever seekEnabled is.
    val showSeekButtons = seekEnabled || !isLive
    TvOptionButton(
        isPlaying = isPlaying,
        iconRes = 2131231001,
        state = state,
        onClick = onForwardClick,
        visible = showSeekButtons,
        label = stringResource(2131886272),
        onUpClick = onUpClick,
    )
    TvOptionButton(
        isPlaying = isPlaying,
        iconRes = 2131230967,
        state = state,
        onClick = onBackwardClick,
        visible = seekEnabled || !isLive,
        label = stringResource(2131886124),
        onUpClick = onUpClick,
    )
    // The shared focusRequester is attached here, so TvPlayerContent's focus request lands on
    // play. The icon and label both switch on isPlaying, and are recomputed on each recomposition
    // when playback starts or stops.
    TvOptionButton(
        isPlaying = isPlaying,
        iconRes = if (!isPlaying) 2131231020 else 2131231018,
        state = state,
        onClick = onPlayClick,
        modifier = Modifier.focusRequester(focusRequester),
        label = stringResource(if (!isPlaying) 2131886455 else 2131886446),
        onUpClick = onUpClick,
    )
}

/**
 * Header row for a side panel: a back arrow, the title and a divider. Both Left and a click on the
 * arrow call onClick. Down requests focus from focusRequester, which TvSidePanelSection attaches
 * to the whole list.
 */
@Composable
fun TvMenuItem(
    title: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The rounded 12dp shape and the white focused fill invert the icon colour on focus,
            // matching the other TV buttons.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 4.dp)
                    .onDirectionalKeys(onDown = { focusRequester.requestFocus() }, onLeft = onClick),
                shape = IconButtonDefaults.shape(shape = RoundedCornerShape(12.dp)),
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    focusedContainerColor = Color.White,
                    focusedContentColor = LocalAppColors.current.background,
                ),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Digits in the title go through localizeDigits before display, as in the other text
            // here.
            Text(
                text = localizeDigits(title),
                modifier = Modifier.padding(horizontal = 8.dp).wrapContentWidth(),
                style = LocalAppTypography.current.body.copy(fontWeight = FontWeight(600)),
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
            color = DividerColor,
        )
    }
}

/**
 * Small badge text: the glyphs use the app's background colour over a highlight fill. The padding
 * before the background is outside it, and the padding after it is inside it.
 */
@Composable
fun TvCaptionText(text: String, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // includeFontPadding false removes the extra font padding above and below the glyphs, so the
    // 2dp pill hugs the text.
    val style = TextStyle(
        color = colors.background,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = LocalAppTypography.current.label.fontFamily,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )
    Text(
        text = text,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .background(colors.highlight, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp),
        style = style,
    )
}

/**
 * Shows an alert line with a matching icon. alert.color is parsed once for the icon tint and once
 * for the text, so both always share a colour.
 */
@Composable
fun TvAlertBanner(alert: IspAlert, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(8.dp)
    val colors = LocalAppColors.current
    // Order matters: the first 16dp padding is outer margin, then the background and border are
    // drawn, and the last padding places the content inside the border.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .background(colors.background, shape)
            .border(BorderStroke(1.dp, colors.border), shape)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = O0_2.q(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = parseColor(alert.color),
        )
        Text(
            text = alert.text,
            color = parseColor(alert.color),
            style = LocalAppTypography.current.title,
        )
    }
}

/**
 * Full-width selectable row used for speed choices. Focused scale 1f stops the TV surface from
 * growing on focus, and the focused colours invert white and background.
 */
@Composable
fun TvActionButton(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(
            shape = MaterialShapeDefaults.Small,
            focusedShape = MaterialShapeDefaults.Small,
        ),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.surface,
            contentColor = Color.White,
            focusedContainerColor = Color.White,
            focusedContentColor = colors.background,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio button gets the same onClick as the surface, so activating either one
            // reports the same choice.
            RadioButton(selected = selected, onClick = onClick)
            Text(text = text)
        }
    }
}

/**
 * Row for one language. The interaction source is shared with the Surface, so isFocused follows
 * the surface's focus and drives the text colour by hand.
 */
@Composable
fun TvLanguageButton(selected: Boolean, language: Language, onClick: (Language) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val colors = LocalAppColors.current
    // Width 0.9f leaves a margin inside the panel's list; the click reports the whole Language
    // object, not an index.
    Surface(
        onClick = { onClick(language) },
        modifier = Modifier.fillMaxWidth(0.9f).padding(vertical = 2.dp),
        shape = ClickableSurfaceDefaults.shape(
            shape = ShapeDefaults.Small,
            focusedShape = ShapeDefaults.Small,
        ),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.surface,
            contentColor = Color.White,
            focusedContainerColor = Color.White,
            focusedContentColor = colors.background,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        interactionSource = interactionSource,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null onClick keeps the radio button from handling clicks itself, so the surface
            // alone receives them.
            RadioButton(selected = selected, onClick = null)
            // The colour is switched here because the explicit color argument overrides the
            // surface's focused content colour.
            Text(
                text = language.title,
                color = if (isFocused) colors.background else Color.White,
            )
        }
    }
}

/**
 * Column holding the title, the button row and whatever content the caller supplies below it,
 * which is the seek bar in TvPlayerControls.
 */
@Composable
fun TvPlayerContent(
    title: String?,
    shouldRequestFocus: Boolean,
    isLive: Boolean,
    isAtLiveEdge: Boolean,
    isPlaying: Boolean,
    resolution: String,
    hasSubtitles: Boolean,
    seekEnabled: Boolean,
    onPlayClick: () -> Unit,
    state: RetryController,
    onResolutionClick: () -> Unit,
    onLanguageClick: (() -> Unit)?,
    onGoLiveClick: () -> Unit,
    onSubtitleClick: (() -> Unit)?,
    onSpeedClick: (() -> Unit)?,
    onBackwardClick: () -> Unit,
    onForwardClick: () -> Unit,
    focusRequester: FocusRequester,
    onUpClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Moves focus into the controls once they become visible
    LaunchedEffect(state.controlsVisible && shouldRequestFocus) {
        // The effect also restarts when the key turns false, so this check stops a focus request
        // when the controls hide or focus should not move.
        if (state.controlsVisible && shouldRequestFocus) {
            focusRequester.requestFocus()
        }
    }
    // Side padding of 32dp and bottom 32dp keep the controls away from the screen edges; the top
    // is 16dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 32.dp),
    ) {
        TvSubtitleText(title)
        TvPlayerOverlay(
            isLive = isLive,
            isAtLiveEdge = isAtLiveEdge,
            isPlaying = isPlaying,
            resolution = resolution,
            hasSubtitles = hasSubtitles,
            seekEnabled = seekEnabled,
            onPlayClick = onPlayClick,
            state = state,
            onResolutionClick = onResolutionClick,
            onLanguageClick = onLanguageClick,
            onGoLiveClick = onGoLiveClick,
            onSubtitleClick = onSubtitleClick,
            onSpeedClick = onSpeedClick,
            onBackwardClick = onBackwardClick,
            onForwardClick = onForwardClick,
            focusRequester = focusRequester,
            onUpClick = onUpClick,
        )
        // Runs the caller's content last, so it sits under the button row inside the same padded
        // column.
        content()
    }
}

/**
 * Round icon button with a label above and an optional badge. The interaction source and focus
 * effect are set up before the visible check, so a hidden button still keeps this state but emits
 * no layout.
 */
@Composable
fun TvOptionButton(
    isPlaying: Boolean,
    iconRes: Int,
    state: RetryController,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    badge: String? = null,
    label: String?,
    onUpClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Keyed on the combined boolean, the effect restarts only when that value changes, so
    // keepVisible runs once each time the button gains focus during playback or playback starts
    // while it is focused, not on every frame.
    LaunchedEffect(isFocused && isPlaying) {
        if (isFocused && isPlaying) {
            state.keepVisible()
        }
    }
    if (visible) {
        // The caller's modifier goes on the column; for the play button it carries the focus
        // requester, so focus targets the whole labelled button.
        Column(
            modifier = modifier.onDirectionalKeys(onUp = onUpClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label gets the focus flag, so it can change with focus.
            ControlLabel(label, isFocused)
            Box(modifier = Modifier.padding(top = 8.dp)) {
                // Passing interactionSource here is what makes isFocused follow this surface's
                // focus.
                Surface(
                    onClick = onClick,
                    shape = ClickableSurfaceDefaults.shape(shape = CircleShape),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = Color.Black.copy(alpha = 0.33f),
                        contentColor = contentColorFor(Color.White),
                        focusedContainerColor = Color.White,
                        focusedContentColor = LocalAppColors.current.background,
                    ),
                    interactionSource = interactionSource,
                ) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.padding(12.dp),
                    )
                }
                // The badge is drawn only while unfocused and only when given, so among the
                // buttons in this file only resolution shows one.
                if (!isFocused && badge != null) {
                    TvCaptionText(badge)
                }
            }
        }
    }
}

/**
 * Draws the seek thumb as a 20dp circle and, while focused on non-live content, the thumb's time
 * just above it. Live content never shows the time.
 */
@Composable
fun TvTimeLabel(
    backgroundColor: Color,
    borderColor: Color,
    isLive: Boolean,
    isFocused: Boolean,
    positionInMillis: Long,
    modifier: Modifier = Modifier,
) {
    val textMeasurer = rememberTextMeasurer()
    // Keyed on all three inputs, the text is rebuilt whenever any of them changes. For example,
    // focused, not live, at 65,000 ms it reads "01:05".
    val text by remember(isFocused, isLive, positionInMillis) {
        derivedStateOf { if (isFocused && !isLive) formatDuration(positionInMillis) else "" }
    }
    val textStyle by rememberUpdatedState(LocalAppTypography.current.label.copy(color = Color.White))
    // Measuring inside the draw block means text changes only redraw the canvas and do not change
    // the layout size.
    Canvas(modifier = Modifier.size(20.dp)) {
        drawCircle(color = backgroundColor)
        drawCircle(color = borderColor, style = Stroke(width = 2.dp.toPx()))
        if (text.isNotEmpty()) {
            val layout = textMeasurer.measure(text, textStyle)
            // x centres the text over the circle and goes negative when the text is wider than
            // 20dp. y equals minus the text height, so the text ends exactly at the circle's top
            // edge, outside the canvas bounds.
            drawText(
                layout,
                topLeft = Offset(
                    (size.width - layout.size.width) / 2f,
                    -layout.size.height.toFloat(),
                ),
            )
        }
    }
}

/**
 * Draws a 4dp Material 3 slider track with no stop indicator and no gap around the thumb;
 * TvSeekBar uses it as its track.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TvVolumeSlider(colors: SliderColors, sliderState: SliderState, modifier: Modifier = Modifier) {
    SliderDefaults.Track(
        sliderState = sliderState,
        modifier = Modifier.height(4.dp),
        colors = colors,
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
        trackInsideCornerSize = 1.dp,
    )
}

/**
 * Title line above the buttons, bold, with 18dp below it to separate it from the row.
 */
@Composable
fun TvSubtitleText(title: String?, modifier: Modifier = Modifier) {
    Text(
        text = localizeDigits(title),
        modifier = Modifier.padding(bottom = 18.dp),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.title.copy(fontWeight = FontWeight.Bold),
    )
}

/**
 * Full-screen backdrop at 50% black with a rounded list covering 40% of the width on the start
 * side. The list carries the focus requester, so requesting focus sends it into the list.
 */
@Composable
fun TvSidePanelSection(
    onLeftClick: () -> Unit,
    title: String,
    focusRequester: FocusRequester,
    content: LazyListScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f), RectangleShape),
    ) {
        // Modifier order matters: the 24dp padding sits outside the rounded background, and
        // contentPadding adds the inner margin around the items.
        LazyColumn(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxHeight()
                .fillMaxWidth(0.4f)
                .focusRequester(focusRequester)
                .onDirectionalKeys(onLeft = onLeftClick)
                .background(LocalAppColors.current.background, RoundedCornerShape(12.dp)),
            contentPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header is always the first list item, and its back arrow and Left key both call
            // onLeftClick, as the list's own Left handler does.
            item { TvMenuItem(title, onLeftClick, focusRequester) }
            // Caller items follow the header and inherit the 12dp spacing and centred alignment.
            content()
        }
    }
}

/**
 * Slider over 0 to durationInMillis that follows playback and seeks only when the user finishes
 * moving it. Positions are held as Float, which is exact only up to 16,777,216 ms; beyond that the
 * values are rounded to Float steps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TvSeekBar(
    durationInMillis: Long,
    isLive: Boolean,
    currentPosition: () -> Long,
    state: RetryController,
    onUp: () -> Unit,
    onProgressChange: (Long) -> Unit,
    modifier: Modifier,
) {
    // The slider keeps its own float position so that dragging or key presses move the thumb
    // without seeking. It follows currentPosition on each playback tick while the thumb is not
    // being dragged.
    val sliderPosition = remember(currentPosition) { mutableFloatStateOf(currentPosition().toFloat()) }
    // One interaction source feeds the focus flag, the drag flag and the Slider, so all three
    // describe the same thumb.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()
    // Keyed on the position lambda like sliderPosition above, so a new lambda restarts the
    // tracking. isDragged is read on each emission, which skips updates while the user holds the
    // thumb so playback ticks don't pull it back.
    LaunchedEffect(currentPosition) {
        snapshotFlow { currentPosition() }.collect {
            if (!isDragged) sliderPosition.floatValue = it.toFloat()
        }
    }
    val scope = rememberCoroutineScope()
    // The focused thumb uses onSurface and the unfocused thumb uses primary; the same colour is
    // used for the active track.
    val thumbColor by rememberUpdatedState(
        if (isFocused) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.primary
        }
    )
    val sliderColors = SliderDefaults.colors(
        thumbColor = thumbColor,
        activeTrackColor = thumbColor,
        inactiveTrackColor = Color.White.copy(alpha = 0.25f),
    )
    // The seek bar always runs left to right, whatever the app's layout direction
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // onValueChange moves only the local position; the seek happens once, in
        // onValueChangeFinished, so key repeats or dragging don't start a seek for each step.
        Slider(
            value = sliderPosition.floatValue,
            onValueChange = { sliderPosition.floatValue = it },
            modifier = modifier.onDirectionalKeys(onUp = onUp),
            onValueChangeFinished = {
                scope.launch { onProgressChange(sliderPosition.floatValue.toLong()) }
            },
            colors = sliderColors,
            interactionSource = interactionSource,
            thumb = {
                TvTimeLabel(thumbColor, thumbColor, isLive, isFocused, sliderPosition.floatValue.toLong())
            },
            track = { sliderState -> TvVolumeSlider(sliderColors, sliderState) },
            valueRange = 0f..durationInMillis.toFloat(),
        )
    }
}

/**
 * Language side panel. The selection is by list position, so a selectedIndex outside the list
 * marks no row. The Unit key makes the focus request run only on first composition, not on each
 * recomposition.
 */
@Composable
fun TvSettingsMenu(
    selectedIndex: Int,
    onLeftClick: () -> Unit,
    items: ImmutableList<Language>,
    modifier: Modifier = Modifier,
    onClick: (Language) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The requester is handed to TvSidePanelSection, which attaches it to the list, so the request
    // above lands there after the first layout.
    TvSidePanelSection(onLeftClick, stringResource(2131886623), focusRequester) {
        itemsIndexed(items) { index, language ->
            TvLanguageButton(selected = index == selectedIndex, language = language, onClick = onClick)
        }
    }
}

/**
 * Shows "position / duration" with the duration part dimmed. When durationInMillis is zero or
 * less, the duration part and the slash are left out and only the position shows.
 */
@Composable
fun TvProgressLabel(
    contentProgressInMillis: () -> Long,
    durationInMillis: Long,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    // derivedStateOf over the lambda means the label recomposes only when the formatted text
    // changes. For example, positions 1,000 ms and 1,999 ms both give "00:01".
    val progressText = remember(contentProgressInMillis) {
        derivedStateOf { formatDuration(contentProgressInMillis()) }
    }
    val durationText = remember(durationInMillis) {
        derivedStateOf<String?> { if (durationInMillis > 0) formatDuration(durationInMillis) else null }
    }
    val progress = progressText.value
    val duration = durationText.value
    val typography = LocalAppTypography.current
    val colors = LocalAppColors.current
    // The two spans share the body font and size and differ only in colour. The time string is
    // built in one span and passed through localizeDigits.
    val text = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colors.textPrimary,
                fontSize = typography.body.fontSize,
                fontFamily = typography.body.fontFamily,
            )
        ) {
            append(localizeDigits(progress))
        }
        if (duration != null) {
            withStyle(
                SpanStyle(
                    color = Color(0x75FAFAFA),
                    fontSize = typography.body.fontSize,
                    fontFamily = typography.body.fontFamily,
                )
            ) {
                append(" / ")
                append(localizeDigits(duration))
            }
        }
    }
    // Ltr text direction keeps the "position / duration" order unchanged under right-to-left
    // locales.
    Text(
        text = text,
        modifier = modifier,
        color = colors.textSecondary,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = TextStyle(textDirection = TextDirection.Ltr),
    )
}

/**
 * Entry point for the control panel: it animates TvPlayerContent and supplies TvSeekBar as its
 * content, with the progress lambda used for the seek bar's current position.
 */
@Composable
fun ColumnScope.TvPlayerControls(
    title: String?,
    isLive: Boolean,
    visible: Boolean,
    shouldRequestFocus: Boolean,
    isAtLiveEdge: Boolean,
    isPlaying: Boolean,
    hasSubtitles: Boolean,
    resolution: String,
    seekEnabled: Boolean,
    onPlayClick: () -> Unit,
    onGoLiveClick: () -> Unit,
    onBackwardClick: () -> Unit,
    onForwardClick: () -> Unit,
    state: RetryController,
    onLanguageClick: (() -> Unit)?,
    onResolutionClick: () -> Unit,
    contentProgressInMillis: () -> Long,
    durationInMillis: Long,
    onSubtitleClick: (() -> Unit)?,
    onSpeedClick: (() -> Unit)?,
    focusRequester: FocusRequester,
    onSeek: (Long) -> Unit,
    onUpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // slideInVertically with the full height as offset brings the panel up from below its own
    // height, and the exit reverses this while fading.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it },
    ) {
        TvPlayerContent(
            title = title,
            shouldRequestFocus = shouldRequestFocus,
            isLive = isLive,
            isAtLiveEdge = isAtLiveEdge,
            isPlaying = isPlaying,
            resolution = resolution,
            hasSubtitles = hasSubtitles,
            seekEnabled = seekEnabled,
            onPlayClick = onPlayClick,
            state = state,
            onResolutionClick = onResolutionClick,
            onLanguageClick = onLanguageClick,
            onGoLiveClick = onGoLiveClick,
            onSubtitleClick = onSubtitleClick,
            onSpeedClick = onSpeedClick,
            onBackwardClick = onBackwardClick,
            onForwardClick = onForwardClick,
            focusRequester = focusRequester,
            onUpClick = onUpClick,
        ) {
            // The seek bar's Up key uses the same onUpClick as the buttons, and the final thumb
            // position goes to onSeek.
            TvSeekBar(
                durationInMillis = durationInMillis,
                isLive = isLive,
                currentPosition = contentProgressInMillis,
                state = state,
                onUp = onUpClick,
                onProgressChange = onSeek,
                modifier = Modifier,
            )
        }
    }
}

/**
 * Speed side panel: each value is one row, the row equal to selectedSpeed is marked by exact Float
 * equality, and its label is the Float's default text, for example 1.5f gives "1.5" and 1f gives
 * "1.0".
 */
@Composable
fun TvSidePanel(
    onLeftClick: () -> Unit,
    items: ImmutableList<Float>,
    selectedSpeed: Float,
    modifier: Modifier = Modifier,
    onClick: (Float) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // As in TvSettingsMenu, the Unit key limits the focus request to first composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    TvSidePanelSection(onLeftClick, stringResource(2131886631), focusRequester) {
        items(items) { speed ->
            TvActionButton(
                selected = speed == selectedSpeed,
                text = speed.toString(),
                onClick = { onClick(speed) },
            )
        }
    }
}

/**
 * Formats milliseconds as minutes:seconds, each part padded to two digits. There is no hours part,
 * so minutes keep growing. For example, 65,000 ms gives 65 s, which is 1 minute and 5 seconds,
 * shown as "01:05". 3,725,000 ms gives 3,725 s, shown as "62:05".
 */
fun formatDuration(durationInMillis: Long): String {
    // Integer division drops the leftover milliseconds, so 1,999 ms shows as "00:01".
    val totalSeconds = durationInMillis / 1000
    val secondsPerMinute = 60L
    val minutes = totalSeconds / secondsPerMinute
    val seconds = totalSeconds % secondsPerMinute
    return (if (minutes < 10L) minutes.toString().padStart(2, '0') else minutes.toString()) +
        ":" +
        (if (seconds < 10L) seconds.toString().padStart(2, '0') else seconds.toString())
}
