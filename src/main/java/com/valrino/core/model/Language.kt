/*
 * Plain holder linking a match id to one language's title, optional links and reporter.
 */
package com.valrino.core.model

data class Language(
	val matchId: Int,
	val title: String,
	val language: String,
	val statLink: String?,
	val mediaLink: String?,
	val reporterName: String?,
)
