/*
 * Renders a match prediction card with Jetpack Compose: team logos and names, two score entry
 * fields, the start time, and either a message or a row of tappable score suggestions. A separate
 * percentage bar shows vote splits. MatchCard wraps ScoreInputFields, which holds the two score
 * strings and the selected team as local state and passes them down to TeamsScoreLayout and
 * ScoreTextField. Edits and suggestion taps flow back up through callbacks that write that state,
 * then clear the selection, hide the keyboard and drop focus. The current scores are handed to the
 * caller's content slot on every recomposition. PredictionRow pairs three StatLabel columns with
 * VoteBars, which splits its width among the three percents.
 */
package app.match.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.valrino.domain.match.model.InputScore
import format.formatForDisplay
import kotlinx.collections.immutable.ImmutableList
import palette.Accent
import palette.FieldBackground
import palette.Outline
import palette.TextSecondary
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Lays out, from left to right, either the EmptyState message or the suggestion buttons, then a
 * weighted spacer, then the caller's content. If message is null and suggestions is null or empty,
 * only the spacer and the content appear.
 */
@Composable
fun TeamSection(
    message: String?,
    suggestions: ImmutableList<Pair<String, String>>?,
    onSuggestionClick: (Pair<String, String>) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A message takes the place of the suggestion list
        if (message != null) {
            EmptyState(message = message)
        } else if (suggestions != null && !suggestions.isEmpty()) {
            ItemList(suggestions = suggestions, onSuggestionClick = onSuggestionClick)
        }
        // Takes all leftover width, which pins content against the end of the row however many
        // suggestions are shown.
        Spacer(modifier = Modifier.weight(1.0f))
        content()
    }
}

/**
 * Frames the header and ScoreInputFields as one card; every score, team and suggestion argument
 * passes through to ScoreInputFields unchanged.
 */
@Composable
fun MatchCard(
    startTime: String,
    homeTeamLogo: String,
    awayTeamLogo: String,
    homeTeamName: String,
    awayTeamName: String,
    homeTeamScore: InputScore,
    awayTeamScore: InputScore,
    showDivider: Boolean,
    message: String?,
    suggestions: ImmutableList<Pair<String, String>>?,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    content: @Composable (homeScore: String, awayScore: String) -> Unit
) {
    // Modifier order matters here. The first padding sits outside the clip and acts as a side
    // margin. The background colour and the painted resource image are both clipped to the rounded
    // shape, with the image drawn over the colour. The last padding is inner spacing inside the
    // border.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.cardBackground)
            .paint(painterResource(2131230802), contentScale = ContentScale.Crop)
            .border(2.dp, Outline, RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        header()
        ScoreInputFields(
            message = message,
            homeTeamLogo = homeTeamLogo,
            awayTeamLogo = awayTeamLogo,
            homeTeamName = homeTeamName,
            awayTeamName = awayTeamName,
            showDivider = showDivider,
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore,
            startTime = startTime,
            suggestions = suggestions,
            content = content
        )
    }
}

/**
 * Owns the editable state for one card and wires the score fields and the suggestion row to the
 * same two score values, so typing and tapping a suggestion update the same text.
 */
