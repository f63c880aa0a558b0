/*
 * Builds the match detail screen in Jetpack Compose: a Scaffold holding the player area and, in
 * portrait only, a top bar and a tab area, plus a bottom sheet for following either team.
 * DetailScreen reads the current orientation and passes the result down to DetailContent, which
 * decides what is shown and opens FollowDialog whenever showFollowSheet is true. The other
 * composables are building blocks that callers combine: a match info block with a title row,
 * badge, labels and team names, an alert banner, a tab row with one content slot per tab type, and
 * a lazy list with a description card followed by match rows. No composable here holds follow or
 * tab state of its own; selection, follow flags and visibility come in as parameters and changes
 * go out through callbacks.
 */
@file:JvmName("DetailScreens2")

package app.detail.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valrino.core.model.IspAlert
import com.valrino.designsystem.component.mobile.TagList
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.FollowUiState
import com.valrino.feature.detail.model.TabData
import com.valrino.feature.detail.model.TabType
import com.valrino.feature.shared.model.RegisterAsClarityTag
import androidx.compose.material.icons.filled.Info
import component.ExpandableText
import kotlinx.collections.immutable.ImmutableList
import palette.DividerColor
import palette.MutedGray
import palette.TextSecondary
import theme.LocalAppColors
import theme.LocalAppTypography
import util.localizeDigits
import util.parseHexColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowDialog(
    state: FollowUiState,
    homeTeamId: String,
    homeTeamName: String,
    homeTeamLogo: String,
    awayTeamId: String,
    awayTeamName: String,
    awayTeamLogo: String,
    onDismiss: () -> Unit,
    onFollowClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // skipPartiallyExpanded opens the sheet fully expanded, and confirmValueChange returning true
    // accepts every state change, so a swipe down can hide it and trigger onDismissRequest. The
    // sheet state is remembered here, so it starts fresh each time the dialog enters composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.fillMaxWidth(),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { true }
        ),
        containerColor = LocalAppColors.current.surface
    ) {
        // The same onDismiss goes to both the sheet and the section, so the header's close button
        // and a swipe away end in the same callback.
        FollowTeamsSection(
            homeTeamId = homeTeamId,
            homeTeamName = homeTeamName,
            homeTeamLogo = homeTeamLogo,
            awayTeamId = awayTeamId,
            awayTeamName = awayTeamName,
            awayTeamLogo = awayTeamLogo,
            state = state,
            onFollowClick = onFollowClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
fun TeamInfoRow(
    badge: String,
    title: String,
    label: String,
    secondaryLabel: String,
    showBadge: Boolean,
    awayTeamName: String,
    caption: String,
    isHighlighted: Boolean,
    homeTeamName: String,
    showExpandButton: Boolean,
    onExpandClick: () -> Unit
) {
    // Start padding is 16dp but end padding is only 8dp, which leaves room for the expand button
    // on the right edge.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the title row take the leftover width, so the expand button stays at
            // the right end even when the title wraps.
            MatchTitleRow(
                title = title,
                showBadge = showBadge,
                badge = badge,
                label = label,
                secondaryLabel = secondaryLabel,
                isHighlighted = isHighlighted,
                modifier = Modifier.weight(1f)
            )
            if (showExpandButton) {
                ExpandButton(onExpandClick = onExpandClick)
            }
        }
        // isNotBlank hides a caption made only of whitespace, not just an empty one.
        if (caption.isNotBlank()) {
            LabelText(caption)
        }
        // Always composed; TeamNameLabel itself drops names that are null or blank.
        TeamNameLabel(homeTeamName, awayTeamName)
    }
}

