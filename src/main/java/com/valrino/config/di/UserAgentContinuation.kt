/*
 * Builds a JSON user-agent record from screen size, app config, OS level, locale and two IDs from
 * provider use cases, sets it as the UserAgent header and proceeds with the request.
 * proceedWithUserAgent wraps the suspending builder in runBlocking so a synchronous interceptor
 * can call it.
 */
package com.valrino.config.di

import android.content.res.Resources
import android.os.Build

import com.valrino.config.model.UserAgent
import com.valrino.domain.config.usecase.GetAdIdUseCase
import com.valrino.domain.config.usecase.GetAfcnUseCase

import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import java.util.Locale

internal suspend fun DeviceInfoInterceptor.userAgentContinuation(
	device: String?,
	requestBuilder: Request.Builder,
	chain: Interceptor.Chain,
	url: HttpUrl,
): Response {
	val metrics = Resources.getSystem().displayMetrics
	// Width comes first, then height, e.g. 1080x2400.
	val resolution = "${metrics.widthPixels}x${metrics.heightPixels}"
	val store = appConfig.store
	val appName = appConfig.appName
	val osVersion = Build.VERSION.SDK_INT
	// The casts require firstProvider to yield GetAfcnUseCase and secondProvider GetAdIdUseCase;
	// any other type throws ClassCastException.
	val afcn = (firstProvider.get() as GetAfcnUseCase).getAfcn().id
	val advertisingId = (secondProvider.get() as GetAdIdUseCase).getAdId().id
	val appVersion = appConfig.versionCode
	val packageVersion = appConfig.versionName
	val language = Locale.getDefault().language
	// device must be non-null here, since device!! throws NullPointerException.
	val userAgent =
		UserAgent(
			osVersion = osVersion,
			store = store,
			deviceType = device!!,
			afcn = afcn,
			advertisingId = advertisingId,
			language = language,
			appName = appName,
			appVersion = appVersion,
			resolution = resolution,
			packageVersion = packageVersion,
		)
	val userAgentJson =
		moshi
			.adapter(UserAgent::class.java)
			.toJson(userAgent)
	requestBuilder.header("UserAgent", userAgentJson)
	// The URL argument replaces the request's URL before it proceeds.
	requestBuilder.url(url)
	return chain.proceed(requestBuilder.build())
}

/** Runs [userAgentContinuation] to its response; interceptors run synchronously. */
fun DeviceInfoInterceptor.proceedWithUserAgent(
	device: String?,
	requestBuilder: Request.Builder,
	chain: Interceptor.Chain,
	url: HttpUrl,
): Response = runBlocking { userAgentContinuation(device, requestBuilder, chain, url) }
