/*
 * Holds the arguments for one FollowSection call so it can run later as a CategoryClickHandler.
 * LazyItemListContent builds one per menu row from its position, the row's SectionInfo, its
 * awayTeams list and its onClick action. invoke either passes them on with null fifth and 0 final
 * arguments, or calls R when the flag test fails.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import functions.Action;
import functions.CategoryClickHandler;
import immutable.ItemList;
import lang.Unit;
import sections.SectionInfo;

public final class PlayerSectionContent implements CategoryClickHandler {
    public final int section;
    public final SectionInfo sectionInfo;
    public final ItemList players;
    public final Action onAction;

    public PlayerSectionContent(int section, SectionInfo sectionInfo, ItemList players, Action onAction) {
        this.section = section;
        this.sectionInfo = sectionInfo;
        this.players = players;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changedObj).intValue();
        if (((ComposerImpl) composer).O(flags & 1, (flags & 3) != 2)) {
            com.valrino.feature.account.ui.mobile.AccountScreenKt.FollowSection(this.section, this.sectionInfo, this.players, this.onAction, null, (Composer) composer, 0);
        } else {
            ((ComposerImpl) composer).R();
        }
        return Unit.INSTANCE;
    }
}
