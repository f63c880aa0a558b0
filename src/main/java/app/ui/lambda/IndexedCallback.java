/*
 * Zero-argument callback that hands its fixed int, boxed as Integer, to the wrapped one-argument
 * callback and returns B_2.a; kind selects a branch, but both branches make the same call.
 */
package app.ui.lambda;

import G7.B_2;

public final class IndexedCallback implements T7.a_2 {
    public final int value;
    public final T7.k_2 callback;
    public final int kind;

    public IndexedCallback(T7.k_2 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            }
            default: {
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            }
        }
        return B_2.a;
    }
}
