/*
 * Renders the list row at a given index from the captured items, in one of two variants. Variant 0
 * treats the entry as a TopItem and shows PosterCard with its name and image, wrapping onItemClick
 * in a remembered ItemClickCallback. Any other variant treats the entry as a MatchItem and shows
 * MatchCard, passing onItemClick as is. Both variants first fold the scope and index comparisons
 * into a dirty bitmask, then let Composer.shouldExecute decide whether to run the body or skip to
 * the group end.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import callbacks.ItemClickCallback;
import kotlinx.collections.immutable.ImmutableList;
import com.valrino.core.model.MatchItem;
import com.valrino.core.model.TopItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lists.ItemListsKt;

public final class LazyItemContent implements T7.p_2 {
    // Selects which item row this lambda renders.
    public final int variant;
    /**
     * Must hold TopItem entries for variant 0 and MatchItem entries otherwise; the casts below
     * throw ClassCastException on anything else.
     */
    public final ImmutableList items;
    public final Function1 onItemClick;

    public LazyItemContent(ImmutableList items, Function1 onItemClick, int variant) {
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // The scope is compared only when the caller left bits 1 and 2 unset, and
                    // dirty gains 4 if it changed or 2 if not. The index is handled the same way
                    // in bits 4 and 5, with 32 or 16.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // Worked case: changed = 0 with scope and index unchanged gives dirty 2 | 16 =
                    // 18, and 18 & 0x93 = 18, not 146, so shouldRender is true. The result reaches
                    // 146 only when bit 0x80 also arrives set in changed and bit 0 is clear.
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int skipBit = dirty & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                        TopItem item = (TopItem) items.get(index);
                        composerImpl.startReplaceGroup(1883132086);
                        String name = item.getName();
                        String image = item.getImage();
                        Function1 onItemClick = this.onItemClick;
                        // A new ItemClickCallback is built only when onItemClick or this item
                        // changed, or when the slot is still empty. Otherwise PosterCard receives
                        // the same Function0 instance as last time and sees an unchanged argument.
                        boolean invalid = composerImpl.changed(onItemClick) | composerImpl.changedInstance(item);
                        Object remembered = composerImpl.rememberedValue();
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ItemClickCallback(2, onItemClick, item);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        MobileComponentsKt.PosterCard(name, image, (Function0) remembered, null, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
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
                    int skipBit = dirty & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                        MatchItem item = (MatchItem) items.get(index);
                        composerImpl.startReplaceGroup(1931156505);
                        // The defaults mask 8 sets only bit 3, matching the null fourth argument
                        // left to the callee's default.
                        ItemListsKt.MatchCard(item, false, this.onItemClick, null, composerImpl, 48, 8);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
