/*
 * Wraps a single current score as an integer.
 */
package com.valrino.domain.match.model

data class ScoreModel(
	val current: Int
)
