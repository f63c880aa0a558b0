/*
 * Checks HomeRepository.getAttributes against MockWebServer. The body's sections are unwrapped
 * from the data/attributes envelope, and each section's data becomes the HomeDataType subtype
 * picked by its type string; an unrecognised type becomes Unknown. Moshi gets a factory that hands
 * HomeDataResponse to HomeDataResponseJsonAdapter, and the API is wrapped in ValueHolder before it
 * reaches the repository.
 */
package com.valrino.data.home.repository

import app.compat.ValueHolder
import app.home.json.HomeDataResponseJsonAdapter
import app.network.result.CallAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.HomeDataResponse
import com.valrino.core.model.HomeDataType
import com.valrino.data.home.remote.HomeApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {
    private val server = MockWebServer()

    // Home sections are read by HomeDataResponseJsonAdapter, registered as the app's Moshi does.
    private val moshi = Moshi.Builder()
        .add(JsonAdapter.Factory { type, _, moshi ->
            if (type == HomeDataResponse::class.java) HomeDataResponseJsonAdapter(moshi) else null
        })
        .add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory())
        .build()

    private val repository = HomeRepository(
        ValueHolder(
            Retrofit.Builder()
                .baseUrl(server.url("/api/fa/"))
                .client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CallAdapterFactory())
                .build()
                .create(HomeApi::class.java)
        )
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun homeSectionsAreUnwrappedAndTypedByTheirType() = runBlocking {
        server.enqueue(MockResponse().setBody(HOME_JSON))

        // The cast throws if the call failed, which fails the test.
        val sections = (repository.getAttributes() as Success).value

        assertEquals("/api/fa/v2/home/home/get_home_data", server.takeRequest().path)
        // "top_team" data becomes TopTeams built from link, name and image. "quiz" is
        // unrecognised, so it becomes Unknown and its data is dropped without failing the list.
        assertEquals(
            listOf(
                HomeDataType.TopTeams(listOf(HomeDataResponse.Tops("t/1", "Esteghlal", "e.png"))),
                HomeDataType.Unknown
            ),
            sections.take(2).map { it.data }
        )
        // "other_videos" becomes OtherVideo, and posters.aparat_video_big_poster lands in
        // poster.bigPoster.
        assertEquals("b.jpg", ((sections[2].data as HomeDataType.OtherVideo).items.single().poster.bigPoster))
    }

    private companion object {
        /**
         * Three sections: one known list type, one unrecognised type and one video list, in that
         * order.
         */
        val HOME_JSON = """
            {"data": {"attributes": [
              {"type": "top_team", "data": [{"link": "t/1", "name": "Esteghlal", "image": "e.png"}]},
              {"type": "quiz", "data": [{"x": 1}]},
              {"type": "other_videos", "data": [{"uuid": "v-1", "title": "Goals", "video_link": "",
                "posters": {"aparat_video_big_poster": "b.jpg"}}]}
            ]}}
        """.trimIndent()
    }
}
