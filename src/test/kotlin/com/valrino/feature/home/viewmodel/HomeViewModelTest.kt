/*
 * Checks a HomeViewModel built by hand from its use cases, all on one Retrofit that points at a
 * MockWebServer. The rating DataStore lives in a temporary folder and is seeded per test.
 * Responses are served strictly in queue order, so each test queues the home body first and then
 * whatever its day loads or retries need. awaitData waits for the first Success whose data passes
 * a check; tests then call the view model's handlers and wait again. The tests cover the first
 * rating prompt and its dismissal, a failed first load and its retry, and picking days from the
 * schedule.
 */
package com.valrino.feature.home.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.compat.ValueHolder
import app.home.json.HomeDataResponseJsonAdapter
import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.google.android.gms.internal.measurement.RatingDataSource
import com.norbevex.common.model.State
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.config.di.ConfigModule
import com.valrino.core.model.AppConfig
import com.valrino.core.model.HomeDataResponse
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.remote.ConfigApi
import com.valrino.data.config.remote.ConfigRemoteDataSource
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.data.home.remote.HomeApi
import com.valrino.data.home.repository.HomeRepository
import com.valrino.data.match.repository.MatchRepository
import com.valrino.data.rating.local.RatingPreferenceKeys
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.home.usecase.HomeDataUseCase
import com.valrino.domain.match.usecase.MatchRowsUseCase
import com.valrino.domain.rating.usecase.GetStoreRatingLinkUseCase
import com.valrino.domain.rating.usecase.RateAppUseCase
import com.valrino.feature.home.model.HomeUiState
import com.valrino.feature.home.model.Rating
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The eighth argument reappears as the expected storeLink in the rating prompt.
     */
    private val config = AppConfig(
        "1", "android_app", "sport", "", false, 1, "", "https://store/sport", true, "store", "1.0", "sport",
    )

    /**
     * lazy, so server.url, which starts the server, runs only when a test first builds a view
     * model.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(server.url("/api/fa/"))
            .client(OkHttpClient())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(JsonAdapter.Factory { type, _, moshi ->
                            if (type == HomeDataResponse::class.java) HomeDataResponseJsonAdapter(moshi) else null
                        })
                        .add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory())
                        .build()
                )
            )
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.shutdown()
    }

    /** The view model as SwitchingProvider builds it, on one rating DataStore seeded with [seed]. */
    private fun viewModel(seed: (androidx.datastore.preferences.core.MutablePreferences) -> Unit): HomeViewModel {
        // One DataStore per file: building a second view model in the same test would open the
        // file twice, which DataStore rejects.
        val dataStore = PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "rating.preferences_pb") })
        // Seeded and awaited before the view model exists, so its first read sees the seed.
        runBlocking { dataStore.edit(seed) }
        // One holder is shared by the link, prompt and rate use cases, so a dismissal written
        // through one is read by the others.
        val rating = ValueHolder(RatingDataSource(dataStore))
        val configApi = retrofit.create(ConfigApi::class.java)
        return HomeViewModel(
            application = app,
            config = config,
            homeUseCase = HomeDataUseCase(config, ResourceProvider(app), HomeRepository(ValueHolder(retrofit.create(HomeApi::class.java)))),
            matchUseCase = MatchRowsUseCase(ResourceProvider(app), MatchRepository(MatchApiService(retrofit.create(MatchApi::class.java))), config),
            storeLinkUseCase = GetStoreRatingLinkUseCase(rating),
            ratingUseCase = GetStoreRatingLinkUseCase(rating),
            configUseCase = GetConfigUseCase(
                ConfigRepository(
                    ConfigRemoteDataSource(app, configApi, ConfigModule.provideAppConfig()),
                    ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(app)),
                )
            ),
            rateAppUseCase = RateAppUseCase(rating),
        )
    }

    private fun HomeViewModel.awaitData(check: (HomeUiState) -> Boolean): HomeUiState = runBlocking {
        // Times out after 5000 ms; requiring Success and the check keeps intermediate states from
        // matching.
        withTimeout(5000) { state.first { it is State.Success && check(it.data!!) }.data!! }
    }

    @Test
    fun homeRowsLoadIntoSuccessAndAFirstRatingPromptGoesAwayOnDismiss() {
        server.enqueue(MockResponse().setBody(HOME_JSON))
        // Watched live a minute ago, never shown: the first prompt, without "never ask again".
        val vm = viewModel {
            it[RatingPreferenceKeys.latestLiveTime] = System.currentTimeMillis() - 60_000
        }

        val loaded = vm.awaitData { it.home.isNotEmpty() && it.rating != null }
        // The first request of the test is the home load under the /api/fa/ base.
        assertEquals("/api/fa/v2/home/home/get_home_data", server.takeRequest().path)
        assertEquals(listOf("m-1"), loaded.home.single().items.map { it.id })
        // HOME_JSON carries two sliders, s-app for android_app and s-tv for android_tv; only s-app
        // remains.
        assertEquals(listOf("s-app"), loaded.slider.map { it.id })
        assertEquals("s-app", loaded.currentSlide!!.id)
        assertEquals(Rating(hasNeverAskAgain = false, storeLink = "https://store/sport"), loaded.rating)

        // Dismissed once, the prompt hides and waits a week after the live watch.
        vm.onRatingDismissed()
        // Waits for a state without a prompt; the home rows must survive the dismissal.
        val dismissed = vm.awaitData { it.rating == null }
        assertNull(dismissed.rating)
        assertEquals(listOf("m-1"), dismissed.home.single().items.map { it.id })
    }

    @Test
    fun failedFirstLoadIsAnError() {
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))
        // countOfShow 0 is the only seed, with no live watch time.
        val vm = viewModel { it[RatingPreferenceKeys.countOfShow] = 0 }

        val error = runBlocking { withTimeout(5000) { vm.state.first { it is State.Error } } }
        // The 503 arrives as an HttpError carrying the code, the reason phrase and the body.
        assertEquals(HttpError(503, "Server Error", "busy"), error.error)
    }

    @Test
    fun retryAfterAFailedFirstLoadLoadsHomeAgain() {
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))
        server.enqueue(MockResponse().setBody(HOME_JSON))
        // An empty array is queued third, after the home body that the retry takes.
        server.enqueue(MockResponse().setBody("[]"))
        val vm = viewModel { it[RatingPreferenceKeys.countOfShow] = 0 }
        // The retry is sent only after the error state has been seen.
        runBlocking { withTimeout(5000) { vm.state.first { it is State.Error } } }

        vm.onRefreshClicked()
        assertEquals(listOf("m-1"), vm.awaitData { it.home.isNotEmpty() }.home.single().items.map { it.id })
    }

    @Test
    fun aPickedDayLoadsItsMatchesAndAFailedDayKeepsTheHomeRows() {
        server.enqueue(MockResponse().setBody(HOME_JSON))
        server.enqueue(MockResponse().setBody("[$DETAIL]"))
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))
        val vm = viewModel { it[RatingPreferenceKeys.countOfShow] = 0 }
        // The schedule days come from the loaded state; the test needs at least four of them.
        val today = vm.awaitData { it.home.isNotEmpty() }.schedules

        vm.onScheduleClicked(today[2].date)
        // Both checks must hold, rows present and refresh finished, so a half-loaded state does
        // not match.
        val picked = vm.awaitData { it.matchList.isNotEmpty() && !it.listRefreshing }
        // Drops the home request, so the next request read is the day load.
        server.takeRequest()
        // The picked day goes out as the date query on the sport match list path.
        assertEquals("/api/fa/v1/sport/sport/get_match_list_data?date=${today[2].date}", server.takeRequest().path)
        assertEquals(today[2].date, picked.date)
        assertEquals(listOf("1"), picked.matchList.single().items.map { it.id })

        // The next day fails: it stays picked, stops refreshing and keeps every row shown.
        vm.onScheduleClicked(today[3].date)
        // Waits on the date and the refresh flag only, since the rows are expected to stay
        // unchanged.
        val failed = vm.awaitData { it.date == today[3].date && !it.listRefreshing }
        assertEquals(listOf("m-1"), failed.home.single().items.map { it.id })
        assertEquals(listOf("1"), failed.matchList.single().items.map { it.id })
    }

    private companion object {
        /**
         * Builds one slider item; only id and device_type vary, and uuid is u- followed by the id.
         */
        fun slider(id: String, device: String) = """
            {"id": "$id", "pic": "p.png", "link": "/l", "uuid": "u-$id", "title": "Final", "tag_name": "cup",
             "priority": "1", "video_link": "", "match_title": "A - B", "team1_fname": "A", "team2_fname": "B",
             "new_slider_image": "n.png", "device_type": "$device"}
        """

        /**
         * One match with id 1; the picked-day test expects exactly this id in the row.
         */
        val DETAIL = """
            {"id":"1","uuid":"u1","title":"A - B","team1_name":"A","team2_name":"B","result_team1":2,"result_team2":0,
             "reporter_name":"r","league_f_tag_name":"Cup","thumb_mobile":"m.jpg","thumb_website":"tv.jpg",
             "start_time_hour_minute":"18:30","show_match":"yes"}
        """

        /**
         * Two sliders for two devices and one live match, m-1, with no top teams.
         */
        val HOME_JSON = """
            {"data": {"attributes": [
              {"type": "home_sliders", "data": [${slider("s-app", "android_app")}, ${slider("s-tv", "android_tv")}]},
              {"type": "live_match", "data": [{"type": "live", "title": "Live", "match_detail": [
                {"id": "m-1", "uuid": "u-1", "title": "Match", "team1_name": "A", "team2_name": "B",
                 "result_team1": 2, "result_team2": 1, "reporter_name": "r", "league_f_tag_name": "Cup",
                 "thumb_website": "t.png"}]}]}
            ]}}
        """.trimIndent()
    }
}
