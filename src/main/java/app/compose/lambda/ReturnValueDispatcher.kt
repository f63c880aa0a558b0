/*
 * Applies one computation, picked by the caseIndex fixed at construction, to the argument after
 * casting it to the type that case expects. Cases 0 to 4 each throw without computing anything.
 * The other cases read or clear SQL tables, look up serialization schemas, build a JSON
 * descriptor, update an animation state, or convert between Float, Int and dimension wrappers.
 * Each SQL case closes its statement in a finally block, so a failing step or read still releases
 * it.
 */
package app.compose.lambda

import android.content.Context
import androidx.compose.animation.core.p_2
import com.norbevex.toori.data.model.TooriDTO
import com.valrino.core.model.Language
import com.valrino.core.model.Match
import com.valrino.core.model.MatchInfo
import com.valrino.core.model.extension.blankRowTitle
import com.valrino.core.model.extension.blankTitle
import kotlinx.serialization.json.JsonObject
import context.ContextHelper
import iteration.CharSequenceIterable
import sql.SqlConnection
import sql.SqlStatement
import elements.DescriptorElementBuilder
import collections.ReadOnlyMap
import schema.FallbackSchema
import schema.SerializationSchema
import descriptor.SerialDescriptorBuilder
import actions.DescriptorElementAction
import reflection.SerialCandidate
import lookup.SchemaLookup
import checks.CandidateChecks
import numbers.Rounding
import units.Dimension

