/*
 * Packs the arguments of one of five account and detail composables into a single Function2. Each
 * constructor writes its arguments into the shared modifier, flag and changed fields and three
 * untyped slots, and fixes kind to a value from 0 to 4. invoke switches on kind, casts the slots
 * back to the types that constructor took, and calls the matching composable with the Composer
 * from its first argument. The second invoke argument is ignored, and every branch returns Unit.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;

import app.account.UserNameFieldState;
import app.account.profile.ScreenComposables;
import app.collections.ItemList;
import app.detail.ui.DetailScreens2;
import com.valrino.feature.account.ui.mobile.follow.FollowScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountComposableLambdaA implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The three Object slots hold different types for each kind, so a slot written by one
     * constructor must be read with the cast used in that same kind's branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * Change mask captured at construction. Each branch ORs in 1 before passing it through b_2.A.
     */
    public final int changed;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * Kind 0: second is a String label, first is a Function1 and third is an Integer.
     */
    public AccountComposableLambdaA(String second, boolean flag, Function1 first, androidx.compose.ui.Modifier modifier, Integer third, int changed) {
        this.kind = 0;
        this.second = second;
        this.flag = flag;
        this.first = first;
        this.modifier = modifier;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Kind 1: first is a Function1, second is a Function0 and third is an ItemList.
     */
    public AccountComposableLambdaA(boolean flag, Function1 first, Function0 second, ItemList third, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Kind 2: the change mask comes first in this signature. First and third are both Function0
     * and second is a String.
     */
    public AccountComposableLambdaA(int changed, Function0 first, Function0 third, androidx.compose.ui.Modifier modifier, String second, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Kind 3: third holds the UserNameFieldState, first holds a Function1 and second holds a
     * String.
     */
    public AccountComposableLambdaA(UserNameFieldState third, Function1 first, androidx.compose.ui.Modifier modifier, boolean flag, String second, int changed) {
        this.kind = 3;
        this.third = third;
        this.first = first;
        this.modifier = modifier;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Kind 4: first and second both hold Strings, and third holds a Function0.
     */
    public AccountComposableLambdaA(String second, String first, boolean flag, Function0 third, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 4;
        this.second = second;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                String label = (String) this.second;
                Function1 onCheckedChange = (Function1) this.first;
                Integer icon = (Integer) this.third;
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                AccountScreenKt.SwitchRow(label, this.flag, onCheckedChange, modifier, icon, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onQueryChange = (Function1) this.first;
                Function0 onClear = (Function0) this.second;
                ItemList items = (ItemList) this.third;
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                FollowScreenKt.SearchField(this.flag, onQueryChange, onClear, items, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 onPrimaryClick = (Function0) this.first;
                String primaryImageUrl = (String) this.second;
                Function0 onSecondaryClick = (Function0) this.third;
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                // RemovablePhotoCard takes the change flags first and the modifier after the
                // composer, so the argument order here follows that signature rather than the one
                // used in the other branches.
                ScreenComposables.RemovablePhotoCard(changedFlags, onPrimaryClick, onSecondaryClick, composer, modifier, primaryImageUrl, this.flag);
                return Unit.INSTANCE;
            }
            case 3: {
                UserNameFieldState leadingState = (UserNameFieldState) this.third;
                Function1 onTextChange = (Function1) this.first;
                String value = (String) this.second;
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                ScreenComposables.PhotoTextField(leadingState, onTextChange, modifier, this.flag, value, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Handles kind 4, and any kind value not listed above, as a FollowTeamRow.
            default: {
                String label = (String) this.second;
                String value = (String) this.first;
                Function0 onEditClick = (Function0) this.third;
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(this.changed | 1);
                DetailScreens2.FollowTeamRow(label, value, this.flag, onEditClick, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
