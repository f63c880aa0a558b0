/*
 * Pairs a failed call's ApiError with a flag marking empty content.
 */
package com.valrino.feature.detail.model

import app.network.result.ApiError

data class MatchDetailsError(val callError: ApiError, val isEmptyContent: Boolean)
