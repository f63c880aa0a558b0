/*
 * Decodes a JSON object carrying a "type" string and a "data" payload into a HomeDataResponse,
 * using the type to pick which list adapter reads the payload. The object is read in one pass, so
 * "type" must come before "data" for the payload to be decoded. Keys other than these two, and
 * unrecognised type values, are skipped. Encoding is not supported.
 */
package app.home.json

import com.valrino.core.model.HomeDataResponse
import com.valrino.core.model.HomeDataType
import com.valrino.core.model.Match
import com.valrino.core.model.MatchVideo
import com.valrino.core.model.Slider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The list adapters are built once from the given Moshi and reused for every call to fromJson.
 */
class HomeDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeDataResponse>() {
    private val sliderListAdapter: JsonAdapter<List<Slider>> = moshi.adapter(Types.newParameterizedType(List::class.java, Slider::class.java))
    private val matchListAdapter: JsonAdapter<List<Match>> = moshi.adapter(Types.newParameterizedType(List::class.java, Match::class.java))
    private val footballVideoListAdapter: JsonAdapter<List<MatchVideo>> = moshi.adapter(Types.newParameterizedType(List::class.java, MatchVideo::class.java))
    private val otherVideoListAdapter: JsonAdapter<List<MatchVideo>> = moshi.adapter(Types.newParameterizedType(List::class.java, MatchVideo::class.java))
    private val topTeamListAdapter: JsonAdapter<List<HomeDataResponse.Tops>> = moshi.adapter(Types.newParameterizedType(List::class.java, HomeDataResponse.Tops::class.java))
    private val topGameListAdapter: JsonAdapter<List<HomeDataResponse.Tops>> = moshi.adapter(Types.newParameterizedType(List::class.java, HomeDataResponse.Tops::class.java))

    override fun fromJson(reader: JsonReader): HomeDataResponse? {
        var type: String? = null
        // Stays Unknown when the object has no "data" key, the type is unrecognised, or "data"
        // comes first.
        var data: HomeDataType = HomeDataType.Unknown

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "type" -> type = reader.nextString()
                "data" -> {
                    // The type is checked only when "data" is reached. For example,
                    // {"data":[…],"type":"top_game"} still yields type "top_game", but data stays
                    // Unknown.
                    if (type != null) {
                        // When the payload decodes to null, the result is an empty list rather
                        // than a null list.
                        data = when (type) {
                            "top_game" -> HomeDataType.TopGames(topGameListAdapter.fromJson(reader) ?: emptyList())
                            "top_team" -> HomeDataType.TopTeams(topTeamListAdapter.fromJson(reader) ?: emptyList())
                            "football_videos" -> HomeDataType.FootballVideo(footballVideoListAdapter.fromJson(reader) ?: emptyList())
                            "other_videos" -> HomeDataType.OtherVideo(otherVideoListAdapter.fromJson(reader) ?: emptyList())
                            "home_sliders" -> HomeDataType.Sliders(sliderListAdapter.fromJson(reader) ?: emptyList())
                            "live_match" -> HomeDataType.Matches(matchListAdapter.fromJson(reader) ?: emptyList())
                            else -> { reader.skipValue(); HomeDataType.Unknown }
                        }
                    } else {
                        reader.skipValue() // 'data' field appeared before 'type' field
                        data = HomeDataType.Unknown
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A missing "type" key becomes an empty string, so the result is always non-null once the
        // object is fully read.
        return HomeDataResponse(type ?: "", data)
    }

    override fun toJson(writer: JsonWriter, value: HomeDataResponse?) {
        // Any attempt to write a HomeDataResponse to JSON throws.
        throw UnsupportedOperationException("Serialization not supported")
    }
}
