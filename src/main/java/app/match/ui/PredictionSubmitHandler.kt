/*
 * Validates a prediction submit for the PredictionViewModel held as receiver. It either sends a
 * Toast event through the viewModel's eventChannel or passes a SubmitPredictionCoroutine to w_2.y,
 * with Z_2.g(viewModel) as the first argument.
 */
package app.match.ui

import androidx.lifecycle.Z_2
import androidx.work.I
import base.UnitValue
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.viewmodel.PredictionViewModel
import com.valrino.feature.detail.viewmodel.SubmitPredictionCoroutine
import functions.Callback4
import java.util.Date
import kotlinx.coroutines.channels.y_2
import kotlinx.coroutines.w_2
import text.StringChecks

class PredictionSubmitHandler(i: Int, i1: Int, c: Class<*>, o: Any?, s: String, s1: String) :
    kotlin.jvm.internal.j(i, i1, c, o, s, s1), Callback4 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // p0 may be any Number, and toInt truncates it.
        val predictionId: Int = (p0 as Number).toInt()
        val answer: String = p1 as String
        val reason: String = p2 as String
        val date: Date = p3 as Date
        val viewModel = this.receiver as PredictionViewModel
        val channel: y_2 = viewModel.eventChannel
        // Blankness is checked before expiry, so a blank answer on an expired date gets the toast
        // for resource 2131886607, not 2131886606.
        if (!StringChecks.isBlank(answer) && !StringChecks.isBlank(reason)) {
            if (PredictionViewModel.isExpired(date)) {
                channel.m(DetailsUiEvent.Toast(I.y(viewModel, 2131886606)))
            } else {
                w_2.y(Z_2.g(viewModel), null, null, SubmitPredictionCoroutine(viewModel, predictionId, answer, reason, null), 3)
            }
        } else {
            channel.m(DetailsUiEvent.Toast(I.y(viewModel, 2131886607)))
        }
        return UnitValue.INSTANCE
    }
}