@Composable
fun ScoreInputFields(
    message: String?,
    homeTeamLogo: String,
    awayTeamLogo: String,
    homeTeamName: String,
    awayTeamName: String,
    showDivider: Boolean,
    homeTeamScore: InputScore,
    awayTeamScore: InputScore,
    startTime: String,
    suggestions: ImmutableList<Pair<String, String>>?,
    content: @Composable (homeScore: String, awayScore: String) -> Unit
) {
    // Both score strings are seeded from InputScore.value only on first composition. Because
    // remember has no key, a later call with different InputScore values keeps the locally edited
    // text.
    val homeScoreState = remember { mutableStateOf(homeTeamScore.value) }
    val awayScoreState = remember { mutableStateOf(awayTeamScore.value) }
    // Holds the field that last gained focus, and null means neither field is highlighted.
    // onTeamFocused sets it, and any edit or suggestion tap clears it.
    val selectedTeam = remember { mutableStateOf<TeamType?>(null) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Each change from either field replaces that team's whole score string, then clears the
    // selection, hides the keyboard and clears focus, so a single keystroke ends the edit. The
    // start time goes through formatForDisplay before it reaches the layout.
    TeamsScoreLayout(
        homeTeamLogo = homeTeamLogo,
        awayTeamLogo = awayTeamLogo,
        homeTeamName = homeTeamName,
        awayTeamName = awayTeamName,
        homeScore = homeScoreState.value,
        awayScore = awayScoreState.value,
        homeEnabled = homeTeamScore.enable,
        awayEnabled = awayTeamScore.enable,
        startTime = formatForDisplay(startTime),
        selectedTeam = selectedTeam.value,
        focusManager = focusManager,
        onScoreChange = { team, score ->
            if (team == TeamType.HOME) {
                homeScoreState.value = score
            } else {
                awayScoreState.value = score
            }
            selectedTeam.value = null
            keyboardController?.hide()
            focusManager.clearFocus()
        },
        onTeamFocused = { selectedTeam.value = it }
    )

    if (showDivider) {
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = Outline)
    }

    // A suggestion tap writes both scores at once and ends editing the same way a typed change
    // does. For example, the pair ("2", "1") sets home to 2 and away to 1.
    TeamSection(
        message = message,
        suggestions = suggestions,
        onSuggestionClick = { (home, away) ->
            homeScoreState.value = home
            awayScoreState.value = away
            selectedTeam.value = null
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    ) {
        // The slot receives the current local scores rather than the InputScore values passed in,
        // so an action placed there sees the edited values.
        content(homeScoreState.value, awayScoreState.value)
    }
}

/**
 * Draws a 12dp bar split into three adjoining rectangles, blue for home, gray for draw and green
 * for away. Each width is proportional to that percent's share of the three percents' sum.
 */
@Composable
fun VoteBars(
    homePercent: Int,
    drawPercent: Int,
    awayPercent: Int
) {
    val barWidth = remember { mutableFloatStateOf(0.0f) }

    Canvas(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .height(12.dp)
            .clip(RoundedCornerShape(6.dp))
            .onSizeChanged { barWidth.floatValue = it.width.toFloat() }
    ) {
        // Coercing the sum to at least 1 avoids dividing by zero. When all three percents are 0,
        // both computed widths are 0 and the away rectangle fills the bar.
        val total = (homePercent + drawPercent + awayPercent).coerceAtLeast(1)
        // Example: percents 50, 20 and 30 on a 300px canvas give a total of 100, a home width of
        // 150px and a draw width of 60px. The percents need not add up to 100, since each is
        // divided by their sum.
        val homeWidth = size.width * homePercent / total
        val drawWidth = size.width * drawPercent / total
        drawRect(color = Color(0xFF2196F3), size = Size(homeWidth, size.height))
        drawRect(color = Color.Gray, topLeft = Offset(homeWidth, 0f), size = Size(drawWidth, size.height))
        // Away takes whatever width is left instead of computing its own ratio, so rounding never
        // leaves a gap at the right end; in the example above it gets 90px.
        drawRect(
            color = Color(0xFF6FCF97),
            topLeft = Offset(homeWidth + drawWidth, 0f),
            size = Size(size.width - homeWidth - drawWidth, size.height)
        )
    }
}

/**
 * Shows three labelled percentages above a VoteBars bar fed the same numbers. Each label uses the
 * same colour as its bar segment.
 */
@Composable
fun PredictionRow(
    hometeamName: String,
    awayTeamName: String,
    homePercent: Int,
    drawPercent: Int,
    awayPercent: Int,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // One string resource formats both team labels with the team name as its argument; the
            // draw label uses a different resource with no argument.
            StatLabel(
                label = stringResource(2131886514, hometeamName),
                percent = "$homePercent%",
                percentColor = Color(0xFF2196F3)
            )
            StatLabel(
                label = stringResource(2131886508),
                percent = "$drawPercent%",
                percentColor = Color.Gray
            )
            StatLabel(
                label = stringResource(2131886514, awayTeamName),
                percent = "$awayPercent%",
                percentColor = Color(0xFF6FCF97)
            )
        }
        VoteBars(homePercent = homePercent, drawPercent = drawPercent, awayPercent = awayPercent)
    }
}

/**
 * Stacks a white label over the percent text, which goes through formatForDisplay and is drawn
 * bold in the given colour.
 */
@Composable
fun StatLabel(
    label: String,
    percent: String,
    percentColor: Color
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            style = LocalAppTypography.current.label.copy(color = Color.White)
        )
        Text(
            text = formatForDisplay(percent),
            style = LocalAppTypography.current.title.copy(color = percentColor, fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * A 48dp single-line number field built on BasicTextField with outlined decoration. It reports
 * typed text through onValueChange and reports focus through onFocused, and the caller holds the
 * value.
 */
@Composable
fun ScoreTextField(
    enabled: Boolean,
    value: String,
    isSelected: Boolean,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
    onFocused: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on value and isSelected, so it is rebuilt whenever either changes; its result is
    // simply isSelected.
    val isHighlighted = remember(value, isSelected) { derivedStateOf { isSelected } }

    // errorBorderColor is set because the selected state is shown through the decoration's error
    // flag below.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = FieldBackground,
        unfocusedContainerColor = FieldBackground,
        disabledContainerColor = FieldBackground,
        focusedBorderColor = Accent,
        unfocusedBorderColor = LocalAppColors.current.primary,
        disabledBorderColor = Outline,
        errorBorderColor = Outline
    )

    // The inner field shows formatForDisplay(value), while the decoration box receives the
    // unformatted value. onFocused fires only when an enabled field gains focus, and the Done key
    // hides the keyboard and clears focus.
    BasicTextField(
        value = formatForDisplay(value),
        onValueChange = onValueChange,
        modifier = Modifier
            .size(48.dp)
            // A disabled field cannot take focus
            .then(if (!enabled) Modifier.focusProperties { canFocus = false } else Modifier)
            .onFocusChanged { if (enabled && it.isFocused) onFocused() },
        textStyle = LocalAppTypography.current.label.copy(color = Color.White, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        }),
        singleLine = true,
        cursorBrush = SolidColor(Accent),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = isHighlighted.value,
                colors = colors
            )
        }
    )
}

