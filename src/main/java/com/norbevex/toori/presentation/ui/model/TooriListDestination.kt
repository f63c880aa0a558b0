/*
 * Serializable navigation route for the toori list screen, with no arguments.
 */
package com.norbevex.toori.presentation.ui.model

import kotlinx.serialization.Serializable

@Serializable
object TooriListDestination
