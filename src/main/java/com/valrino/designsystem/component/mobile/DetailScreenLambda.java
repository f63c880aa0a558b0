/*
 * Packages one of five composable calls as a function of a Composer and an int, choosing the call
 * by $r8$classId. The first constructor takes the id from its caller; the second always sets 4 and
 * stores the detail screen's state, list, actions and callbacks. invoke casts the six stored
 * fields back to the types its case expects, so a field of the wrong type for the chosen id fails
 * with a ClassCastException. Every branch returns Unit.INSTANCE.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import com.valrino.feature.category.ui.mobile.tag.TagComposables;
import com.valrino.feature.category.ui.mobile.tag.TagScreenKt;
import com.valrino.feature.category.viewmodel.CategoryTagViewModel;
import com.valrino.feature.category.viewmodel.LeagueTagViewModel;
import com.valrino.feature.category.viewmodel.SportTagViewModel;
import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.player.ui.mobile.controls.PlayerControls;

import app.detail.ui.DetailScreens2;
import layout.LayoutConfig;
import layout.LayoutResponse;
import navgraph.DetailListAction;
import app.navgraph.FollowDestinationAction;
import app.navgraph.NavigationCallbackAdapter;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailScreenLambda implements Function2 {

    /**
     * Selects the branch of invoke: 0 to 3 pick their own cases, and any other value, including
     * the 4 set by the second constructor, takes the default branch.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public final Object f$3;
    public final Object f$4;
    public final Object f$5;

    /**
     * Stores its parameters into f$0 to f$5 in order; which types each slot must hold is decided
     * by the case the id selects.
     */
    public DetailScreenLambda(Object obj, Serializable serializable, T7.k_2 callback, Object obj2, Modifier modifier, Object obj3, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = serializable;
        this.f$2 = callback;
        this.f$3 = obj2;
        this.f$4 = modifier;
        this.f$5 = obj3;
    }

    /**
     * Field order matches what the default branch reads: state, list, actions, navigation adapter,
     * then the two callbacks.
     */
    public DetailScreenLambda(DetailUiState detailUiState, androidx.compose.foundation.lazy.A_2 lazyList, DetailListAction detailListAction, NavigationCallbackAdapter navigationCallbackAdapter, T7.a_2 callback, T7.k_2 itemCallback) {
        this.$r8$classId = 4;
        this.f$0 = detailUiState;
        this.f$1 = lazyList;
        this.f$2 = detailListAction;
        this.f$3 = navigationCallbackAdapter;
        this.f$4 = callback;
        this.f$5 = itemCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the int argument, but only the default branch uses it; cases 0 to 3
        // pass b_2.A(1) as their last argument instead.
        switch (this.$r8$classId) {
            // Id 0: two strings, player controls, an immutable list, the modifier and layout
            // config are forwarded in that order to ScheduleDayCard.
            case 0:
                String str = (String) this.f$0;
                String str2 = (String) this.f$1;
                PlayerControls playerControls = (PlayerControls) this.f$2;
                kotlinx.collections.immutable.ImmutableList items = (kotlinx.collections.immutable.ImmutableList) this.f$3;
                Modifier modifier = (Modifier) this.f$4;
                LayoutConfig layoutConfig = (LayoutConfig) this.f$5;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = b_2.A(1);
                MobileComponentsKt.ScheduleDayCard(str, str2, playerControls, items, modifier, layoutConfig, composer, updateChangedFlags);
                break;
            // Id 1: f$2 is read as the layout and f$3 as the callback, opposite to case 2, and f$5
            // must be a LeagueTagViewModel.
            case 1:
                FollowDestinationAction followDestinationAction = (FollowDestinationAction) this.f$0;
                NavigationCallbackAdapter navigationCallbackAdapter = (NavigationCallbackAdapter) this.f$1;
                LayoutResponse layoutResponse = (LayoutResponse) this.f$2;
                T7.k_2 callback = (T7.k_2) this.f$3;
                Modifier modifier2 = (Modifier) this.f$4;
                LeagueTagViewModel leagueTagViewModel = (LeagueTagViewModel) this.f$5;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = b_2.A(1);
                TagComposables.LeagueTagScreen(followDestinationAction, navigationCallbackAdapter, layoutResponse, callback, modifier2, leagueTagViewModel, composer2, updateChangedFlags2);
                break;
            case 2:
                FollowDestinationAction followDestinationAction2 = (FollowDestinationAction) this.f$0;
                NavigationCallbackAdapter navigationCallbackAdapter2 = (NavigationCallbackAdapter) this.f$1;
                LayoutResponse layoutResponse2 = (LayoutResponse) this.f$3;
                Modifier modifier3 = (Modifier) this.f$4;
                // f$5 must hold a SportTagViewModel here, unlike the league and category view
                // models of the neighbouring cases.
                SportTagViewModel sportTagViewModel = (SportTagViewModel) this.f$5;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // This case casts f$2 to a T7.k_2 callback, so it must hold one, while the layout
                // comes from f$3.
                TagScreenKt.TagScreen(followDestinationAction2, navigationCallbackAdapter2, (T7.k_2) this.f$2, layoutResponse2, modifier3, sportTagViewModel, composer3, b_2.A(1));
                break;
            // Id 3: the callback sits first in f$0, shifting the action and adapter to f$1 and
            // f$2, and f$5 must be a CategoryTagViewModel for LeagueTagRoute.
            case 3:
                T7.k_2 callback2 = (T7.k_2) this.f$0;
                FollowDestinationAction followDestinationAction3 = (FollowDestinationAction) this.f$1;
                NavigationCallbackAdapter navigationCallbackAdapter3 = (NavigationCallbackAdapter) this.f$2;
                LayoutResponse layoutResponse3 = (LayoutResponse) this.f$3;
                Modifier modifier4 = (Modifier) this.f$4;
                CategoryTagViewModel categoryTagViewModel = (CategoryTagViewModel) this.f$5;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                TagComposables.LeagueTagRoute(callback2, followDestinationAction3, navigationCallbackAdapter3, layoutResponse3, modifier4, categoryTagViewModel, composer4, b_2.A(1));
                break;
            default:
                DetailUiState detailUiState = (DetailUiState) this.f$0;
                androidx.compose.foundation.lazy.A_2 lazyList = (androidx.compose.foundation.lazy.A_2) this.f$1;
                DetailListAction detailListAction = (DetailListAction) this.f$2;
                NavigationCallbackAdapter navigationCallbackAdapter4 = (NavigationCallbackAdapter) this.f$3;
                T7.a_2 callback3 = (T7.a_2) this.f$4;
                T7.k_2 itemCallback = (T7.k_2) this.f$5;
                int changed = ((Number) obj2).intValue();
                // Low two bits equal to 2 mean nothing changed: 2 & 3 = 2 gives false, while 0, 1
                // or 3 give true.
                boolean parametersChanged = (changed & 3) != 2;
                // Bit 0 is passed to O alongside parametersChanged; for example changed = 3 gives
                // forceFlag 1.
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                // When O returns true the list is emitted from the current state; otherwise
                // skipToGroupEnd keeps the group's previous output and DetailList is not called.
                if (composerImpl.O(forceFlag, parametersChanged)) {
                    // Each render re-reads title, description, tags, matches and the line limit
                    // from the state held in f$0.
                    String title = detailUiState.getTitle();
                    String description = detailUiState.getDescription();
                    kotlinx.collections.immutable.ImmutableList tagList = detailUiState.getTagList();
                    kotlinx.collections.immutable.ImmutableList matches = detailUiState.getMatches();
                    // The trailing null and 0 are fixed values, not derived from the incoming int.
                    DetailScreens2.DetailList(lazyList, title, description, detailUiState.getMaxDescriptionLines(), tagList, matches, detailListAction, navigationCallbackAdapter4, callback3, itemCallback, null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
