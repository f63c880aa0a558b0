/*
 * Captures every argument for MobileControlsContentKt.drawMobileControls, plus three int values,
 * and replays the call when invoked with a composer as the first argument. invoke passes each
 * stored int through androidx.compose.runtime.b_2.A, setting bit 0 of the first int beforehand. It
 * then forwards the fields in constructor order. Unlike MobileControlsExtendedOverlay, it carries
 * no modifier. The second invoke argument is ignored.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import controlscontent.MobileControlsContentKt;
import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;
import com.valrino.feature.player.state.RetryController;

public final class MobileControlsOverlay implements CategoryClickHandler {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final String label;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final Action firstAction;
    public final Action secondAction;
    public final Action thirdAction;
    /**
     * retryController sits after thirdAction here, one place later than in
     * MobileControlsExtendedOverlay, and time comes after sixthAction. Both the constructor and
     * invoke rely on this order.
     */
    public final RetryController retryController;
    public final Action fourthAction;
    public final Action fifthAction;
    public final Action sixthAction;
    public final long time;
    public final Action seventhAction;
    public final Action eighthAction;
    public final Action ninthAction;
    public final Consumer callback;
    /**
     * These three ints are kept as passed and are only transformed inside invoke.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Parameter order mirrors the drawMobileControls call in invoke, so reordering one side means
     * changing the other too.
     */
    public MobileControlsOverlay(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, String label, boolean sixthFlag, boolean seventhFlag, Action firstAction, Action secondAction, Action thirdAction, RetryController retryController, Action fourthAction, Action fifthAction, Action sixthAction, long time, Action seventhAction, Action eighthAction, Action ninthAction, Consumer callback, int changed, int changed1, int changed2) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.label = label;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.retryController = retryController;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.time = time;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // Bit 0 is set before conversion, so a stored 2 is passed on as 3, while changed1 and
        // changed2 go through unchanged.
        int updatedChanged = androidx.compose.runtime.b_2.A(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.b_2.A(this.changed1);
        int updatedChanged2 = androidx.compose.runtime.b_2.A(this.changed2);
        // Each field lands in the parameter slot of the same position. Swapping two Action fields
        // would compile but attach handlers to the wrong controls.
        MobileControlsContentKt.drawMobileControls(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.label, this.sixthFlag, this.seventhFlag, this.firstAction, this.secondAction, this.thirdAction, this.retryController, this.fourthAction, this.fifthAction, this.sixthAction, this.time, this.seventhAction, this.eighthAction, this.ninthAction, this.callback, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Unit.INSTANCE;
    }
}
