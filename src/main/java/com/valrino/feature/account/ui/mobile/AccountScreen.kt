/*
 * Builds the account tab top-down: AccountScreen chooses what to show from two AccountViewModel
 * flows, the signed-in flag and the load State. A loaded AccountUiState goes to AccountContent,
 * which lays out the profile, followed teams, two AccountMenu cards, social links and the version.
 * Every tap inside the content travels up through one onItemClick callback as an Any.
 * AccountScreen keeps LOGOUT for itself, showing LogoutDialog through a remembered flag, and
 * passes every other tap, with the account data, to onNavigate.
 */
@file:JvmName("AccountScreenKt")

package com.valrino.feature.account.ui.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.state.AccountUiState
import app.ui.state.MenuItem
import coil.compose.AsyncImage
import com.valrino.feature.account.state.FollowDestination
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.account.viewmodel.logoutCoroutine
import common.LoadingIndicator
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The account tab: the user's name and mobile, the menu and the app version. Without a signed-in
 * user (none stored, logged out, or cleared by a 401) only the login prompt shows; [onLoginClick]
 * opens the login, [onNavigate] gets the tapped menu entry and the account state. Logout runs here,
 * after its confirm dialog.
 */
@Composable
fun AccountScreen(
    onLoginClick: () -> Unit,
    onNavigate: (Any?, Any?) -> Unit,
    viewModel: AccountViewModel?,
) {
    // A view model passed in by the caller wins; with null, the Compose viewModel() helper
    // supplies one from the current ViewModelStoreOwner.
    val accountViewModel = viewModel ?: viewModel<AccountViewModel>()
    val state by accountViewModel.state.collectAsState()
    val signedIn by accountViewModel.signedIn.collectAsState()
    // Kept with remember so the dialog stays up across recompositions until confirm or dismiss
    // clears it. It is not saved across configuration changes.
    val confirmLogout = remember { mutableStateOf(false) }
    // Logout is a suspend call, so it runs in this scope, which is cancelled when AccountScreen
    // leaves the composition.
    val scope = rememberCoroutineScope()
    val modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)
    // Copied to a local val so the is checks below can smart-cast it, which the delegated property
    // does not allow.
    val current = state
    // Order matters. signedIn is checked first, so false shows the login wall even when account
    // data is loaded, and null shows the spinner before State is looked at.
    when {
        signedIn == false -> LoginPrompt(onLoginClick, modifier)
        signedIn == null -> LoadingIndicator(modifier)
        // Expects a Success to carry non-null data, since !! throws otherwise. Tapping LOGOUT only
        // raises the flag; any other item calls onNavigate(item, current.data).
        current is State.Success -> AccountContent(current.data!!, modifier) { item ->
            if (item == MenuItem.LOGOUT) confirmLogout.value = true
            else onNavigate(item, current.data)
        }
        // On error, the retry button calls loadAccount on the same view model through a function
        // reference.
        current is State.Error -> Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.account_load_error), color = LocalAppColors.current.primaryText)
            StyledButton(
                stringResource(R.string.account_retry), LocalAppColors.current.buttonBase,
                Modifier.padding(top = 16.dp), onClick = accountViewModel::loadAccount,
            )
        }
        else -> LoadingIndicator(modifier)
    }
    // signedIn must also be true, so the dialog never shows over the login prompt or the spinner,
    // even with the flag still set.
    if (confirmLogout.value && signedIn == true) {
        // Confirm closes the dialog before launching logout, so the dialog does not wait on the
        // suspend call.
        LogoutDialog(
            onConfirm = {
                confirmLogout.value = false
                scope.launch { accountViewModel.logoutCoroutine() }
            },
            onDismiss = { confirmLogout.value = false },
        )
    }
}

/** Asks before logging out: the session and the chat table are cleared on confirm. */
@Composable
fun LogoutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside the dialog or pressing back runs the same onDismiss as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.menu_logout)) },
        text = { Text(stringResource(R.string.account_logout_confirm)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.account_logout_action)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
    )
}

