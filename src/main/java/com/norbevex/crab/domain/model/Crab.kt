/*
 * Immutable crab value that DTOs are mapped into and the UI state holds.
 */
package com.norbevex.crab.domain.model

data class Crab(
    val id: Int,
    val sandbox: String,
    val product: String,
    val isActive: Boolean
)
