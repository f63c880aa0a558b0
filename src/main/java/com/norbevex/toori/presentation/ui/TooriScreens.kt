/*
 * Shows the stored tooris in two screens, a scrolling list and a detail view of one entry. Each
 * screen collects its Hilt view model's `state` and draws it inside `TooriScaffold`, which puts a
 * back arrow and the title above the content. `State.Success` shows the data, `State.Error` shows
 * the error's message, and any other state shows a centred spinner. Both screens turn the stored
 * date in millis into text through `formatDate`.
 */
package com.norbevex.toori.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.norbevex.toori.domain.model.Toori
import com.norbevex.toori.presentation.viewModel.TooriDetailViewModel
import com.norbevex.toori.presentation.viewModel.TooriListViewModel
import com.valrino.designsystem.component.mobile.IconAction
import com.valrino.designsystem.component.mobile.TitleHeader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import theme.LocalAppColors
import theme.LocalAppTypography

/** The stored tooris, newest first; a tap on one hands its id to [onTooriClick]. */
@Composable
fun TooriListScreen(
    onBackClick: () -> Unit,
    onTooriClick: (Long) -> Unit,
    viewModel: TooriListViewModel = hiltViewModel(),
) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, so the
    // list does not take updates while it is off screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    TooriScaffold(onBackClick) {
        // The state is copied into a local `val` because a delegated property cannot be smart
        // cast. If the error is not a `Throwable`, or it has no message, an empty text is shown.
        when (val current = state) {
            is State.Success -> {
                // A Success state must carry non-null data, since `!!` throws when `data` is null.
                val items = current.data!!.items
                // An empty list shows the empty-state string instead of a blank screen.
                if (items.isEmpty()) {
                    TooriText(stringResource(R.string.toori_empty))
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Keying rows by `id` keeps each row's state tied to its toori when the
                        // list changes. `LazyColumn` rejects duplicate keys, so ids must be
                        // unique.
                        items(items, key = { it.id }) { toori ->
                            Column(
                                modifier = Modifier.fillMaxWidth().clickable { onTooriClick(toori.id) }
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                            ) {
                                Text(text = toori.header, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.rowTitle)
                                // The list cuts the message to two lines; `TooriDetails` shows it
                                // in full.
                                Text(text = toori.message, color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body, maxLines = 2)
                                Text(text = formatDate(toori.date), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
                            }
                        }
                    }
                }
            }
            is State.Error -> TooriText((current.error as? Throwable)?.message.orEmpty())
            else -> TooriLoading()
        }
    }
}

/** The toori of the route's id: its header, date, message and trace. */
@Composable
fun TooriDetailsScreen(
    onBackClick: () -> Unit,
    viewModel: TooriDetailViewModel = hiltViewModel(),
) {
    // This is the same lifecycle-aware collection as the list. Which toori is loaded is decided by
    // the view model.
    val state by viewModel.state.collectAsStateWithLifecycle()
    TooriScaffold(onBackClick) {
        when (val current = state) {
            is State.Success -> TooriDetails(current.data!!.toori)
            is State.Error -> TooriText((current.error as? Throwable)?.message.orEmpty())
            else -> TooriLoading()
        }
    }
}

/**
 * The whole column scrolls, so a long message or trace can be read to the end. The message and the
 * trace each start 16dp below the line above them.
 */
@Composable
private fun TooriDetails(toori: Toori) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(text = toori.header, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.rowTitle)
        Text(text = formatDate(toori.date), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
        Text(text = toori.message, modifier = Modifier.padding(top = 16.dp), color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body)
        Text(text = toori.trace, modifier = Modifier.padding(top = 16.dp), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
    }
}

/**
 * Fills the screen with the theme background and stacks the header row above `content`.
 */
@Composable
private fun TooriScaffold(onBackClick: () -> Unit, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconAction(onClick = onBackClick)
            TitleHeader(text = stringResource(R.string.toori_title))
        }
        // `Column` measures its children in order, so content that asks for `fillMaxSize` gets
        // only the height left under the header.
        content()
    }
}

/**
 * Shows the empty-list text and error messages in the secondary colour with 16dp padding.
 */
@Composable
private fun TooriText(text: String) {
    Text(text = text, modifier = Modifier.padding(16.dp), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.body)
}

/**
 * Shown for any state that is neither Success nor Error, such as loading.
 */
@Composable
private fun TooriLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAppColors.current.accent)
    }
}

/**
 * The pattern uses a 24-hour clock, and `Locale.US` keeps the digits ASCII. The time zone is the
 * device default: 0 millis gives "1970-01-01 00:00:00" only on a UTC device. A new formatter is
 * built on each call.
 */
private fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
