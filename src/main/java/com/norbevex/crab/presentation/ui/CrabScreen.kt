/*
 * Draws the crab viewer from CrabViewModel's uiState: a header row with back and toori buttons,
 * then a list, an error message or a spinner, depending on the state. The state is collected with
 * the lifecycle, so collection pauses while the screen is below STARTED. Each crab becomes one
 * CrabRow, keyed by its id.
 */
package com.norbevex.crab.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbevex.common.model.State
import com.norbevex.crab.domain.model.Crab
import com.norbevex.crab.presentation.viewmodel.CrabViewModel
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.IconAction
import com.valrino.designsystem.component.mobile.TitleHeader
import theme.LocalAppColors
import theme.LocalAppTypography

/** The stored crabs, one row each, under a back button, the screen's title and the toori viewer's button. */
@Composable
fun CrabScreen(
    onBackClick: () -> Unit,
    onTooriClick: () -> Unit,
    viewModel: CrabViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconAction(onClick = onBackClick)
            TitleHeader(text = stringResource(R.string.crab_title))
            TextButton(onClick = onTooriClick) { Text(stringResource(R.string.toori_title), color = LocalAppColors.current.primaryText) }
        }
        // Only Success and Error get their own branch; Loading, Empty and a null state all show
        // the spinner. An Error whose payload is not a Throwable, or has no message, shows empty
        // text.
        when (val current = state) {
            is State.Success -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The key keeps each row's state with the same crab when the list changes order or
                // size. Ids must be unique, because LazyColumn throws on duplicate keys.
                items(current.data!!.crabs, key = { it.id }) { CrabRow(it) }
            }
            is State.Error -> CrabMessage((current.error as? Throwable)?.message.orEmpty())
            else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = LocalAppColors.current.accent)
            }
        }
    }
}

/** One crab: its product over its sandbox, and whether it is active. */
@Composable
private fun CrabRow(crab: Crab) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left after the status text, which pushes the
        // status to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = crab.product, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.rowTitle)
            Text(text = crab.sandbox, color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
        }
        // The active flag is shown as the raw Boolean text, "true" or "false".
        Text(text = crab.isActive.toString(), color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.label)
    }
}

/**
 * Padded message text for the error state. It is placed at the top of the column, not centred.
 */
@Composable
private fun CrabMessage(text: String) {
    Text(text = text, modifier = Modifier.padding(16.dp), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.body)
}
