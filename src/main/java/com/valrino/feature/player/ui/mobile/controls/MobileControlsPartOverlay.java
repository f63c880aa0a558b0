/*
 * Captures the arguments for MobileControlsContentKt.drawMobileControlsPart and replays the call
 * when invoke receives a composer as its first argument. It holds no modifier, callback or stored
 * int values. The only int it passes on comes from the fixed value 7 run through
 * androidx.compose.runtime.b_2.A.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import controlscontent.MobileControlsContentKt;
import functions.Action;
import functions.CategoryClickHandler;
import com.valrino.feature.player.state.RetryController;

public final class MobileControlsPartOverlay implements CategoryClickHandler {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final String label;
    public final boolean sixthFlag;
    /**
     * Placed right after sixthFlag, earlier than in the other overlay wrappers, to match this
     * drawing call's parameter list.
     */
    public final RetryController retryController;
    public final Action firstAction;
    public final long time;
    public final Action secondAction;
    public final Action thirdAction;
    public final Action fourthAction;
    public final Action fifthAction;
    public final Action sixthAction;
    public final Action seventhAction;
    public final Action eighthAction;
    public final Action ninthAction;

    /**
     * Parameters arrive in the same order invoke later hands them to drawMobileControlsPart, so
     * reordering one side requires the other to change too.
     */
    public MobileControlsPartOverlay(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, String label, boolean sixthFlag, RetryController retryController, Action firstAction, long time, Action secondAction, Action thirdAction, Action fourthAction, Action fifthAction, Action sixthAction, Action seventhAction, Action eighthAction, Action ninthAction, int changed) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.label = label;
        this.sixthFlag = sixthFlag;
        this.retryController = retryController;
        this.firstAction = firstAction;
        this.time = time;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // The value is a constant, so the draw call gets the same b_2.A(7) result on every
        // invocation, independent of the stored fields and the second argument.
        int updatedChanged = androidx.compose.runtime.b_2.A(7);
        MobileControlsContentKt.drawMobileControlsPart(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.label, this.sixthFlag, this.retryController, this.firstAction, this.time, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.ninthAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
