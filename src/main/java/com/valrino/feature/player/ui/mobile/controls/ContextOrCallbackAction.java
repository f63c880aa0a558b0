/*
 * Picks one of two callbacks using a boolean fixed at construction, and mode decides how subject
 * and fallback are read. Mode 0 treats subject as an Action and runs it or fallback. Any other
 * mode treats subject as an Android Context and fallback as a FollowDestinationAction, and either
 * requests focus on that context or runs the action.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import functions.Action;
import android.content.Context;
import app.navgraph.FollowDestinationAction;
import focus.ChatFocusEffect;

public final class ContextOrCallbackAction implements Action {
    public final int mode;
    public final boolean condition;
    /**
     * Its runtime type must fit mode: an Action for mode 0 and a Context for any other mode, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object subject;
    public final Action fallback;

    public ContextOrCallbackAction(boolean condition, Object subject, Action fallback, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.subject = subject;
        this.fallback = fallback;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // subject is an action here: run it when the condition holds, else the fallback
                Action action = (Action) this.subject;
                (!this.condition ? this.fallback : action).invoke();
                return Unit.INSTANCE;
            default:
                // subject is a context here
                Context context = (Context) this.subject;
                // This cast runs before the condition is checked, so a non-zero mode needs
                // fallback to be a FollowDestinationAction even when the focus branch is the one
                // taken.
                FollowDestinationAction followDestinationAction = (FollowDestinationAction) this.fallback;
                if (this.condition) {
                    ChatFocusEffect.requestFocus(context);
                } else {
                    followDestinationAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
