/*
 * Renders the tab at a given index of a lazy row of tabs. It reads the TeamTabData from tabs and
 * sizes the tab from scrollable and the size of tabItems. It then remembers a click callback built
 * from onTabClick and that tab, and hands both to TeamTab together with selectedTab. A dirty
 * bitmask of scope and index changes decides, through Composer.shouldExecute, whether the body
 * runs or the group is skipped.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import callbacks.ItemClickCallback;
import kotlinx.collections.immutable.ImmutableList;
import com.valrino.designsystem.model.TeamTabData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TabItemsContent implements kotlin.jvm.functions.Function4 {
    public final List tabs;
    public final boolean scrollable;
    /**
     * Only its size is read here, as the divisor for equal widths; the tab itself comes from tabs
     * by index.
     */
    public final ImmutableList tabItems;
    public final TeamTabData selectedTab;
    public final Function1 onTabClick;

    public TabItemsContent(List tabs, boolean scrollable, ImmutableList tabItems, TeamTabData selectedTab,
            Function1 onTabClick) {
        this.tabs = tabs;
        this.scrollable = scrollable;
        this.tabItems = tabItems;
        this.selectedTab = selectedTab;
        this.onTabClick = onTabClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        boolean shouldRender = (dirty & 0x93) != 146;
        // The body is skippable only when dirty masked with 0x93 reads 146, which needs bit 0
        // clear and bits 1, 4 and 7 set. Scope and index can supply only bits 1 and 4, so bit 7
        // must come from changed.
        int skipBit = dirty & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRender, skipBit)) {
            TeamTabData data = (TeamTabData) tabs.get(index);
            // With scrollable false and four tab items, each tab fills 1 / 4 = 0.25 of the
            // parent's max width. With scrollable true it wraps its own width, centred, with
            // unbounded false.
            composerImpl.startReplaceGroup(1045792630);
            // Fixed tabs share the width equally; scrollable tabs use the other modifier.
            Modifier tabModifier = !scrollable ? scope.fillParentMaxWidth(Modifier.Companion, 1.0F / tabItems.size())
                    : androidx.compose.foundation.layout.SizeKt.wrapContentWidth(Modifier.Companion, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), false);
            Function1 onTabClick = this.onTabClick;
            // The callback is keyed on both the handler and the tab, so a new ItemClickCallback is
            // made only when either differs or the slot is empty; otherwise TeamTab gets the same
            // onClick instance as before.
            boolean invalid = composerImpl.changed(onTabClick) | composerImpl.changed(data);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ItemClickCallback(1, onTabClick, data);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            MobileComponentsKt.TeamTab(data, selectedTab, onClick, tabModifier, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
