/*
 * Robolectric UI test of PermissionContent. Pressing the permission button must request
 * POST_NOTIFICATIONS through the callback from rememberNotificationPermissionRequest, and pressing
 * skip must call the skip callback once. As in the other screen tests, the rule chain registers
 * ComponentActivity with the package manager before the compose rule launches it.
 */
package permission.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun requestAsksForTheNotificationPermissionAndSkipClosesTheSheet() {
        var skipped = 0
        compose.setContent {
            val onRequest = rememberNotificationPermissionRequest()
            // As app.category.ComposableLambdaWrapper calls it, with the composer by hand.
            PermissionScreenKt.PermissionContent(onRequest, { skipped++ }, {}, currentComposer, 0)
        }

        // Button texts are looked up from the string resources, so the test follows whatever text
        // the app ships.
        compose.onNodeWithText(app.getString(com.valrino.core.resources.presentation.R.string.permission_button)).performClick()
        compose.waitForIdle()
        // The shadow activity records the last permission request, and its list must hold exactly
        // the notification permission.
        assertEquals(
            listOf("android.permission.POST_NOTIFICATIONS"),
            shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList(),
        )

        compose.onNodeWithText(app.getString(com.valrino.core.resources.presentation.R.string.permission_skip)).performClick()
        // The single click must call the skip callback exactly once.
        assertEquals(1, skipped)
    }
}
