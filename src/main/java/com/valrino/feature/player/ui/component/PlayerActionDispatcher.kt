/*
 * Acts as one function object whose behaviour is chosen by the integer kind: each branch casts the
 * receiver, and usually the input, to the types it expects and returns Unit, a new value or null.
 * The branches start playback from a UI state, cancel a crop activity, re-text tag items, build a
 * prediction view model from a dependency graph, resolve a navigation entry and register a push
 * token. No branch checks types first, so a mismatched receiver or input throws ClassCastException
 * at the cast.
 */
package com.valrino.feature.player.ui.component

import androidx.room.driver.c_2
import api.PredictionApi
import com.norbevex.sport.App
import com.valrino.domain.match.usecase.GetPredictionUseCase
import com.valrino.domain.match.usecase.SendPredictionUseCase
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.detail.model.PredictionParam
import com.valrino.feature.detail.viewmodel.PredictionViewModel
import dagger.internal.Preconditions
import player.PlayerUiState
import com.canhub.cropper.CropImageActivity
import data.ApiRepository
import injection.PredictionViewModelFactoryImpl
import io.adtrace.sdk.AdTrace
import media.startPlayback
import navigation.RouteEntry
import navigation.RouteNavigator
import navigation.RouteOptions
import app.player.PlaybackRequest
import playback.StreamPlayer
import util.ContextUtils

/** Runs one of several merged callbacks, chosen by [kind], on [receiver]. */
class PlayerActionDispatcher(
    val receiver: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * This constructor fixes kind to 7, the navigation branch, with the navigator as receiver.
     */
    constructor(navigator: RouteNavigator, options: RouteOptions) : this(navigator, 7)

    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 7 falls to the last branch, so an unknown kind is handled as the
        // push-token case.
        when (kind) {
            // Builds a request from the source's media id, URL and start position and starts it on
            // the player; unlike StatLinkSender, no empty-URL check is made here.
            0 -> {
                val state = receiver as PlayerUiState
                val player = input as StreamPlayer
                val source = state.source
                startPlayback(player, PlaybackRequest(source.mediaId, source.url, source.startPosition))
                return Unit
            }
            1 -> {
                (receiver as CropImageActivity).setResultCancel()
                return Unit
            }
            // Kinds 2 to 5 each return the result of the matching tag subtype's withText, and the
            // input must be a String.
            2 -> {
                return TagUiItem.Banner.withText(receiver as TagUiItem.Banner, input as String)
            }
            3 -> {
                return TagUiItem.Live.withText(receiver as TagUiItem.Live, input as String)
            }
            4 -> {
                return TagUiItem.Upcoming.withText(receiver as TagUiItem.Upcoming, input as String)
            }
            5 -> {
                return TagUiItem.Video.withText(receiver as TagUiItem.Video, input as String)
            }
            // Builds a PredictionViewModel by hand from the factory's graph: two use cases over
            // repositories on Retrofit-created PredictionApi instances, the user use case, the
            // param and the application.
            6 -> {
                val param = receiver as PredictionParam
                val factory = input as PredictionViewModelFactoryImpl
                val viewModelGraph = factory.viewModelGraph
                val singletonGraph = viewModelGraph.singletonGraph
                val api = singletonGraph.networkModule.retrofit().create(PredictionApi::class.java)
                val getPrediction = GetPredictionUseCase(c_2(ApiRepository(api, 22)))
                // A separate API instance is created for the send use case instead of reusing the
                // one above.
                val sendApi = singletonGraph.networkModule.retrofit().create(PredictionApi::class.java)
                val sendPrediction = SendPredictionUseCase(c_2(ApiRepository(sendApi, 22)))
                val getUser = singletonGraph.userUseCase()
                val application = ContextUtils.getApplication(viewModelGraph.parent.appModule.context)
                // Throws if the context lookup gave null, so no view model is built without an
                // application.
                Preconditions.checkNotNullFromProvides(application)
                return PredictionViewModel(getPrediction, sendPrediction, getUser, param, application)
            }
            7 -> {
                val navigator = receiver as RouteNavigator
                val entry = input as RouteEntry
                val entryState = entry.entryState
                // Returns null when the entry has no destination or the navigator resolves none.
                val destination = entry.destination ?: return null
                entryState.arguments()
                val resolved = navigator.navigate(destination) ?: return null
                // Equality decides reuse: an equal destination returns the original entry
                // unchanged, and otherwise a new entry is created with arguments passed through
                // addDefaultArgs.
                if (resolved == destination) return entry
                return navigator.state().createEntry(
                    resolved,
                    resolved.addDefaultArgs(entryState.arguments()),
                )
            }
            else -> {
                // A null token is ignored; Unit is returned either way.
                val app = receiver as App
                val token = input as String?
                if (token != null) {
                    AdTrace.setPushToken(token, app)
                }
                return Unit
            }
        }
    }
}
