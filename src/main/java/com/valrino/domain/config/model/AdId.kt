/*
 * Wraps an ad identifier string in its own type, compared by value.
 */
package com.valrino.domain.config.model

data class AdId(val id: String)
