/*
 * Captures every argument of AccountScreen, from the login flag and click handler through the
 * per-field navigation actions to the modifier and view model. It repeats that call whenever it is
 * invoked with a Composer.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;

import app.navgraph.FollowDestinationAction;
import app.navgraph.NavigationAction;
import app.navgraph.NavigationState;
import com.valrino.feature.account.viewmodel.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountScreenLambda implements Function2 {
    /**
     * This is a boxed Boolean passed on as is, so it can carry null through to AccountScreen.
     */
    public final Boolean isLoggedIn;
    public final Function0 onClick;
    public final NavigationAction nameField;
    public final NavigationAction emailField;
    public final NavigationAction phoneField;
    public final NavigationAction passwordField;
    public final FollowDestinationAction dateField;
    public final NavigationAction genderField;
    public final NavigationState countryField;
    public final androidx.compose.ui.Modifier modifier;
    public final AccountViewModel viewModel;

    public AccountScreenLambda(Boolean isLoggedIn, Function0 onClick, NavigationAction nameField, NavigationAction emailField, NavigationAction phoneField, NavigationAction passwordField, FollowDestinationAction dateField, NavigationAction genderField, NavigationState countryField, androidx.compose.ui.Modifier modifier, AccountViewModel viewModel, int index) {
        this.isLoggedIn = isLoggedIn;
        this.onClick = onClick;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.passwordField = passwordField;
        this.dateField = dateField;
        this.genderField = genderField;
        this.countryField = countryField;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Only the first invoke argument is used and it must be a Composer. The second argument is
        // ignored.
        Composer composer = (Composer) o1;
        // This class keeps no change mask, so the flags passed on are always derived from the
        // constant 1.
        int changedFlags = androidx.compose.runtime.b_2.A(1);
        AccountScreenKt.AccountScreen(isLoggedIn, onClick, nameField, emailField, phoneField, passwordField, dateField, genderField, countryField, modifier, viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
