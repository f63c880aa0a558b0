/*
 * Loads the profile and then the app config, and publishes both into the edit-profile state. If
 * either load fails, it reports that failure instead. The config is fetched only after the profile
 * succeeds, so a profile failure skips it. On success the username goes into the view model's
 * stored name and input field before the state is replaced. On failure an error event is sent and
 * the state becomes an error.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import kotlinx.coroutines.flow.update
import result.Failure
import result.Success
import app.ui.state.ErrorMessage
import app.ui.state.UserNameFieldState

class ProfileLoader(
    private val viewModel: EditProfileViewModel
) {
    suspend operator fun invoke() {
        when (val profile = viewModel.profileUseCase.getProfile()) {
            is Success -> {
                // Pairs profile and config so that one branch handles both; a failure of either
                // passes through unchanged.
                when (val config = viewModel.configUseCase(viewModel.appConfig)) {
                    is Success -> Success(profile.value to config.value)
                    is Failure -> config
                }
            }

            is Failure -> profile
        }.let { result ->
            when (result) {
                is Success -> {
                    val (info, data) = result.value
                    viewModel.userName = info.username
                    viewModel.userNameInput.value = info.username
                    viewModel.mutableState.update {
                        // Keeps the other fields of the current data, or a default when there is
                        // none, and clears both selected photos so a reload drops earlier picks.
                        EditProfileViewModel.defaultIfNull(it.data).copy(
                            defaultPictureList = data.defaultPictureList,
                            picture = info.picture.orEmpty(),
                            userName = UserNameFieldState(info.username),
                            mobileNumber = UserNameFieldState(info.mobile),
                            selectedDefaultPhoto = null,
                            selectedGalleryPhoto = null
                        ).toSuccess()
                    }
                }

                is Failure -> {
                    val error = result.error
                    viewModel.events.trySend(
                        ErrorMessage(error.toText(viewModel.getApplication<Application>()))
                    )
                    viewModel.mutableState.value = error.toError()
                }
            }
        }
    }
}
