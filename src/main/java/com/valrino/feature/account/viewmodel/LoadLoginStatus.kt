/*
 * Fetches the login flag once and publishes it to the view model's flow.
 */
package com.valrino.feature.account.viewmodel

internal suspend fun LoginStatusViewModel.loadLoginStatus() {
    val isLogin = loginStatusUseCase.getLoginStatus().isLogin
    loginStatusFlow.value = isLogin
}
