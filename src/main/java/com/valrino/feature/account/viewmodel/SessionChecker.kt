/*
 * Reloads the edit-profile data through refreshData, but only for a user whose jwt is non-empty.
 */
package com.valrino.feature.account.viewmodel

import com.valrino.domain.user.model.User

class SessionChecker(
    private val viewModel: EditProfileViewModel
) {
    suspend operator fun invoke(user: User) {
        if (user.jwt.isNotEmpty()) {
            viewModel.refreshData()
        }
    }
}
