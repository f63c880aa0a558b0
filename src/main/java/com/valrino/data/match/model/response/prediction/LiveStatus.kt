package com.valrino.data.match.model.response.prediction

import com.squareup.moshi.Json

enum class LiveStatus {

    /**
     * The match has not started yet.
     */
    @Json(name = "before_live")
    BEFORE_LIVE,

    /**
     * The match is currently live.
     */
    @Json(name = "live")
    LIVE,

    /**
     * Distinct from END_WITH_RESULT, so code that needs a final result must check that value
     * rather than END.
     */
    @Json(name = "end")
    END,

    @Json(name = "end_with_result")
    END_WITH_RESULT
}
