/*
 * Username check outcome: error flag, message text, an in-progress flag and an optional HTTP
 * error.
 */
package com.valrino.domain.user.model

import app.network.result.HttpError

data class UserNameState(
    val isError: Boolean,
    val description: String,
    val validating: Boolean = false,
    val httpError: HttpError? = null
)
