/*
 * Wraps one of three calls in a Function2: a follow button, a player title or clarity data. Each
 * constructor sets kind and fills the untyped content and callback slots, and invoke casts them
 * back for that kind. Unlike the first two branches, the clarity branch reads an index from the
 * second argument and returns whatever clarityData returns instead of Unit.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;

import app.collections.ItemList;
import com.valrino.feature.player.ui.mobile.PlayerDialogComposables;
import com.valrino.feature.shared.model.ClarityDataKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClarityLambda implements Function2 {
    public final int flags;
    public final int changed;
    public final Object content;
    public final Object callback;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * Kind 2: content is a String and callback is any Object, forwarded without a cast.
     */
    public ClarityLambda(int flags, int changed, Object callback, String content) {
        this.kind = 2;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind 0: content is an ItemList and callback is a Function0.
     */
    public ClarityLambda(int flags, ItemList content, Function0 callback, int changed) {
        this.kind = 0;
        this.flags = flags;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Kind 1: content holds the Modifier and callback holds a Function0.
     */
    public ClarityLambda(Function0 callback, androidx.compose.ui.Modifier content, int flags, int changed) {
        this.kind = 1;
        this.flags = flags;
        this.callback = callback;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(changed | 1);
                AccountScreenKt.FollowButton(flags, (ItemList) this.content, (Function0) this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(changed | 1);
                PlayerDialogComposables.PlayerTitle(flags, (Function0) this.callback, (androidx.compose.ui.Modifier) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                String clarity = (String) this.content;
                Composer composer = (Composer) o1;
                // The second invoke argument must be a Number here; a null or any other type fails
                // the cast.
                int index = ((Number) o2).intValue();
                // Here flags and changed are passed raw, not ORed with 1 and sent through b_2.A as
                // in the other branches.
                return ClarityDataKt.clarityData(clarity, this.callback, flags, changed, composer, index);
            }
        }
    }
}
