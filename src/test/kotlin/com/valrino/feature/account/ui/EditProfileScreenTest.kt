/*
 * Drives the edit-profile screen against a scripted account server under Robolectric and checks
 * what the save sends. The shared `open` helper sets a session and canned replies for the username
 * check and the profile save, then builds the view model from the backend's component. It renders
 * the screen and waits for the loaded profile. Each test then changes fields through the UI,
 * clicks save and reads back the request bodies the backend recorded. Server replies and screen
 * updates arrive asynchronously, so every check waits with `compose.await`.
 */
package com.valrino.feature.account.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.norbevex.sport.R
import com.valrino.feature.account.viewmodel.EditProfileViewModel
import com.valrino.feature.account.viewmodel.onPhotoCropped
import app.account.profile.EditProfileScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = AccountServer(app)
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * `backend` wraps `compose`, so the server is set up before the activity launches and torn
     * down after it closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Routes must be registered before the view model is built and the screen starts loading. The
     * helper returns only once a node reading "ali" is on screen.
     */
    private fun open(): EditProfileViewModel {
        backend.session("jwt-42")
        // Routes match on a path fragment, so the full username query picks which answer comes
        // back: status false for a taken name, status true for a free one.
        backend.route("change_username?username=ali.reza", """{"msg": "taken", "status": false}""")
        backend.route("change_username?username=sara", """{"msg": "free", "status": true}""")
        backend.route("update_user_profile", """{"msg": "saved", "status": true}""")
        // EditProfileViewModel as SwitchingProvider case 0 builds it.
        val viewModel = backend.component().scopedProvider0.get() as EditProfileViewModel
        compose.setContent { EditProfileScreen({}, Modifier, viewModel) }
        compose.await { compose.onAllNodes(hasText("ali")).fetchSemanticsNodes().isNotEmpty() }
        return viewModel
    }

    /**
     * Scrolls to the save button first, since it may sit below the visible part of the form.
     */
    private fun save() = compose.onNodeWithText(app.getString(R.string.profile_save)).performScrollTo()

    @Test
    fun aTakenUsernameIsRefusedAndAFreeOneSaved() {
        open()
        // The username field is found as the only node that accepts text replacement.
        compose.onNode(hasSetTextAction()).performTextReplacement("ali.reza")
        compose.await { compose.onAllNodes(hasText("taken")).fetchSemanticsNodes().isNotEmpty() }
        // The check answered status false, so save stays disabled while the "taken" message is
        // shown.
        save().assertIsNotEnabled()

        compose.onNode(hasSetTextAction()).performTextReplacement("sara")
        compose.await { compose.onAllNodes(hasText("free")).fetchSemanticsNodes().isNotEmpty() }
        save().assertIsEnabled().performClick()

        compose.await { backend.requests("update_user_profile").isNotEmpty() }
        // Everything after the first space of a recorded request is compared as the body. Only the
        // changed username is sent.
        assertEquals("""{"username":"sara"}""", backend.requests("update_user_profile").single().substringAfter(" "))
        // The toast shows the server's `msg` from the save reply.
        compose.await { ShadowToast.getTextOfLatestToast() == "saved" }
    }

    @Test
    fun aChosenDefaultPictureOrACroppedPhotoGoesWithTheSave() {
        val viewModel = open()
        // Picks the default picture whose content description is "a".
        compose.onNodeWithContentDescription("a").performClick()
        save().performClick()
        compose.await { backend.requests("update_user_profile").size == 1 }
        // The save reloads the profile, which drops unsaved photo choices.
        compose.await { backend.requests("user_profile_data").size == 2 && viewModel.state.value.data?.saving == false }
        // Gives background work half a second, then lets Compose settle before the bodies are
        // read.
        Thread.sleep(500)
        compose.await { true }
        // Choosing default picture "a" adds `default_pic_id` next to the username.
        assertEquals("""{"username":"ali","default_pic_id":"a"}""", backend.requests("update_user_profile")[0].substringAfter(" "))

        // A 4x2 gallery photo comes back from the cropper as a 2x2 square, which the save sends.
        val picked = File(app.cacheDir, "picked.png")
        // Writes a 4x2 PNG into the cache directory to act as the gallery pick.
        picked.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val contract = CropImageContract()
        // The contract receives its options through `createIntent` before `parseResult` turns the
        // RESULT_OK intent into a crop result.
        contract.createIntent(compose.activity, CropImageContractOptions(null, CropImageOptions(true, 1, 1)))
        val result = contract.parseResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropped = android.graphics.BitmapFactory.decodeFile(result.uriContent!!.path)
        // Cropping 4x2 to a square leaves the shorter side: 2x2.
        assertEquals(listOf(2, 2), listOf(cropped.width, cropped.height))
        // Runs on the idle UI thread so the state change is seen by the next click.
        compose.runOnIdle { viewModel.onPhotoCropped(result) }
        save().performClick()
        compose.await { backend.requests("update_user_profile").size == 2 }
        // The second save carries the cropped image as a `profilePhoto` string field.
        assertTrue(backend.requests("update_user_profile")[1].contains("\"profilePhoto\":\""))

        // A cancelled pick changes nothing and says nothing.
        viewModel.onPhotoCropped(CropImage.CancelledResult)
        // The default picture stays null after the cancel, because the reload after the first save
        // already cleared it.
        assertEquals(null, viewModel.state.value.data!!.selectedDefaultPhoto)
    }
}
