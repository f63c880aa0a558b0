/*
 * Draws a match's incidents. incidentItems adds rows to a lazy list, one per incident, and lays
 * each one out by its incident kind. It extends LazyListScope, so it is called inside a lazy list
 * builder rather than composed directly. The other functions fill their whole space: the loaded
 * incidents go on to selectionContent, and the loading and error states are centred.
 */
package app.incident.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import collections.ItemList
import com.valrino.domain.match.model.IncidentTypeData
import com.valrino.feature.detail.model.IncidentUiState
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel
import common.LoadingIndicator
import com.valrino.feature.detail.R

/** The incidents' rows, one per incident, by its kind. */
fun LazyListScope.incidentItems(items: ItemList<IncidentTypeData>) {
    // Every row gets the same full-width modifier, padded 12 dp at the sides and 6 dp above and
    // below.
    items(items) { incident ->
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)
        // The branch is chosen by the incident's subtype. An injury-time incident whose extra time
        // is null is shown as 0.
        when (incident) {
            is IncidentTypeData.Card -> cardIncident(incident, rowModifier)
            is IncidentTypeData.Goal -> goalIncident(incident, rowModifier)
            is IncidentTypeData.Substitution -> substitutionIncident(incident, rowModifier)
            is IncidentTypeData.Var -> namePair(incident.time, incident.reason, rowModifier)
            is IncidentTypeData.Period -> scoreHeader(incident.homeScore, incident.awayScore, incident.label, rowModifier)
            is IncidentTypeData.InjuryTime -> resourceText(incident.extraTime ?: 0, rowModifier)
        }
    }
}

/** The loaded incidents. */
@Composable
fun incidentsContent(data: IncidentUiState, modifier: Modifier, viewModel: MatchIncidentsViewModel) {
    selectionContent(data.incidents, modifier.fillMaxSize())
}

/** Shown while the incidents load. */
@Composable
fun loadingContent(modifier: Modifier) {
    // The indicator sits in the centre of the full available space.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

/** Shown when the incidents could not be loaded. */
@Composable
fun errorContent(modifier: Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The error message is centred in the same full-size box as the loading state.
        incidentText(text = stringResource(R.string.incidents_load_error))
    }
}
