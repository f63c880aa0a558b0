/*
 * Passes each request on unchanged and, when the response has status 401, clears user data before
 * returning that same response.
 */
package com.valrino.config.di

import com.valrino.domain.user.usecase.ClearUserDataUseCase

import javax.inject.Provider

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to clear user credentials when receiving 401 Unauthorized response
 */
class LogoutInterceptor(
	val logoutUseCase: Provider<ClearUserDataUseCase>,
): BaseInterceptor() {
	override fun intercept(
		chain: Interceptor.Chain,
	): Response {
		val response = chain.proceed(chain.request())
		runBlocking {
			// clearUserData finishes before the response is returned, because runBlocking holds
			// the calling thread until then.
			if (response.code == 401) logoutUseCase.get().clearUserData()
		}
		return response
	}

	override fun getOrder() = 2
}
