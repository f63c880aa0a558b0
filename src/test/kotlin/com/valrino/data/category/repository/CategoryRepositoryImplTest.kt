/*
 * Exercises CategoryRepositoryImpl over a real Retrofit stack against MockWebServer. That stack
 * uses Moshi with the app's Date and Ads adapters and the result CallAdapterFactory that turns
 * each response into Success or Failure. Each test enqueues canned bodies, calls repository
 * methods, then checks the recorded method, path and body alongside the returned value. Tag page
 * sections carry their data loosely typed, and the test decodes each section with the mapper for
 * its shape. This shows that a mapper given the wrong shape returns null.
 */
package com.valrino.data.category.repository

import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.Meta
import com.valrino.data.category.model.request.GetTeamRequest
import com.valrino.data.category.model.response.tag.BannerDTO
import com.valrino.data.category.model.response.tag.InformationDTO
import com.valrino.data.category.model.response.tag.TagSliderDTO
import com.valrino.data.category.model.response.tag.mapper.BannerResponseMapper
import com.valrino.data.category.model.response.tag.mapper.TagInformationResponseMapper
import com.valrino.data.category.model.response.tag.mapper.TagSliderResponseMapper
import com.valrino.data.category.remote.CategoryApi
import com.valrino.data.category.remote.CategoryApiService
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
class CategoryRepositoryImplTest {
    private val server = MockWebServer()
    /**
     * Shared by the converter and the mappers called in the assertions, so both decode with the
     * same adapters.
     */
    private val moshi = Moshi.Builder().add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory()).build()

    // Built as AppContainer.buildRetrofit does: Moshi converter, the result call adapter.
    private val repository = CategoryRepositoryImpl(
        CategoryApiService(
            Retrofit.Builder()
                .baseUrl(server.url("/api/fa/"))
                .client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CallAdapterFactory())
                .build()
                .create(CategoryApi::class.java)
        )
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun tagPageOfATypeIsUnwrappedAndItsSectionsMapByShape() = runBlocking {
        server.enqueue(MockResponse().setBody(TAG_PAGE_JSON))

        // The cast throws if the result is a Failure, which fails the test before any assertion
        // runs.
        val tags = (repository.getCategories("sport") as Success).value

        // The category type passed in becomes the type query parameter.
        assertEquals("/api/fa/v2/tag/tag/get_tag_page?type=sport", server.takeRequest().path)
        // Sections keep the server's order and their type strings.
        assertEquals(listOf("team_slider", "banner"), tags.map { it.type })
        // The team_slider data is a JSON array, so the mapper gets it wrapped in an array. Its id,
        // tag_name, f_tag_name, tag_pic_url and odin_color fill the slider item in that order.
        assertEquals(
            TagSliderDTO(listOf(TagSliderDTO.SliderDTO(7, "esteghlal", "Esteghlal", "e.png", "#0000ff"))),
            TagSliderResponseMapper(moshi).map(arrayOf(tags[0].data))
        )
        // The banner's data is an object; its "buttons" list becomes actionButtons.
        assertEquals("https://x/go", (BannerResponseMapper(moshi).map(arrayOf(tags[1].data)) as BannerDTO).actionButtons!![0].url)
        // nested_data entries keep their own data, which is mapped separately from the parent
        // section's.
        assertEquals(
            InformationDTO(id = 5, tagName = "football", persianTagName = "Football", logoUrl = "f.png"),
            TagInformationResponseMapper(moshi).map(arrayOf(tags[1].nestedData!![0].data))
        )
        // A section whose data has another shape maps to null rather than failing the page.
        assertNull(TagSliderResponseMapper(moshi).map(arrayOf(tags[1].data)))
    }

    @Test
    fun teamsAndTagVideosCarryTheirRequestAndMeta() = runBlocking {
        // The two bodies are served in the order the two calls below are made.
        server.enqueue(MockResponse().setBody(TEAMS_JSON))
        server.enqueue(MockResponse().setBody(VIDEOS_JSON))

        // getTeams with true sends a POST with details=true in the query and the request object as
        // the JSON body.
        val teams = (repository.getTeams(true, GetTeamRequest("league", listOf("4"))) as Success).value
        // getCategoriesWithMeta yields a pair, destructured here into the list and its Meta.
        val (videos, meta) = (repository.getCategoriesWithMeta("football") as Success).value

        val teamsRequest = server.takeRequest()
        assertEquals("POST /api/fa/v2/tag/tag/get_teams?details=true", "${teamsRequest.method} ${teamsRequest.path}")
        // The body's field order is type, then tags, as the request serializes them.
        assertEquals("""{"type":"league","tags":["4"]}""", teamsRequest.body.readUtf8())
        // The team still parses although large_logo and background_desktop are null.
        assertEquals(listOf("4" to "Pro League"), teams.map { it.id to it.fTagName })
        // Recorded requests come back in send order, so the videos call is second.
        assertEquals("/api/fa/v2/tag/tag/get_tag_videos?type=football", server.takeRequest().path)
        assertEquals(listOf("v-1" to "b.jpg"), videos.map { it.uuid to it.poster.bigPoster })
        // Meta is read from meta.next_page inside the data envelope.
        assertEquals(Meta("2"), meta)
    }

    @Test
    fun httpErrorsComeBackAsFailure() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        // A non-2xx status comes back as a Failure rather than as a thrown exception.
        val error = (repository.getCategoryItems("12") as Failure).error

        assertEquals("/api/fa/v2/tag/tag/get_tag_items?category_id=12", server.takeRequest().path)
        // HttpError holds the status code, the reason phrase and the raw body.
        // MockResponse.setResponseCode sets "Server Error" as the phrase for any 5xx code.
        assertEquals(HttpError(500, "Server Error", "down"), error)
    }

    private companion object {
        /**
         * Two sections: a team_slider whose data is an array, and a banner whose data is an object
         * and which has one nested section.
         */
        val TAG_PAGE_JSON = """
            {"data": {"attributes": [
              {"id": "1", "type": "team_slider", "title": "Teams", "has_menu": true,
               "data": [{"id": 7, "tag_name": "esteghlal", "f_tag_name": "Esteghlal", "tag_pic_url": "e.png", "odin_color": "#0000ff"}]},
              {"id": "2", "type": "banner",
               "data": {"image": "b.png", "buttons": [{"text": "Go", "icon": "i.png", "url": "https://x/go"}]},
               "nested_data": [{"id": "3", "type": "sport_information",
                 "data": {"id": 5, "tag_name": "football", "f_tag_name": "Football", "tag_pic_url": "f.png"}}]}
            ]}}
        """.trimIndent()

        val TEAMS_JSON = """
            {"data": {"attributes": [{"id": "4", "tag_name": "pro_league", "f_tag_name": "Pro League",
              "large_logo": null, "medium_logo": "m.png", "tag_pic_url": "p.png", "background_desktop": null}]}}
        """.trimIndent()

        val VIDEOS_JSON = """
            {"data": {"attributes": [{"uuid": "v-1", "title": "Goals", "video_link": "",
              "posters": {"aparat_video_big_poster": "b.jpg"}}], "meta": {"next_page": "2"}}}
        """.trimIndent()
    }
}
