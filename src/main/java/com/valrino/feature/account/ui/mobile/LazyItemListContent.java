/*
 * Renders one menu row per SectionInfo in a lazy list, with a divider after each row that is not
 * the last element of homeTeams. render fills in the scope and index flag bits and fetches the
 * section at the index. It then calls MenuItem with the section's icon and title, a reused click
 * action, and two content lambdas built from onClick, awayTeams and position.
 */
package com.valrino.feature.account.ui.mobile;

import app.ui.lambda.DeferredAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import collections.CollectionUtils;
import functions.Action;
import functions.Consumer;
import functions.ItemRenderer;
import immutable.ItemList;
import lambdas.ComposeLambdaFactory;
import lang.Unit;
import sections.SectionInfo;
import theme.AppPalette;

import java.util.List;

public final class LazyItemListContent implements ItemRenderer {
    public final List sections;
    public final Consumer itemKey;
    public final ItemList homeTeams;
    public final ItemList awayTeams;
    public final Action onClick;
    public final int position;

    public LazyItemListContent(List sections, Consumer itemKey, ItemList homeTeams, ItemList awayTeams, Action onClick, int position) {
        this.sections = sections;
        this.itemKey = itemKey;
        this.homeTeams = homeTeams;
        this.awayTeams = awayTeams;
        this.onClick = onClick;
        this.position = position;
    }

    @Override
    public final Object render(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.c_2 lazyItemScope = (androidx.compose.foundation.lazy.c_2) scopeObj;
        int itemIndex = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changedObj).intValue();
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).g(lazyItemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((ComposerImpl) composer).e(itemIndex) ? 32 : 16;
        }
        if (!((ComposerImpl) composer).O(flags & 1, (flags & 147) != 146)) {
            ((ComposerImpl) composer).R();
        } else {
            final SectionInfo section = (SectionInfo) this.sections.get(itemIndex);
            ((ComposerImpl) composer).X(-985933189);
            Modifier modifier = androidx.compose.foundation.u_2.q(lazyItemScope);
            int iconResId = section.getIconRes();
            int title = section.getTitleRes();
            Consumer consumer = this.itemKey;
            // A new DeferredAction is built and stored with i0 only when g on the consumer or e on
            // the ordinal returns true, or when L returns m_2.a. Otherwise the object L returned
            // is reused. The bitwise | runs both checks, so neither call is skipped.
            boolean changed = ((ComposerImpl) composer).g(consumer) | ((ComposerImpl) composer).e(section.ordinal());
            Object rememberedValue = ((ComposerImpl) composer).L();
            if (changed || rememberedValue == androidx.compose.runtime.m_2.a) {
                rememberedValue = new DeferredAction(3, consumer, section);
                ((ComposerImpl) composer).i0(rememberedValue);
            }
            // Unlike the click action, both lambdas are created anew on every render. awayTeams
            // feeds both of them, and position becomes the section number given to
            // PlayerSectionContent.
            androidx.compose.foundation.text.contextmenu.internal.j ctxMenuLambda = new androidx.compose.foundation.text.contextmenu.internal.j(4, this.onClick, section, this.awayTeams);
            PlayerSectionContent sectionContent = new PlayerSectionContent(this.position, section, this.awayTeams, this.onClick);
            com.valrino.feature.account.ui.mobile.AccountScreenKt.MenuItem(iconResId, title, (Action) rememberedValue, modifier, ComposeLambdaFactory.create(859898523, ctxMenuLambda, (Composer) composer), ComposeLambdaFactory.create(1308014108, sectionContent, (Composer) composer), (Composer) composer, 221184);
            // A divider follows every row except the last one
            if (section != CollectionUtils.last(this.homeTeams)) {
                ((ComposerImpl) composer).X(-985307579);
                // The test is by reference against the last element of homeTeams, not of sections.
                // With sections [A, B] and homeTeams ending in B, only A gets this divider.
                androidx.compose.material3.o_2.f(null, 0.0f, AppPalette.dividerColor, (Composer) composer, 384, 3);
            } else {
                ((ComposerImpl) composer).X(-995543314);
            }
            ((ComposerImpl) composer).q(false);
            ((ComposerImpl) composer).q(false);
        }
        return Unit.INSTANCE;
    }
}
