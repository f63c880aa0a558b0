/*
 * Pairs an integer title with an integer score for one attribute.
 */
package com.valrino.domain.match.model

data class AttributeScore(val title: Int, val score: Int)
