/*
 * Adapts an upstream flow by wrapping each downstream collector in one of nine collector types
 * chosen by a, passing c to that wrapper. Every collect call builds a new wrapper, so no wrapper
 * state is shared between collections; case 0 uses V_2, which remaps interaction events.
 */
package androidx.compose.material3.internal

import com.valrino.data.chat.local.ChatPreferencesMapper
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.local.ConfigPreferencesMapper
import com.valrino.data.rating.local.RatingPreferencesMapper
import com.valrino.data.user.local.UserPreferencesMapper
import com.valrino.domain.user.usecase.NonEmptyFlowCollector
import com.google.android.gms.internal.measurement.T1_2
import com.google.firebase.sessions.C_2
import com.google.firebase.sessions.F_2
import app.util.TypedHolder
import kotlinx.coroutines.flow.B_2
import kotlinx.coroutines.flow.C0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.K_2
import kotlinx.coroutines.flow.y0_2

class W_2(
    val b: Flow<Any?>,
    val c: Any?,
    val a: Int
) : Flow<Any?> {
    // a selects which collector wraps the downstream collector; c is that collector's argument.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (a) {
            0 -> {
                b.collect(
                    V_2(
                        collector,
                        c as X_2
                    )
                )
            }
            // Cases 1 to 4 and 6 cast b to B_2 first, so an upstream of another type fails with
            // ClassCastException before anything is collected.
            1 -> {
                (b as B_2<Any?>).collect(
                    ChatPreferencesMapper(collector, c as TypedHolder)
                )
            }
            2 -> {
                (b as B_2<Any?>).collect(
                    ConfigPreferencesMapper(collector, c as ConfigLocalDataSource)
                )
            }
            3 -> {
                (b as B_2<Any?>).collect(
                    RatingPreferencesMapper(collector, c as T1_2)
                )
            }
            4 -> {
                (b as B_2<Any?>).collect(
                    UserPreferencesMapper(collector, c as androidx.compose.foundation.text.input.internal.p_2)
                )
            }
            5 -> {
                // Unlike the B_2 cases, b is collected as a plain Flow here, in case 0 and in the
                // default branch.
                b.collect(
                    NonEmptyFlowCollector(collector, c as C0_2)
                )
            }
            6 -> {
                (b as B_2<Any?>).collect(
                    C_2(collector, c as F_2)
                )
            }
            7 -> {
                // The u_2 holder is created per collect call, so each collector gets its own fresh
                // instance, which K_2 receives alongside the downstream collector and c.
                val isFirstEmission = kotlin.jvm.internal.u_2()
                (b as kotlinx.coroutines.flow.internal.o_2<Any?>).collect(
                    K_2(isFirstEmission, collector, c as y0_2)
                )
            }
            else -> {
                // Any a above 7 or below 0 ends here, with c cast to a two-argument function that
                // f0 wraps around the downstream collector.
                b.collect(
                    kotlinx.coroutines.flow.f0(collector, c as Function2<Any?, Any?, Any?>)
                )
            }
        }
    }
}
