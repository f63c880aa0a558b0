/*
 * Pairs an error flag with a description string, both required.
 */
package com.valrino.domain.user.model

data class UpdateProfile(val isError: Boolean, val description: String)
