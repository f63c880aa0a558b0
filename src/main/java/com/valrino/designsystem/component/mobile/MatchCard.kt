/*
 * Builds a match card in Jetpack Compose: MatchItemCard draws the match image inside a rounded,
 * clickable box. It lays ItemSection's gradient column over that image, through MatchItemSection
 * and MatchHeader. MatchHeader shows the title and subtitle, then a caller slot that the card
 * fills with a ClickableLabel. MatchDetails stacks TeamBadgeRow, TitleText, ReporterRow and
 * LeagueRow. LeagueRow builds its entries from InfoRow, which shows a remote image, a drawable or
 * neither, followed by a label. Both click paths report the same MatchItem.
 */
package com.valrino.designsystem.component.mobile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.valrino.core.model.MatchItem
import com.valrino.designsystem.R
import kotlinx.collections.immutable.persistentListOf
import theme.AppColor
import theme.AppTypography

/**
 * There are ten stops of one base color, with alpha rising from fully clear to fully opaque. With
 * no explicit positions the stops are spread evenly, each at i/9 along the gradient.
 */
private val gradientColors =
    persistentListOf(
        Color(0xFF0C0D12).copy(alpha = 0F),
        Color(0xFF0C0D12).copy(alpha = 0.0324F),
        Color(0xFF0C0D12).copy(alpha = 0.1207F),
        Color(0xFF0C0D12).copy(alpha = 0.4105F),
        Color(0xFF0C0D12).copy(alpha = 0.5852F),
        Color(0xFF0C0D12).copy(alpha = 0.7616F),
        Color(0xFF0C0D12).copy(alpha = 0.8263F),
        Color(0xFF0C0D12).copy(alpha = 0.9263F),
        Color(0xFF0C0D12).copy(alpha = 0.9263F),
        Color(0xFF0C0D12),
    )

/**
 * Brush.linearGradient with no start or end runs from the top-left corner to the far bottom-right.
 * The overlay therefore fades in diagonally. Padding comes after background, so the gradient also
 * covers the 16dp side insets. The content is centered vertically in the full area.
 */
@Composable
fun ItemSection(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(gradientColors),
                    shape = RectangleShape,
                ).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
    ) { content() }
}

/**
 * Only wraps MatchHeader in the default ItemSection. No modifier is passed through, so the section
 * always fills its parent.
 */
@Composable
fun MatchItemSection(
    item: MatchItem,
    content: @Composable () -> Unit,
) {
    ItemSection(
        content = {
            MatchHeader(item = item) { content() }
        },
    )
}

/**
 * The title appears only when non-empty, and then gets bold 18sp text and 8dp of space below. The
 * subtitle is always drawn, even when empty. The caller's content follows last in the same column.
 */
@Composable
fun ColumnScope.MatchHeader(
    item: MatchItem,
    content: @Composable () -> Unit,
) {
    if (item.title.isNotEmpty()) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = item.title,
            color = AppColor.ItemPrimary,
            style =
                AppTypography.BodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    lineHeight = 28.sp,
                ),
        )
    }
    Text(
        text = item.subTitle,
        color = AppColor.ItemPrimary,
        style = AppTypography.BodyMedium,
    )
    content()
}

/**
 * Empty fields drop whole rows: no reporter means no ReporterRow. LeagueRow appears if either the
 * league name or the start time is non-empty, so a time with no league still shows a league
 * InfoRow with an empty label. The caller's content is drawn after everything else.
 */