@Composable
fun FollowTeamsSection(
    homeTeamId: String,
    homeTeamName: String,
    homeTeamLogo: String,
    awayTeamId: String,
    awayTeamName: String,
    awayTeamLogo: String,
    state: FollowUiState,
    onFollowClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // The order is header, divider, home team row, away team row.
    Column(modifier = modifier.padding(bottom = 8.dp)) {
        // The header's close button calls onRetryClick, which here is onDismiss, so pressing it
        // closes the sheet.
        FollowEmptyState(onRetryClick = onDismiss)
        HorizontalDivider(thickness = 2.dp, color = DividerColor)
        // Each row's lambda captures that team's id, so onFollowClick receives homeTeamId or
        // awayTeamId. Whether a tap follows or unfollows is left to the caller; the row only reads
        // the flag from state.
        FollowTeamRow(
            logo = homeTeamLogo,
            name = homeTeamName,
            isFollowed = state.isFollowedHomeTeam,
            onFollowClick = { onFollowClick(homeTeamId) }
        )
        FollowTeamRow(
            logo = awayTeamLogo,
            name = awayTeamName,
            isFollowed = state.isFollowedAwayTeam,
            onFollowClick = { onFollowClick(awayTeamId) }
        )
    }
}

@Composable
fun FollowEmptyState(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title fill the row and pushes the close button to the far right.
            Text(
                text = stringResource(2131886112),
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.titleMedium.copy(
                    color = LocalAppColors.current.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            )
            IconButton(onClick = onRetryClick) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Text(
            text = stringResource(2131886111),
            modifier = Modifier.fillMaxWidth(),
            style = LocalAppTypography.current.bodySmall.copy(color = TextSecondary)
        )
    }
}

@Composable
fun DescriptionSection(
    title: String,
    description: String,
    maxLines: Int,
    onTagClick: (Any) -> Unit,
    tags: ImmutableList<Any>,
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes before padding(24.dp), so the padding sits inside the rounded card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp))
            .padding(24.dp)
    ) {
        // Each of the three parts is skipped independently when empty. The title check is
        // isNotEmpty, so a whitespace-only title still takes up its 8dp of bottom padding.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 8.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        if (description.isNotEmpty()) {
            // ExpandableText gets maxLines and onExpandClick; expanded or collapsed state is not
            // kept here.
            ExpandableText(description, maxLines, onExpandClick)
        }
        if (tags.isNotEmpty()) {
            TagList(tags, Modifier.padding(top = 16.dp), onTagClick)
        }
    }
}

@Composable
fun ExpandButton(
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // sizeIn with an equal minimum and maximum fixes the button's height at 28dp while its width
    // is left alone.
    IconButton(
        onClick = onExpandClick,
        modifier = modifier.sizeIn(minHeight = 28.dp, maxHeight = 28.dp)
    ) {
        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
    }
}

@Composable
fun TeamNameLabel(
    homeTeamName: String?,
    awayTeamName: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The away name comes first; the " / " separator is added only with the home name. So with
        // away "A" and home "B" the row reads A / B, while with away blank and home "B" it starts
        // with " / " and then B.
        if (!awayTeamName.isNullOrBlank()) {
            IconLabel(text = awayTeamName, iconRes = 2131231049)
        }
        if (!homeTeamName.isNullOrBlank()) {
            LabelText(" / ")
            IconLabel(text = homeTeamName, iconRes = 2131231072)
        }
    }
}

@Composable
fun AlertBanner(
    alert: IspAlert,
    modifier: Modifier = Modifier
) {
    // The alert's color string is parsed separately for the icon tint and the text, so both always
    // share the same color.
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = parseHexColor(alert.color)
        )
        Text(
            text = alert.text,
            color = parseHexColor(alert.color),
            style = LocalAppTypography.current.bodySmall.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

@Composable
fun FollowTeamRow(
    logo: String,
    name: String,
    isFollowed: Boolean,
    onFollowClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The name is weighted so the follow button stays at the right edge whatever the name's
    // length.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the logo from the given string, shows the placeholder drawable while loading,
        // then crops the image into a 24dp circle.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier.size(24.dp).clip(CircleShape),
            placeholder = painterResource(2131231088),
            contentScale = ContentScale.Crop
        )
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.bodyMedium.copy(color = LocalAppColors.current.textPrimary)
        )
        // The icon shows Check when isFollowed and Add otherwise; the button itself just calls
        // onFollowClick.
        IconButton(onClick = onFollowClick) {
            Icon(
                imageVector = if (isFollowed) Icons.Default.Check else Icons.Default.Add,
                contentDescription = null
            )
        }
    }
}

