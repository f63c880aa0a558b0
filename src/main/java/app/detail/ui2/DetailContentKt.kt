/*
 * Builds the Compose UI of a match or event detail screen. DetailScreen hands the state to
 * CollapsingHeader, which draws a gradient background and a Scaffold whose body stacks a measured
 * info block (MatchInfo) above the caller's content. The info block's measured height flows out
 * through a callback, while the state's collapsingOffset flows in, is animated, and drives both
 * the block's fade and the gradient. MatchInfo picks either a single-title header or a two-team
 * header, then lays out info chips, an optional countdown and the archive buttons. DescriptionText
 * is a separate piece that pairs clipped text with an expand toggle.
 */
package app.detail.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import color.TextSecondary
import com.valrino.designsystem.component.mobile.ActionButton
import com.valrino.designsystem.component.mobile.CountdownTimer
import com.valrino.designsystem.component.mobile.LabelButton
import com.valrino.designsystem.component.mobile.collapselayout.GradientColors
import com.valrino.feature.detail.R
import com.valrino.feature.detail.model.DetailUiState
import theme.LocalAppColors
import theme.LocalAppTypography
import util.formatDisplayText

@Composable
fun ArchiveSection(
    isPastRound: Boolean,
    hasStandings: Boolean,
    standingsLoading: Boolean,
    onFetchArchive: () -> Unit,
    onFetchLive: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both buttons carry weight 1f, so when both appear they split the row evenly, and a lone
    // button takes the whole width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The prediction button appears only while standingsLoading is true, and a click runs
        // onFetchArchive.
        if (standingsLoading) {
            FollowButton(onFetchArchive, Modifier.weight(1f))
        }
        // hasStandings switches both the label string and its weight (ExtraBold versus SemiBold);
        // the whole button is hidden for past rounds.
        if (!isPastRound) {
            LabelButton(
                text = stringResource(if (hasStandings) R.string.load_full_archive else R.string.load_archive_standings),
                color = LocalAppColors.current.onBackground,
                modifier = Modifier.weight(1f),
                style =
                    LocalAppTypography.current.button.copy(
                        fontWeight =
                            if (hasStandings) FontWeight.ExtraBold else FontWeight.SemiBold,
                    ),
                icon = 2131230969,
                onclick = onFetchLive,
            )
        }
    }
}

@Composable
fun DescriptionText(
    description: String,
    descLines: Int,
    onExpandDescriptionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions so the layout callback can store the last measured overflow; it
    // starts false, so a collapsed toggle appears only after the first layout pass.
    val hasOverflow = remember { mutableStateOf(false) }

    // With maxLines set to descLines and ellipsis overflow, hasVisualOverflow turns true whenever
    // the text needs more lines than allowed.
    Text(
        text = formatDisplayText(description),
        modifier = Modifier.fillMaxWidth(),
        color = TextSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = descLines,
        onTextLayout = { result: TextLayoutResult ->
            hasOverflow.value = result.hasVisualOverflow
        },
        style = LocalAppTypography.current.body,
    )

    // The toggle is shown while expanded or when the collapsed text is cut off.
    if (descLines == Int.MAX_VALUE || hasOverflow.value) {
        // The arrow points up while the text is cut off and down when it fits, as it does when
        // expanded; the caller decides what a click does to descLines.
        ReminderButton(hasOverflow.value, onExpandDescriptionClick)
    }
}

@Composable
fun LeagueTitle(title: String, logo: String, modifier: Modifier = Modifier) {
    // Emits the logo and the title with no container of its own, so they stack in whatever column
    // calls it; in MatchInfo that is a centered column with 16dp spacing.
    AsyncImage(
        model = logo,
        contentDescription = null,
        modifier = Modifier.padding(8.dp).size(80.dp),
        contentScale = ContentScale.Crop,
    )
    Text(
        text = title,
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp),
        color = LocalAppColors.current.onBackground,
        style =
            LocalAppTypography.current.title.copy(
                fontWeight = FontWeight.Black,
            ),
    )
}

/**
 * Declared on RowScope, so it can only be called inside a row scope; FlowRow's scope qualifies,
 * which is how MatchInfo uses it.
 */
@Composable
fun RowScope.IconLabel(label: String, icon: Int, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and label are both tinted white regardless of the theme colours.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White,
        )

        Text(
            text = formatDisplayText(label),
            modifier = Modifier.padding(0.dp, 0.dp, 8.dp, 0.dp),
            color = Color.White,
            style =
                LocalAppTypography.current.label.copy(
                    fontWeight = FontWeight.ExtraBold,
                ),
        )
    }
}

@Composable
fun TeamBadge(name: String, logo: String, modifier: Modifier) {
    // Unlike most composables here, this one applies the modifier it receives to its own row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = name,
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.label,
        )
    }
}

@Composable
fun ReminderButton(
    isSet: Boolean,
    onclick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A full-width box centers the single icon button horizontally.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        ActionButton(
            onClick = onclick,
            contentPadding = PaddingValues(horizontal = 6.dp),
            content = {
                Icon(
                    imageVector = if (isSet) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                )
            },
        )
    }
}

