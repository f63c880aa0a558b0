/*
 * Shows the detail of one match and the building blocks it uses: a section title framed by
 * dividers, lists of incident icons, and a row comparing a home player with an away player.
 * MatchDetailScreen gets a view model keyed by the match uuid and collects its state with
 * lifecycle awareness. It then hands that state to the loading, success and error helpers, and the
 * success branch receives the match data. PlayerComparison builds its row from IncidentList and
 * PlayerShirtBadge. Each incident is an Int drawable resource id, and null entries draw nothing.
 */
package app.ui.support

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbevex.common.compose.extension.OnError
import com.norbevex.common.compose.extension.OnLoading
import com.norbevex.common.compose.extension.OnSuccess
import com.valrino.domain.match.model.PlayerInfo
import com.valrino.feature.detail.viewmodel.MatchDetailViewModel
import kotlinx.collections.immutable.ImmutableList
import palette.DividerColor
import palette.SectionTitleColor
import theme.LocalColors
import theme.LocalTypography
import util.formatNumber
import util.parseColor

@JvmField
var thread: Thread? = null

/**
 * The default view model comes from Hilt's assisted factory, so each uuid gets a view model
 * created with that id. Callers may pass their own view model instead.
 */
@Composable
internal fun MatchDetailScreen(
    uuid: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    viewModel: MatchDetailViewModel =
        hiltViewModel<MatchDetailViewModel, MatchDetailViewModel.Factory> { factory -> factory.create(uuid) },
) {
    val matchDetailState by
        viewModel.state.collectAsStateWithLifecycle()

    // Takes over the system back press while this screen is composed and sends it to onBack.
    BackHandler { onBack() }
    // All three helpers get the same state value and the same modifier, so whichever content shows
    // is laid out the same way.
    OnLoading(matchDetailState) {
        LoadingContent(modifier = modifier)
    }
    OnSuccess(matchDetailState) { data -> MatchDetailContent(data = data, viewModel = viewModel, modifier = modifier) }
    OnError(matchDetailState) { ErrorContent(modifier = modifier) }
}

@Composable
internal fun IncidentsSection(
    incidents: ImmutableList<Int?>,
    modifier: Modifier = Modifier,
) {
    // Lays the icons out vertically and lazily with 16dp of padding on every side.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(
            16.dp,
            16.dp,
            16.dp,
            16.dp
        ),
    ) {
        // A null entry still takes an item slot, but composes nothing, so it leaves no visible
        // gap.
        items(incidents)
        { item: Int? ->
            when {
                item != null -> IncidentIcon(incidents = item)
            }
        }
    }
}

/**
 * Emits three siblings into the caller's layout: a divider, the title text and another divider.
 * The passed modifier applies only to the text, not to the dividers.
 */
@Composable
internal fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    HorizontalDivider(
        thickness = 1.dp,
        color = DividerColor,
    )

    Text(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .fillMaxWidth(),
        text = title,
        style = LocalTypography.current.body.copy(color = SectionTitleColor, fontWeight = FontWeight.Bold),
        textAlign = TextAlign.Start,
    )
    HorizontalDivider(
        thickness = 1.dp,
        color = DividerColor,
    )
}

@Composable
internal fun IncidentIcon(incidents: Int, modifier: Modifier = Modifier) {
    // The Int is handed to painterResource as a drawable resource id. The icon is fixed at 16dp
    // and has no content description, so accessibility services skip it.
    Image(
        modifier = modifier.size(16.dp),
        painter = painterResource(incidents),
        contentDescription = null,
    )
}

/**
 * Unlike IncidentsSection this is not lazy and adds no container of its own. Icons flow in the
 * caller's layout, which is horizontal when PlayerComparison calls it.
 */
@Composable
internal fun IncidentList(incidents: ImmutableList<Int?>) {
    incidents.forEach {
        when {
            it != null -> IncidentIcon(incidents = it)
        }
    }
}

@Composable
internal fun PlayerComparison(
    homePlayer: PlayerInfo?,
    awayPlayer: PlayerInfo?,
    homeJerseyColor: String,
    homeJerseyTextColor: String,
    awayJerseyColor: String,
    awayJerseyTextColor: String,
    modifier: Modifier = Modifier,
) {
    // The 8dp spacing also applies around the Spacer, so the two sides are never closer than 16dp.
    androidx.compose.foundation.layout.Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Home side order is badge, name, then incidents. The away side mirrors it, so both badges
        // sit at the outer edges. A null player leaves that side empty.
        homePlayer?.let { player ->
            PlayerShirtBadge(
                jerseyColor = homeJerseyColor,
                jerseyTextColor = homeJerseyTextColor,
                player = player,
            )
            Text(
                text = player.name,
                textAlign = TextAlign.Start,
                style =
                    LocalTypography.current.body.copy(
                        color = LocalColors.current.textPrimary,
                    ),
            )
            player.incidents?.let {
                IncidentList(incidents = it)
            }
        }
        // The weight takes all leftover width, which pushes the away player's content to the end
        // edge.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        awayPlayer?.let { player ->
            player.incidents?.let {
                IncidentList(incidents = it)
            }
            Text(
                text = player.name,
                textAlign = TextAlign.End,
                style =
                    LocalTypography.current.body.copy(
                        color = LocalColors.current.textPrimary,
                    ),
            )
            PlayerShirtBadge(jerseyColor = awayJerseyColor, jerseyTextColor = awayJerseyTextColor, player = player)
        }
    }
}

@Composable
internal fun PlayerShirtBadge(
    player: PlayerInfo,
    jerseyColor: String,
    jerseyTextColor: String,
    modifier: Modifier = Modifier,
) {
    // The number is drawn over the tinted shirt icon, and both are centered in the same 16dp box.
    Box(modifier = modifier.size(16.dp), contentAlignment = Alignment.Center) {
        val icon = painterResource(2131231035)
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = parseColor(jerseyColor),
        )
        // The 12dp height cap and the removed font padding keep the 10sp bold number inside the
        // 16dp badge.
        Text(
            text = formatNumber(player.shirtNumber.toString()),
            modifier = Modifier.heightIn(max = 12.dp),
            color = parseColor(jerseyTextColor),
            textAlign = TextAlign.Center,
            style =
                LocalTypography.current.body.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )
    }
}

// Converts each packed 32-bit int to a float and packs the raw float bits back into the same halves.
fun swapFloatHalves(value: Long): Long =
    ((value and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
        ((value shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