@Composable
fun DetailContent(
    showFollowSheet: Boolean,
    followState: FollowUiState,
    uiState: DetailUiState,
    isPortrait: Boolean,
    topBar: @Composable () -> Unit,
    player: @Composable () -> Unit,
    snackbarHostState: SnackbarHostState,
    tabsContent: @Composable () -> Unit,
    onDisMiss: () -> Unit,
    onFollowButtonClick: () -> Unit,
    onFollowTeamClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // statusBarsPadding keeps the content below the status bar, and innerPadding from the Scaffold
    // stops the column from drawing under the top bar or snackbar area.
    Scaffold(
        modifier = modifier.statusBarsPadding(),
        topBar = {
            if (isPortrait) {
                // The top bar slot is still passed to the Scaffold in landscape but stays empty
                // there, leaving the full height for the player.
                topBar()
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // The player is always composed first; the tabs below it only appear in portrait.
            player()
            if (isPortrait) {
                tabsContent()
            }
        }
    }
    // The follow sheet offers the match's two teams.
    if (showFollowSheet) {
        // The sheet is composed outside the Scaffold and only while showFollowSheet is true. Both
        // teams' ids, names and logos are read from uiState on each recomposition.
        FollowDialog(
            state = followState,
            homeTeamId = uiState.homeTeamId,
            homeTeamName = uiState.homeTeamName,
            homeTeamLogo = uiState.homeTeamLogo,
            awayTeamId = uiState.awayTeamId,
            awayTeamName = uiState.awayTeamName,
            awayTeamLogo = uiState.awayTeamLogo,
            onDismiss = onDisMiss,
            onFollowClick = onFollowTeamClick
        )
    }
}

@Composable
fun DetailScreen(
    playerController: Any?,
    uiState: DetailUiState,
    isCompactPlayer: Boolean,
    onDisMiss: () -> Unit,
    playerCallbacks: Any?,
    playerHost: Any?,
    showFollowSheet: Boolean,
    onFollowButtonClick: () -> Unit,
    followState: FollowUiState,
    snackbarHostState: SnackbarHostState,
    topBar: @Composable () -> Unit,
    tabsContent: @Composable () -> Unit,
    onFollowTeamClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    RegisterAsClarityTag("Detail")
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // Orientation values 0, 2, 6, 8 and 11 are all treated as landscape
    val isLandscape = orientation == 0 || orientation == 6 || orientation == 8 ||
        orientation == 11 || orientation == 2
    // remember keeps this flag across recompositions, starting at true.
    val controlsVisible = remember { mutableStateOf(true) }
    // isPortrait is the inverse of isLandscape, so one orientation check decides both whether the
    // player fills the screen and whether the top bar and tabs show.
    DetailContent(
        showFollowSheet = showFollowSheet,
        followState = followState,
        uiState = uiState,
        isPortrait = !isLandscape,
        topBar = topBar,
        player = {
            PlayerContainer(isCompact = isCompactPlayer, isFullScreen = isLandscape) {}
        },
        snackbarHostState = snackbarHostState,
        tabsContent = tabsContent,
        onDisMiss = onDisMiss,
        onFollowButtonClick = onFollowButtonClick,
        onFollowTeamClick = onFollowTeamClick,
        modifier = modifier
    )
}

@Composable
fun PlayerContainer(
    isCompact: Boolean,
    isFullScreen: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Full screen takes priority over compact. Compact uses a fixed 150dp height; otherwise the
    // height follows a 16:9 ratio of the width, so a 360dp wide screen gets a 202.5dp tall player.
    Box(
        modifier = if (isFullScreen) {
            modifier.fillMaxSize()
        } else if (isCompact) {
            modifier.fillMaxWidth().height(150.dp)
        } else {
            modifier.fillMaxWidth().aspectRatio(16f / 9f)
        },
        contentAlignment = Alignment.Center,
        content = content
    )
}

@Composable
fun MatchInfoSection(
    showBadge: Boolean,
    badge: String,
    title: String,
    label: String,
    secondaryLabel: String,
    awayTeamName: String,
    caption: String,
    isHighlighted: Boolean,
    alert: IspAlert?,
    isInfoVisible: Boolean,
    homeTeamName: String,
    showExpandButton: Boolean,
    onExpandClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The info row and the alert animate in and out separately, and content always stays below
    // them.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AnimatedVisibility(visible = isInfoVisible) {
            TeamInfoRow(
                badge = badge,
                title = title,
                label = label,
                secondaryLabel = secondaryLabel,
                showBadge = showBadge,
                awayTeamName = awayTeamName,
                caption = caption,
                isHighlighted = isHighlighted,
                homeTeamName = homeTeamName,
                showExpandButton = showExpandButton,
                onExpandClick = onExpandClick
            )
        }
        // AnimatedVisibility keeps composing its content while it animates out, so the null check
        // still matters after alert turns null during the exit animation.
        AnimatedVisibility(visible = isInfoVisible && alert != null) {
            alert?.let { AlertBanner(it) }
        }
        content()
    }
}

