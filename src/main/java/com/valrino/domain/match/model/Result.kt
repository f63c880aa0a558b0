/*
 * Lists three match outcomes, which Standing uses for its recent results.
 */
package com.valrino.domain.match.model

enum class Result {
	FAIL,
	EQUAL,
	WIN
}
