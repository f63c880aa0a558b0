/*
 * Runs one navigation callback each time the observed login state changes to true or false, and
 * none while it is null.
 */
package com.valrino.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun LoginRedirectEffect(
    isLogin: State<Boolean?>,
    onNavigateToAccount: Action,
    onNavigateToLogin: Action
) {
    LaunchedEffect(isLogin.value) {
        if (isLogin.value == true) {
            onNavigateToAccount()
        } else if (isLogin.value == false) {
            onNavigateToLogin()
        }
    }
}
