/*
 * Packs two unrelated lambdas into one class, chosen by kind, with all ten constructor slots typed
 * as Any? and cast back on each call. Kind 0 adds the drawer sections as nested navigation graphs:
 * home, event (only when an Event exists), score, video and profile. Kind 1 runs one recomposition
 * frame. It sends the frame time to clock awaiters, recomposes invalidated compositions until none
 * remain, and processes pending inserts. It then applies changes in three stages and refreshes the
 * recomposer's derived state.
 */
package app.navgraph

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import com.valrino.core.model.Event
import com.valrino.navigation.screen.DrawerScreen
import com.valrino.navigation.screen.Screen
import com.valrino.navigation.screen.Screen.LiveScore
import com.valrino.navigation.screen.Screen.Profile
import com.valrino.navigation.screen.Screen.VideoList
import com.valrino.navigation.screen.Screen.Web
import android.os.Trace
import app.composelambda.ScoreNavigator
import app.compose.lambda.SwitchLambda
import app.navgraph.ComposeActionLambda
import app.navgraph.EventWebLambda
import app.ui.support.NavigationHelpers.addNavGraph
import kotlin.Unit

/**
 * One field holds different types per kind: navController is a NavController for kind 0 but the
 * modifiedValues set for kind 1. A kind other than 0 takes the recompose branch, and a field whose
 * type doesn't match its branch fails with ClassCastException in invoke.
 */
