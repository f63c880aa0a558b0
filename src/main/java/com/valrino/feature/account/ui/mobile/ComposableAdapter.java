/*
 * Captures one call to one of three composables, the setting row, the match item card or the
 * profile photo, with all its arguments, so it can be handed on as a CategoryClickHandler and run
 * later. Each constructor fixes kind and fills the shared fields data, value, enabled, modifier,
 * bits and defaultBits. What those fields mean depends on kind, and invoke casts them back to the
 * types that constructor took. invoke unboxes its second argument but does not use the value.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.valrino.core.model.MatchItem;
import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;
import lang.Unit;
import matchcards.ItemLists;
import app.account.profile.ScreenComposables;

public final class ComposableAdapter implements CategoryClickHandler {
    public final int kind;
    public final Object data;
    public final boolean enabled;
    public final Object value;
    public final Modifier modifier;
    public final int bits;
    public final int defaultBits;

    /**
     * Kind 0: bits and defaultBits reach SettingRow as its second and third arguments rather than
     * as flags, and data holds the Integer that SettingRow gets just before the composer.
     */
    public ComposableAdapter(boolean enabled, int bits, int defaultBits, Consumer value, Modifier modifier, Integer data, int extra) {
        this.kind = 0;
        this.enabled = enabled;
        this.bits = bits;
        this.defaultBits = defaultBits;
        this.value = value;
        this.modifier = modifier;
        this.data = data;
    }

    public ComposableAdapter(MatchItem item, boolean isClickable, Consumer onClick, Modifier modifier, int flags, int defaultFlags) {
        this.kind = 1;
        this.data = item;
        this.enabled = isClickable;
        this.value = onClick;
        this.modifier = modifier;
        this.bits = flags;
        this.defaultBits = defaultFlags;
    }

    public ComposableAdapter(String pictureUrl, Modifier modifier, Action onClick, boolean isLoading, int flags, int defaultFlags) {
        this.kind = 2;
        this.value = pictureUrl;
        this.modifier = modifier;
        // For kind 2 the Action goes into data and the URL into value, which is the reverse of
        // kind 1's layout, so invoke must cast them that way round.
        this.data = onClick;
        this.enabled = isLoading;
        this.bits = flags;
        this.defaultBits = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Consumer onSelect = (Consumer) this.value;
                Integer profileImageRes = (Integer) this.data;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kind 0 always passes the constant 1 to A. Kinds 1 and 2 pass bits | 1 instead,
                // so bits 6 becomes 7.
                int x1 = androidx.compose.runtime.b_2.A(1);
                com.valrino.feature.account.ui.mobile.AccountScreenKt.SettingRow(this.enabled, this.bits, this.defaultBits, onSelect, this.modifier, profileImageRes, (Composer) composer, x1);
                break;
            case 1:
                MatchItem matchItem = (MatchItem) this.data;
                Consumer consumer = (Consumer) this.value;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int x2 = androidx.compose.runtime.b_2.A(this.bits | 1);
                // defaultBits is passed on unchanged as the final argument, just as it is for
                // ProfilePhoto in the default branch.
                ItemLists.MatchItemCard(matchItem, this.enabled, consumer, this.modifier, (Composer) composer2, x2, this.defaultBits);
                break;
            default:
                String pictureUrl = (String) this.value;
                Action onClick = (Action) this.data;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int x3 = androidx.compose.runtime.b_2.A(this.bits | 1);
                ScreenComposables.ProfilePhoto(pictureUrl, this.modifier, onClick, this.enabled, (Composer) composer3, x3, this.defaultBits);
                break;
        }
        return Unit.INSTANCE;
    }
}
