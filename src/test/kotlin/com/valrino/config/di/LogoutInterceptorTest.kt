/*
 * Checks that a 401 response clears the signed-in session, while other error statuses leave it
 * alone. Clearing covers the stored JWT, the user's login state and the team row saved in the chat
 * database. The client is assembled as the app does it: the non-auth interceptors are sorted by
 * their order property, and auth is added after them. The test seeds user data and a team row,
 * then sends a 500, a 401 and one more request. It asserts the token on each recorded request and
 * the stored state after each response.
 */
package com.valrino.config.di

import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.internal.measurement.ChatDataSource
import com.valrino.data.chat.local.ChatDatabase
import com.valrino.data.chat.model.data.TeamDTO
import com.valrino.data.chat.remote.ChatService
import com.valrino.data.config.local.ConfigLocalDataSource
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
import com.valrino.domain.user.usecase.ClearUserDataUseCase
import com.valrino.domain.user.usecase.GetJwtUseCase
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import userstore.UserDataStoreHolder
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class LogoutInterceptorTest {
    private val server = MockWebServer()
    /**
     * An in-memory Room database starts empty for every test instance and is discarded when closed
     * in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java).build()
    private val local = UserLocalDataSource(UserDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()))
    /**
     * One Retrofit instance on the mock server backs the user, chat and config APIs.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).build()
    private val repository = UserInfoRepository(local, UserRemoteDataSource(retrofit.create(UserApi::class.java)))
    /**
     * This chat data source is handed to ClearUserDataUseCase, which is how a 401 reaches the chat
     * database; the team-row check below depends on it.
     */
    private val chat = ChatDataSource(ChatDataSource.Local(db.chatDao()), ChatDataSource.Remote(retrofit.create(ChatService::class.java)))

    private val config = ConfigRepository(
        ConfigRemoteDataSource(ApplicationProvider.getApplicationContext(), retrofit.create(ConfigApi::class.java), ConfigModule.provideAppConfig()),
        ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext())),
    )

    // The order AppContainer.buildRetrofit gives: the interceptors sorted by getOrder (device
    // info, update config, logout), then auth.
    private val client = OkHttpClient.Builder().apply {
        // The listed order does not matter here; sortedBy on order decides the sequence in which
        // the interceptors are added.
        listOf(
            DeviceInfoInterceptor(ConfigModule.provideMoshi(), ConfigModule.provideAppConfig(), Provider { GetAfcnUseCase(config) }, Provider { GetAdIdUseCase(config) }),
            UpdateConfigInterceptor(),
            LogoutInterceptor(Provider { ClearUserDataUseCase(repository, chat) }),
        ).sortedBy { it.order }.forEach { addInterceptor(it) }
        // Added outside the sort, so auth always comes after the sorted interceptors, whatever
        // their order values.
        addInterceptor(AuthInterceptor(Provider { GetJwtUseCase(repository) }))
    }.build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Returns the status code, and use closes the response even when the call body is not read.
     */
    private fun send() = client.newCall(Request.Builder().url(server.url("/v1/user/user/information")).build()).execute().use { it.code }

    @Test
    fun unauthorizedResponseClearsTheSession() = runBlocking {
        local.dataStore.edit { it.saveUserData(UserDTO("jwt-9", "1", "", "ali", "0912")) }
        // Seeds a team row for room-1 so that clearing the session can be observed in the chat
        // database as well.
        db.chatDao().upsertTeam(TeamDTO("room-1", "Persepolis", 3, 1L))

        // Any other status keeps the session.
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 reaches the caller unchanged.
        assertEquals(500, send())
        assertEquals("Bearer jwt-9", server.takeRequest().getHeader("Authorization"))
        // The session survives the 500: the JWT is still stored, not just still sent.
        assertEquals("jwt-9", GetJwtUseCase(repository).getJwt())

        server.enqueue(MockResponse().setResponseCode(401))
        // The 401 is still returned to the caller, and the request that drew it carried the token.
        assertEquals(401, send())
        assertEquals("Bearer jwt-9", server.takeRequest().getHeader("Authorization"))

        // After the 401 the JWT reads as an empty string, not null.
        assertEquals("", GetJwtUseCase(repository).getJwt())
        assertFalse(repository.getUserData().first().isLogin)
        // The team row is gone too, so observeTeams emits null for the room.
        assertNull(db.chatDao().observeTeams("room-1").first())

        server.enqueue(MockResponse())
        send()
        // With the JWT now empty, the next request goes out with no Authorization header at all.
        assertNull(server.takeRequest().getHeader("Authorization"))
    }
}
