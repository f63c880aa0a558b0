/*
 * Wraps a login link string in its own type, compared by value.
 */
package com.valrino.domain.config.model

data class LoginUrl(val link: String)
