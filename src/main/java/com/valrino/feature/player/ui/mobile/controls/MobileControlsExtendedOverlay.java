/*
 * Captures every argument for MobileControlsContentKt.drawMobileControlsExtended, plus three int
 * values, so the drawing call can be replayed later as a two-argument function. invoke takes the
 * composer from its first argument and passes each stored int through
 * androidx.compose.runtime.b_2.A. It then forwards the fields in constructor order, followed by
 * the composer and the three results. The second invoke argument is not read.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import controlscontent.MobileControlsContentKt;
import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;
import androidx.compose.ui.q_2;
import com.valrino.feature.player.state.RetryController;

public final class MobileControlsExtendedOverlay implements CategoryClickHandler {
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
    public final RetryController retryController;
    public final Action thirdAction;
    public final long time;
    public final Action fourthAction;
    public final Action fifthAction;
    public final Action sixthAction;
    public final Action seventhAction;
    public final Action eighthAction;
    public final Action ninthAction;
    /**
     * Passed as the twentieth drawing argument. MobileControlsOverlay has no such field, and this
     * and the position of retryController are how the two wrappers differ.
     */
    public final q_2 modifier;
    public final Consumer callback;
    /**
     * changed, changed1 and changed2 are stored unmodified. Only invoke transforms them, and only
     * changed has its lowest bit set first.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Values arrive in the exact order drawMobileControlsExtended expects, with time as a long
     * between thirdAction and fourthAction. Swapping two Action or boolean arguments still
     * compiles but wires the wrong handlers.
     */
    public MobileControlsExtendedOverlay(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, String label, boolean sixthFlag, boolean seventhFlag, Action firstAction, Action secondAction, RetryController retryController, Action thirdAction, long time, Action fourthAction, Action fifthAction, Action sixthAction, Action seventhAction, Action eighthAction, Action ninthAction, q_2 modifier, Consumer callback, int changed, int changed1, int changed2) {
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
        this.retryController = retryController;
        this.thirdAction = thirdAction;
        this.time = time;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // Bit 0 is set before conversion. For example, 6 becomes 7 and 7 stays 7, so the call
        // always sees that bit on. changed1 and changed2 are converted as they are.
        int updatedChanged = androidx.compose.runtime.b_2.A(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.b_2.A(this.changed1);
        int updatedChanged2 = androidx.compose.runtime.b_2.A(this.changed2);
        // Argument order must match the parameters of drawMobileControlsExtended exactly. Many
        // neighbouring arguments share the Action or boolean type, so the compiler would not catch
        // a swap.
        MobileControlsContentKt.drawMobileControlsExtended(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.label, this.sixthFlag, this.seventhFlag, this.firstAction, this.secondAction, this.retryController, this.thirdAction, this.time, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.ninthAction, this.modifier, this.callback, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Unit.INSTANCE;
    }
}
