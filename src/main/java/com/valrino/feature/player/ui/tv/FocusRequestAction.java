/*
 * Action object that, when invoked, calls J5.a_2.F with the stored FocusRequester and returns
 * G7.B_2.a.
 */
package com.valrino.feature.player.ui.tv;

public final class FocusRequestAction implements T7.a_2 {
    public final int kind;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of kind never changes what invoke does.
        switch (this.kind) {
            case 0:
                J5.a_2.F(this.focusRequester);
                break;
            default:
                J5.a_2.F(this.focusRequester);
                break;
        }
        return G7.B_2.a;
    }

    public FocusRequestAction(androidx.compose.ui.focus.FocusRequester focusRequester, int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
    }
}
