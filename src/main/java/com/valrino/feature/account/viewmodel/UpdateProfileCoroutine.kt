/*
 * Sends the edited username and chosen photo to updateProfileUseCase and settles the screen either
 * way: saving is cleared, a message event is sent and the photo selection is reset.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import com.norbevex.common.model.toSuccess
import com.valrino.domain.user.model.UpdateProfile
import app.network.result.ApiError as AppError
import kotlinx.coroutines.flow.update
import result.onFailure
import result.onSuccess
import app.ui.state.ErrorMessage
import app.ui.state.ProfileUiState

internal suspend fun EditProfileViewModel.updateProfileCoroutine(
    data : ProfileUiState ,
    selectedGalleryPhotoBase64 : String? ,
    selectedDefaultPicture : String? ,
) = updateProfileUseCase.updateProfile(
    data.userName.field.text , selectedGalleryPhotoBase64 , selectedDefaultPicture
).onSuccess { profile : UpdateProfile ->
    events.trySend(ErrorMessage(profile.description))
    mutableState.update {
        EditProfileViewModel.defaultIfNull(it.data).copy(saving = false).toSuccess()
    }
    // refreshData only launches the reload, so resetPhoto runs right away without waiting for it;
    // saving is already cleared at this point.
    refreshData() ;
    resetPhoto()
}.onFailure { error : AppError ->
    mutableState.update {
        EditProfileViewModel.defaultIfNull(it.data).copy(saving = false).toSuccess()
    }
    events.trySend(ErrorMessage(error.toText(getApplication<Application>())))
    resetPhoto()
}
