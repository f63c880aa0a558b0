/*
 * Tests EditProfileViewModel against a MockWebServer that answers by path: the user's information,
 * the profile data, and a username check that reports "ali.reza" as taken, with 404 for anything
 * else. setUp points the sport.baseUrl property at that server before viewModel() asks
 * ConfigModule for the base URL. viewModel() then wires the repository and use cases over Retrofit
 * and seeds the DataStore with the signed-in user. The test waits on the view model's state for
 * Success values that pass a predicate, because the state passes through intermediate values
 * between each input and its result.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import app.ui.state.ProfileUiState
import com.norbevex.common.model.State
import com.valrino.R
import com.valrino.config.di.ConfigModule
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.usecase.CheckProfileUpdateUseCase
import com.valrino.domain.user.usecase.GetProfileUseCase
import com.valrino.domain.user.usecase.GetUserDataUseCase
import com.valrino.domain.user.usecase.UpdateProfileUseCase
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.valrino.domain.user.usecase.UsernameSearchFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userstore.UserDataStoreHolder

/**
 * Robolectric supplies the Application that the DataStore, string resources and view model all
 * use.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // With Main swapped for an unconfined test dispatcher, coroutines the view model starts on
        // Main run at once on the calling thread; tearDown must undo this.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded requests carry a path, so the non-null assertion only guards the when
                // below, which matches by substring of path and query.
                val path = request.path!!
                // The else branch returns a 404 straight out of dispatch, so setBody is never
                // reached for unknown paths.
                return MockResponse().setBody(
                    when {
                        "user/information" in path ->
                            """{"data": {"attributes": {"id": "42", "pic_b": "p.png", "mobile": "0912", "username": "ali"}, "meta": {}}}"""
                        "user_profile_data" in path -> PROFILE_DATA
                        "change_username?username=ali.reza" in path -> """{"msg": "taken", "status": false}"""
                        else -> return MockResponse().setResponseCode(404)
                    }
                )
            }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Clearing the property keeps a later test in the same JVM from reading the URL of a
        // server that is shut down next.
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    private fun viewModel(): EditProfileViewModel {
        // The Retrofit instance is built by hand here, but it uses the app's Moshi instance and
        // call adapter so responses parse as they do in the app.
        val retrofit = Retrofit.Builder()
            .baseUrl(ConfigModule.provideAppConfig().baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
        // One repository backs every use case below, so the local user and the remote calls are
        // shared by all of them.
        val users = UserInfoRepository(
            UserLocalDataSource(UserDataStoreHolder.getDataStore(app)),
            UserRemoteDataSource(retrofit.create(UserApi::class.java))
        )
        // A signed-in user whose stored profile matches the server's, so the profile loads once.
        runBlocking { users.localDataSource.dataStore.edit { it.saveUserData(UserDTO("jwt-42", "42", "p.png", "ali", "0912")) } }
        return EditProfileViewModel(
            app, UsernameSearchFlow(ResourceProvider(app), users), ConfigModule.provideAppConfig(),
            UserAvatarProvider(users), UpdateProfileUseCase(users), CheckProfileUpdateUseCase(users),
            GetProfileUseCase(users), GetUserDataUseCase(users),
        )
    }

    /**
     * Returns the first Success whose data passes check, or throws after 10 seconds; a Success
     * with null data fails the non-null assertion.
     */
    private suspend fun EditProfileViewModel.awaitData(check: (ProfileUiState) -> Boolean) =
        withTimeout(10_000) { state.first { it is State.Success && check(it.data!!) } }.data!!

    @Test
    fun typedUsernameIsCheckedIntoTheNameField() = runBlocking {
        val viewModel = viewModel()
        val loaded = viewModel.awaitData { it.userName.field.text == "ali" }
        assertEquals("0912", loaded.mobileNumber.field.text)
        // The ids come from profile_pic_list in PROFILE_DATA, which holds one picture, "a".
        assertEquals(listOf("a"), loaded.defaultPictureList.map { it.id })
        // One user-information and one profile-data request; the stored name "ali" has not led to
        // a change_username call.
        assertEquals(2, server.requestCount)

        // Too short, then a name the pattern refuses: both are errors without a server call.
        viewModel.userNameInput.value = "ab"
        val short = viewModel.awaitData { it.userName.isError }.userName
        // "ab" is two characters, and the expected message is formatted with 3.
        assertEquals(app.getString(R.string.invalid_length, 3), short.reason)
        viewModel.userNameInput.value = "_ali"
        // This waits on the reason, not on isError, because the error flag is still set from "ab"
        // and would match the stale state at once.
        val invalid = viewModel.awaitData { it.userName.reason == app.getString(R.string.invalid_username) }
        assertEquals(true, invalid.userName.isError)

        // A well-formed name goes to the server, which reports it taken.
        viewModel.userNameInput.value = "ali.reza"
        // The mock answers status false with msg "taken", and that msg becomes the field's reason.
        val taken = viewModel.awaitData { it.userName.reason == "taken" }
        assertEquals(true, taken.userName.isError)
        // Validation has finished once the server's answer is in the state.
        assertEquals(false, taken.isValidating)
    }

    private companion object {
        /**
         * Any other path has no answer, so the profile is built only from this JSON;
         * user_follows_team is null and all_sport is empty.
         */
        val PROFILE_DATA = """
            {"user_noty": {"start_match": "yes", "match_result": "no", "match_summary": "yes"},
             "all_sport": [], "user_default_pic": "a", "user_invite_count": "3", "user_follows_team": null,
             "profile_pic_list": [{"id": "a", "priority": "1", "url": "a.png"}]}
        """.trimIndent()
    }
}
