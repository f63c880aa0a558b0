package com.valrino.config.di

import androidx.compose.foundation.lazy.grid.r_2

import com.valrino.domain.user.usecase.ClearUserDataUseCase

import http.Request
import http.Response

import inject.Provider

import kotlinx.coroutines.w_2

/**
 * Interceptor to clear user credentials when receiving 401 Unauthorized response
 */
class LogoutInterceptor(
	val logoutUseCase: Provider<ClearUserDataUseCase>,
): BaseInterceptor() {
	override fun intercept(
		chain: r_2,
	): Response {
		// The request proceeds first; the logout only reacts to the returned status.
		val response = chain.f(chain.i as Request)
		w_2.D {
			// A 401 clears stored user data but the same response is still returned to the caller.
			if (response.code == 401) logoutUseCase.get().clearUserData()
		}
		return response
	}

	/**
	 * Order value that places this interceptor among the others.
	 */
	override fun getOrder() = 2
}
