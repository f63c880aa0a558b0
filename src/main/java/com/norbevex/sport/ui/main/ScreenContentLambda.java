/*
 * Wraps an Action and a Modifier so that one of eight small composables can be called later as a
 * two-argument callback taking a composer and an Integer. The kind picks the target: top bar,
 * bottom bar, retry, androidx.work.I.b, follow, collapse, action icon or expand button. Every
 * branch passes arguments of the same shape: flags from b_2.A(1), the stored action, the composer
 * and the modifier.
 */
package com.norbevex.sport.ui.main;

import androidx.compose.ui.Modifier;
import functions.Action;
import functions.CategoryClickHandler;
import lang.Unit;

public final class ScreenContentLambda implements CategoryClickHandler {

    /**
     * Kinds 0 to 6 select specific targets; 7 and any other value, including negatives, fall
     * through to ExpandButton.
     */
    public final int kind;
    public final Action content;
    public final Modifier modifier;

    /**
     * The third int is never read; both constructors store the same two fields and differ only in
     * parameter order, so either can build any kind.
     */
    public ScreenContentLambda(Action action, Modifier modifier, int unused, int kind) {
        this.kind = kind;
        this.content = action;
        this.modifier = modifier;
    }

    public ScreenContentLambda(Modifier modifier, Action action, int unused, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = action;
    }

    /**
     * Each branch unboxes the Integer argument and discards it; a non-Integer throws
     * ClassCastException, and its bits never affect the flags sent on.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                // The flags always come from the constant 1, not from stored state, so every call
                // here gets the same value.
                int changed = androidx.compose.runtime.b_2.A(1);
                Action action = this.content;
                MainScreenKt.topBar(changed, action, composer, this.modifier);
                break;
            case 1:
                androidx.compose.runtime.n_2 composer2 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = androidx.compose.runtime.b_2.A(1);
                Action action2 = this.content;
                MainScreenKt.bottomBar(changed2, action2, composer2, this.modifier);
                break;
            case 2:
                androidx.compose.runtime.n_2 composer3 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = androidx.compose.runtime.b_2.A(1);
                Action action3 = this.content;
                com.valrino.designsystem.component.mobile.MobileComponentsKt.RetryButton(changed3, action3, composer3, this.modifier);
                break;
            case 3:
                androidx.compose.runtime.n_2 composer4 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed4 = androidx.compose.runtime.b_2.A(1);
                Action action4 = this.content;
                // Kind 3 calls androidx.work.I.b with the same four arguments as its neighbours.
                androidx.work.I.b(changed4, action4, composer4, this.modifier);
                break;
            case 4:
                androidx.compose.runtime.n_2 composer5 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed5 = androidx.compose.runtime.b_2.A(1);
                Action action5 = this.content;
                com.valrino.feature.account.ui.mobile.follow.FollowScreenKt.FollowButton(changed5, action5, composer5, this.modifier);
                break;
            case 5:
                androidx.compose.runtime.n_2 composer6 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed6 = androidx.compose.runtime.b_2.A(1);
                Action action6 = this.content;
                com.valrino.feature.chat.ui.ChatComposablesKt.CollapseButton(changed6, action6, composer6, this.modifier);
                break;
            case 6:
                androidx.compose.runtime.n_2 composer7 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed7 = androidx.compose.runtime.b_2.A(1);
                Action action7 = this.content;
                com.valrino.feature.chat.ui.ChatComposablesKt.ActionIconButton(changed7, action7, composer7, this.modifier);
                break;
            default:
                androidx.compose.runtime.n_2 composer8 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed8 = androidx.compose.runtime.b_2.A(1);
                Action action8 = this.content;
                app.detail.ui.DetailScreens2.ExpandButton(changed8, action8, composer8, this.modifier);
                break;
        }
        // All branches break to a single return of Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
