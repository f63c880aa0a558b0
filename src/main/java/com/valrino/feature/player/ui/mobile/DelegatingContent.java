/*
 * Adapts three different composable calls to one two-argument function, chosen by kind:
 * PlayerTitle, which takes an Action; PhotoHelperTextWrapper, which takes a UserNameFieldState;
 * and SectionNote, which takes a String. The single captured object is cast to the type its branch
 * needs, and changedFlags goes into the target call. Only kind 0 tests the incoming changed value
 * before it composes; the other branches call their target straight away.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import androidx.compose.runtime.s_2;

import account.UserNameFieldState;

import app.account.profile.ScreenComposables;

import app.standings.ui.MatchDetailComposablesKt;

import functions.Action;
import functions.Function2;

public final class DelegatingContent implements Function2 {
    public final int kind;
    /**
     * This holds an Action, a UserNameFieldState or a String, depending on kind. If the captured
     * value has the wrong type for the kind, invoke throws ClassCastException.
     */
    public final Object captured;
    public final int changedFlags;

    public DelegatingContent(int changedFlags, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Action action = (Action) this.captured;
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.O(skipFlag, shouldCompose)) {
                        // changedFlags goes to PlayerTitle unchanged as its first argument, and 0
                        // is the last argument.
                        PlayerDialogComposables.PlayerTitle(this.changedFlags, action, null, composerImpl, 0);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    UserNameFieldState advancedState = (UserNameFieldState) this.captured;
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                    ((Integer) obj2).intValue();
                    // The flags are ORed with 1 before b_2.A, so a changedFlags of 4 goes in as 5.
                    ScreenComposables.PhotoHelperTextWrapper(advancedState, composer, androidx.compose.runtime.b_2.A(this.changedFlags | 1));
                    break;
                }
            default:
                {
                    String str = (String) this.captured;
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                    ((Integer) obj2).intValue();
                    // This works the same way as kind 1, except that the captured value must be a
                    // String.
                    MatchDetailComposablesKt.SectionNote(str, composer, androidx.compose.runtime.b_2.A(this.changedFlags | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * A shortcut for kind 0 that captures the Action directly.
     */
    public DelegatingContent(int changedFlags, Action action) {
        this.kind = 0;
        this.changedFlags = changedFlags;
        this.captured = action;
    }
}
