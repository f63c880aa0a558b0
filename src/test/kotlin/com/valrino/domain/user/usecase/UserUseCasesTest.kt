/*
 * Exercises the user use cases against a UserInfoRepository that keeps its session in a real
 * DataStore and makes its calls through Retrofit to a MockWebServer. setUp points the app's base
 * URL at the server through the sport.baseUrl system property before building Retrofit, then
 * clears any stored user. Each test queues its replies in the order the calls are made, and reads
 * the recorded requests back in that same order with takeRequest. Adding or reordering a call
 * therefore means changing the queue to match. Error replies are expected to come back as Failure
 * holding an HttpError with the status code, its class name and the body.
 */
package com.valrino.domain.user.usecase

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.valrino.R
import com.valrino.config.di.ConfigModule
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
import com.valrino.domain.user.model.GetCode
import com.valrino.domain.user.model.LoginStatus
import com.valrino.domain.user.model.Profile
import com.valrino.domain.user.model.UpdateProfile
import com.valrino.domain.user.model.UpdateUserName
import com.valrino.domain.user.model.User
import com.valrino.domain.user.model.UserNameState
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import resource.ResourceProvider
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userstore.UserDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class UserUseCasesTest {
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The DataStore from the holder outlives a single test, so setUp clears it through the
     * repository.
     */
    private val local = UserLocalDataSource(UserDataStoreHolder.getDataStore(context))
    private lateinit var repository: UserInfoRepository

    @Before
    fun setUp() = runBlocking {
        // This must run before retrofit() builds the client, because ConfigModule.provideAppConfig
        // supplies the base URL and every path asserted below starts with /api/fa/.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        repository = UserInfoRepository(local, UserRemoteDataSource(retrofit().create(UserApi::class.java)))
        repository.clearUserData()
    }

    @After
    fun tearDown() {
        // Removing the property keeps later tests from being sent to a server that has already
        // shut down.
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    /**
     * CallAdapterFactory turns each reply into the Success or Failure that the assertions compare
     * against.
     */
    private fun retrofit() = Retrofit.Builder()
        .baseUrl(ConfigModule.provideAppConfig().baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
        .addCallAdapterFactory(CallAdapterFactory())
        .build()

    @Test
    fun loginCodeIsVerifiedAndTheSessionSaved() = runBlocking {
        // Three replies are queued, one each for getCode, verifyCode and getProfile, in that
        // order.
        server.enqueue(MockResponse().setBody("""{"data": {"attributes": {"text": "Enter it", "code": "4711", "qrURL": "https://q/4711"}, "meta": {}}}"""))
        server.enqueue(MockResponse().setBody("""{"data": {"attributes": {"id": 42, "jwt": "jwt-42", "username": "ali", "mobile_number": null}, "meta": {}}}"""))
        server.enqueue(MockResponse().setBody("""{"data": {"attributes": {"id": "42", "pic_b": "p.png", "mobile": "0912", "username": "ali"}, "meta": {}}}"""))

        assertEquals(Success(GetCode("4711", "https://q/4711", "Enter it")), GetCodeUseCase(repository).getCode())
        assertEquals("/api/fa/v1/user/authenticate/get_verify_code/ref_type/tv", server.takeRequest().path)
        // Fetching a code stores nothing, so the user still reads as signed out.
        assertEquals(LoginStatus(false), GetLoginStatusUseCase(repository).getLoginStatus())

        val user = (VerifyCodeUseCase(repository).verifyCode("4711") as Success).value
        // The numeric id 42 comes back as the string "42", and the null mobile_number becomes an
        // empty fourth field.
        assertEquals(User("jwt-42", "42", "ali", ""), user)
        assertEquals("/api/fa/v1/user/authenticate/sync_account_verify/code/4711/ref_type/tv", server.takeRequest().path)

        // The account screen stores the verified user as the session, then syncs the profile.
        local.dataStore.edit { it.saveUserData(UserDTO(user.jwt, user.userId, "", user.username, "")) }
        // The stored session has an empty mobile and picture, so the profile reply is the only
        // source of the "0912" and "p.png" values checked below.
        assertEquals(Success(Profile("p.png", "0912", "ali")), GetProfileUseCase(repository).getProfile())

        assertEquals("jwt-42", GetJwtUseCase(repository).getJwt())
        assertEquals(LoginStatus(true), GetLoginStatusUseCase(repository).getLoginStatus())
        // The first User from the avatar loader carries the mobile and picture from the profile
        // reply, which shows that getProfile wrote them to the local store.
        assertEquals(User("jwt-42", "42", "ali", "0912", "p.png"), UserAvatarProvider(repository).createLoader().first())
    }

    @Test
    fun wrongLoginCodeFailsAndSavesNothing() = runBlocking {
        // No reply is queued for a second request, so verifyCode must make exactly one call.
        server.enqueue(MockResponse().setResponseCode(404).setBody("no code"))

        assertEquals(Failure(HttpError(404, "Client Error", "no code")), VerifyCodeUseCase(repository).verifyCode("0000"))
        // After the failed verification, the stored token is still empty.
        assertEquals("", GetJwtUseCase(repository).getJwt())
    }

    @Test
    fun followsStayWithinMaxFollowCountAndUnfollowFreesASlot() = runBlocking {
        val configApi = retrofit().create(ConfigApi::class.java)
        val configLocal = ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(context))
        val config = ConfigRepository(ConfigRemoteDataSource(context, configApi, ConfigModule.provideAppConfig()), configLocal)
        // Five replies are queued: config, profile data, unfollow, follow, and then a 500 for the
        // last follow.
        server.enqueue(MockResponse().setBody(CONFIG_JSON))
        server.enqueue(MockResponse().setBody(profileData(followed = """[$TEAM_1, $TEAM_2]""")))
        server.enqueue(MockResponse().setBody("""["team 2 unfollowed"]"""))
        server.enqueue(MockResponse().setBody("""["team 3 followed"]"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        val maxFollowCount = (config.fetchAndStoreConfig() as Success).value.appConfig.maxFollowCount
        // The config request is taken and discarded so that the next takeRequest returns the
        // profile-data request.
        server.takeRequest()
        val data = (GetUserDataUseCase(repository)(ConfigModule.provideAppConfig()) as Success).value
        assertEquals("/api/fa/v1/sport/sport/user_profile_data", server.takeRequest().path)
        assertEquals(listOf("1", "2"), data.followedTeams!!.map { it.id })
        assertTrue(data.followedTeams!!.all { it.selected })
        // These values come from all_sport in the reply, where team 1 is selected and team 2 is
        // not, even though both teams are followed.
        assertEquals(listOf(true, false), data.allSports.map { it.selected })
        // The pictures are ordered by priority, so b with priority 1 comes before a with priority
        // 2, and only a is selected because it matches user_default_pic.
        assertEquals(listOf("b", "a"), data.defaultPictureList.map { it.id })
        assertEquals(listOf(false, true), data.defaultPictureList.map { it.selected })
        // A match_result of "no" maps to false.
        assertFalse(data.setting.matchResult)
        // The cap is full (2 of max_follow_count 2): a slot opens only after an unfollow.
        assertEquals(2, maxFollowCount)
        assertFalse(data.followedTeams!!.size < maxFollowCount)

        // Given team id 2, GetVerificationCodeUseCase is expected to call unfollow_team, and
        // GetReferralCodeUseCase is expected to call follow_team.
        assertEquals(Success("team 2 unfollowed"), GetVerificationCodeUseCase(repository).getVerificationCode("2"))
        assertEquals("/api/fa/v1/sport/sport/unfollow_team?team_id=2", server.takeRequest().path)
        assertEquals(Success("team 3 followed"), GetReferralCodeUseCase(repository).getReferralCode("3"))
        assertEquals("/api/fa/v1/sport/sport/follow_team?team_id=3", server.takeRequest().path)
        assertEquals(Failure(HttpError(500, "Server Error", "down")), GetReferralCodeUseCase(repository).getReferralCode("4"))
    }

    @Test
    fun usernameRulesRunBeforeTheServerCheck() = runBlocking {
        val flow = UsernameSearchFlow(ResourceProvider(context), repository)
        val username = MutableStateFlow("")
        val states = mutableListOf<UserNameState>()
        // check updates the watched text first and then runs the action on the same value. Each
        // new state goes into states, and the predicate treats "current" as the user's existing
        // name.
        suspend fun check(value: String) {
            username.value = value
            ValidateUsernameAction(username, { states += it }, flow, { it == "current" })(value)
        }

        check("ab")
        // A two-letter name fails the length rule, and the message is formatted with the minimum
        // length of 3.
        assertEquals(UserNameState(true, context.getString(R.string.invalid_length, 3)), states.removeAt(0))
        check("current")
        // The user's existing name is accepted with no error and no server call.
        assertEquals(UserNameState(false, ""), states.removeAt(0))
        check("_ali")
        assertEquals(UserNameState(true, context.getString(R.string.invalid_username)), states.removeAt(0))
        // The three checks above were settled locally, so the server has seen no request.
        assertEquals(0, server.requestCount)

        server.enqueue(MockResponse().setBody("""{"msg": "taken", "status": false}"""))
        check("ali.reza")
        // A name that passes the local rules first emits a validating state and then the server's
        // answer. Here status false becomes an error showing the server's msg.
        assertEquals(listOf(UserNameState(false, "", validating = true), UserNameState(true, "taken")), states)
        assertEquals("/api/fa/v1/user/user/change_username?username=ali.reza", server.takeRequest().path)

        states.clear()
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        check("ali_reza")
        // Index 0 is the validating state, and index 1 is the result that carries the HttpError.
        assertEquals(UserNameState(true, "", httpError = HttpError(500, "Server Error", "down")), states[1])
    }

    @Test
    fun typedUsernameIsDebouncedAndChecked() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"msg": "ok", "status": true}"""))
        val input = MutableStateFlow("")
        val states = MutableStateFlow<UserNameState?>(null)
        // The collection runs in the runBlocking scope, so it has to be cancelled or the test
        // would never return.
        val job = UsernameSearchFlow(ResourceProvider(context), repository)({ false }, input) { states.value = it }.launchIn(this)

        input.value = "sa"
        // Two quick edits lead to a single request for the last value, which shows the input is
        // debounced.
        input.value = "sara7"
        // The wait skips the null start value and any validating state, and the 10-second timeout
        // stops a hang if no result arrives.
        val state = withTimeout(10_000) { states.first { it != null && !it.validating } }
        job.cancel()

        assertEquals(UserNameState(false, "ok"), state)
        assertEquals("/api/fa/v1/user/user/change_username?username=sara7", server.takeRequest().path)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun profileUpdateAndChatUsernameReportTheServerStatus() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"msg": "saved", "status": true}"""))
        server.enqueue(MockResponse().setBody("""{"msg": "name in use", "status": false}"""))
        server.enqueue(MockResponse().setResponseCode(400).setBody("bad"))

        // A reply with status true gives an UpdateProfile whose first field is false.
        assertEquals(Success(UpdateProfile(false, "saved")), UpdateProfileUseCase(repository).updateProfile("ali", "base64", "d1"))
        val request = server.takeRequest()
        assertEquals("/api/fa/v1/user/user/update_user_profile", request.path)
        // The request body uses the JSON keys username, profilePhoto and default_pic_id.
        assertEquals("""{"username":"ali","profilePhoto":"base64","default_pic_id":"d1"}""", request.body.readUtf8())

        // For the chat username, status false gives true as the first field.
        assertEquals(Success(UpdateUserName(true, "name in use")), UpdateUserNameUseCase(repository).updateUserName("ali"))
        assertEquals("/api/fa/v1/user/user/change_username_chat", server.takeRequest().path)

        assertEquals(Failure(HttpError(400, "Client Error", "bad")), UpdateProfileUseCase(repository).updateProfile("ali", "", "d2"))
    }

    private companion object {
        /**
         * The team fixtures are used both in all_sport and in the followed list, and each has a
         * null tag_pic.
         */
        const val TEAM_1 = """{"id": "1", "tag_name": "Persepolis", "f_tag_name": "پرسپولیس", "large_logo": "l1", "medium_logo": "m1", "tag_pic": null}"""
        const val TEAM_2 = """{"id": "2", "tag_name": "Esteghlal", "f_tag_name": "استقلال", "large_logo": "l2", "medium_logo": "m2", "tag_pic": null}"""

        /**
         * The followed teams are inserted as raw JSON. The picture priorities are listed in
         * reverse so the test can confirm the sorting.
         */
        fun profileData(followed: String) = """
            {"user_noty": {"start_match": "yes", "match_result": "no", "match_summary": "yes"},
             "all_sport": [$TEAM_1, $TEAM_2], "user_default_pic": "a", "user_invite_count": "3",
             "user_follows_team": $followed,
             "profile_pic_list": [{"id": "a", "priority": "2", "url": "a.png"}, {"id": "b", "priority": "1", "url": "b.png"}]}
        """.trimIndent()

        /**
         * With max_follow_count 2 and two followed teams, the follow test starts with the cap
         * already reached.
         */
        val CONFIG_JSON = """
            [{"update": null,
              "appConfig": {"afcn": "af-1", "loginUrl": "https://login/", "base_path": "https://b/", "extra_menu": null,
                            "refresh_time": 30, "max_follow_count": 2, "extra_menu_data": null,
                            "use_internal_ads_loader": false},
              "social": []}]
        """.trimIndent()
    }
}
