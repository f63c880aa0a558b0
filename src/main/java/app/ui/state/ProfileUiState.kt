/*
 * Holds profile editing state: the picture, saving and validating flags, name and mobile field
 * states, default photos to pick from, the photo selection mode, and the chosen gallery or default
 * photo.
 */
package app.ui.state

import com.valrino.domain.user.model.DefaultPhoto
import collections.ItemList

/**
 * No field has a default, so every value must be passed in.
 */
data class ProfileUiState(
    val picture: String,
    val saving: Boolean,
    val isValidating: Boolean,
    val userName: UserNameFieldState,
    val mobileNumber: UserNameFieldState,
    val defaultPictureList: ItemList<DefaultPhoto>,
    val selectionPhotoMode: MediaState,
    val selectedGalleryPhoto: String?,
    val selectedDefaultPhoto: DefaultPhoto?
) {
    override fun toString(): String =
        "AccountEditUiState(picture=$picture, saving=$saving, isValidating=$isValidating, userName=$userName" +
            ", mobileNumber=$mobileNumber, defaultPictureList=$defaultPictureList, selectionPhotoMode=$selectionPhotoMode" +
            ", selectedGalleryPhoto=$selectedGalleryPhoto, selectedDefaultPhoto=$selectedDefaultPhoto)"
}
