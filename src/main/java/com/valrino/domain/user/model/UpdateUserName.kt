/*
 * Pairs an error flag with a description string, the same shape as UpdateProfile.
 */
package com.valrino.domain.user.model

data class UpdateUserName(val isError: Boolean, val description: String)
