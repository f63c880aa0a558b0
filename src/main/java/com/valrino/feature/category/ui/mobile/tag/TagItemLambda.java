/*
 * Stores a tab list, a selected tab, a selection callback, a modifier, a color and two int values.
 * When invoked with a composer, it forwards all of them to TagComposables.TagTabSelector.
 */
package com.valrino.feature.category.ui.mobile.tag;

import core.Unit;

import functions.CategoryClickHandler;
import functions.Consumer;

import immutable.ItemList;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

import com.valrino.feature.category.model.TagTab;

public final class TagItemLambda implements CategoryClickHandler {
    public final int changed;
    /**
     * Passed to the callee exactly as given, unlike changed, which gets bit 0 set first.
     */
    public final int defaultFlags;
    public final long color;
    public final ItemList tabs;
    public final TagTab selectedTab;
    public final Consumer onTabSelected;
    public final q_2 modifier;

    public TagItemLambda(ItemList itemList, TagTab tagTab, Consumer consumer, q_2 modifier, long color, int changed, int defaultFlags) {
        this.tabs = itemList;
        this.selectedTab = tagTab;
        this.onTabSelected = consumer;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        q_2 modifier = this.modifier;
        // For example, changed 6 and defaultFlags 2 reach the call as b_2.A(7) and 2.
        TagComposables.TagTabSelector(this.tabs, this.selectedTab, this.onTabSelected, modifier, this.color, composer, b_2.A(this.changed | 1), this.defaultFlags);
        return Unit.a;
    }
}
