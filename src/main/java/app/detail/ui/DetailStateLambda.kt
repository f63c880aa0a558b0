/*
 * Builds the whole detail screen for one DetailUiState by gathering values and callbacks and
 * handing them to ScreenContent in a single call. It reads both modal flags and derives from the
 * list state whether the prediction entry is visible. It binds remembered callbacks to
 * DetailViewModel and FollowViewModel, and wraps the top bar and main content as remembered
 * composable lambdas. Every changed and rememberedValue call takes the next slot in the
 * composition, so these steps must keep their order and count on every run.
 */
package app.detail.ui

import app.navgraph.ActionHandler
import app.navgraph.FollowDestinationAction
import app.navgraph.NavigationAction
import app.navgraph.NavigationCallbackAdapter
import app.navgraph.ToastAndDismissAction
import androidx.compose.animation.core.L_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.L0_2
import androidx.compose.material3.E2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import blocks.DetailBlockLambda
import com.norbevex.sport.ui.main.MainContentLambda
import com.valrino.feature.account.ui.mobile.AccountActionDispatcher
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.FollowUiState
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.FollowViewModel

// Detail screen content for one DetailUiState; remembers the callbacks handed to ScreenContent.
class DetailStateLambda(
    val lazyListState: LazyListState,
    val viewModel: DetailViewModel,
    val followViewModel: FollowViewModel,
    val predictionState: NavigationAction,
    val reminderState: ToastAndDismissAction,
    val shareState: FollowDestinationAction,
    val scaffoldState: E2_2,
    val modifier: Modifier,
    val showFollowModal: MutableState<Boolean>,
    val showRemindModal: MutableState<Boolean>,
    followState: MutableState<FollowUiState>,
    val onCollapsingOffset: Function2<*, *, *>,
    val onRefreshAction: ActionHandler,
    val onPredictionAction: NavigationCallbackAdapter,
) : (DetailUiState, Composer, Int) -> Unit {
    /**
     * Only a read-only State view of the follow state is kept; this body reads its value and never
     * writes it.
     */
    val followState: State<FollowUiState> = followState

    override fun invoke(
        uiState: DetailUiState,
        composer: Composer,
        changed: Int,
    ) {
        val showFollowModal = this.showFollowModal
        val isFollowModalShown = showFollowModal.value
        val showRemindModal = this.showRemindModal
        val isRemindModalShown = showRemindModal.value
        val totalMatchItems = uiState.totalMatchItems
        val lazyListState = this.lazyListState
        val listChanged = composer.changed(lazyListState)
        // The derived visibility is rebuilt when either modal flag value, the LazyListState
        // instance or totalMatchItems changes. The checks are joined with or rather than ||, so
        // every changed call runs and keeps its slot even when an earlier one is already true.
        val invalid = composer.changed(isFollowModalShown) or listChanged or
            composer.changed(isRemindModalShown) or composer.changed(totalMatchItems)
        var visibility = composer.rememberedValue()
        if (invalid || visibility == Composer.Empty) {
            visibility = derivedStateOf(L_2(uiState, lazyListState, showFollowModal, showRemindModal, 5))
            composer.updateRememberedValue(visibility)
        }
        val visibilityState = visibility as State<*>
        val isFollowed = followState.value
        // The cast relies on the derived calculation yielding a Boolean; the same State object is
        // also passed to DetailBlockLambda for the top bar.
        val isPredictionVisible = visibilityState.value as Boolean
        val viewModel = this.viewModel
        val predictionChanged = composer.changedInstance(viewModel)
        var onPredictionClick = composer.rememberedValue()
        if (predictionChanged || onPredictionClick == Composer.Empty) {
            onPredictionClick = viewModel::onPrediction
            composer.updateRememberedValue(onPredictionClick)
        }
        // changedInstance is asked again instead of reusing predictionChanged because each call
        // compares against its own stored slot; the same holds for the later checks on both view
        // models.
        val remindChanged = composer.changedInstance(viewModel)
        var onRemindClick = composer.rememberedValue()
        if (remindChanged || onRemindClick == Composer.Empty) {
            onRemindClick = viewModel::onRemindClick
            composer.updateRememberedValue(onRemindClick)
        }
        val followViewModel = this.followViewModel
        val dismissChanged = composer.changedInstance(followViewModel)
        var onDismissModal = composer.rememberedValue()
        if (dismissChanged || onDismissModal == Composer.Empty) {
            onDismissModal = followViewModel::onDismissFollowModal
            composer.updateRememberedValue(onDismissModal)
        }
        // True while either modal is open, for example when the follow modal is shown and the
        // remind modal is hidden.
        val shouldShowModal = showFollowModal.value || showRemindModal.value
        val offsetChanged = composer.changedInstance(viewModel)
        var onCollapsingOffsetChange = composer.rememberedValue()
        if (offsetChanged || onCollapsingOffsetChange == Composer.Empty) {
            onCollapsingOffsetChange = viewModel::onCollapsingOffsetChange
            composer.updateRememberedValue(onCollapsingOffsetChange)
        }
        // The follow action captures uiState as well as the view model, so it is rebuilt whenever
        // either instance changes, unlike the plain method references above.
        val followActionChanged = composer.changedInstance(followViewModel) or composer.changedInstance(uiState)
        var onFollowAction = composer.rememberedValue()
        if (followActionChanged || onFollowAction == Composer.Empty) {
            onFollowAction = AccountActionDispatcher(19, followViewModel, uiState)
            composer.updateRememberedValue(onFollowAction)
        }
        // rememberComposableLambda keeps one lambda object under this key across recompositions
        // and updates it with the newly built DetailBlockLambda, so ScreenContent sees a stable
        // top bar reference while the captured values stay current.
        val topBar = rememberComposableLambda(
            1492843760,
            true,
            DetailBlockLambda(13, shareState, onCollapsingOffset, uiState, visibilityState),
            composer,
        )
        val followEventChanged = composer.changedInstance(followViewModel) or composer.changedInstance(uiState)
        var onFollowEvent = composer.rememberedValue()
        if (followEventChanged || onFollowEvent == Composer.Empty) {
            onFollowEvent = L0_2(28, followViewModel, uiState)
            composer.updateRememberedValue(onFollowEvent)
        }
        val content = rememberComposableLambda(
            -714547598,
            true,
            MainContentLambda(
                uiState,
                viewModel,
                lazyListState,
                predictionState,
                onRefreshAction,
                onPredictionAction,
                scaffoldState,
                showRemindModal,
            ),
            composer,
        )
        // changed shl 6 and 0x380 moves this body's flag bits for uiState into the slot of
        // ScreenContent's third argument, which is uiState, and drops the rest. For example, with
        // changed = 4, 4 shl 6 = 256, which lies inside 0x380.
        ScreenContent(
            isPredictionVisible,
            shouldShowModal,
            uiState,
            isFollowed,
            predictionState,
            onPredictionClick as Function0<*>,
            reminderState,
            shareState,
            onFollowAction as Function0<*>,
            onRemindClick as Function0<*>,
            onDismissModal as Function0<*>,
            scaffoldState,
            topBar,
            onFollowEvent as Function1<*, *>,
            content,
            onCollapsingOffsetChange as Function1<*, *>,
            modifier,
            composer,
            changed shl 6 and 0x380,
        )
    }
}
