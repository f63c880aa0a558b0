/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * composer and a changed value. switchId, fixed at construction, picks the branch in invoke: 0
 * calls VideoSection, 1 calls TopBarScaffold, and any other value calls WebScreen. Each branch
 * casts the Object fields back to the types its callee takes, so the arguments given at
 * construction must match the branch switchId selects, or invoke throws ClassCastException.
 */
package app.ui.lambda;

import G7.B_2;

import androidx.compose.material3.H3;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

public final class ComposeCallLambda implements T7.n_2 {
    public final q_2 modifier;
    public final T7.a_2 callback;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object secondArg;
    public final int defaultFlags;
    public final int switchId;
    public final int changedFlags;


    /**
     * General form: the caller picks switchId, and firstArg must already be a String, which
     * matches branch 1 (title) and the default branch (url).
     */
    public ComposeCallLambda(q_2 modifier, String firstArg, Object thirdArg, T7.a_2 callback, Object secondArg, int changedFlags, int defaultFlags, int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.callback = callback;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Form for branch 0 only: switchId is set to 0, the two consumers go to firstArg and thirdArg
     * and the list to secondArg, the slots that case 0 reads them from.
     */
    public ComposeCallLambda(T7.a_2 callback, T7.k_2 consumer, kotlinx.collections.immutable.ImmutableList itemList, T7.k_2 consumer2, q_2 modifier, int changedFlags, int defaultFlags) {
        this.switchId = 0;
        this.callback = callback;
        this.firstArg = consumer;
        this.secondArg = itemList;
        this.thirdArg = consumer2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // In every branch the incoming changed value is cast to Number, so a non-Number throws;
        // the call itself gets the stored changedFlags with bit 1 set (4 becomes 5) passed through
        // b_2.A, plus the stored defaultFlags.
        switch (this.switchId) {
            case 0: {
                T7.k_2 consumer = (T7.k_2)this.firstArg;
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList)this.secondArg;
                T7.k_2 consumer2 = (T7.k_2)this.thirdArg;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                q_2 modifier = this.modifier;
                VideoScreenKt.VideoSection(this.callback, consumer, itemList, consumer2, modifier, composer, b_2.A((int)(changed | 1)), defaults);
                break;
            }
            case 1: {
                String title = (String)this.firstArg;
                T7.o_2 content = (T7.o_2)this.thirdArg;
                H3 colors = (H3)this.secondArg;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                q_2 modifier = this.modifier;
                com.valrino.designsystem.component.mobile.MobileComponentsKt.TopBarScaffold(modifier, title, content, this.callback, colors, composer, b_2.A((int)(changed | 1)), defaults);
                break;
            }
            default: {
                String url = (String)this.firstArg;
                Boolean flag = (Boolean)this.thirdArg;
                com.valrino.feature.web.viewmodel.WebViewModel viewModel = (com.valrino.feature.web.viewmodel.WebViewModel)this.secondArg;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                q_2 modifier = this.modifier;
                app.web.WebScreenKt.WebScreen(modifier, url, flag, this.callback, viewModel, composer, b_2.A((int)(changed | 1)), defaults);
                break;
            }
        }
        // All three branches break to this single return of B_2.a.
        return B_2.a;
    }
}
