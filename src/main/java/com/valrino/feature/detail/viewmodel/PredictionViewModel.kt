/*
 * Holds the prediction screen's state, which starts at Loading, and a buffered channel of one-off
 * UI events exposed as a flow. Construction starts the first load from init. loadPrediction resets
 * the state to Loading and then runs loadPredictionCoroutine in viewModelScope. The state and the
 * channel are internal, so code in this module such as that coroutine can write them.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.valrino.domain.match.usecase.PredictionUseCase
import com.valrino.domain.match.usecase.PredictionsUseCase
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.PredictionParam
import com.valrino.feature.detail.model.PredictionUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * ViewModel برای مدیریت وضعیت Prediction در صفحه جزئیات مسابقه.
 */
class PredictionViewModel(
    internal val matchUseCase: PredictionsUseCase,
    internal val standingsUseCase: PredictionUseCase,
    internal val userUseCase: GetLoginStatusUseCase,
    internal val predictionParam: PredictionParam,
    application: Application,
) : AndroidViewModel(application) {

    internal val mutableState = MutableStateFlow<State<PredictionUiState>>(State.Loading())
    val stateFlow: StateFlow<State<PredictionUiState>> = mutableState.asStateFlow()

    /**
     * With a buffer, sends do not suspend until it fills; receiveAsFlow hands each event to only
     * one collector.
     */
    internal val eventChannel = Channel<DetailsUiEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        loadPrediction()
    }

    /**
     * بارگذاری داده‌های Prediction.
     */
    fun loadPrediction() {
        mutableState.value = State.Loading()
        viewModelScope.launch {
            loadPredictionCoroutine()
        }
    }

    /**
     * isExpired adds 900000 ms (15 minutes) to the date and counts the exact boundary as expired:
     * for a date t it is false just before t+15 min and true from t+15 min on.
     */
    companion object {
        /**
         * متد کمکی برای بررسی منقضی بودن زمان پیش‌بینی.
         */
        fun isExpired(date: Date): Boolean {
            // Expired once 15 minutes have passed since the given date
            return !Date().before(Date(date.time + 900000))
        }
    }
}
