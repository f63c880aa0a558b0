/*
 * Shows the prediction tab of one match. The view model comes from the caller or is built once per
 * match id, with the prediction API and the user repository taken from the app's dependency
 * container. Its toast events are shown while the screen stays composed. Its state drives a lazy
 * column: an optional vote-percentage row, then one card per match prediction, whose action
 * depends on that prediction's submit state.
 */
package app.match.ui

import android.app.Application
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.match.api.PredictionApi
import com.norbevex.common.model.State
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.domain.match.usecase.PredictionUseCase
import com.valrino.domain.match.usecase.PredictionsUseCase
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.PredictionParam
import com.valrino.feature.detail.viewmodel.PredictionViewModel
import com.valrino.feature.detail.viewmodel.onSubmit
import generated.ComponentManager

/**
 * The prediction tab of the match [param]: the vote bars, and each match's score inputs with its
 * submit button; a guest's button asks [onLogin] to sign in.
 */
@Composable
fun PredictionScreen(
    param: PredictionParam,
    onLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PredictionViewModel? = null,
) {
    val context = LocalContext.current
    // Keying by match id gives each match its own view model in the owner's store, so the
    // initializer runs only when no view model with that key exists yet.
    val predictionViewModel = viewModel ?: viewModel(key = "prediction-${param.matchId}") {
        val app = context.applicationContext as Application
        // The casts require the application to implement ComponentManager and its generated
        // component to be an AppContainer; otherwise a ClassCastException is thrown.
        val container = (app as ComponentManager).generatedComponent as AppContainer
        // A single Retrofit service instance serves both prediction use cases.
        val api = container.buildRetrofit().create(PredictionApi::class.java)
        PredictionViewModel(PredictionsUseCase(api), PredictionUseCase(api), GetLoginStatusUseCase(container.provideUserRepository()), param, app)
    }
    // Keyed on the view model, so collection restarts only when a different view model is used,
    // and it stops when the screen leaves composition.
    LaunchedEffect(predictionViewModel) {
        predictionViewModel.eventFlow.collect { event ->
            if (event is DetailsUiEvent.Toast) {
                // The toast is posted to the main thread's executor, so it is shown there
                // whichever thread emitted the event.
                androidx.core.content.ContextCompat.getMainExecutor(context).execute {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    val state by predictionViewModel.stateFlow.collectAsState()
    // Any state other than Success leaves data null.
    val data = (state as? State.Success)?.data
    if (data == null) {
        // Loading shows the indicator, while an error or any other non-success state draws
        // nothing.
        if (state is State.Loading) common.LoadingIndicator()
        return
    }
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The vote row is added only when haveAllPercentages holds, so its three percentages are
        // then read as non-null.
        if (data.haveAllPercentages) {
            item {
                PredictionRow(param.homeTeamName, param.awayTeamName, data.homeWinPercentage!!, data.equalPercentage!!, data.awayWinPercentage!!)
            }
        }
        // Keying by prediction id lets each card keep its remembered state when the list changes.
        items(data.matchPredictions, key = { it.id }) { prediction ->
            MatchCard(
                startTime = prediction.sportStartTime,
                homeTeamLogo = prediction.homeTeamLogo,
                awayTeamLogo = prediction.awayTeamLogo,
                homeTeamName = prediction.team1FTagName,
                awayTeamName = prediction.team2FTagName,
                homeTeamScore = prediction.inputScore.first,
                awayTeamScore = prediction.inputScore.second,
                showDivider = prediction.submitButtonState != SubmitButtonState.Empty,
                message = prediction.totalPoint,
                suggestions = prediction.topThreePredicts,
                header = {},
            ) { homeScore, awayScore ->
                when (val button = prediction.submitButtonState) {
                    // An Empty state shows its text as plain secondary text. BeforeLiveLogin sends
                    // a guest to onLogin.
                    SubmitButtonState.Empty -> Text(stringResource(button.text), color = palette.TextSecondary)
                    SubmitButtonState.BeforeLiveLogin -> ActionButton(stringResource(button.text), onLogin)
                    else -> ActionButton(stringResource(button.text), {
                        // Every other state submits the scores the card currently holds, together
                        // with the prediction's id and start time.
                        predictionViewModel.onSubmit(prediction.id, homeScore, awayScore, prediction.startTime)
                    })
                }
            }
        }
    }
}
