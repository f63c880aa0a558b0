/*
 * Checks that a client built with the device-info, update-config and auth interceptors stamps each
 * outgoing request in three ways: a bearer Authorization header from the stored JWT, a device_type
 * query parameter, and a UserAgent header carrying JSON with the stored advertising id. The user
 * and config repositories use DataStores from the holders and Retrofit APIs on the same
 * MockWebServer. The interceptors reach those repositories through Provider lambdas that build a
 * new use case on each get. The test writes straight into the stores, sends a request and inspects
 * what the server recorded. It then clears the user data and sends again.
 */
package com.valrino.config.di

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.local.saveAdid
import com.valrino.data.config.remote.ConfigApi
import com.valrino.data.config.remote.ConfigRemoteDataSource
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.config.usecase.GetAdIdUseCase
import com.valrino.domain.config.usecase.GetAfcnUseCase
import com.valrino.domain.user.usecase.GetJwtUseCase
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import userstore.UserDataStoreHolder
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    private val server = MockWebServer()
    /**
     * Kept as a field so the test can write the JWT into the same DataStore that the repository,
     * and through it GetJwtUseCase, reads and later clears.
     */
    private val local = UserLocalDataSource(UserDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()))
    private val repository = UserInfoRepository(
        local,
        UserRemoteDataSource(Retrofit.Builder().baseUrl(server.url("/")).build().create(UserApi::class.java)),
    )

    /**
     * Kept as a field so the test can store the advertising id where GetAdIdUseCase, reading
     * through config, will find it.
     */
    private val configLocal = ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()))
    private val config = ConfigRepository(
        ConfigRemoteDataSource(
            ApplicationProvider.getApplicationContext(),
            Retrofit.Builder().baseUrl(server.url("/")).build().create(ConfigApi::class.java),
            ConfigModule.provideAppConfig(),
        ),
        configLocal,
    )

    // The order AppContainer.buildRetrofit gives (it is not in the build yet): the sorted
    // interceptors (logout is not in the build), then auth.
    private val client = OkHttpClient.Builder()
        .addInterceptor(DeviceInfoInterceptor(ConfigModule.provideMoshi(), ConfigModule.provideAppConfig(), Provider { GetAfcnUseCase(config) }, Provider { GetAdIdUseCase(config) }))
        .addInterceptor(UpdateConfigInterceptor())
        .addInterceptor(AuthInterceptor(Provider { GetJwtUseCase(repository) }))
        .build()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a plain GET with no query and closes the response at once without reading the body.
     * Only the request as recorded by the server is checked.
     */
    private fun send() = client.newCall(Request.Builder().url(server.url("/v1/user/user/information")).build()).execute().close()

    @Test
    fun requestsCarryTheBearerJwtOnlyWhenLoggedIn() = runBlocking {
        // The ad id must be stored before the request is sent, or the UserAgent JSON asserted
        // below would not contain it.
        configLocal.dataStore.edit { it.saveAdid("ad-1") }
        local.dataStore.edit { it.saveUserData(UserDTO("jwt-9", "1", "", "ali", "0912")) }
        // Each send needs its own enqueued response, and takeRequest returns recorded requests in
        // the order they arrived.
        server.enqueue(MockResponse())
        send()
        val request = server.takeRequest()
        assertEquals("Bearer jwt-9", request.getHeader("Authorization"))
        // The request was built with no query, so device_type=m here was appended by the
        // interceptor chain.
        assertEquals("/v1/user/user/information?device_type=m", request.path)
        // Only this substring of the header's JSON is pinned; the other device fields may change
        // without breaking the test.
        assertTrue(request.getHeader("UserAgent")!!.contains("\"advertisingId\":\"ad-1\""))

        // After clearing, the JWT use case yields no token, and the header is left off entirely
        // rather than sent empty, which is why assertNull is used.
        repository.clearUserData()
        server.enqueue(MockResponse())
        send()
        assertNull(server.takeRequest().getHeader("Authorization"))
    }
}
