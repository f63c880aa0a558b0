/*
 * Bundles a code with a link and a description, all three required strings.
 */
package com.valrino.domain.user.model

data class GetCode(val code: String, val link: String, val description: String)
