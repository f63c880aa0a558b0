/*
 * Single activity that hosts the Compose UI for MainViewModel, with a splash screen, edge-to-edge
 * drawing and an AdTrace event on each creation. A picture-in-picture change while the activity is
 * stopped closes the task.
 */
package com.norbevex.sport.ui.main

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MobileActivity : Hilt_MobileActivity() {

    internal val viewModel by viewModels<MainViewModel>({ defaultViewModelCreationExtras }, { defaultViewModelProviderFactory })

    /**
     * Registered at construction, before the activity starts, as the result API requires; results
     * are ignored.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()

        // A false condition lets the splash dismiss as soon as the first frame is drawn.
        splashScreen.setKeepOnScreenCondition { false }

        lifecycleScope.launch {
            collectLifecycleState()
        }

        // Content draws behind the system bars, so the Compose UI must handle the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            MainContent(viewModel)
        }

        AdTrace.trackEvent(AdTraceEvent("YOUR_ADTRACE_EVENT_TOKEN"));
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        when {
            // CREATED here means the activity is already stopped; only then is the task finished
            // and removed from recents.
            lifecycle.currentState == Lifecycle.State.CREATED -> {
                finishAndRemoveTask()
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }
}
