package com.valrino.feature.account.ui.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.network.result.ApiError
import app.ui.state.SelectionItem
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.feature.account.viewmodel.SettingsViewModel
import com.valrino.feature.account.viewmodel.toText
import common.LoadingIndicator
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The notification settings (Screen.Setting): select-all and the match start, result and summary
 * switches as loaded from the profile; a toggle submits the settings at once.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel? = null,
) {
    val settingsViewModel = viewModel ?: viewModel<SettingsViewModel>()
    val state by settingsViewModel.state.collectAsState()
    MessageToasts(settingsViewModel.eventFlow)
    Column(modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        AccountTopBar(stringResource(R.string.menu_settings), onBack)
        when (val current = state) {
            is State.Success -> current.data!!.let {
                listOf(it.all, it.start, it.result, it.summary).forEach { item -> SettingRow(item) }
            }
            is State.Error -> Column(Modifier.padding(24.dp)) {
                // An error that is not an ApiError shows as empty text.
                Text(
                    (current.error as? ApiError)?.toText(LocalContext.current).orEmpty(),
                    color = LocalAppColors.current.primaryText,
                )
            }
            else -> LoadingIndicator()
        }
    }
}

/** One switch row: the item's icon, title and description; the switch calls the item's toggle. */
@Composable
fun SettingRow(item: SelectionItem) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon and its spacer appear only when iconRes is set, so rows without an icon start
        // with the title.
        item.iconRes?.let {
            // The icon has no content description, so accessibility services skip it.
            Icon(painterResource(it), null, Modifier.size(24.dp), tint = LocalAppColors.current.primaryText)
            Spacer(Modifier.width(12.dp))
        }
        // The weight gives the texts the remaining width and keeps the switch at the row's end.
        Column(Modifier.weight(1f)) {
            Text(stringResource(item.titleRes), color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.body)
            Text(stringResource(item.descriptionRes), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
        }
        // The switch shows item.checked, not its own state, so it flips only once the loaded
        // settings change.
        Switch(checked = item.checked, onCheckedChange = item.onClick)
    }
}
