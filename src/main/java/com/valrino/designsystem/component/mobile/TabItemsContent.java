package com.valrino.designsystem.component.mobile;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import callbacks.ItemClickCallback;
import collections.ItemList;
import com.valrino.designsystem.model.TeamTabData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Lazy-row item content for one team tab. The tab data comes from tabs, but fixed-width sizing
 * divides by tabItems.size(), so the two must hold the same count.
 */
public final class TabItemsContent implements T7.p_2 {
    public final List tabs;
    public final boolean scrollable;
    public final ItemList tabItems;
    public final TeamTabData selectedTab;
    public final Function1 onTabClick;

    public TabItemsContent(List tabs, boolean scrollable, ItemList tabItems, TeamTabData selectedTab,
            Function1 onTabClick) {
        this.tabs = tabs;
        this.scrollable = scrollable;
        this.tabItems = tabItems;
        this.selectedTab = selectedTab;
        this.onTabClick = onTabClick;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // 146 = 0x92 means scope and index are both unchanged with no forced render, so the item
        // may skip.
        boolean shouldRender = (dirty & 0x93) != 146;
        int skipBit = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipBit, shouldRender)) {
            TeamTabData data = (TeamTabData) tabs.get(index);
            composerImpl.X(1045792630);
            // Fixed tabs share the width equally; scrollable tabs use the other modifier.
            Modifier tabModifier = !scrollable ? scope.a(1.0F / tabItems.size())
                    : androidx.compose.foundation.layout.d_2.s(androidx.compose.ui.n_2.a);
            Function1 onTabClick = this.onTabClick;
            // Non-short-circuit | so both changed checks always run and the composer slots stay
            // aligned.
            boolean invalid = composerImpl.changed(onTabClick) | composerImpl.changed(data);
            Object remembered = composerImpl.rememberedValue();
            // Reuses the remembered click callback unless onTabClick or the tab changed, or this
            // is the first composition.
            if (invalid || remembered == androidx.compose.runtime.m_2.a) {
                remembered = new ItemClickCallback(1, onTabClick, data);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            MobileComponentsKt.TeamTab(data, selectedTab, onClick, tabModifier, composerImpl, 0);
            composerImpl.q(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
