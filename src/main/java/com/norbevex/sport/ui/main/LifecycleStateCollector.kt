/*
 * Runs collectMainState while the activity is at least CREATED, suspending until it is destroyed.
 */
package com.norbevex.sport.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MobileActivity.collectLifecycleState() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectMainState()
    }

}
