/*
 * Property reference that reads MatchPrediction.id, shared as one static idProperty instance.
 */
package app.match.ui

import com.valrino.domain.match.model.MatchPrediction
import kotlin.jvm.internal.PropertyReference1Impl

class MatchPredictionIdReference(c: Class<*>, s: String, s1: String, i1: Int) :
    PropertyReference1Impl(c, s, s1, i1) {
    /**
     * The cast runs first, so any other argument throws ClassCastException.
     */
    override fun get(o: Any?): Any? =
        (o as MatchPrediction).id

    companion object {
        @JvmField
        val idProperty: MatchPredictionIdReference = MatchPredictionIdReference(
            MatchPrediction::class.java, "id", "getId()I", 0
        )
    }
}
