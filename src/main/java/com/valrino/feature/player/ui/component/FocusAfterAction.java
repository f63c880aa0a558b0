/*
 * Runs a stored action and then, when $shouldFocus is set, passes $focusRequester to J5.a_2.F,
 * returning G7.B_2.a. The three switch branches run the same steps, so every kind value, including
 * unlisted ones that fall to default, behaves alike.
 */
package com.valrino.feature.player.ui.component;

public final class FocusAfterAction implements T7.a_2 {
    // selects which of the merged lambdas this instance runs
    public final int kind;
    public final T7.a_2 action;
    /**
     * Fixed at construction; when false, only the action runs and the focus requester is left
     * untouched.
     */
    public final boolean $shouldFocus;
    public final androidx.compose.ui.focus.FocusRequester $focusRequester;

    public FocusAfterAction(T7.a_2 action, boolean shouldFocus, androidx.compose.ui.focus.FocusRequester focusRequester,
            int kind) {
        this.kind = kind;
        this.action = action;
        this.$shouldFocus = shouldFocus;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The action runs before the focus step, so anything it changes is already in
                    // place when J5.a_2.F is reached.
                    this.action.invoke();
                    if (this.$shouldFocus) {
                        J5.a_2.F(this.$focusRequester);
                    }
                    return G7.B_2.a;
                }
            case 1:
                {
                    this.action.invoke();
                    if (this.$shouldFocus) {
                        J5.a_2.F(this.$focusRequester);
                    }
                    return G7.B_2.a;
                }
            default:
                {
                    this.action.invoke();
                    if (this.$shouldFocus) {
                        J5.a_2.F(this.$focusRequester);
                    }
                    return G7.B_2.a;
                }
        }
    }
}
