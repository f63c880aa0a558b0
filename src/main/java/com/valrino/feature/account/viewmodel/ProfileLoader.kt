package com.valrino.feature.account.viewmodel

import android.app.Application
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2
import kotlinx.coroutines.flow.update
import result.Failure
import result.Success
import uistate.ErrorMessage
import uistate.UserNameFieldState

class ProfileLoader(
    private val viewModel: EditProfileViewModel
) {
    suspend operator fun invoke() {
        when (val profile = viewModel.profileUseCase.getProfile()) {
            is Success -> {
                // The config is fetched only after the profile succeeds, and either failure stops
                // the load.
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
                    // The stored name and the input field are both reset to the server value.
                    viewModel.userName = info.username
                    viewModel.userNameInput.value = info.username
                    // The selected avatar and image are cleared, so edits that were not saved are
                    // dropped after a reload.
                    viewModel.mutableState.update {
                        it.data.defaultIfNull().copy(
                            defaultGalleryAvatars = data.defaultPictureList,
                            userProfileInfo = info.picture.orEmpty(),
                            viewUserNameField = UserNameFieldState(info.username),
                            viewMobileFieldState = UserNameFieldState(info.mobile),
                            selectedAvatar = null,
                            selectedImage = null
                        ).toSuccess()
                    }
                }

                is Failure -> {
                    val error = result.value
                    viewModel.events.trySend(
                        ErrorMessage(z_2.f(error, viewModel.getApplication<Application>()).error)
                    )
                    // An error replaces the whole state, so any earlier profile data is lost.
                    viewModel.mutableState.value = error.toError()
                }
            }
        }
    }
}
