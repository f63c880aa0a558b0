package com.valrino.config.di

import androidx.compose.foundation.lazy.grid.r_2

import com.valrino.domain.user.usecase.GetJwtUseCase

import http.Request
import http.Response

import inject.Provider

import kotlinx.coroutines.runBlocking

class AuthInterceptor(
	val getToken: Provider<GetJwtUseCase>,
	): BaseInterceptor() {
	override fun intercept(
		chain: r_2,
	): Response {
		val requestBuilder = (chain.i as Request).newBuilder()
		// Blocks the calling thread while the token is fetched, since intercept itself is not
		// suspending.
		return runBlocking {
			val token = getToken.get().getJwt()
			// An empty token sends the request with no Authorization header.
			if (token.isNotEmpty()) requestBuilder.header("Authorization", "Bearer $token")
			chain.f(Request(requestBuilder))
		}
	}
}
