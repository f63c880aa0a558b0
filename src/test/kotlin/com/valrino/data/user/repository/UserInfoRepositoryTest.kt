/*
 * Checks UserInfoRepository against a Robolectric DataStore and a MockWebServer that stands in for
 * the user API. setUp points the app config's base URL at the server through a system property and
 * builds UserApi with the app's Moshi and CallAdapterFactory. It then clears the store and seeds
 * one cached user, so each test starts from that user. The tests confirm that a successful fetch
 * rewrites the cached profile but keeps its token, that a failed fetch leaves it untouched, and
 * that clearing blanks every field.
 */
package com.valrino.data.user.repository

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.valrino.config.di.ConfigModule
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userstore.UserDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class UserInfoRepositoryTest {
    private val server = MockWebServer()
    /**
     * setUp clears and reseeds this store, so no test depends on what another test wrote to it.
     */
    private val local = UserLocalDataSource(UserDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()))
    private lateinit var repository: UserInfoRepository

    @Before
    fun setUp() = runBlocking {
        // The app's base URL setting points AppConfig at the mock server.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        // This must come after the setProperty call, because the base URL is read from
        // provideAppConfig here. That is why the request path checked later begins with /api/fa/.
        val api = Retrofit.Builder()
            .baseUrl(ConfigModule.provideAppConfig().baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(UserApi::class.java)
        repository = UserInfoRepository(local, UserRemoteDataSource(api))
        repository.clearUserData()
        local.dataStore.edit { it.saveUserData(UserDTO("jwt-1", "7", "old.png", "old", "0900")) }
        // Makes the runBlocking block, and so setUp, return Unit. Without it setUp would return
        // the edit result, and JUnit 4 rejects a @Before method that is not void.
        Unit
    }

    @After
    fun tearDown() {
        // Removed so the mock server URL does not leak into later tests in the same JVM.
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun userInfoIsFetchedAndCachedKeepingTheSession() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"data": {"attributes": {"id": "42", "pic_b": null, "mobile": "09120000000", "username": "ali"}, "meta": {}}}"""
        ))

        val info = (repository.fetchAndCacheUserInfo() as Success).value

        assertEquals("/api/fa/v1/user/user/information", server.takeRequest().path)
        assertEquals("ali", info.username)
        // Traced from the seed: id 7 becomes 42, and name and mobile come from the response. The
        // null pic_b is stored as an empty string, and jwt-1 survives because the response carries
        // no token field.
        assertEquals(UserDTO("jwt-1", "42", "", "ali", "09120000000"), repository.getUserData().first())
    }

    @Test
    fun failedFetchLeavesTheCachedUser() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        val error = (repository.fetchAndCacheUserInfo() as Failure).error

        // MockWebServer sends the reason phrase "Server Error" for a 500, and the body "down" is
        // carried into the HttpError.
        assertEquals(HttpError(500, "Server Error", "down"), error)
        assertEquals(UserDTO("jwt-1", "7", "old.png", "old", "0900"), repository.getUserData().first())
    }

    @Test
    fun sessionRoundTripsThroughTheDataStoreAndClearsOnLogout() = runBlocking {
        // This writes straight to the store with a null id, going around the repository.
        local.dataStore.edit { it.saveUserData(UserDTO("jwt-2", null, "p.png", "sara", "0935")) }

        val user = repository.getUserData().first()
        assertEquals(UserDTO("jwt-2", "", "p.png", "sara", "0935"), user)
        assertTrue(user.isLogin)

        repository.clearUserData()
        assertFalse(repository.getUserData().first().isLogin)
        // After clearing, all five fields read back as empty strings rather than nulls.
        assertEquals(UserDTO("", "", "", "", ""), repository.getUserData().first())
    }
}
