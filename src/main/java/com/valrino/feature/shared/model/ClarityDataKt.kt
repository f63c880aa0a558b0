/*
 * Composable helper that sets the Clarity "screen" tag to the given name when it enters
 * composition and again whenever key changes.
 */
@file:JvmName("ClarityDataKt")

package com.valrino.feature.shared.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.microsoft.clarity.Clarity

@Composable
fun RegisterAsClarityTag(name: String, key: Any? = Unit) {
    LaunchedEffect(key) {
        Clarity.setCustomTag("screen", name)
    }
}

private const val PROJECT_ID = "YOUR_CLARITY_PROJECT_ID"

private const val SCREEN_TAG = "screen"
