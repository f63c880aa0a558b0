/*
 * Tests VideosViewModel against a MockWebServer whose queued replies are handed out in order, one
 * per request. viewModel builds the view model with a GetVideosUseCase whose Retrofit is aimed at
 * the server, and await blocks until the state flow emits a matching value. Dispatchers.Main is
 * swapped for an unconfined test dispatcher around each test, so the view model's coroutines run
 * without a main looper being driven.
 */
package com.valrino.feature.video.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import com.norbevex.common.model.State
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.di.ConfigModule
import com.valrino.data.video.remote.VideoApi
import com.valrino.domain.video.usecase.GetVideosUseCase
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class VideosViewModelTest {
    private val server = MockWebServer()

    /** The view model as SwitchingProvider case 23 builds it, on this test's server. */
    private fun viewModel() = VideosViewModel(
        ConfigModule.provideAppConfig(),
        GetVideosUseCase(
            Retrofit.Builder()
                .baseUrl(server.url("/api/fa/"))
                .client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(CallAdapterFactory())
                .build()
                .create(VideoApi::class.java)
        ),
        ApplicationProvider.getApplicationContext<Application>(),
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.shutdown()
    }

    /**
     * Returns the first state that passes check and throws a timeout after 5 s.
     */
    private fun VideosViewModel.await(check: (State<*>?) -> Boolean) = runBlocking { withTimeout(5000) { state.first(check) } }

    @Test
    fun moreWidensOnlyThePickedSection() {
        // A single queued reply: the test must finish its checks with only one request made.
        server.enqueue(MockResponse().setBody(VIDEOS_JSON))
        val vm = viewModel()
        vm.await { it is State.Success }

        // Index 1 is the second section. The state is read right after, so loadMore must apply its
        // change before returning.
        vm.loadMore(1)
        val data = vm.state.value!!.data!!
        // Each section starts at 5 items and only the picked one grows, so section 0 stays at 5
        // and section 1 becomes 10.
        assertEquals(listOf(5, 10), data.videos!!.map { it.maxItem })
        assertEquals(listOf(5, 10), data.videosTv!!.map { it.maxItems })
        // The first section still lists only uid-1, taken from the first array in VIDEOS_JSON.
        assertEquals(listOf("uid-1"), data.videosTv!![0].items.map { it.uuid })
    }

    @Test
    fun retryAfterAFailureLoadsTheSections() {
        // The first request gets the 503. The second reply waits in the queue for the retry.
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))
        server.enqueue(MockResponse().setBody(VIDEOS_JSON))
        val vm = viewModel()
        // Reaching Error confirms the 503 was consumed before retry is called, so the retry is
        // what gets the queued success.
        vm.await { it is State.Error }

        vm.retry()
        // Two sections, one per array in VIDEOS_JSON.
        assertEquals(2, vm.await { it is State.Success }!!.data!!.videosTv!!.size)
    }

    private companion object {
        /**
         * Two arrays of one video each, which the view model turns into two sections.
         */
        val VIDEOS_JSON = """
            {"aparat_vip_video": [{"id": "1", "uid": "uid-1", "title": "Goal", "description": "d", "poster": "p.jpg"}],
             "aparat_sport_plus_video": [{"id": "2", "uid": "uid-2", "title": "Talk", "description": "e", "poster": "q.jpg"}]}
        """.trimIndent()
    }
}
