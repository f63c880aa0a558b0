/*
 * Packs the bodies of several composable screen sections into one three-argument function object:
 * three captured values and an integer selector are stored at construction, and invoke casts them,
 * along with its call arguments, to the types the selected branch needs. In most branches p2 is a
 * Composer and p3 an Int flag word. The branch may fold a comparison of p1 into that word, masks
 * it into a run decision and passes that to composerImpl.O, drawing the section when O returns
 * true and calling R otherwise. Branches that hand a view-model method to a component read a value
 * with L, and they build a new method reference and store it with i0 only when i(viewModel)
 * reports true or L returned m_2.a. Branches 4 and 5 skip the flag check and draw on every call.
 */
package app.ui.lambda

import accountmodel.FollowUiModel
import accountmodel.LoginUiModel
import app.navgraph.NavigationAction
import actions.ValueAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import categoryrefs.CategoryReference
import categoryui.CategoryListContent
import chatstate.ChatState
import collections.ItemList
import com.valrino.domain.match.model.TeamLineUp
import com.valrino.feature.account.ui.mobile.LoginComponents
import com.valrino.feature.account.ui.mobile.LoginEffect
import com.valrino.feature.account.ui.mobile.follow.FollowComponents
import com.valrino.feature.account.viewmodel.FollowTeamsViewModel
import com.valrino.feature.account.viewmodel.LoginViewModel
import com.valrino.feature.category.model.CategoryUiState
import com.valrino.feature.category.model.TagTab
import com.valrino.feature.category.model.TagUiState
import com.valrino.feature.category.ui.mobile.tag.TagComponents
import com.valrino.feature.category.ui.mobile.tag.TagHeaderLambda
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.category.viewmodel.SubCategoryViewModel
import com.valrino.feature.category.viewmodel.TagCategoryViewModel
import com.valrino.feature.chat.ui.ChatComponents
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.InfoUiState
import com.valrino.feature.detail.model.PredictionUiState
import com.valrino.feature.detail.viewmodel.PredictionViewModel
import com.valrino.feature.video.model.VideoUiState
import com.valrino.feature.video.viewmodel.VideoViewModel
import common.ContentPadding
import common.MergedContentLambda
import detailheader.DetailHeader
import dimens.Dimens
import lambdas.ComposableLambdas
import lineup.LineUpComponents
import prediction.PredictionComponents
import prediction.SubmitReference
import theme.ThemeLocals

