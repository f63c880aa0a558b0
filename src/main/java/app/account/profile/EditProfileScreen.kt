/*
 * Lets the user edit their profile picture and username and then save. EditProfileScreen takes the
 * given view model or the one stored for the current owner, and passes that view model's events
 * flow to MessageToasts. It then shows a loading indicator, an error text or the form, depending
 * on the view model's state. EditProfileContent reads every shown value from ProfileUiState and
 * sends each user action back to the view model, so the form keeps no state of its own beyond the
 * crop launcher and the scroll position.
 */
package app.account.profile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.network.result.ApiError
import app.ui.state.ProfileUiState
import coil.compose.AsyncImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.domain.user.model.DefaultPhoto
import com.valrino.feature.account.ui.mobile.AccountTopBar
import com.valrino.feature.account.ui.mobile.MessageToasts
import com.valrino.feature.account.viewmodel.EditProfileViewModel
import com.valrino.feature.account.viewmodel.onDefaultPhotoSelect
import com.valrino.feature.account.viewmodel.onPhotoCropped
import com.valrino.feature.account.viewmodel.onRemovePhotoClick
import com.valrino.feature.account.viewmodel.onSaveClick
import com.valrino.feature.account.viewmodel.onUserNameChange
import com.valrino.feature.account.viewmodel.toText
import common.LoadingIndicator
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Edit profile (Screen.AccountEdit): the photo (from the gallery or camera, cropped 1:1, or one of
 * the default pictures, or removed), the username with its availability check, and save.
 */
@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EditProfileViewModel? = null,
) {
    // A passed-in view model takes precedence; otherwise viewModel() returns the one already
    // stored for this owner, creating it on first use.
    val editViewModel = viewModel ?: viewModel<EditProfileViewModel>()
    // collectAsState recomposes the screen each time the view model emits a new state.
    val state by editViewModel.state.collectAsState()
    MessageToasts(editViewModel.eventsFlow)
    Column(modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        AccountTopBar(stringResource(R.string.menu_edit_profile), onBack)
        // Binding the state to current lets the smart cast to Success or Error apply. An error
        // that is not an ApiError shows an empty text, and Success's data is read as non-null.
        when (val current = state) {
            is State.Success -> EditProfileContent(current.data!!, editViewModel)
            is State.Error -> Text(
                (current.error as? ApiError)?.toText(LocalContext.current).orEmpty(),
                Modifier.padding(24.dp), color = LocalAppColors.current.primaryText,
            )
            else -> LoadingIndicator()
        }
    }
}

/** The loaded profile's form. */
@Composable
fun EditProfileContent(state: ProfileUiState, viewModel: EditProfileViewModel) {
    val colors = LocalAppColors.current
    // The launcher is registered during composition, and its result, the crop outcome, always goes
    // to onPhotoCropped.
    val cropper = rememberLauncherForActivityResult(CropImageContract()) { viewModel.onPhotoCropped(it) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The picture shown follows a precedence: a gallery pick, then a chosen default photo's
        // URL, then the saved picture. For example, with no gallery pick and a default photo
        // chosen, that default's URL is shown.
        val picture = state.selectedGalleryPhoto ?: state.selectedDefaultPhoto?.url ?: state.picture
        AsyncImage(picture, null, Modifier.size(96.dp).clip(CircleShape).background(colors.iconBackground))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StyledButton(stringResource(R.string.profile_pick_photo), colors.iconBackground) {
                // The crop is fixed at a 1:1 aspect ratio, so the picked image is square before it
                // is clipped to the 96 dp circle.
                cropper.launch(CropImageContractOptions(null, CropImageOptions(fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1)))
            }
            StyledButton(stringResource(R.string.profile_remove_photo), colors.iconBackground, onClick = viewModel::onRemovePhotoClick)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A default picture is ringed when it equals selectedDefaultPhoto, and tapping one
            // reports it through onDefaultPhotoSelect.
            state.defaultPictureList.forEach { photo -> DefaultPicture(photo, photo == state.selectedDefaultPhoto) { viewModel.onDefaultPhotoSelect(photo) } }
        }
        OutlinedTextField(
            value = state.userName.field,
            onValueChange = viewModel::onUserNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.profile_username)) },
            isError = state.userName.isError,
            singleLine = true,
            supportingText = { if (state.userName.reason.isNotEmpty()) Text(state.userName.reason) },
        )
        // The mobile number is shown as read-only text, not as an editable field.
        Text(state.mobileNumber.field.text, color = colors.secondaryText, style = LocalAppTypography.current.body)
        // Save is enabled only for a non-empty username with no error and no check in progress.
        // For example, while isValidating is true the button stays disabled even for a valid name.
        StyledButton(
            stringResource(R.string.profile_save), colors.buttonBase, Modifier.fillMaxWidth(),
            enabled = !state.userName.isError && state.userName.field.text.isNotEmpty() && !state.isValidating,
            loading = state.saving, onClick = viewModel::onSaveClick,
        )
    }
}

/** One default picture; the chosen one is ringed. */
@Composable
fun DefaultPicture(photo: DefaultPhoto, selected: Boolean, onClick: () -> Unit) {
    // Because the border comes before the clip, it stays outside the clipping and is drawn around
    // the full 56 dp circle.
    val ring = if (selected) Modifier.border(2.dp, LocalAppColors.current.accent, CircleShape) else Modifier
    AsyncImage(
        photo.url, photo.id,
        Modifier.size(56.dp).then(ring).clip(CircleShape).background(LocalAppColors.current.iconBackground).clickable(onClick = onClick),
    )
}
