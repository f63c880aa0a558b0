/*
 * Typed, serializable navigation route to a detail screen, keyed by the toori's id.
 */
package com.norbevex.toori.presentation.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class TooriDetailsDestination(val id: Long)