class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which captured composable body runs in invoke.
    @JvmField
    val arity: Int

    /**
     * Captured value whose type depends on arity, for example a VideoViewModel for 0, a () -> Unit
     * for 1 and a TagUiState for 3; invoke casts it without checking, so a mismatched value throws
     * ClassCastException only when that branch runs.
     */
    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Any?

    constructor(arity: Int, second: Function1<*, *>?, first: Any?, third: Any?) {
        // This general constructor takes arity first and second before first, so callers must pass
        // values in that order. Because second is typed Function1 here, it suits branches whose
        // second is a callback, such as 0, 3 and 6.
        this.arity = arity
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Fixes arity to 6, the branch that casts first to CategoryViewModel, second to a one-argument
     * callback and third to a two-argument callback.
     */
    constructor(viewModel: CategoryViewModel?, second: Function1<*, *>?, third: Function2<*, *, *>?) {
        this.arity = 6
        this.first = viewModel
        this.second = second
        this.third = third
    }

    /**
     * Same as the CategoryViewModel constructor but fixes arity 7, whose branch casts first to
     * SubCategoryViewModel.
     */
    constructor(viewModel: SubCategoryViewModel?, second: Function1<*, *>?, third: Function2<*, *, *>?) {
        this.arity = 7
        this.first = viewModel
        this.second = second
        this.third = third
    }

    /**
     * Of the four constructors, only this one leaves second untyped, which branches 1, 2 and 9
     * need because they cast it to LoginViewModel, FollowUiModel and TeamLineUp; arity comes last
     * here.
     */
    constructor(first: Any?, second: Any?, third: Any?, arity: Int) {
        this.arity = arity
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * p1 is the per-call value (a UI state, ContentPadding, Float or scope depending on arity), p2
     * the Composer and p3 the Int flags; every cast is unchecked, so a call with the wrong
     * argument types throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Values 0 to 10 each have their own branch; any other value, including a negative one,
        // takes the else branch that draws the detail header. No constructor fixes arity 8, so the
        // TagCategoryViewModel branch is reached only through a general constructor.
        when (arity) {
            0 -> {
                val viewModel = first as VideoViewModel
                val onVideoClick = second as (Any?) -> Unit
                val modifier = third as Modifier
                val state = p1 as VideoUiState
                val composer = p2 as Composer
                var changed = p3 as Int
                // When p3 has nothing set under mask 6, g(state) decides which bit to set: for p3
                // = 0, changed becomes 4 if g returns true and 2 otherwise. If p3 already has 2 or
                // 4 there, g is not called at all.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).g(state)) 4 else 2)
                }
                // Within mask 0x13 this is false only when bits 16 and 2 are set and bit 1 is
                // clear: changed = 18 gives false, while 19 or 2 give true.
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                // If O returns false, the whole body is skipped and only R runs in the else
                // branch.
                if (composerImpl.O(skipFlag, shouldRun)) {
                    val abroadImage = state.abroadImage
                    // Each side of the null check calls X with its own key, and both sides are
                    // followed by the single q(false) below, so the banner path and the no-banner
                    // path make the same calls in the same order.
                    if (abroadImage == null) {
                        composerImpl.X(-1166460795)
                    } else {
                        composerImpl.X(-1166460794)
                        VideoComponents.abroadBanner(
                            abroadImage,
                            androidx.compose.foundation.layout.d_2.b(Modifier, 1.0f),
                            composerImpl,
                            48,
                        )
                    }
                    composerImpl.q(false)
                    val videos = state.videos
                    // With no video list, only X and q(false) run here, so at most the banner is
                    // drawn.
                    if (videos == null) {
                        composerImpl.X(-1166287257)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1166287256)
                        // The onRefresh reference is rebuilt and stored with i0 only when
                        // i(viewModel) is true or L returned m_2.a; otherwise the value L returned
                        // is used unchanged.
                        val viewModelChanged = composerImpl.i(viewModel)
                        var onRefresh = composerImpl.L()
                        val empty = androidx.compose.runtime.m_2.a
                        if (viewModelChanged || onRefresh === empty) {
                            val reference = NavigationAction(
                                0, viewModel, VideoViewModel::class.java,
                                "onRefresh", "onRefresh()V", 0, 13,
                            )
                            composerImpl.i0(reference)
                            onRefresh = reference
                        }
                        // i(viewModel) is called again before the second L read, so onMoreClick
                        // gets its own check instead of reusing viewModelChanged.
                        val viewModelChangedAgain = composerImpl.i(viewModel)
                        var onMoreClick = composerImpl.L()
                        if (viewModelChangedAgain || onMoreClick === empty) {
                            val reference = ValueAction(
                                1, viewModel, VideoViewModel::class.java,
                                "onMoreClick", "onMoreClick(I)V", 0, 4,
                            )
                            composerImpl.i0(reference)
                            onMoreClick = reference
                        }
                        // Both stored values are cast to function types here; onVideoClick and
                        // modifier are the captured second and third values.
                        VideoComponents.videoList(
                            onRefresh as () -> Unit,
                            onVideoClick,
                            videos,
                            onMoreClick as (Any?) -> Unit,
                            modifier,
                            composerImpl,
                            0,
                            0,
                        )
                        // Closes the X call made on the non-null list path.
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            1 -> {
                val onDone = first as () -> Unit
                val loginViewModel = second as LoginViewModel
                val onBack = third as (Any?, Any?) -> Unit
                val state = p1 as LoginUiModel
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).g(state)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    // The value returned here, not the captured onDone, is what both the g check
                    // and LoginEffect receive.
                    val currentOnDone = androidx.compose.runtime.b_2.w(onDone, composerImpl)
                    val loggedIn = state.loggedIn
                    // True only when the bits under mask 0xe equal 4, which happens when the fold
                    // above set 4 and no other bit in that mask is set: changed = 4 gives true,
                    // while 2 or 6 gives false.
                    val stateChanged = (changed and 0xe) == 4
                    // The Boolean or does not short-circuit, so g(currentOnDone) runs on every
                    // pass even when stateChanged is already true.
                    val invalid = composerImpl.g(currentOnDone) or stateChanged
                    var effect = composerImpl.L()
                    val empty = androidx.compose.runtime.m_2.a
                    // A new LoginEffect holding the current state and currentOnDone replaces the
                    // read value only when something changed or L returned m_2.a; its third
                    // argument is null.
                    if (invalid || effect === empty) {
                        effect = LoginEffect(state, currentOnDone, null)
                        composerImpl.i0(effect)
                    }
                    // The effect, cast to a two-argument function, is passed to b_2.f with
                    // loggedIn as its last argument.
                    androidx.compose.runtime.b_2.f(effect as (Any?, Any?) -> Any?, composerImpl, loggedIn)
                    val loginUrl = state.loginUrl
                    val viewModelChanged = composerImpl.i(loginViewModel)
                    var onLogin = composerImpl.L()
                    // Same rebuild rule as the other branches: a ValueAction for onLogin(Uri) is
                    // created only when the view model changed or L returned m_2.a.
                    if (viewModelChanged || onLogin === empty) {
                        val reference = ValueAction(
                            1, loginViewModel, LoginViewModel::class.java,
                            "onLogin", "onLogin(Landroid/net/Uri;)V", 0, 14,
                        )
                        composerImpl.i0(reference)
                        onLogin = reference
                    }
                    // The captured two-argument onBack goes straight to loginPage, and the third
                    // argument is null.
                    LoginComponents.loginPage(loginUrl, onLogin as (Any?) -> Unit, null, onBack, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Here the per-call value is a ContentPadding and the follow state is the captured
            // second value, so only the padding takes part in the g fold below.
            2 -> {
                val viewModel = first as FollowTeamsViewModel
                val state = second as FollowUiModel
                val onBack = third as NavigationAction
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).g(padding)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    // The padding is applied to Modifier through a_2.k, and the result is the only
                    // modifier the follow screen receives.
                    val modifier = androidx.compose.foundation.layout.a_2.k(Modifier, padding)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onSelectedTeam = composerImpl.L()
                    // The m_2.a comparison is written inline here, but the rebuild rule matches
                    // the other branches.
                    if (viewModelChanged || onSelectedTeam === androidx.compose.runtime.m_2.a) {
                        val reference = ValueAction(
                            1, viewModel, FollowTeamsViewModel::class.java,
                            "onSelectedTeam", "onSelectedTeam(Lcom/valrino/domain/user/model/Team;)V", 0,
                            18,
                        )
                        composerImpl.i0(reference)
                        onSelectedTeam = reference
                    }
                    FollowComponents.followTeams(
                        state,
                        onSelectedTeam as (Any?) -> Unit,
                        onBack,
                        modifier,
                        composerImpl,
                        0,
                        0,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // The per-call value is a Float, so d is used for the fold instead of g.
            3 -> {
                val state = first as TagUiState
                val selectedTab = third as TagTab
                val onTagClick = second as (Any?) -> Unit
                val collapseFraction = p1 as Float
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).d(collapseFraction)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    // The header body is TagHeaderLambda over the same captured state, tab and
                    // click callback, wrapped by rememberLambda with a fixed integer. The last
                    // argument keeps the mask-0xe bits of changed and adds 0xc00: changed = 4
                    // gives 0xc04 (3076), and changed = 2 gives 3074.
                    TagComponents.collapsingHeader(
                        collapseFraction,
                        state.information.logoUrl,
                        state.information.persianTagName,
                        ComposableLambdas.rememberLambda(
                            1214355425,
                            TagHeaderLambda(state, selectedTab, onTagClick, 0),
                            composerImpl,
                        ),
                        null,
                        composerImpl,
                        (changed and 0xe) or 0xc00,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // This branch never reads the flags or calls O, so the list is drawn on every call; p1
            // and p3 are only cast and then ignored.
            4 -> {
                val tags = first as ItemList<*>?
                val selectedTab = third as TagTab
                val onTagClick = second as (Any?) -> Unit
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 0.0f, 8, 0.0f, 0.0f, 13)
                // first may be null after the nullable cast above, but this !! throws
                // NullPointerException if it is.
                val tagItems = tags!!
                // The spacing passed to the tag list is read from the Dimens value that k returns
                // for this theme local.
                val localDimens = ThemeLocals.localDimens
                TagComponents.tagList(
                    tagItems,
                    selectedTab,
                    onTagClick,
                    modifier,
                    ((composer as ComposerImpl).k(localDimens) as Dimens).spacing,
                    composer,
                    3072,
                    0,
                )
            }
            // As in branch 4, there is no skip check. The panel always draws the chat state's
            // panel items, and execution falls through to the return after the when.
            5 -> {
                val chatState = first as ChatState
                val onDismiss = third as () -> Unit
                val onSelect = second as (Any?) -> Unit
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                ChatComponents.bottomPanel(0, chatState.panelItems, onDismiss, onSelect, composer, null)
            }
            // Branches 6, 7 and 8 are identical except for the view-model class, the last
            // CategoryReference number (6, 8, 10), the rememberLambda integer and the
            // MergedContentLambda selector (26, 27, 28).
            6 -> {
                val viewModel = first as CategoryViewModel
                val onItemClick = second as (Any?) -> Unit
                val onTagClick = third as (Any?, Any?) -> Unit
                val state = p1 as CategoryUiState
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).g(state)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    val items = state.items
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onRefresh = composerImpl.L()
                    if (viewModelChanged || onRefresh === androidx.compose.runtime.m_2.a) {
                        val reference = CategoryReference(
                            0, viewModel, CategoryViewModel::class.java,
                            "onRefresh", "onRefresh()V", 0, 6,
                        )
                        composerImpl.i0(reference)
                        onRefresh = reference
                    }
                    // The fifth argument is a MergedContentLambda over state and viewModel,
                    // wrapped by rememberLambda; the flags passed are the fixed value 24576, not
                    // anything derived from changed.
                    CategoryListContent.categoryList(
                        items,
                        onItemClick,
                        onTagClick,
                        null,
                        ComposableLambdas.rememberLambda(-1317131293, MergedContentLambda(26, state, viewModel), composerImpl),
                        onRefresh as () -> Unit,
                        composerImpl,
                        24576,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Same flow as branch 6, but with SubCategoryViewModel, reference number 8 and
            // selector 27.
            7 -> {
                val viewModel = first as SubCategoryViewModel
                val onItemClick = second as (Any?) -> Unit
                val onTagClick = third as (Any?, Any?) -> Unit
                val state = p1 as CategoryUiState
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).g(state)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    val items = state.items
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onRefresh = composerImpl.L()
                    if (viewModelChanged || onRefresh === androidx.compose.runtime.m_2.a) {
                        val reference = CategoryReference(
                            0, viewModel, SubCategoryViewModel::class.java,
                            "onRefresh", "onRefresh()V", 0, 8,
                        )
                        composerImpl.i0(reference)
                        onRefresh = reference
                    }
                    CategoryListContent.categoryList(
                        items,
                        onItemClick,
                        onTagClick,
                        null,
                        ComposableLambdas.rememberLambda(1070070374, MergedContentLambda(27, state, viewModel), composerImpl),
                        onRefresh as () -> Unit,
                        composerImpl,
                        24576,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Same flow as branch 6, but with TagCategoryViewModel, reference number 10 and
            // selector 28.
            8 -> {
                val viewModel = first as TagCategoryViewModel
                val onItemClick = second as (Any?) -> Unit
                val onTagClick = third as (Any?, Any?) -> Unit
                val state = p1 as CategoryUiState
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).g(state)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    val items = state.items
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onRefresh = composerImpl.L()
                    if (viewModelChanged || onRefresh === androidx.compose.runtime.m_2.a) {
                        val reference = CategoryReference(
                            0, viewModel, TagCategoryViewModel::class.java,
                            "onRefresh", "onRefresh()V", 0, 10,
                        )
                        composerImpl.i0(reference)
                        onRefresh = reference
                    }
                    CategoryListContent.categoryList(
                        items,
                        onItemClick,
                        onTagClick,
                        null,
                        ComposableLambdas.rememberLambda(-561003987, MergedContentLambda(28, state, viewModel), composerImpl),
                        onRefresh as () -> Unit,
                        composerImpl,
                        24576,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Nothing is folded in here because p1 is only cast to LazyItemScope; the skip
            // decision uses p3 as given.
            9 -> {
                val uiState = first as InfoUiState
                val lineUp = second as TeamLineUp
                val onTeamClick = third as () -> Unit
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Within mask 0x11 this is false only when bit 16 is set and bit 1 is clear:
                // changed = 16 gives false, while 17 or 0 gives true.
                val shouldRun = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    val teamTabData = uiState.teamTabData
                    val selectedTab = uiState.selectedTab
                    val coachInfo = uiState.coachInfo
                    // Both player lists must be non-null in uiState; otherwise these !! throw
                    // NullPointerException before the section is drawn.
                    val homePlayers = uiState.homePlayers!!
                    val awayPlayers = uiState.awayPlayers!!
                    LineUpComponents.lineUpSection(
                        teamTabData,
                        selectedTab,
                        coachInfo,
                        lineUp,
                        homePlayers,
                        awayPlayers,
                        null,
                        onTeamClick,
                        composerImpl,
                        0,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            10 -> {
                val viewModel = first as PredictionViewModel
                val onDismiss = second as NavigationAction
                val modifier = third as Modifier
                val uiState = p1 as PredictionUiState
                val composer = p2 as Composer
                val flags = p3 as Int
                // Same fold as the other branches, written as an expression: flags = 0 becomes 4
                // or 2 depending on g(uiState), and flags that already have bits under mask 6 pass
                // through unchanged.
                val changed = if ((flags and 6) == 0) {
                    flags or (if ((composer as ComposerImpl).g(uiState)) 4 else 2)
                } else {
                    flags
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onSubmit = composerImpl.L()
                    if (viewModelChanged || onSubmit === androidx.compose.runtime.m_2.a) {
                        // The SubmitReference wraps the four-argument onSubmit(Int, String,
                        // String, Date) method and is rebuilt only when the view model changed or
                        // L returned m_2.a.
                        val reference = SubmitReference(
                            4, 0, PredictionViewModel::class.java, viewModel, "onSubmit",
                            "onSubmit(ILjava/lang/String;Ljava/lang/String;Ljava/util/Date;)V",
                        )
                        composerImpl.i0(reference)
                        onSubmit = reference
                    }
                    // Only the mask-0xe bits of changed are forwarded: changed = 6 passes 6, and
                    // changed = 18 passes 2.
                    PredictionComponents.predictionSheet(
                        uiState,
                        onDismiss,
                        modifier,
                        onSubmit as (Any?, Any?, Any?, Any?) -> Unit,
                        composerImpl,
                        changed and 0xe,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                // Every arity not listed above lands here, so first must be a DetailUiState and p1
                // a Float.
                val uiState = first as DetailUiState
                val onRemindClick = second as () -> Unit
                val onPredictionClick = third as () -> Unit
                val alpha = p1 as Float
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // As in branch 3, the Float is folded in with d.
                    changed = changed or (if ((composer as ComposerImpl).d(alpha)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    // alpha is applied to Modifier through h_2.a, and the header gets that
                    // modifier; the two booleans passed next are read from uiState itself.
                    val modifier = androidx.compose.ui.draw.h_2.a(Modifier, alpha)
                    DetailHeader.headerContent(
                        uiState,
                        uiState.enabledRemindMatch,
                        uiState.showPredictionButton,
                        onRemindClick,
                        onPredictionClick,
                        modifier,
                        composerImpl,
                        0,
                        0,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
        // Only branches 4 and 5 reach this line, because every other branch returns from inside
        // the when.
        return Unit
    }
}
