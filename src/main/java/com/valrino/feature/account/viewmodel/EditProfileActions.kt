package com.valrino.feature.account.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.ui.state.ErrorMessage
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.norbevex.common.model.toSuccess
import com.valrino.domain.user.model.DefaultPhoto
import com.valrino.feature.account.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The typed username: shown in the field and handed to the debounced availability check. */
fun EditProfileViewModel.onUserNameChange(value: TextFieldValue) {
    // userNameInput is set before the state, so the check sees each keystroke. The field keeps the
    // full TextFieldValue, including the selection.
    userNameInput.value = value.text
    mutableState.update {
        // A state without data starts from defaultIfNull's value, so every update ends as Success.
        val current = EditProfileViewModel.defaultIfNull(it.data)
        current.copy(userName = current.userName.copy(field = value)).toSuccess()
    }
}

/** A default picture chosen: it replaces any gallery photo picked before. */
fun EditProfileViewModel.onDefaultPhotoSelect(photo: DefaultPhoto) {
    // The gallery photo is reset first, so the default picture is the only photo left selected.
    resetPhoto()
    mutableState.update { EditProfileViewModel.defaultIfNull(it.data).copy(selectedDefaultPhoto = photo).toSuccess() }
}

/** The cropper's result: the cropped photo is kept for saving; a failed crop (not a cancel) is reported. */
fun EditProfileViewModel.onPhotoCropped(result: CropImageView.CropResult) {
    if (result.error == null) {
        // A crop without an error but with no uriContent is ignored.
        val uri = result.uriContent ?: return
        mutableState.update {
            // A gallery photo clears the default picture, so the two are never both set by this
            // path.
            EditProfileViewModel.defaultIfNull(it.data).copy(selectedGalleryPhoto = uri.toString(), selectedDefaultPhoto = null).toSuccess()
        }
    } else if (result !is CropImage.CancelledResult) {
        events.trySend(ErrorMessage(getApplication<Application>().getString(R.string.error_image_picker)))
    }
}

/** Saves the typed username with the picked photo (as base64) or the chosen default picture. */
fun EditProfileViewModel.onSaveClick() {
    // Without data, nothing happens and saving stays unset.
    val data = state.value.data ?: return
    // Saving is marked before the launch. The save uses data as read above, so edits made after
    // the tap are not in it.
    mutableState.update { EditProfileViewModel.defaultIfNull(it.data).copy(saving = true).toSuccess() }
    viewModelScope.launch {
        // The file is read on the IO dispatcher. If it cannot be opened, photo is null and only
        // the default id is sent.
        val photo = data.selectedGalleryPhoto?.let { path ->
            withContext(Dispatchers.IO) {
                getApplication<Application>().contentResolver.openInputStream(Uri.parse(path))
                    ?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
            }
        }
        updateProfileCoroutine(data, photo, data.selectedDefaultPhoto?.id)
    }
}

/** Removes the profile photo on the server, then reloads the profile. */
fun EditProfileViewModel.onRemovePhotoClick() {
    mutableState.update { EditProfileViewModel.defaultIfNull(it.data).copy(saving = true).toSuccess() }
    // Saving stays marked until ProfileUpdater's call finishes.
    viewModelScope.launch { ProfileUpdater(this@onRemovePhotoClick)() }
}
