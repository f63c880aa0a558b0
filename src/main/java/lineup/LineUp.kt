/*
 * Draws a team line-up: a tab row switching between home and away, then the chosen side's
 * formation, its player rows and its coach. The selected tab's home flag decides every
 * side-dependent choice in one place each: the tab index, the lineup side, the player list and the
 * coach name. A row that is not a list fails its cast, and elements that are not PlayerInfo are
 * dropped before PlayerRow sees them.
 */
package lineup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.standings.ui.PlayerRow
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.match.model.CoachInfo
import com.valrino.domain.match.model.PlayerInfo
import com.valrino.domain.match.model.TeamLineUp
import kotlinx.collections.immutable.ImmutableList
import theme.LocalAppColors

/**
 * The line-up of the team chosen in [teams]: its formation rows ([homePlayers] or [awayPlayers],
 * goalkeeper first), formation and coach. [onClick] gets the team tab tapped.
 */
@Composable
fun TeamLineUpTab(
    teams: ImmutableList<TeamTabData>,
    selectedTab: TeamTabData,
    coachInfo: CoachInfo?,
    teamLineUp: TeamLineUp,
    homePlayers: ImmutableList<*>?,
    awayPlayers: ImmutableList<*>?,
    modifier: Modifier,
    onClick: (TeamTabData) -> Unit,
) {
    val home = selectedTab.home
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The index assumes the home team's tab comes first and the away team's second.
        TabRow(selectedTabIndex = if (home) 0 else 1) {
            // A tab shows as selected when its home flag matches the chosen tab's, and a tap
            // reports that team, not an index.
            teams.forEach { team ->
                Tab(selected = team.home == home, onClick = { onClick(team) }, text = { Text(team.displayName) })
            }
        }
        // The formation text is taken from the same side as the player rows below it.
        val team = if (home) teamLineUp.home else teamLineUp.away
        Text(team.formation, color = LocalAppColors.current.textPrimary)
        (if (home) homePlayers else awayPlayers).orEmpty().forEach { row ->
            PlayerRow((row as List<*>).filterIsInstance<PlayerInfo>())
        }
        // With no coach info the coach line is left out; otherwise only the shown side's coach
        // name is written.
        coachInfo?.let { Text(if (home) it.homeCoachName else it.awayCoachName, color = LocalAppColors.current.textPrimary) }
    }
}
