/*
 * Builds the Compose rows and the screen for a match's incident list. Card, goal and substitution
 * rows, plus namePair, lay out an icon (optional for cards), a vertical divider and one-line
 * texts, all made from incidentText, incidentIcon, iconWithText and divider, so they share a 16dp
 * icon size and the caption typography. incidentsScreen gets a view model built from uuid, asks it
 * to load incidents each time the lifecycle owner resumes, and shows loading, success or failure
 * content from the collected incidents state. The remaining helpers give a score header, a count
 * pill, a lazy list wrapper and a layout direction override.
 */
@file:JvmName("IncidentItemsKt")

package app.incident.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import colors.AppColors
import collections.ItemList
import com.norbevex.common.compose.extension.onFailure
import com.norbevex.common.compose.extension.onLoading
import com.norbevex.common.compose.extension.onSuccess
import com.valrino.domain.match.model.IncidentTypeData
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel as IncidentsViewModel
import theme.LocalAppTypography

@Composable
public fun cardIncident(
    card: IncidentTypeData.Card,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // cardIcon is nullable. When it is null the row starts with the time. Otherwise the value
        // is turned into an Int with toInt and used as a drawable resource id.
        card.cardIcon?.let { icon ->
            incidentIcon(icon.toInt())
        }
        incidentText(
            text = card.time,
            color = AppColors.highlight,
            isBold = true,
        )
        divider()
        incidentText(
            text = card.playerName,
            color = Color.White,
        )
        // A blank reason is left out so the row shows no empty "()". When present, its weight(1f)
        // gives it the rest of the row width, and maxLines = 1 cuts it to one line instead of
        // pushing the other texts out.
        if (card.reason.isNotBlank()) {
            incidentText(
                text = "(" + card.reason + ")",
                modifier = Modifier.weight(1f),
                color = AppColors.highlight,
            )
        }
    }
}

/**
 * Only LocalLayoutDirection changes for content. Rows inside it follow the direction, so with
 * isRtl true a row's first child (its icon) is placed on the right.
 */
@Composable
public fun provideLayoutDirection(
    isRtl: Boolean,
    content: @Composable () -> Unit,
) {
    val direction = if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        content()
    }
}

@Composable
public fun divider(
    modifier: Modifier = Modifier,
) {
    // The 16dp height matches the icon size, so the divider lines up with the row's centred items.
    VerticalDivider(
        modifier = modifier.height(16.dp),
        thickness = 1.dp,
        color = AppColors.divider,
    )
}

@Composable
public fun goalIncident(
    goal: IncidentTypeData.Goal,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        incidentIcon(2131230968)
        incidentText(
            text = goal.time,
            color = AppColors.highlight,
            isBold = true,
        )
        divider()
        // Built directly rather than through incidentText, so it has no one-line limit. For
        // example, homeScore 2 and awayScore 1 give "2-1" with no spaces.
        Text(
            text = "${goal.homeScore}-${goal.awayScore}",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption.copy(fontWeight = FontWeight.Bold),
        )
        incidentText(
            text = goal.playerName,
            color = Color.White,
        )
        // The assist icon and name appear only when assistName has non-blank text.
        if (goal.assistName.isNotBlank()) {
            iconWithText(
                drawableRes = 2131231036,
                text = goal.assistName,
                color = AppColors.highlight,
            )
        }
        incidentText(
            text = "(" + goal.label + ")",
            modifier = Modifier.weight(1f),
            color = AppColors.highlight,
            isBold = true,
        )
    }
}

@Composable
public fun incidentIcon(
    icon: Int,
    modifier: Modifier = Modifier,
) {
    // A null contentDescription makes the icon decorative for accessibility services. size is
    // chained after the caller's modifier.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.size(16.dp),
    )
}

/**
 * The default view model comes from a Hilt assisted factory. The creationCallback, and so
 * factory.create(uuid), runs only when the view model store has no instance of this type yet.
 */
@Composable
public fun incidentsScreen(
    uuid: String,
    autoRefresh: Boolean,
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IncidentsViewModel =
        hiltViewModel<IncidentsViewModel, IncidentsViewModel.Factory>(
            creationCallback = { factory -> factory.create(uuid) },
        ),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh one.
    // A newly added observer gets events up to the current state, so an owner that is already
    // resumed triggers loadIncidents once on registration, and again after each later resume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadIncidents()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops reloads once this screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Recomposes the screen whenever the view model's incidents flow gives a new value.
    val state = viewModel.incidents.collectAsState()
    // Takes the system back press while this screen is in composition and passes it to the caller.
    BackHandler {
        onBackPress()
    }
    // The loading, success and failure handlers all test the same snapshot of the state.
    val value = state.value
    value.onLoading {
        loadingContent(modifier)
    }
    value.onSuccess { data ->
        incidentsContent(data, modifier, viewModel)
    }
    value.onFailure {
        errorContent(modifier)
    }
}

@Composable
@JvmName("incidentText")
public fun incidentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    isBold: Boolean = false,
) {
    // TextAlign.Start follows the layout direction, so provideLayoutDirection also flips where
    // text sits in its space.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Start,
        maxLines = 1,
        style = LocalAppTypography.current.caption.copy(
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        ),
    )
}

@Composable
public fun iconWithText(
    drawableRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
) {
    // Spacing of 2dp keeps the icon close to its text, tighter than the 8dp between row items.
    // With no vertical alignment set, the children align to the top.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        incidentIcon(drawableRes)
        incidentText(
            text = text,
            color = color,
        )
    }
}

@Composable
public fun resourceText(
    count: Int,
    modifier: Modifier,
) {
    // count is passed as the format argument of the string resource. fillMaxWidth followed by
    // wrapContentWidth centres the text at its own width, so the rounded background and padding
    // wrap the text, not the whole row.
    incidentText(
        text = stringResource(2131886311, count),
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .background(AppColors.surface, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
    )
}

@Composable
public fun scoreHeader(
    home: Int,
    away: Int,
    title: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterHorizontally centres the title and score as a group. Scores 3 and 0 show
    // as "3 - 0", with spaces, unlike the goal row's "3-0".
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppColors.surface, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        incidentText(
            text = title,
            color = AppColors.highlight,
            isBold = true,
        )
        incidentText(text = "$home - $away")
    }
}

@Composable
public fun selectionContent(
    items: ItemList<IncidentTypeData>,
    modifier: Modifier,
) {
    LazyColumn(modifier = modifier) {
        incidentItems(items)
    }
}

@Composable
public fun substitutionIncident(
    substitution: IncidentTypeData.Substitution,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        incidentIcon(2131231044)
        incidentText(
            text = substitution.time,
            color = AppColors.highlight,
            isBold = true,
        )
        divider()
        // The outgoing player is shown in the highlight colour and the incoming player in white,
        // each with its own icon.
        iconWithText(
            drawableRes = 2131231017,
            text = substitution.playerOutName,
            color = AppColors.highlight,
        )
        iconWithText(
            drawableRes = 2131231006,
            text = substitution.playerInName,
        )
        incidentText(
            text = "(" + substitution.label + ")",
            modifier = Modifier.weight(1f),
            color = AppColors.highlight,
            isBold = true,
        )
    }
}

@Composable
public fun namePair(
    firstName: String,
    secondName: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first name is highlighted and the second is white, separated by the same 16dp
        // divider used in the incident rows.
        incidentIcon(2131231052)
        incidentText(
            text = firstName,
            color = AppColors.highlight,
        )
        divider()
        incidentText(
            text = secondName,
            color = Color.White,
        )
    }
}
