/*
 * Drives the category view model end to end against a mock HTTP server. A real Retrofit client,
 * repository and leagues use case feed the view model, and the test waits on its state flow until
 * it leaves Loading. It then checks both sides of the exchange: the request the server recorded,
 * whose path and JSON body come from the saved-state tags, and the items the view model built.
 * Those items are a header titled after the sport followed by the league parsed from the canned
 * response. Main is swapped for an unconfined test dispatcher before each test, then restored and
 * the server shut down after it.
 */
package com.valrino.feature.category.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import com.norbevex.common.model.State
import com.valrino.config.di.ConfigModule
import com.valrino.data.category.remote.CategoryApi
import com.valrino.data.category.remote.CategoryApiService
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.domain.category.model.Category
import com.valrino.domain.category.usecase.GetLeaguesUseCase
import kotlinx.coroutines.Dispatchers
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {
    /**
     * Each test instance gets its own server, and tearDown shuts it down; each enqueued response
     * answers one request.
     */
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.shutdown()
    }

    @Test
    fun sportTagPageLoadsItsLeagues() = runBlocking {
        server.enqueue(MockResponse().setBody(LEAGUES_JSON))
        // The base URL ends in /api/fa/, so the API's relative paths resolve under it, as the path
        // assertion below shows.
        val repository = CategoryRepositoryImpl(
            CategoryApiService(
                Retrofit.Builder()
                    .baseUrl(server.url("/api/fa/"))
                    .client(OkHttpClient())
                    .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
                    .addCallAdapterFactory(CallAdapterFactory())
                    .build()
                    .create(CategoryApi::class.java)
            )
        )
        val config = ConfigModule.provideAppConfig()
        // The saved state supplies the page title and an array of sport tags; the tags reappear in
        // the request body asserted below.
        val viewModel = CategoryViewModel(
            app, GetLeaguesUseCase(config, repository),
            SavedStateHandle(mapOf("title" to "فوتبال", "tags" to arrayOf("football")))
        )

        // Waits at most ten seconds for the first state that is not Loading, so a stuck request
        // fails by timeout rather than hanging the run.
        val state = withTimeout(10_000) { viewModel.state.first { it !is State.Loading } }

        // The state has already arrived, so the request is recorded by the time takeRequest reads
        // it.
        val request = server.takeRequest()
        assertEquals("/api/fa/v2/tag/tag/get_teams?details=true", request.path)
        assertEquals("""{"type":"league","tags":["football"]}""", request.body.readUtf8())
        // The cast fails the test if the first settled state is anything but Success, such as an
        // error.
        val data = (state as State.Success).data!!
        assertEquals("فوتبال", data.title)
        // The slider header (titled after the sport) comes first, then each league.
        assertEquals(
            listOf(
                Category("", "لیگ‌های فوتبال", "football", ""),
                Category("7", "لیگ برتر", "premier-league", "m7.png", index = 1),
            ),
            data.items
        )
    }

    private companion object {
        /**
         * One league whose entry has several logos; only medium_logo (m7.png) reaches the expected
         * Category, and the null background field has to parse without failing.
         */
        val LEAGUES_JSON = """
            {"data": {"attributes": [{"id": "7", "tag_name": "premier-league", "f_tag_name": "لیگ برتر",
              "large_logo": "l7.png", "medium_logo": "m7.png", "tag_pic_url": "p7.png", "background_desktop": null}]}}
        """.trimIndent()
    }
}
