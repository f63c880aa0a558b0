package com.valrino.config.di

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.usecase.GetJwtUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import userstore.UserDataStoreHolder
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    private val server = MockWebServer()
    private val local = UserLocalDataSource(UserDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()))
    private val repository = UserInfoRepository(
        local,
        UserRemoteDataSource(Retrofit.Builder().baseUrl(server.url("/")).build().create(UserApi::class.java)),
    )

    // The order AppContainer.buildRetrofit gives (it is not in the build yet): the sorted
    // interceptors (device info and logout are not in the build), then auth.
    private val client = OkHttpClient.Builder()
        .addInterceptor(UpdateConfigInterceptor())
        .addInterceptor(AuthInterceptor(Provider { GetJwtUseCase(repository) }))
        .build()

    @After
    fun tearDown() = server.shutdown()

    private fun send() = client.newCall(Request.Builder().url(server.url("/v1/user/user/information")).build()).execute().close()

    @Test
    fun requestsCarryTheBearerJwtOnlyWhenLoggedIn() = runBlocking {
        local.dataStore.edit { it.saveUserData(UserDTO("jwt-9", "1", "", "ali", "0912")) }
        server.enqueue(MockResponse())
        send()
        assertEquals("Bearer jwt-9", server.takeRequest().getHeader("Authorization"))

        repository.clearUserData()
        server.enqueue(MockResponse())
        send()
        assertNull(server.takeRequest().getHeader("Authorization"))
    }
}
