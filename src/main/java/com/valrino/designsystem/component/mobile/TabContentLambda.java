/*
 * A Function2 of composer and flags that replays one of three composable calls, picked by the
 * variant each constructor fixes: 0 renders TeamTabRow, 1 renders
 * PlayerComposables.ItemListDialog, and 2 renders ScreenComposables.SubmitCancelBar. The three
 * Object fields hold different types per variant and are cast back in invoke; the casts hold
 * because each constructor writes the types its own variant reads. number and flags also swap
 * roles: in variants 0 and 2 number feeds the changed bits and flags is passed last, while in
 * variant 1 number is an argument and flags feeds the changed bits.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import collections.ItemList;
import com.valrino.designsystem.model.TeamTabData;
import com.valrino.feature.player.ui.mobile.PlayerComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.account.profile.ScreenComposables;

public final class TabContentLambda implements Function2 {
    // Selects which composable this lambda renders; the Object fields change type with it.
    public final int variant;
    public final int number;
    public final boolean enabled;
    /**
     * Holds the Function1 handler in variants 0 and 1 and the String label in variant 2.
     */
    public final Object handlerOrLabel;
    /**
     * Holds the ItemList in variants 0 and 1 and the first Function0 in variant 2.
     */
    public final Object itemsOrAction;
    public final Modifier modifier;
    /**
     * Holds TeamTabData in variant 0 and a Function0 in variants 1 and 2.
     */
    public final Object dataOrAction;
    public final int flags;

    public TabContentLambda(int number, boolean enabled, Function1 handler, ItemList items, Modifier modifier,
            Function0 action, int flags) {
        variant = 1;
        this.number = number;
        this.enabled = enabled;
        this.handlerOrLabel = handler;
        this.itemsOrAction = items;
        this.modifier = modifier;
        dataOrAction = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    ItemList items = (ItemList) this.itemsOrAction;
                    TeamTabData data = (TeamTabData) dataOrAction;
                    Function1 handler = (Function1) this.handlerOrLabel;
                    Composer composer = (Composer) composerArg;
                    // number with bit 0 set is passed to b_2.A, and flags goes in the final
                    // position; for example, number = 6 gives 6 | 1 = 7.
                    int updatedFlags = androidx.compose.runtime.b_2.A(number | 1);
                    MobileComponentsKt.TeamTabRow(items, data, modifier, this.enabled, handler, composer, updatedFlags,
                            flags);
                    break;
                }
            case 1:
                {
                    Function1 handler = (Function1) this.handlerOrLabel;
                    ItemList items = (ItemList) this.itemsOrAction;
                    Function0 action = (Function0) dataOrAction;
                    Composer composer = (Composer) composerArg;
                    // Here the roles swap: flags | 1 is passed to b_2.A, and number becomes the
                    // dialog's first argument.
                    int updatedFlags = androidx.compose.runtime.b_2.A(flags | 1);
                    PlayerComposables.ItemListDialog(number, this.enabled, handler, items, modifier, action, composer,
                            updatedFlags);
                    break;
                }
            default:
                {
                    Function0 firstAction = (Function0) this.itemsOrAction;
                    Function0 secondAction = (Function0) dataOrAction;
                    String label = (String) this.handlerOrLabel;
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = androidx.compose.runtime.b_2.A(number | 1);
                    ScreenComposables.SubmitCancelBar(firstAction, secondAction, modifier, label, this.enabled,
                            composer, updatedFlags, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public TabContentLambda(ItemList items, TeamTabData data, Modifier modifier, boolean enabled, Function1 handler,
            int number, int flags) {
        variant = 0;
        this.itemsOrAction = items;
        dataOrAction = data;
        this.modifier = modifier;
        this.enabled = enabled;
        this.handlerOrLabel = handler;
        this.number = number;
        this.flags = flags;
    }

    public TabContentLambda(Function0 firstAction, Function0 secondAction, Modifier modifier, String label,
            boolean enabled, int number, int flags) {
        variant = 2;
        this.itemsOrAction = firstAction;
        dataOrAction = secondAction;
        this.modifier = modifier;
        this.handlerOrLabel = label;
        this.enabled = enabled;
        this.number = number;
        this.flags = flags;
    }
}