class NavHostLambda(
    val kind: Int,
    val target: Any?,
    val navController: Any?,
    val scoreNavigator: Any?,
    val onVideoClick: Any?,
    val pendingItems: Any?,
    val onTeamClick: Any?,
    val onLeagueClick: Any?,
    val onNavigateBack: Any?,
    val scope: Any?,
) : (Any?) -> Any? {
    // kind 1 -> recompose lambda

    constructor(
        event: Event?,
        navController: NavController,
        onVideoClick: (Any?) -> Any?,
        pendingItems: (Any?) -> Any?,
        onTeamClick: (Any?) -> Any?,
        onLeagueClick: (Any?) -> Any?,
        onNavigateBack: (Any?) -> Any?,
        scoreNavigator: NavController,
        scope: () -> Any?,
    ) : this(0, event, navController, scoreNavigator, onVideoClick, pendingItems, onTeamClick, onLeagueClick, onNavigateBack, scope)

    /**
     * The slot order here must match the casts in the recompose branch of invoke, from recomposer
     * in target through modifiedValuesSet in scope.
     */
    constructor(
        recomposer: Recomposer,
        modifiedValues: MutableScatterSet<Any>,
        alreadyComposed: MutableScatterSet<ControlledComposition>,
        toRecompose: MutableList<ControlledComposition>,
        toInsert: MutableList<Any?>,
        toLateApply: MutableScatterSet<ControlledComposition>,
        toApply: MutableList<ControlledComposition>,
        toComplete: MutableScatterSet<ControlledComposition>,
        modifiedValuesSet: Set<Any>,
    ) : this(1, recomposer, modifiedValues, alreadyComposed, toRecompose, toInsert, toLateApply, toApply, toComplete, modifiedValuesSet)

    /**
     * The argument is the NavGraphBuilder for kind 0 and the frame time as a Long for any other
     * kind; both branches return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val nav = arg as NavGraphBuilder
                val event = target as Event?
                val navController = navController as NavController
                val onVideoClick = onVideoClick as (Any?) -> Any?
                val pendingItems = pendingItems as (Any?) -> Any?
                val onTeamClick = onTeamClick as (Any?) -> Any?
                val onLeagueClick = onLeagueClick as (Any?) -> Any?
                val onNavigateBack = onNavigateBack as (Any?) -> Any?
                val scoreNavigator = scoreNavigator as NavController
                val scope = scope as () -> Any?
                nav.addNavGraph(
                    DrawerScreen.Home::class,
                    Screen.List,
                    SwitchLambda(
                        navController,
                        onVideoClick,
                        pendingItems,
                        onTeamClick,
                        onLeagueClick,
                        onNavigateBack,
                        1,
                    ),
                )
                // Without an Event the graph has no DrawerScreen.Event destination at all.
                if (event != null) {
                    nav.addNavGraph(
                        DrawerScreen.Event::class,
                        Web,
                        EventWebLambda(event, 0),
                    )
                }
                nav.addNavGraph(
                    DrawerScreen.Score::class,
                    LiveScore,
                    ScoreNavigator(6, scoreNavigator, navController),
                )
                // Here onVideoClick becomes the DeepLinkLambda's tag handler and pendingItems
                // becomes its link opener.
                nav.addNavGraph(
                    DrawerScreen.Video::class,
                    VideoList,
                    DeepLinkLambda(navController, onVideoClick, pendingItems, 0),
                )
                nav.addNavGraph(
                    DrawerScreen.User::class,
                    Profile,
                    ComposeActionLambda(scoreNavigator, scope, navController, 0),
                )
                Unit
            }
            else -> {
                val recomposer = target as Recomposer
                val modifiedValues = navController as MutableScatterSet<Any>
                val alreadyComposed = scoreNavigator as MutableScatterSet<ControlledComposition>
                val toRecompose = onVideoClick as MutableList<ControlledComposition>
                val toInsert = pendingItems as MutableList<Any?>
                val toLateApply = onTeamClick as MutableScatterSet<ControlledComposition>
                val toApply = onLeagueClick as MutableList<ControlledComposition>
                val toComplete = onNavigateBack as MutableScatterSet<ControlledComposition>
                val modifiedValuesSet = scope as Set<Any>
                val frameTime = arg as Long
                // The frame is sent only when something awaits the frame clock. Snapshot apply
                // notifications are then flushed, so state written by those awaiters is announced
                // before the recompose section starts.
                if (recomposer.hasBroadcastFrameClockAwaiters) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.broadcastFrameClock.sendFrame(frameTime)
                        Snapshot.sendApplyNotifications()
                    } finally {
                        Trace.endSection()
                    }
                }
                Trace.beginSection("Recomposer:recompose")
                try {
                    // Pending composer modifications are recorded first. All current invalidations
                    // are then moved into toRecompose under stateLock and cleared, so later
                    // invalidations are left for the check inside the loop.
                    recomposer.recordComposerModifications()
                    synchronized(recomposer.stateLock) {
                        recomposer.compositionInvalidations.forEach { toRecompose.add(it) }
                        recomposer.compositionInvalidations.clear()
                    }
                    // Both sets start empty each frame. modifiedValues is passed to every
                    // performRecompose and performInsertValues call, and alreadyComposed keeps one
                    // composition from being recomposed twice in this frame.
                    modifiedValues.clear()
                    alreadyComposed.clear()
                    // Each round recomposes the whole toRecompose list, then queues compositions
                    // affected by that round. Insertions run only once a round queues nothing new,
                    // and the loop ends when both lists are empty.
                    while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                        try {
                            for (index in 0 until toRecompose.size) {
                                val composition = toRecompose[index]
                                // A non-null result is a composition with changes to apply. Every
                                // processed composition is marked in alreadyComposed, whether or
                                // not it produced changes.
                                val recomposed = recomposer.performRecompose(composition, modifiedValues)
                                if (recomposed != null) {
                                    toApply.add(recomposed)
                                }
                                alreadyComposed.add(composition)
                            }
                        } catch (e: Throwable) {
                            recomposer.processCompositionError(e, null)
                            C0_2.h(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return Unit
                        } finally {
                            // Cleared in finally so every round starts empty; only the
                            // invalidation check below refills it.
                            toRecompose.clear()
                        }
                        // Pick up compositions invalidated by values changed during this pass
                        if (modifiedValues.isNotEmpty() || recomposer.compositionInvalidations.isNotEmpty()) {
                            synchronized(recomposer.stateLock) {
                                val known = recomposer.knownCompositionsLocked()
                                for (index in 0 until known.size) {
                                    val composition = known[index]
                                    // A known composition is queued only if it wasn't composed
                                    // this frame and observes any of modifiedValuesSet. For
                                    // example, if A was recomposed and B reads a changed value,
                                    // only B is queued.
                                    if (composition !in alreadyComposed && composition.observesAnyOf(modifiedValuesSet)) {
                                        toRecompose.add(composition)
                                    }
                                }
                                // New invalidations are moved into toRecompose and removed from
                                // the recomposer. Ones already composed or already queued stay in
                                // compositionInvalidations.
                                recomposer.compositionInvalidations.removeIf { composition ->
                                    if (composition !in alreadyComposed && composition !in toRecompose) {
                                        toRecompose.add(composition)
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                        }
                        // C0_2.i is called before the first performInsertValues and after each
                        // one. The loop runs while toInsert has entries, adding each result to
                        // toLateApply.
                        if (toRecompose.isEmpty()) {
                            try {
                                C0_2.i(toInsert, recomposer)
                                while (toInsert.isNotEmpty()) {
                                    toLateApply += recomposer.performInsertValues(toInsert, modifiedValues)
                                    C0_2.i(toInsert, recomposer)
                                }
                            } catch (e: Throwable) {
                                recomposer.processCompositionError(e, null)
                                C0_2.h(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                return Unit
                            }
                        }
                    }
                    // Changes are applied without read observation, in a fixed order:
                    // applyChanges, then applyLateChanges, then changesApplied on everything
                    // collected in toComplete.
                    Snapshot.withoutReadObservation {
                        if (toApply.isNotEmpty()) {
                            try {
                                for (index in 0 until toApply.size) {
                                    // Every composition is added to toComplete before any
                                    // applyChanges runs. If a later applyChanges throws,
                                    // toComplete already lists them when the collections are
                                    // handed to C0_2.h.
                                    toComplete.add(toApply[index])
                                }
                                for (index in 0 until toApply.size) {
                                    toApply[index].applyChanges()
                                }
                            } catch (e: Throwable) {
                                recomposer.processCompositionError(e, null)
                                C0_2.h(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                return Unit
                            } finally {
                                toApply.clear()
                            }
                        }
                        if (toLateApply.isNotEmpty()) {
                            try {
                                toComplete += toLateApply
                                toLateApply.forEach { it.applyLateChanges() }
                            } catch (e: Throwable) {
                                recomposer.processCompositionError(e, null)
                                C0_2.h(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                return Unit
                            } finally {
                                toLateApply.clear()
                            }
                        }
                        if (toComplete.isNotEmpty()) {
                            try {
                                // toComplete is a set, so a composition present in both toApply
                                // and toLateApply gets changesApplied once.
                                toComplete.forEach { it.changesApplied() }
                            } catch (e: Throwable) {
                                recomposer.processCompositionError(e, null)
                                C0_2.h(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                return Unit
                            } finally {
                                toComplete.clear()
                            }
                        }
                    }
                    synchronized(recomposer.stateLock) {
                        recomposer.deriveStateLocked()
                    }
                    // After derived state is refreshed, new objects are reported as initialized.
                    // The per-frame sets are then emptied and compositionsRemoved is reset to
                    // null, so the next frame starts with empty collections.
                    Snapshot.notifyObjectsInitialized()
                    alreadyComposed.clear()
                    modifiedValues.clear()
                    recomposer.compositionsRemoved = null
                } finally {
                    // Closes the recompose trace section on every exit, including the early
                    // returns from the catch blocks.
                    Trace.endSection()
                }
                Unit
            }
        }
    }
}