@Composable
fun CollapsingHeader(
    uiState: DetailUiState,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    options: (Float) -> Unit,
    chat: @Composable () -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    // Holds the last measured height of the info block in dp; it is zero until the first
    // onSizeChanged.
    val headerHeight = remember { mutableStateOf(0.dp) }
    // Recreated each time headerHeight changes, so viewHeight simply mirrors it for
    // GradientColors.
    val viewHeight by remember(headerHeight.value) { derivedStateOf { headerHeight.value } }
    // collapsingOffset is treated as pixels and converted to dp, and the bare float becomes the
    // animation target; for example, an offset of 0.5 at density 2 gives 0.25.
    val targetAlpha by
        remember(uiState.collapsingOffset) {
            derivedStateOf { with(density) { uiState.collapsingOffset.toDp().value } }
        }

    // Moves toward each new target over 300 ms at constant speed, so a jump in the offset does not
    // snap the fade.
    val collapseProgress by
        animateFloatAsState(
            targetValue = targetAlpha,
            animationSpec =
                tween(
                    durationMillis = 300,
                    easing = LinearEasing,
                ),
            label = "AnimatedAlpha",
        )
    // The fade is the inverse of progress: progress 0.25 gives alpha 0.75, and progress 1 hides
    // the info block.
    val contentAlpha by remember(collapseProgress) { derivedStateOf { 1f - collapseProgress } }

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(
                    color = LocalAppColors.current.background,
                    shape = RectangleShape,
                ),
    ) {
        // The gradient reads the same animated progress and the measured height, so it follows the
        // fade of the block below.
        GradientColors(
            media = uiState.background,
            collapseProgress = collapseProgress,
            viewHeight = viewHeight,
            toolbar = null,
        )

        // The transparent container lets the gradient and the background behind the Scaffold show
        // through.
        Scaffold(
            topBar = { header() },
            containerColor = Color.Transparent,
        ) { innerPadding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
            ) {
                // Each size change records the height twice: in dp for the gradient, and as raw
                // pixels sent to the caller through options.
                Box(
                    modifier =
                        Modifier.fillMaxWidth()
                            .onSizeChanged { size ->
                                headerHeight.value = with(density) { size.height.toDp() }
                                options(size.height.toFloat())
                            }
                            .alpha(contentAlpha),
                ) {
                    chat()
                }
                // content is placed after the info block in the same column and is not faded.
                content()
            }
        }
    }
}

@Composable
fun DetailScreen(
    uiState: DetailUiState,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onPrediction: () -> Unit,
    onRemindClick: () -> Unit,
    onCollapsingOffsetChange: (Float) -> Unit,
    modifier: Modifier,
) {
    // The info block is passed as chat, so it is the part that is measured and faded, while header
    // becomes the Scaffold top bar. isReminderSet and hasPrediction fill MatchInfo's hasStandings
    // and standingsLoading, so they choose the archive label and whether the prediction button
    // shows.
    CollapsingHeader(
        uiState = uiState,
        header = { header() },
        content = { content() },
        options = onCollapsingOffsetChange,
        chat = {
            MatchInfo(
                uiState,
                uiState.isReminderSet,
                uiState.hasPrediction,
                onPrediction,
                onRemindClick,
            )
        },
        modifier = modifier,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MatchInfo(
    state: DetailUiState,
    hasStandings: Boolean,
    standingsLoading: Boolean,
    onPrediction: () -> Unit,
    onRemind: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes before fillMaxWidth, so the content sits 32dp in from each edge of the
    // full width.
    Column(
        modifier = modifier.padding(32.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Individual sports show a single logo and title; all other events use the two-team
        // header.
        if (state.isIndividualSport) {
            LeagueTitle(state.title, state.leagueLogo)
        } else {
            MatchHeader(
                state.homeTeamLogo,
                state.awayTeamLogo,
                state.homeTeamName,
                state.awayTeamName,
                state.leagueName,
                state.leagueLogo,
            )
        }

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Adds one white icon label per info item; items that don't fit wrap to new lines with
            // 8dp between the lines.
            state.infoItems.forEach { item ->
                IconLabel(item.label, item.icon)
            }
        }

        // A remainTime of 999 hides the timer, and 1000 shows it.
        if (state.remainTime >= 1 * 1000L) {
            CountdownTimer(
                state.remainTime,
                Color.Transparent,
                Modifier.padding(horizontal = 16.dp)
            )
        }

        // state.archive is passed as isPastRound, so archived state hides the live-archive button;
        // onPrediction and onRemind become the fetch-archive and fetch-live callbacks.
        ArchiveSection(
            state.archive,
            hasStandings,
            standingsLoading,
            onPrediction,
            onRemind,
        )
    }
}

@Composable
fun FollowButton(onClick: () -> Unit, modifier: Modifier) {
    // The container uses a fixed near-white colour, and the text takes the theme's background
    // colour, whatever theme is active.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFAFAFA),
                contentColor = LocalAppColors.current.background,
            ),
    ) {
        Text(text = stringResource(R.string.prediction))
    }
}


@Composable
fun MatchHeader(
    homeTeamIcon: String,
    awayTeamIcon: String,
    homeTeamName: String,
    awayTeamName: String,
    lading: String,
    flag: String,
    modifier: Modifier = Modifier,
) {
    // The league badge, the logo row and the title are emitted without a wrapper, so they stack in
    // the caller's column.
    TeamBadge(lading, flag, Modifier)
    Row(
        Modifier.fillMaxWidth().padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each logo is 74dp inside 16dp padding, and the spacer adds 74dp, so the two circles are
        // 16 + 74 + 16 = 106dp apart.
        AsyncImage(
            model = homeTeamIcon,
            contentDescription = null,
            modifier = Modifier.padding(16.dp).size(74.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(74.dp))
        AsyncImage(
            model = awayTeamIcon,
            contentDescription = null,
            modifier = Modifier.padding(16.dp).size(74.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
    // Joins the league and the team names; for example, "Cup", "A" and "B" give "Cup: A - B".
    Text(
        text = "$lading: $homeTeamName" + " - $awayTeamName",
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp),
        color = LocalAppColors.current.onBackground,
        textAlign = TextAlign.Center,
        style =
            LocalAppTypography.current.title.copy(
                fontWeight = FontWeight.Black,
            ),
    )
}