/**
 * Draws text centred in a fixed 48dp square in the primary colour at 32sp. Its 10sp line height is
 * smaller than its font size.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.size(48.dp),
        style = LocalAppTypography.current.title.copy(
            color = LocalAppColors.current.primary,
            fontSize = 32.sp,
            textAlign = TextAlign.Center,
            lineHeight = 10.sp
        )
    )
}

/**
 * Shows the logo loaded from logoUrl through Coil, cropped to a 47dp circle, above the team name
 * limited to one line.
 */
@Composable
fun TeamLogoName(
    teamName: String,
    logoUrl: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = logoUrl,
            contentDescription = null,
            modifier = Modifier.size(47.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Text(
            text = teamName,
            color = LocalAppColors.current.onSurface,
            maxLines = 1,
            style = LocalAppTypography.current.label
        )
    }
}

/**
 * Stateless row with the home logo and name at the start, the two score fields with the start time
 * under them in the middle, and the away logo and name at the end. It maps the single selectedTeam
 * value to each field's isSelected flag and tags every callback with HOME or AWAY, so the parent
 * can tell the fields apart.
 */
@Composable
fun TeamsScoreLayout(
    homeTeamLogo: String,
    awayTeamLogo: String,
    homeTeamName: String,
    awayTeamName: String,
    homeScore: String,
    awayScore: String,
    homeEnabled: Boolean,
    awayEnabled: Boolean,
    startTime: String,
    selectedTeam: TeamType?,
    focusManager: FocusManager,
    onScoreChange: (TeamType, String) -> Unit,
    onTeamFocused: (TeamType) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamLogoName(
            teamName = homeTeamName,
            logoUrl = homeTeamLogo,
            modifier = Modifier.padding(end = 8.dp)
        )

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                ScoreTextField(
                    enabled = homeEnabled,
                    value = homeScore,
                    isSelected = selectedTeam == TeamType.HOME,
                    focusManager = focusManager,
                    onValueChange = { onScoreChange(TeamType.HOME, it) },
                    onFocused = { onTeamFocused(TeamType.HOME) }
                )
                ScoreTextField(
                    enabled = awayEnabled,
                    value = awayScore,
                    isSelected = selectedTeam == TeamType.AWAY,
                    focusManager = focusManager,
                    onValueChange = { onScoreChange(TeamType.AWAY, it) },
                    onFocused = { onTeamFocused(TeamType.AWAY) }
                )
            }
            Text(
                text = startTime,
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.label.copy(fontSize = 12.sp)
            )
        }

        TeamLogoName(
            teamName = awayTeamName,
            logoUrl = awayTeamLogo,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

/**
 * A compact pill button capped at 24dp high and 38dp wide, with 4dp side padding, so short labels
 * such as a score pair fit.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current

    // ButtonColors takes container, content, disabled container and disabled content colours in
    // that order. The enabled container is the primary colour at 10% alpha, under a full primary
    // border and text.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(max = 24.dp).widthIn(max = 38.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonColors(
            colors.primary.copy(alpha = 0.1f),
            colors.primary,
            colors.disabledBackground,
            colors.disabledContent
        ),
        border = BorderStroke(1.dp, colors.primary),
        contentPadding = PaddingValues(horizontal = 4.dp)
    ) {
        Text(text = text)
    }
}

/**
 * Shows a gray caption from a string resource, then one ActionButton per suggestion in list order.
 */
@Composable
fun ItemList(
    suggestions: ImmutableList<Pair<String, String>>,
    onSuggestionClick: (Pair<String, String>) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131886510),
            color = Color.Gray,
            style = LocalAppTypography.current.label
        )

        for (suggestion in suggestions) {
            // Each pair is shown as first-second, so ("2", "1") becomes 2-1, and a click passes
            // the whole pair back.
            ActionButton(
                text = "${suggestion.first}-${suggestion.second}",
                onClick = { onSuggestionClick(suggestion) }
            )
        }
    }
}

/**
 * Shows an icon, the message in bold white after formatForDisplay, and a fixed secondary-coloured
 * caption from a string resource, all in one row.
 */
@Composable
fun EmptyState(
    message: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size is applied before padding, so the icon draws in a 16dp area inside a 24dp box.
        Image(
            painter = painterResource(2131230984),
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(4.dp)
        )
        Text(
            text = formatForDisplay(message),
            color = Color.White,
            style = LocalAppTypography.current.title.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = stringResource(2131886513),
            color = TextSecondary,
            style = LocalAppTypography.current.label
        )
    }
}
