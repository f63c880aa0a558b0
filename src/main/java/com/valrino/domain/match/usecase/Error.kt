package com.valrino.domain.match.usecase

/** The API error, under the name the match use cases give the error side of their results. */
typealias Error = app.network.result.ApiError
