/*
 * Renders one row of a lazy list for three kinds of list: team picture buttons, tag sliders, and
 * home-against-away player rows. render receives the item scope, the index, the Composer and a
 * flag int. Each branch fills in missing flag bits from the scope and the index, then either shows
 * the entry at that index or calls R. The index goes straight into get, so it must lie within
 * items. data holds an Action for kind 0, a ComposeLambda for kind 1 and a TeamSectionInfo for
 * kind 2.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.valrino.domain.category.model.TagSlider;
import com.valrino.domain.user.model.Team;
import com.valrino.feature.detail.model.TeamPlayer;
import com.valrino.feature.detail.model.TeamSectionInfo;
import functions.Action;
import functions.ItemRenderer;
import immutable.ItemList;
import lambdas.ComposeLambda;
import lang.Unit;
import app.ui.support.MatchDetailScreens;

import java.util.List;

public final class LazyItemContent implements ItemRenderer {
    public final int kind;
    public final List items;
    public final Object data;

    public LazyItemContent(List items, Object data, int kind) {
        this.kind = kind;
        this.items = items;
        this.data = data;
    }

    @Override
    public final Object render(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.c_2 lazyItemScope = (androidx.compose.foundation.lazy.c_2) scopeObj;
                int itemIndex = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int flags = ((Number) changedObj).intValue();
                // When both bits under mask 6 are clear, the result of g on the scope adds 4 if
                // true or 2 if false. Mask 48 does the same for the index with 32 or 16. Bits the
                // caller already set are kept as they are.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).g(lazyItemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((ComposerImpl) composer).e(itemIndex) ? 32 : 16;
                }
                // Mask 147 keeps bits 0, 1, 4 and 7. The second argument is false only when the
                // masked value equals 146, meaning bits 1, 4 and 7 set and bit 0 clear. For
                // example, flags 18 masks to 18, so true is passed.
                if (!((ComposerImpl) composer).O(flags & 1, (flags & 147) != 146)) {
                    ((ComposerImpl) composer).R();
                } else {
                    Team item = (Team) this.items.get(itemIndex);
                    ((ComposerImpl) composer).X(-73912924);
                    Modifier modifier = androidx.compose.foundation.u_2.q(lazyItemScope);
                    com.valrino.feature.account.ui.mobile.AccountScreenKt.ActionButton((Action) this.data, modifier, 0f, item.getPicture(), (Composer) composer, 0, 4);
                    ((ComposerImpl) composer).q(false);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.lazy.c_2 lazyItemScope2 = (androidx.compose.foundation.lazy.c_2) scopeObj;
                int itemIndex2 = ((Number) indexObj).intValue();
                Composer composer2 = (Composer) composerObj;
                int flags2 = ((Number) changedObj).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= ((ComposerImpl) composer2).g(lazyItemScope2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= ((ComposerImpl) composer2).e(itemIndex2) ? 32 : 16;
                }
                if (!((ComposerImpl) composer2).O(flags2 & 1, (flags2 & 147) != 146)) {
                    ((ComposerImpl) composer2).R();
                } else {
                    TagSlider slider = (TagSlider) this.items.get(itemIndex2);
                    ((ComposerImpl) composer2).X(-648387517);
                    ((ComposeLambda) this.data).invoke(slider, (Composer) composer2, 0);
                    ((ComposerImpl) composer2).q(false);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.c_2 lazyItemScope3 = (androidx.compose.foundation.lazy.c_2) scopeObj;
                int itemIndex3 = ((Number) indexObj).intValue();
                Composer composer3 = (Composer) composerObj;
                int flags3 = ((Number) changedObj).intValue();
                TeamSectionInfo sectionInfo = (TeamSectionInfo) this.data;
                if ((flags3 & 6) == 0) {
                    flags3 |= ((ComposerImpl) composer3).g(lazyItemScope3) ? 4 : 2;
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= ((ComposerImpl) composer3).e(itemIndex3) ? 32 : 16;
                }
                if (!((ComposerImpl) composer3).O(flags3 & 1, (flags3 & 147) != 146)) {
                    ((ComposerImpl) composer3).R();
                } else {
                    // Kind 2 casts items to ItemList before calling get, so the List given for
                    // this kind must also be an ItemList or a ClassCastException is thrown.
                    TeamPlayer teamPlayer = (TeamPlayer) ((ItemList) this.items).get(itemIndex3);
                    ((ComposerImpl) composer3).X(-1657944844);
                    // Every row takes both teams' shirt and number colours from the single
                    // sectionInfo, so only the player info changes from index to index.
                    MatchDetailScreens.PlayerComparison(teamPlayer.getHomePlayerInfo(), teamPlayer.getAwayPlayerInfo(), sectionInfo.getShirtColor().getHomeShirtColor(), sectionInfo.getShirtColor().getHomeShirtNumberColor(), sectionInfo.getShirtColor().getAwayShirtColor(), sectionInfo.getShirtColor().getAwayShirtNumberColor(), null, (Composer) composer3, 0);
                    ((ComposerImpl) composer3).q(false);
                }
                return Unit.INSTANCE;
        }
    }
}
