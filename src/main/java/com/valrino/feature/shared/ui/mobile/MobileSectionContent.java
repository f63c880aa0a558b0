/*
 * Section content for the mobile match screen, where the constructor used decides the mode. The
 * second constructor sets mode 0, which draws a full-size lazy column spaced by 16. Its content
 * comes from a remembered MobileSectionListContent built from sixteen inputs, including the list
 * state and coroutine scope. The first constructor sets mode 1, which forwards the same data plus
 * an action and a modifier to ItemLists.MatchSection. The listState and scrollState fields hold
 * different types in each mode, so invoke's casts rely on mode matching the constructor.
 */
package com.valrino.feature.shared.ui.mobile;

import androidx.compose.foundation.lazy.A_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.q_2;

import app.collection.ItemList;
import app.compose.lambda.Arrangements;
import app.compose.lambda.ContentPadding;
import app.compose.lambda.SpacedArrangement;
import app.compose.layout.KeyEventUtils;
import app.feature.list.ItemLists;
import app.function.Action;
import app.function.CategoryClickHandler;
import app.function.Consumer;
import app.lang.Unit;

import com.valrino.core.model.MatchRow;
import com.valrino.core.model.TopRowItem;

import kotlinx.coroutines.u_2;

public final class MobileSectionContent implements CategoryClickHandler {
    public final int mode;
    public final ItemList matches;
    public final String title;
    public final Consumer onMatchClick;
    public final Consumer onRowClick;
    public final Consumer onTopClick;
    public final boolean isLoading;
    public final Consumer onFooterClick;
    public final ItemList tabs;
    /**
     * Holds an A_2 list state in mode 0 and an Action in mode 1.
     */
    public final Object listState;
    /**
     * Holds a u_2 scope in mode 0 and a modifier in mode 1.
     */
    public final Object scrollState;
    public final ItemList rows;
    public final MatchRow firstMatch;
    public final MatchRow secondMatch;
    public final MatchRow thirdMatch;
    public final TopRowItem topItem;
    public final TopRowItem secondTopItem;

    public MobileSectionContent(String title, TopRowItem topItem, TopRowItem secondTopItem, MatchRow firstMatch, Action action, boolean isLoading, Consumer onMatchClick, ItemList matches, Consumer onRowClick, Consumer onTopClick, ItemList rows, MatchRow secondMatch, MatchRow thirdMatch, Consumer onFooterClick, ItemList tabs, q_2 modifier, int changed) {
        // This constructor pairs with the default branch of invoke, which reads listState as an
        // Action and scrollState as a modifier.
        this.mode = 1;
        this.title = title;
        this.topItem = topItem;
        this.secondTopItem = secondTopItem;
        this.firstMatch = firstMatch;
        // The action goes into listState because mode 1 reads it back from there.
        this.listState = action;
        this.isLoading = isLoading;
        this.onMatchClick = onMatchClick;
        this.matches = matches;
        this.onRowClick = onRowClick;
        this.onTopClick = onTopClick;
        this.rows = rows;
        this.secondMatch = secondMatch;
        this.thirdMatch = thirdMatch;
        this.onFooterClick = onFooterClick;
        this.tabs = tabs;
        // The modifier goes into scrollState, and the default branch casts it back to q_2.
        this.scrollState = modifier;
    }

    public MobileSectionContent(ItemList matches, ItemList rows, ItemList tabs, Consumer onMatchClick, Consumer onRowClick, Consumer onTopClick, Consumer onFooterClick, A_2 listState, MatchRow firstMatch, MatchRow secondMatch, MatchRow thirdMatch, TopRowItem topItem, TopRowItem secondTopItem, String title, u_2 scope, boolean isLoading) {
        this.matches = matches;
        this.onMatchClick = onMatchClick;
        this.rows = rows;
        this.title = title;
        this.onRowClick = onRowClick;
        this.scrollState = scope;
        this.tabs = tabs;
        this.firstMatch = firstMatch;
        this.isLoading = isLoading;
        this.secondMatch = secondMatch;
        this.thirdMatch = thirdMatch;
        this.topItem = topItem;
        this.onTopClick = onTopClick;
        this.secondTopItem = secondTopItem;
        this.onFooterClick = onFooterClick;
        this.listState = listState;
        // Mode 0 makes invoke read listState as A_2 and scrollState as u_2.
        this.mode = 0;
    }

