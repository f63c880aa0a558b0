/*
 * Renders one row of a lazy list of matches, and the mode chosen at construction picks the layout.
 * Mode 0 draws each MatchItem with ItemLists.MatchItemRow. Every other mode draws a
 * MobileComponentsKt.MatchCard from the item's image, title, reporter, description and video flag,
 * with a remembered click action. Both branches take the item at the given index from the shared
 * items list and the live flag from the shared row. Both also fold scope and index change checks
 * into dirty flags that decide whether to draw or skip.
 */
package com.valrino.feature.shared.ui.mobile;

import androidx.compose.animation.M_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.q_2;

import app.collection.ItemList;
import app.feature.list.ItemLists;
import app.function.Action;
import app.function.Consumer;
import app.function.ItemRenderer;
import app.lang.Unit;

import com.valrino.core.model.MatchItem;
import com.valrino.core.model.MatchRow;
import com.valrino.designsystem.component.mobile.MobileComponentsKt;

import unnamed.ItemClickAction;

public final class MobileMatchListItem implements ItemRenderer {
    /**
     * 0 selects the compact row, and every other value selects the card.
     */
    public final int mode;
    public final ItemList items;
    public final Consumer onItemClick;
    public final MatchRow row;

    public MobileMatchListItem(ItemList items, MatchRow row, Consumer onItemClick, int mode) {
        this.mode = mode;
        this.items = items;
        this.row = row;
        this.onItemClick = onItemClick;
    }

    @Override // app.function.ItemRenderer
    public final Object invoke(Object itemScope, Object indexObject, Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                androidx.compose.foundation.lazy.c_2 scope = (androidx.compose.foundation.lazy.c_2) itemScope;
                int index = ((Number) indexObject).intValue();
                n_2 composer = (n_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                int dirty;
                // When bits 2 and 4 of changed are clear, the scope is checked, adding 4 if the
                // check reports true and 2 if not. Otherwise the caller's bits are kept.
                if ((changed & 6) == 0) {
                    dirty = (((s_2) composer).g(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Index checks use the 0x30 field, setting 32 if the check reports true and 16 if
                // not. For example, changed = 0 with neither check true gives dirty = 2 | 16 = 18.
                if ((changed & 0x30) == 0) {
                    dirty |= ((s_2) composer).e(index) ? 32 : 16;
                }
                // Drawing is skipped only when the masked value is exactly 146, meaning 128 | 16 |
                // 2 with bit 1 clear. So dirty = 18 still draws, because 18 & 0x93 = 18.
                boolean shouldRender = (dirty & 0x93) != 146;
                s_2 composerImpl = (s_2) composer;
                if (composerImpl.O(dirty & 1, shouldRender)) {
                    // The index must be within items, since get is called with it directly.
                    MatchItem item = (MatchItem) items.get(index);
                    // X and the matching q(false) bracket the row call, and each branch uses its
                    // own key.
                    composerImpl.X(1445327617);
                    ItemLists.MatchItemRow(item, row.isLive(), this.onItemClick, null, composerImpl, 0, 8);
                    composerImpl.q(false);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.c_2 scope = (androidx.compose.foundation.lazy.c_2) itemScope;
                int index = ((Number) indexObject).intValue();
                n_2 composer = (n_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((s_2) composer).g(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((s_2) composer).e(index) ? 32 : 16;
                }
                boolean shouldRender = (dirty & 0x93) != 146;
                s_2 composerImpl = (s_2) composer;
                if (composerImpl.O(dirty & 1, shouldRender)) {
                    MatchItem item = (MatchItem) items.get(index);
                    // This key differs from mode 0's key, so the two layouts never share a group.
                    composerImpl.X(-645353402);
                    q_2 itemModifier = M_2.a(androidx.compose.ui.n_2.a);
                    String image = item.getImage();
                    String title = item.getTitle();
                    boolean live = row.isLive();
                    String reporter = item.getReporter();
                    String description = item.getDescription();
                    boolean hasVideo = item.getHasVideo();
                    Consumer clickHandler = this.onItemClick;
                    // The click action is rebuilt when the handler or the item changes, so each
                    // card's action always captures the item it shows.
                    boolean invalid = composerImpl.g(clickHandler) | composerImpl.g(item);
                    Object remembered = composerImpl.L();
                    if (invalid || remembered == m_2.a) {
                        remembered = new ItemClickAction(clickHandler, item, 1);
                        composerImpl.i0(remembered);
                    }
                    // hasVideo comes before description in this call, unlike the order in which
                    // they are read above, so keep that order when editing.
                    MobileComponentsKt.MatchCard(image, title, live, reporter, hasVideo, description, (Action) remembered, itemModifier, 0L, null, composerImpl, 0, 768);
                    composerImpl.q(false);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