/** The login wall: the account needs a signed-in user. */
@Composable
fun LoginPrompt(onLoginClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.account_login_required),
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.body,
        )
        StyledButton(
            stringResource(R.string.account_login_action), LocalAppColors.current.buttonBase,
            Modifier.padding(top = 16.dp).fillMaxWidth(), onClick = onLoginClick,
        )
    }
}

/**
 * The signed-in account: profile header, followed teams (with the add chip, reported as
 * FollowDestination(true)), top menu, bottom menu, the social links and the app version.
 */
@Composable
fun AccountContent(state: AccountUiState, modifier: Modifier = Modifier, onItemClick: (Any) -> Unit = {}) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The padding is placed after verticalScroll, so it scrolls with the content instead of
    // framing the viewport.
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Clip comes before background, so the iconBackground fill is circular and shows
            // behind the image while it loads or when it is missing.
            AsyncImage(state.picture, null, Modifier.size(56.dp).clip(CircleShape).background(colors.iconBackground))
            Column(Modifier.padding(start = 12.dp)) {
                Text(state.userName.field.text, color = colors.primaryText, style = typography.heading)
                Text(state.mobile.field.text, color = colors.secondaryText, style = typography.body)
            }
        }
        // Scrolls sideways so any number of followed teams stays on one line.
        Row(Modifier.padding(top = 12.dp).horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
            state.followedTeams.forEach {
                Text(it.persianTagName, Modifier.padding(end = 8.dp), color = colors.bodyText, style = typography.label)
            }
            // The add chip shows only below the limit. For example, with maxFollowCount 3, two
            // teams show it and three hide it.
            if (state.followedTeams.size < state.maxFollowCount) {
                // clickable sits before padding, so the whole padded, rounded chip takes the tap.
                Text(
                    stringResource(R.string.follow_add),
                    Modifier.clip(RoundedCornerShape(12.dp)).background(colors.iconBackground)
                        .clickable { onItemClick(FollowDestination(showAddItem = true)) }.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = colors.primaryText, style = typography.label,
                )
            }
        }
        Spacer(Modifier.size(16.dp))
        AccountMenu(state.topMenu, onItemClick)
        Spacer(Modifier.size(16.dp))
        AccountMenu(state.bottomMenu, onItemClick)
        // Each social entry shows its raw link text, and a tap reports the entry itself, which
        // AccountScreen forwards to onNavigate.
        state.socials.forEach { social ->
            Text(
                social.link, Modifier.fillMaxWidth().clickable { onItemClick(social) }.padding(vertical = 8.dp),
                color = colors.secondaryText, style = typography.label,
            )
        }
        // No version line is drawn when currentAppVersion is null.
        state.currentAppVersion?.let {
            Text(
                stringResource(R.string.account_app_version, it), color = colors.secondaryText,
                style = typography.label, modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}

/** One group of menu rows on a rounded card, with a divider between rows. */
@Composable
fun AccountMenu(items: List<MenuItem>, onItemClick: (MenuItem) -> Unit) {
    // Clipping before background rounds both the card's fill and its rows' ripples to the 12dp
    // corners.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(LocalAppColors.current.iconBackground)
    ) {
        items.forEach { item ->
            MenuItemRow(item) { onItemClick(item) }
            // Compares by equality with the last entry, not by position, so a row equal to the
            // last one also gets no divider. An empty list never reaches last(), because forEach
            // runs no iterations.
            if (item != items.last()) HorizontalDivider()
        }
    }
}

/** A menu row: the entry's icon and title. */
@Composable
fun MenuItemRow(item: MenuItem, onClick: () -> Unit) {
    // clickable comes before padding, so the 16dp padding is part of the touch target.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint replaces the drawable's own colours with primaryText.
        Icon(painterResource(item.iconRes), null, Modifier.size(24.dp), tint = LocalAppColors.current.primaryText)
        Spacer(Modifier.width(12.dp))
        Text(stringResource(item.titleRes), color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.body)
    }
}