    @Override // app.function.CategoryClickHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                // These casts hold only because mode 0 is set solely by the constructor that
                // stores an A_2 and a u_2.
                A_2 lazyListState = (A_2) this.listState;
                u_2 coroutineScope = (u_2) this.scrollState;
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
                int changed = (Integer) changedObject;
                boolean shouldRender = (changed & 3) != 2;
                s_2 composerImpl = (s_2) composer;
                // Drawing happens unless the low two bits of changed equal 2, and otherwise R is
                // called.
                if (composerImpl.O(changed & 1, shouldRender)) {
                    q_2 fillModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.ui.n_2.a, 1.0F);
                    // The same 16 serves as the gap between items and as the value passed to the
                    // padding builder.
                    float spacing = 16;
                    SpacedArrangement arrangement = Arrangements.spacedBy(spacing);
                    ContentPadding contentPadding = androidx.compose.foundation.layout.a_2.a(0.0F, spacing, 1);
                    ItemList matchList = this.matches;
                    // Every input captured by the content below is checked and joined with a
                    // non-short-circuit |, so all sixteen checks run on every pass in the same
                    // order.
                    boolean invalid = composerImpl.i(matchList);
                    Consumer matchClick = this.onMatchClick;
                    invalid |= composerImpl.g(matchClick);
                    ItemList rowList = this.rows;
                    invalid |= composerImpl.i(rowList);
                    String sectionTitle = this.title;
                    invalid |= composerImpl.g(sectionTitle);
                    Consumer rowClick = this.onRowClick;
                    invalid |= composerImpl.g(rowClick) | composerImpl.i(coroutineScope) | composerImpl.g(lazyListState);
                    ItemList tabList = this.tabs;
                    invalid |= composerImpl.i(tabList);
                    MatchRow first = this.firstMatch;
                    invalid |= composerImpl.i(first);
                    boolean loading = this.isLoading;
                    invalid |= composerImpl.h(loading);
                    MatchRow second = this.secondMatch;
                    invalid |= composerImpl.i(second);
                    MatchRow third = this.thirdMatch;
                    invalid |= composerImpl.i(third);
                    TopRowItem top = this.topItem;
                    invalid |= composerImpl.i(top);
                    Consumer topClick = this.onTopClick;
                    invalid |= composerImpl.g(topClick);
                    TopRowItem secondTop = this.secondTopItem;
                    invalid |= composerImpl.i(secondTop);
                    Consumer footerClick = this.onFooterClick;
                    invalid |= composerImpl.g(footerClick);
                    Object remembered = composerImpl.L();
                    // The content is rebuilt when any of the sixteen inputs reports a change or
                    // the slot holds the sentinel m_2.a. Otherwise the stored instance is reused.
                    if (invalid || remembered == m_2.a) {
                        remembered = new MobileSectionListContent(matchList, rowList, tabList, matchClick, rowClick, topClick, footerClick, lazyListState, first, second, third, top, secondTop, sectionTitle, coroutineScope, loading);
                        composerImpl.i0(remembered);
                    }
                    // The same lazyListState goes to the column and into the content, so both work
                    // with one list state.
                    KeyEventUtils.lazyColumn(fillModifier, lazyListState, contentPadding, false, arrangement, null, null, false, null, (Consumer) remembered, composerImpl, 24960, 488);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedObject).intValue();
                // The forwarded flags come from a fixed constant, not from the incoming change
                // value.
                int updatedFlags = androidx.compose.runtime.b_2.A(1);
                String sectionTitle = this.title;
                TopRowItem top = this.topItem;
                TopRowItem secondTop = this.secondTopItem;
                MatchRow first = this.firstMatch;
                // This cast is valid only in mode 1, where the first constructor stored an Action
                // here.
                Action action = (Action) this.listState;
                boolean loading = this.isLoading;
                Consumer matchClick = this.onMatchClick;
                ItemList matchList = this.matches;
                Consumer rowClick = this.onRowClick;
                Consumer topClick = this.onTopClick;
                ItemList rowList = this.rows;
                MatchRow second = this.secondMatch;
                MatchRow third = this.thirdMatch;
                Consumer footerClick = this.onFooterClick;
                ItemList tabList = this.tabs;
                // This is the modifier the first constructor stored in scrollState.
                q_2 sectionModifier = (q_2) this.scrollState;
                // The arguments follow the first constructor's parameter order exactly, with the
                // modifier last before the composer and flags.
                ItemLists.MatchSection(sectionTitle, top, secondTop, first, action, loading, matchClick, matchList, rowClick, topClick, rowList, second, third, footerClick, tabList, sectionModifier, (androidx.compose.runtime.n_2) composerObject, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