@Composable
fun ColumnScope.MatchDetails(
    item: MatchItem,
    content: @Composable () -> Unit,
) {
    // Teams row
    TeamBadgeRow(
        imageUrl = item.homeTeamLogo,
        teamName = item.homeTeamName,
    )
    Spacer(modifier = Modifier.height(8.dp))
    TeamBadgeRow(
        imageUrl = item.awayTeamLogo,
        teamName = item.awayTeamName,
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Title
    TitleText(
        text = item.title,
        modifier = Modifier.padding(bottom = 8.dp),
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Reporter
    when (item.reporter.isNotEmpty()) {
        true -> {
            ReporterRow(
                reporter = item.reporter,
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }

        else -> {}
    }

    // League + Start time
    when (item.leagueName.isNotEmpty() || item.persianStartTime.isNotEmpty()) {
        true ->
            LeagueRow(
                league = item.leagueName,
                leagueLogo = item.leagueLogo,
                time = item.persianStartTime,
            )
        else -> {}
    }
    content()
}

/**
 * The league entry is always drawn, and its logo is omitted by InfoRow when leagueLogo is empty.
 * The clock entry is added only for a non-empty time. The two entries sit 24dp apart from the
 * start.
 */
@Composable
fun LeagueRow(
    league: String,
    leagueLogo: String,
    time: String,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
    ) {
        //  Group: icon + label
        InfoRow(
            imageUrl = leagueLogo,
            label = league,
        )
        if (time.isNotEmpty()) {
            InfoRow(
                iconRes = R.drawable.clock,
                label = time,
            )
        }
    }
}

/**
 * The reporter name is passed as the format argument to the reporter string resource. The pill's
 * background and its 1dp border use the same translucent color, clipped to a circle shape. The
 * icon and text use the opaque form of that color.
 */
@Composable
fun ReporterRow(
    reporter: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .background(color = Color(0x22FDB022), shape = CircleShape)
                .wrapContentWidth()
                .border(BorderStroke(1.dp, Color(0x22FDB022)), CircleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.microphone),
            contentDescription = null,
            tint = Color(0xFFFDB022),
        )
        Text(
            text = stringResource(R.string.reporter, reporter),
            style = AppTypography.BodyMedium,
            color = Color(0xFFFDB022),
        )
    }
}

/**
 * imageUrl takes precedence over iconRes: a non-empty URL loads a 20dp AsyncImage, and the
 * drawable is used only otherwise. If neither is set, only the label is drawn, without a leading
 * gap.
 */
@Composable
fun InfoRow(
    label: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    imageUrl: String? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        modifier = modifier.wrapContentSize(),
    ) {
        when {
            !imageUrl.isNullOrEmpty() -> {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(20.dp),
                )
            }

            iconRes != null -> {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            }
        }

        Text(
            text = label,
            style = AppTypography.LabelMedium,
            color = AppColor.ItemPrimary,
        )
    }
}

/**
 * A null or empty logo URL skips the image, leaving just the team name. The explicit fontWeight
 * overrides any weight in the BodyLarge style copy.
 */
@Composable
fun TeamBadgeRow(
    imageUrl: String?,
    teamName: String,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (!imageUrl.isNullOrEmpty()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(24.dp),
            )
        }

        Text(
            text = teamName,
            fontWeight = FontWeight.Bold,
            style =
                AppTypography.BodyLarge.copy(
                    fontSize = 18.sp,
                ),
            color = AppColor.ItemPrimary,
        )
    }
}

/**
 * modifier has no default, so every caller must pass one.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        color = AppColor.ItemPrimary,
        style = AppTypography.BodyMedium,
        modifier = modifier,
    )
}

/**
 * A full-width ActionButton with 16dp of vertical padding. The caller decides what onClick does.
 */
@Composable
fun ClickableLabel(
    text: String,
    onClick: () -> Unit,
) {
    ActionButton(
        text = text,
        textColor = AppColor.ItemPrimary,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        containerColor = AppColor.Secondary,
        onClick = onClick,
    )
}

/**
 * aspectRatio(0.7f) sets height from width, so a 280dp wide card is 400dp tall. The clip comes
 * before clickable, so touches and ripple stay inside the 20dp rounded corners.
 */
@Composable
fun MatchItemCard(
    matchItem: MatchItem,
    onClick: (MatchItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when a different matchItem arrives, because remember is keyed on it.
    val label by remember(matchItem) {
        derivedStateOf { matchItem.title }
    }
    Box(
        modifier =
            modifier
                .aspectRatio(0.7f)
                .clip(RoundedCornerShape(20.dp))
                .clickable { onClick(matchItem) },
    ) {
        // The 2dp padding insets the image inside the card, and the image gets its own rounded
        // clip. FillBounds stretches the image to the box, ignoring its own proportions.
        AsyncImage(
            model = matchItem.image,
            contentDescription = null,
            modifier =
                Modifier
                    .padding(2.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.FillBounds,
        )

        // The label repeats the box's click handler, so tapping the label or the card body gives
        // the same onClick(matchItem).
        MatchItemSection(matchItem) {
            ClickableLabel(
                text = label,
                onClick = { onClick(matchItem) },
            )
        }
    }
}
