/*
 * Wraps one of several composable calls as a two-argument function, with the integer kind picking
 * which call runs and the three captured values cast to that call's arguments. The incoming p1 is
 * always the Composer. Kinds 1 and 5 read p2 as change flags and let the composer skip the group.
 * The other kinds ignore p2 and pass updateChangedFlags(1) instead. Each kind needs captured
 * values of exactly the types it casts to, or invoke throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.category

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.lambda.ComposeLambda
import app.compose.lambda.ItemList
import app.navgraph.NavigationAction
import app.standings.ui.MatchDetailComposablesKt
import com.valrino.domain.match.model.Attribute
import com.valrino.domain.match.model.TeamInfo
import com.valrino.feature.category.viewmodel.TeamCategoryViewModel
import com.valrino.feature.detail.model.DetailUiState
import permission.ui.PermissionScreenKt
import style.ContentStyle
import app.detail.ui.DetailScreens2 as Details
import app.match.ui.FollowContentComposables

/**
 * Composable lambda shared by several screens; [kind] selects which composable is invoked
 * with the captured [first], [second] and [third] values.
 */
class ComposableLambdaWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {

    // The fourth argument is not used.
    constructor(first: Any?, second: Any?, third: Any?, unused: Int, kind: Int) : this(kind, first, second, third)

    /**
     * Dispatches on kind; any kind outside 0 to 5 falls to the permission-content branch rather
     * than failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (kind) {
            0 -> {
                val caller = first as Function1<*, *>
                val content = second as Function2<*, *, *>
                val ui = third as TeamCategoryViewModel
                val composer = p1 as Composer
                CategoryScreen.TopicRoute(caller, content, ui, composer, updateChangedFlags(1))
            }
            1 -> {
                val caller = first as NavigationAction
                val state = second as DetailUiState
                val callback = third as () -> Unit
                val composer = p1 as Composer
                val flags = p2 as Int
                // Kotlin's infix and binds tighter than !=, so this tests (flags and 3) != 2; for
                // example flags 2 gives false and flags 3 gives true.
                val shouldRecomposeFlag = flags and 3 != 2
                val composeFlag = flags and 1
                // When the composer reports nothing to execute, the group must still be closed
                // with skipToGroupEnd so composition stays balanced.
                if (composer.shouldExecute(shouldRecomposeFlag, composeFlag)) {
                    // The prediction parameter must be non-null whenever this branch composes,
                    // otherwise the double-bang throws.
                    val predictionParam = state.predictionParam!!
                    FollowContentComposables.PredictionContent(caller, predictionParam, callback, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val invoker = first as String
                val modifier = second as Modifier
                val style = third as ContentStyle
                val composer = p1 as Composer
                Details.TitleText(invoker, modifier, style, composer, updateChangedFlags(1))
            }
            3 -> {
                val homeTeam = first as Attribute
                val awayTeam = second as Attribute
                val modifier = third as Modifier
                val composer = p1 as Composer
                MatchDetailComposablesKt.AttributeComparisonRow(homeTeam, awayTeam, modifier, composer, updateChangedFlags(1))
            }
            4 -> {
                val team = first as TeamInfo
                val selectedTab = second as ItemList
                val modifier = third as Modifier
                val composer = p1 as Composer
              // Same pattern as kind 3 with team data and an item list; p2 is unused.
              MatchDetailComposablesKt.TeamFormRow(team, selectedTab, modifier, composer, updateChangedFlags(1)) }
            5 -> {
                val categorySlug = first as ComposeLambda
                val categoryId = second as MutableState<String>
                val competitionId = third as MutableState<String>
                val composer = p1 as Composer
                val flags = p2 as Int
                val shouldRecomposeFlag = flags and 3 != 2
                val composeFlag = flags and 1
                // Uses the same flag test as kind 1, so flags 2 can skip and flags 3 forces
                // execution.
                if (composer.shouldExecute(shouldRecomposeFlag, composeFlag)) {
                    // Reading both state values during composition passes their current strings to
                    // the wrapped lambda, with 0 as its changed flags.
                    categorySlug.invoke(categoryId.value, competitionId.value, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // All three captured values here must be no-argument callbacks.
                val kitPickerCallback = first as () -> Unit
                val bulkPickerCallback = second as () -> Unit
                val overlay = third as () -> Unit
                val composer = p1 as Composer
                PermissionScreenKt.PermissionContent(kitPickerCallback, bulkPickerCallback, overlay, composer, updateChangedFlags(1))
            }
        }
    }
}