@Composable
fun TagChip(
    text: String,
    modifier: Modifier = Modifier
) {
    // Padding order matters: the outer 4dp is a margin outside the tinted background, and the
    // inner 8dp by 2dp padding sits inside it around the text.
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .background(MutedGray.copy(alpha = 0.2f), RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        // Digits are passed through localizeDigits before display, and maxLines = 1 keeps the chip
        // one line tall.
        Text(
            text = localizeDigits(text),
            color = LocalAppColors.current.textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalAppTypography.current.titleMedium
        )
    }
}

@Composable
fun TabItems(
    tabs: ImmutableList<TabData>,
    selectedTab: TabData,
    onTabSelected: (TabData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Selection is decided by equality with selectedTab, so TabData's equals decides which tab is
    // highlighted. The same modifier is applied to every Tab.
    tabs.forEach { tab ->
        Tab(
            selected = selectedTab == tab,
            onClick = { onTabSelected(tab) },
            modifier = modifier,
            enabled = true,
            text = { Text(text = stringResource(tab.label)) },
            selectedContentColor = LocalAppColors.current.accent,
            unselectedContentColor = Color.LightGray
        )
    }
}

@Composable
fun DetailTabRow(
    tabs: ImmutableList<TabData>,
    selectedTab: TabData,
    onTabSelected: (TabData) -> Unit,
    modifier: Modifier = Modifier
) {
    // More than three tabs do not fit, so the row becomes scrollable
    if (tabs.size > 3) {
        // With four or more tabs the row scrolls and edgePadding 0 starts the first tab flush at
        // the start edge; with three or fewer the fixed TabRow splits the width evenly. Both use
        // an empty divider because DetailTabs draws its own divider above the row. selectedTab is
        // expected to be in tabs, since the index comes from indexOf.
        ScrollableTabRow(
            selectedTabIndex = tabs.indexOf(selectedTab),
            modifier = modifier.fillMaxWidth(),
            edgePadding = 0.dp,
            divider = {}
        ) {
            TabItems(tabs, selectedTab, onTabSelected)
        }
    } else {
        TabRow(
            selectedTabIndex = tabs.indexOf(selectedTab),
            modifier = modifier.fillMaxWidth(),
            divider = {}
        ) {
            TabItems(tabs, selectedTab, onTabSelected)
        }
    }
}

@Composable
fun DetailTabs(
    selectedTab: TabData,
    onSelectedChange: (TabData) -> Unit,
    todayMatchContent: @Composable () -> Unit,
    chatContent: @Composable () -> Unit,
    predictionContent: @Composable () -> Unit,
    infoContent: @Composable () -> Unit,
    compositionContent: @Composable () -> Unit,
    statisticsContent: @Composable () -> Unit,
    incidentContent: @Composable () -> Unit,
    tabDataItems: ImmutableList<TabData>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        HorizontalDivider(thickness = 2.dp, color = DividerColor)
        DetailTabRow(tabDataItems, selectedTab, onSelectedChange)
        // Only the slot that matches the selected tab's type is composed, so switching tabs
        // removes the previous tab's content from composition. A new tab type needs its own branch
        // and slot parameter here to be shown.
        when (selectedTab.type) {
            TabType.TODAY_MATCH -> todayMatchContent()
            TabType.CHAT -> chatContent()
            TabType.PREDICTION -> predictionContent()
            TabType.INFO -> infoContent()
            TabType.COMPOSITION -> compositionContent()
            TabType.STATISTICS -> statisticsContent()
            TabType.INCIDENT -> incidentContent()
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MatchTitleRow(
    title: String,
    showBadge: Boolean,
    badge: String,
    label: String,
    secondaryLabel: String,
    isHighlighted: Boolean,
    modifier: Modifier
) {
    // FlowRow moves items to a new line when the width runs out, so a long title pushes the badge
    // and labels below it instead of cutting them off. The 4dp spacing adds to TagChip's own 4dp
    // horizontal margin.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.Top
    ) {
        TitleText(title)
        if (showBadge) {
            TagChip(badge)
        }
        // Both labels are shown only when isHighlighted, even when one of them is empty.
        if (isHighlighted) {
            LabelText(label)
            LabelText(secondaryLabel)
        }
    }
}

@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTypography.current.bodySmall
) {
    // The style default is read from LocalAppTypography when called; the fixed MutedGray color and
    // SemiBold weight passed here take precedence over what that style sets.
    Text(
        text = localizeDigits(text),
        modifier = modifier,
        color = MutedGray,
        fontWeight = FontWeight.SemiBold,
        style = style
    )
}

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTypography.current.bodyMedium
) {
    // Same pattern as LabelText but with the primary text color and the bodyMedium default, used
    // for match titles.
    Text(
        text = localizeDigits(text),
        modifier = modifier,
        color = LocalAppColors.current.textPrimary,
        fontWeight = FontWeight.SemiBold,
        style = style
    )
}