/** Computes a result from the argument, picking the computation by [caseIndex]. */
class ReturnValueDispatcher(
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0    -> throw androidx.compose.foundation.u_2.A(value)
        1    -> throw androidx.compose.foundation.u_2.A(value)
        2    -> throw androidx.compose.foundation.u_2.A(value)
        3    -> throw androidx.compose.foundation.u_2.A(value)
        4    -> throw androidx.compose.foundation.u_2.A(value)
        // The cast only checks the type, so a non-Boolean argument fails and the value itself is
        // never used.
        5    -> { value as Boolean; Unit }
        6    -> {
            val receiver = value as androidx.compose.ui.semantics.A_2
            (receiver as androidx.compose.ui.semantics.k_2).t(androidx.compose.ui.semantics.v_2.e, Unit)
            Unit
        }
        7    -> {
            // Rows come back newest first by date, and case 8 runs exactly the same query and
            // mapping.
            val sql = "SELECT * FROM tooridto ORDER BY date DESC"
            val s: SqlStatement = (value as SqlConnection).prepare(sql)
            try {
                // These five values are computed once, before the row loop, and reused for every
                // row.
                val iId = androidx.room.util.a_2.i(s, "id")
                val iMsg = androidx.room.util.a_2.i(s, "message")
                val iHdr = androidx.room.util.a_2.i(s, "header")
                val iTrc = androidx.room.util.a_2.i(s, "trace")
                val iDat = androidx.room.util.a_2.i(s, "date")
                val list = ArrayList<TooriDTO>()
                // The loop ends as soon as step returns false, so an empty table gives an empty
                // list.
                while (s.step()) {
                    val id = s.getLong(iId); val message = s.getText(iMsg); val header = s.getText(iHdr)
                    val trace = s.getText(iTrc); val date = s.getLong(iDat); list.add(TooriDTO(id, message, header, trace, date))
                }
                list
            } finally { s.close() }
        }
        8    -> {
            val sql = "SELECT * FROM tooridto ORDER BY date DESC"
            val s: SqlStatement = (value as SqlConnection).prepare(sql)
            try {
                val iId = androidx.room.util.a_2.i(s, "id")
                val iMsg = androidx.room.util.a_2.i(s, "message")
                val iHdr = androidx.room.util.a_2.i(s, "header")
                val iTrc = androidx.room.util.a_2.i(s, "trace")
                val iDat = androidx.room.util.a_2.i(s, "date")
                val list = ArrayList<TooriDTO>()
                while (s.step()) {
                    val id = s.getLong(iId); val message = s.getText(iMsg); val header = s.getText(iHdr)
                    val trace = s.getText(iTrc); val date = s.getLong(iDat); list.add(TooriDTO(id, message, header, trace, date))
                }
                list
            } finally { s.close() }
        }
        9    -> ContextHelper.fromContext(value as Context)
        10   -> MatchInfo.reporterNameOrEmpty(value as Language)
        11   -> blankRowTitle(value as Match.MatchDetail)
        12   -> blankTitle(value as Match.MatchDetail)
        13   -> (value as CharSequenceIterable).iterator()
        // This is true only for a null argument, and no cast is applied.
        14   -> value == null
        15   -> {
            // This statement has no WHERE clause, so a single step removes every row of teamdto
            // and the case returns Unit.
            val s: SqlStatement = (value as SqlConnection).prepare("DELETE FROM teamdto")
            try { s.step(); Unit }
            finally { s.close() }
        }
        16   -> ReadOnlyMap(value as Map<*, *>)
        17   -> value
        18   -> {
            val sc = value as SerialCandidate
            // A schema found by lookup wins. FallbackSchema is built only when lookup gives null
            // and allowsFallback agrees, and otherwise the result is null.
            SchemaLookup.findSchema(sc) ?: if (CandidateChecks.allowsFallback(sc)) FallbackSchema(sc) else null
        }
        19   -> {
            val sc = value as SerialCandidate
            val s: SerializationSchema? = SchemaLookup.findSchema(sc) ?: if (CandidateChecks.allowsFallback(sc)) FallbackSchema(sc) else null
            // Only a non-null schema is passed on, so a null schema gives null here.
            if (s != null) com.onesignal.O0_2.r(s) else null
        }
        20   -> {
            val builder = value as SerialDescriptorBuilder
            // The five element names are added in this order, each paired with a
            // DescriptorElementBuilder numbered 5 through 9.
            SerialDescriptorBuilder.addElement(builder, "JsonPrimitive", DescriptorElementAction(DescriptorElementBuilder(5)))
            SerialDescriptorBuilder.addElement(builder, "JsonNull", DescriptorElementAction(DescriptorElementBuilder(6)))
            SerialDescriptorBuilder.addElement(builder, "JsonLiteral", DescriptorElementAction(DescriptorElementBuilder(7)))
            SerialDescriptorBuilder.addElement(builder, "JsonObject", DescriptorElementAction(DescriptorElementBuilder(8)))
            SerialDescriptorBuilder.addElement(builder, "JsonArray", DescriptorElementAction(DescriptorElementBuilder(9)))
            Unit
        }
        21   -> JsonObject.c(value as Map.Entry<*, *>)
        22   -> { value as androidx.compose.animation.core.m_2; Unit }
        23   -> {
            val state = value as androidx.compose.animation.core.k0_2
            // The value f is read before the snapshot call below, which may change it, so that the
            // two readings can be compared.
            val previous = state.f
            ((androidx.compose.animation.core.J0_2.b as Lazy<*>).value as androidx.compose.runtime.snapshots.u_2)
                .d(state, androidx.compose.animation.core.J0_2.a, state.g)
            val current = state.f
            // Adjusts the running animation only when the observed value changed.
            if (previous != current) {
                val animation = state.n
                if (animation != null) {
                    // For example, with animation.a at 100, a new value of 50 calls state.k(),
                    // while 150 sets animation.g to 150.
                    if (animation.a > current) {
                        state.k()
                    } else {
                        animation.g = current
                        if (animation.b == null) {
                            // For example, if e.a(0) is 0.25 and f is 200, then h becomes
                            // roundToLong(0.75 * 200), which is 150.
                            animation.h = Rounding.roundToLong((1.0 - animation.e.a(0)) * state.f)
                        }
                    }
                } else if (current != 0L) {
                    // This runs only when no animation exists and the new value is non-zero.
                    state.n()
                }
            }
            Unit
        }
        // The function runs only for its side effects, and its result is dropped.
        24   -> { (value as Function0<*>).invoke(); Unit }
        25   -> p_2((value as Float))
        // The Int is widened to Float, which cannot hold every Int exactly above 2^24.
        26   -> p_2((value as Int).toFloat())
        // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
        27   -> (value as p_2).a.toInt()
        // This case and the else case convert between Dimension and p_2 by copying the single
        // float value across.
        28   -> p_2((value as Dimension).value)
        else -> Dimension((value as p_2).a)
    }
}
