package com.valrino.domain.match.usecase

import app.compat.ValueHolder
import app.match.api.MatchDetailApi
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider

/** The MatchDetailApi the provider holds for the match detail use cases (AppContainer.provideCrabUseCase). */
val CrabRepositoryProvider.api: MatchDetailApi
    get() = (target as ValueHolder<*>).value as MatchDetailApi
