/*
 * Runs the category use cases end to end through CategoryRepositoryImpl and CategoryApiService,
 * over a Retrofit client aimed at a MockWebServer. Moshi carries the app's DateAdapter and
 * AdsAdapter. Two maps keyed by section type feed the tag use cases: one turns a section's raw
 * JSON into a response model, the other turns that model into TagData. Responses are queued in the
 * order the use cases request them, and each test reads the recorded requests back in that order
 * to check paths and bodies. The JSON fixtures are built in the companion object.
 */
package com.valrino.domain.category.usecase

import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import app.tag.mapper.BannerTagMapper
import app.tag.mapper.InformationTagMapper
import app.tag.mapper.LivesTagMapper
import app.tag.mapper.SliderTagMapper
import app.tag.mapper.TagDataMapper
import app.tag.mapper.UpComingTagMapper
import com.google.common.collect.ImmutableMap
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.AppConfig
import com.valrino.data.category.model.response.tag.mapper.BannerResponseMapper
import com.valrino.data.category.model.response.tag.mapper.MatchResponseMapper
import com.valrino.data.category.model.response.tag.mapper.TagInformationResponseMapper
import com.valrino.data.category.model.response.tag.mapper.TagResponseMapper
import com.valrino.data.category.model.response.tag.mapper.TagSliderResponseMapper
import com.valrino.data.category.model.response.tag.mapper.UpcomingResponseMapper
import com.valrino.data.category.remote.CategoryApi
import com.valrino.data.category.remote.CategoryApiService
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.domain.category.model.Category
import com.valrino.domain.category.model.TagData
import com.valrino.domain.category.model.TagSlider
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
import org.robolectric.RuntimeEnvironment
import resource.ResourceProvider
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class CategoryUseCasesTest {
    private val server = MockWebServer()
    /**
     * Moshi consults adapters in the order they are added, so the date and ads adapters win over
     * the reflective KotlinJsonAdapterFactory placed last.
     */
    private val moshi = Moshi.Builder().add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory()).build()
    /**
     * This config is shared by the live, upcoming and information mappers and by GetSportsUseCase.
     */
    private val config = AppConfig("1", "android_app", "sport", "", false, 1, "", "", true, "", "1.0", "sport")
    /**
     * Calling server.url while the field is initialized starts the mock server, so responses can
     * be queued in any test.
     */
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

    // The same keys as the app's createTagMappers and createTagDataMappers.
    private val mappers = ImmutableMap.of<String, TagResponseMapper>(
        "live_matches", MatchResponseMapper(moshi),
        "upcoming_matches", UpcomingResponseMapper(moshi),
        "team_slider", TagSliderResponseMapper(moshi),
        "banner", BannerResponseMapper(moshi),
        "sport_information", TagInformationResponseMapper(moshi)
    )
    /**
     * The resources come from the Robolectric application, and the live and upcoming data mappers
     * need them.
     */
    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    private val dataMappers = ImmutableMap.of<String, TagDataMapper>(
        "live_matches", LivesTagMapper(resources, config),
        "upcoming_matches", UpComingTagMapper(resources, config),
        "team_slider", SliderTagMapper(),
        "banner", BannerTagMapper(),
        "sport_information", InformationTagMapper(config)
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun tagPageMapsEachSectionByItsType() = runBlocking {
        server.enqueue(MockResponse().setBody(TAG_PAGE_JSON))

        // The cast to Success throws if the use case returns a Failure, which fails the test.
        val tags = (GetHomeTagsUseCase(repository, mappers, dataMappers).fetchTags("sport") as Success).value

        // The section type reaches the server as a type query parameter on get_tag_page.
        assertEquals("/api/fa/v2/tag/tag/get_tag_page?type=sport", server.takeRequest().path)
        // Hidden matches are dropped; a played match is titled with its score.
        val lives = (tags[0].data as TagData.Lives).liveMatches
        // Traced for m-1: show_match is "yes" and the results are 2 and 1, which gives "Cup: A 2 -
        // 1 B" from the league name and team names. m-2 has show_match "no" and disappears.
        assertEquals(listOf("Cup: A 2 - 1 B"), lives.map { it.title })
        // m-3 is shown but has no result fields, and it lands in the upcoming section.
        assertEquals(listOf("m-3"), (tags[1].data as TagData.UpComing).upComings.map { it.id })
        // A blank colour falls back to the default, and the Persian name is normalized.
        assertEquals(
            listOf(TagSlider(7, "esteghlal", "\u0627\u0633\u062A\u0642\u0644\u0627\u0644 \u06CC", "e.png", "#FF79C050")),
            (tags[2].data as TagData.Slider).sliders
        )
        // The team_slider section is the one that gets SliderType.TEAM.
        assertEquals(SliderType.TEAM, tags[2].sliderType)
        // The fixture's "buttons" array becomes actionButtons with its url unchanged.
        assertEquals("https://x/go", (tags[3].data as TagData.Banner).banner.actionButtons!![0].url)
        // The fixture has no bullets field, and it maps to null rather than an empty list.
        assertNull((tags[3].data as TagData.Banner).banner.bullets)
        // The nested sport_information section is mapped too, and its tag_pic_url becomes the logo
        // URL.
        assertEquals("f.png", (tags[3].nestedData!![0].data as TagData.Information).information.logoUrl)
        // A type without mappers is Unknown; missing menu fields become "" and false.
        assertEquals(TagData.Unknown, tags[4].data)
        assertEquals("" to false, tags[4].menuTitle to tags[4].hasMenu)
        // The quiz section is not a slider, so its slider type stays null.
        assertNull(tags[4].sliderType)
    }

    @Test
    fun sportsAndTagVideosMapTheirFields() = runBlocking {
        server.enqueue(MockResponse().setBody(TEAMS_JSON))
        server.enqueue(MockResponse().setBody(VIDEOS_JSON))

        // Two responses are queued, and the sports call consumes the first one.
        val sports = (GetSportsUseCase(config, repository).fetchSports(false) as Success).value
        val videos = (GetTagVideosUseCase(repository).fetchTagVideos("football") as Success).value

        // GetSportsUseCase sends the type in a JSON request body rather than in the query string.
        assertEquals("""{"type":"sport"}""", server.takeRequest().body.readUtf8())
        // Category takes id, f_tag_name, tag_name and the medium_logo, while large_logo and
        // tag_pic_url are left out.
        assertEquals(listOf(Category("4", "Football", "football", "m.png")), sports)
        assertEquals("/api/fa/v2/tag/tag/get_tag_videos?type=football", server.takeRequest().path)
        assertEquals(listOf("v-1" to true), videos.items.map { it.uuid to it.hasVideo })
        // The next_page value in meta becomes the page's nextUrl unchanged.
        assertEquals("2", videos.nextUrl)
    }

    @Test
    fun serverErrorComesBackAsFailure() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        val error = (GetCategoryTagsUseCase(repository, mappers, dataMappers).fetchTags("12") as Failure).error

        // The category id is passed as a category_id query parameter on get_tag_items.
        assertEquals("/api/fa/v2/tag/tag/get_tag_items?category_id=12", server.takeRequest().path)
        // The use case passes the repository's HttpError through unchanged inside Failure.
        assertEquals(HttpError(500, "Server Error", "down"), error)
    }

    private companion object {
        /**
         * score is spliced in raw, so a caller passes either an empty string or fields that end
         * with a comma to keep the JSON valid.
         */
        fun detail(id: String, show: String, score: String) = """
            {"id": "$id", "uuid": "u-$id", "title": "Match $id", "team1_name": "A", "team2_name": "B",
             $score "reporter_name": "r", "league_f_tag_name": "Cup", "thumb_website": "t.png", "show_match": "$show"}
        """

        /**
         * The fixture has five top-level sections in the order the tag test indexes them, and the
         * banner carries a nested sport_information section.
         */
        val TAG_PAGE_JSON = """
            {"data": {"attributes": [
              {"id": "1", "type": "live_matches", "title": "Live",
               "data": [${detail("m-1", "yes", "\"result_team1\": 2, \"result_team2\": 1,")}, ${detail("m-2", "no", "")}]},
              {"id": "2", "type": "upcoming_matches", "data": [${detail("m-3", "yes", "")}]},
              {"id": "3", "type": "team_slider",
               "data": [{"id": 7, "tag_name": "esteghlal", "f_tag_name": "\u0627\u0633\u062A\u0642\u0644\u0627\u0644 \u064A", "tag_pic_url": "e.png", "odin_color": " "}]},
              {"id": "4", "type": "banner", "data": {"image": "b.png", "buttons": [{"text": "Go", "icon": "i.png", "url": "https://x/go"}]},
               "nested_data": [{"id": "5", "type": "sport_information",
                 "data": {"id": 5, "tag_name": "football", "f_tag_name": "Football", "tag_pic_url": "f.png"}}]},
              {"id": "6", "type": "quiz", "data": {"x": 1}}
            ]}}
        """.trimIndent()

        /**
         * This team offers three logo fields, which lets the sports test show that medium_logo is
         * the one picked.
         */
        val TEAMS_JSON = """
            {"data": {"attributes": [{"id": "4", "tag_name": "football", "f_tag_name": "Football",
              "large_logo": "l.png", "medium_logo": "m.png", "tag_pic_url": "p.png", "background_desktop": null}]}}
        """.trimIndent()

        /**
         * The video has a video_link and a next_page value of "2", which the videos test reads
         * back.
         */
        val VIDEOS_JSON = """
            {"data": {"attributes": [{"uuid": "v-1", "title": "Goals", "video_link": "https://v/1",
              "posters": {"aparat_video_big_poster": "b.jpg"}}], "meta": {"next_page": "2"}}}
        """.trimIndent()
    }
}