@Composable
fun IconLabel(
    text: String,
    iconRes: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The 16dp icon is tinted MutedGray, the same color LabelText uses, so icon and text read
        // as one unit.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MutedGray
        )
        LabelText(text)
    }
}

@Composable
fun DetailInfoList(
    listState: LazyListState,
    title: String,
    description: String,
    maxLines: Int,
    tagList: ImmutableList<Any>,
    matches: ImmutableList<Any>,
    onTagClick: (Any) -> Unit,
    onMatchClick: (Any) -> Unit,
    onExpandDescriptionClick: () -> Unit,
    onMoreClick: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 20dp top and bottom content padding is inside the scroll area, and listState is passed
    // in so the caller can read or restore the scroll position.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The description card is always the first item, even when its title, description and tags
        // are all empty.
        item {
            DescriptionSection(
                title = title,
                description = description,
                maxLines = maxLines,
                onTagClick = onTagClick,
                tags = tagList,
                onExpandClick = onExpandDescriptionClick
            )
        }
        // Each row shows the match's toString() text. A tap on the row calls onMatchClick, while
        // the trailing button handles its own click and calls onMoreClick with the same match.
        items(matches) { match ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onMatchClick(match) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = match.toString(), modifier = Modifier.weight(1f))
                IconButton(onClick = { onMoreClick(match) }) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
        }
    }
}
