/*
 * Runs GetVideosUseCase against VideoApi on a MockWebServer, using a plain Moshi with the Kotlin
 * adapter factory and the app's CallAdapterFactory. A reply containing video groups becomes typed
 * sections, with VIP listed first. A reply carrying an abroad background image gives that image
 * and no sections. An HTTP error comes back as Failure with an HttpError.
 */
package com.valrino.domain.video.usecase

import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.data.video.remote.VideoApi
import com.valrino.domain.video.model.Video
import com.valrino.domain.video.model.VideoType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class GetVideosUseCaseTest {
    private val server = MockWebServer()

    /**
     * The API is built once per test instance on the server's URL, and no system property is
     * involved.
     */
    private val useCase = GetVideosUseCase(
        Retrofit.Builder()
            .baseUrl(server.url("/api/fa/"))
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(VideoApi::class.java)
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun presentGroupsBecomeSectionsInVipFootballOtherOrder() = runBlocking {
        server.enqueue(MockResponse().setBody(VIDEOS_JSON))
        // The second reply is for the second loadVideos call, because queued replies are served in
        // order.
        server.enqueue(MockResponse().setBody("""{"abroad_bg": "abroad.png", "aparat_vip_video": []}"""))

        val home = (useCase.loadVideos() as Success).value
        val abroad = (useCase.loadVideos() as Success).value

        // Only the first request is taken, and it shows the path both calls use.
        assertEquals("/api/fa/v1/sport/sport/get_video_data", server.takeRequest().path)
        // The sport-plus group becomes the OTHER section and follows VIP.
        assertEquals(listOf(VideoType.VIP, VideoType.OTHER), home.videoList!!.map { it.type })
        // A missing uuid and poster become empty strings.
        assertEquals(Video("1", "a", "", "Goal", "", "big.jpg", "d"), home.videoList!![0].list.single())
        // With an abroad image no sections are built.
        assertEquals("abroad.png", abroad.abroadImage)
        assertNull(abroad.videoList)
    }

    @Test
    fun serverErrorComesBackAsFailure() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        // The 500 status is carried over together with its class name and body.
        assertEquals(HttpError(500, "Server Error", "down"), (useCase.loadVideos() as Failure).error)
    }

    private companion object {
        val VIDEOS_JSON = """
            {"aparat_vip_video": [{"id": "1", "uid": "a", "title": "Goal", "description": "d", "big_poster": "big.jpg"}],
             "aparat_sport_plus_video": [{"id": "2", "uid": "b", "title": "Talk", "description": "e", "uuid": "u-2"}]}
        """.trimIndent()
    }
}
