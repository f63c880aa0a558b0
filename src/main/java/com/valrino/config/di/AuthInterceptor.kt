/*
 * Adds a bearer Authorization header with the JWT from GetJwtUseCase to each request, blocking the
 * OkHttp thread while the suspending lookup runs.
 */
package com.valrino.config.di

import com.valrino.domain.user.usecase.GetJwtUseCase

import okhttp3.Interceptor
import okhttp3.Response

import javax.inject.Provider

import kotlinx.coroutines.runBlocking

class AuthInterceptor(
	val getToken: Provider<GetJwtUseCase>,
	): BaseInterceptor() {
	override fun intercept(
		chain: Interceptor.Chain,
	): Response {
		val requestBuilder = chain.request().newBuilder()
		return runBlocking {
			val token = getToken.get().getJwt()
			// An empty token sends the request without any Authorization header.
			if (token.isNotEmpty()) requestBuilder.header("Authorization", "Bearer $token")
			chain.proceed(requestBuilder.build())
		}
	}
}
