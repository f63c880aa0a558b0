/*
 * Renders one of eleven text-like composables from a fixed title and modifier, picked by switchId.
 * Each branch casts the changed argument to Number without using its value, calls its target with
 * title, modifier, the composer and a b_2.A result, then returns B_2.a. Branches differ only in
 * the target function and the constant given to b_2.A, so adding a target means a new case with
 * its own constant.
 */
package app.ui.lambda;

import G7.B_2;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

import com.valrino.designsystem.component.mobile.MatchCard;
import com.valrino.feature.account.ui.mobile.AccountScreenKt;
import com.valrino.feature.chat.ui.ChatComposablesKt;

public final class ScreenSectionLambda implements T7.n_2 {
    public final q_2 modifier;
    public final String title;
    public final int switchId;

    /**
     * switchId 0 to 9 reaches a numbered case; any other value reaches LabelText.
     */
    public ScreenSectionLambda(String title, q_2 modifier, int flags, int switchId) {
        this.switchId = switchId;
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Number number;
        // The default label comes first, but Java still tries every numbered case before it, so
        // only values outside 0 to 9 run it. case 0 has an empty body and, being last, falls out
        // of the switch to the VideoThumbnail call after it.
        switch (this.switchId) {
            default: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                // Branches 4 to 9 and default pass 1 to b_2.A; branch 3 passes 7, and branches 0,
                // 1 and 2 pass 49.
                int changed = b_2.A((int)1);
                app.common.ui.TextComposablesKt.LabelText(this.title,this.modifier, composer,changed);
                return B_2.a;
            }
            case 9: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)1);
                app.ui.support.MatchDetailScreens.SectionTitle(this.title,this.modifier,composer,changed);
                return B_2.a;
            }
            case 8: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)1);
                app.detail.ui.DetailScreens2.SectionTitle(this.title,this.modifier,composer,changed);
                return B_2.a;
            }
            case 7: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)1);
                app.category.CategoryComponents.SectionTitle(this.title,this.modifier,composer,changed);
                return B_2.a;
            }
            case 6: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)1);
                com.valrino.feature.player.ui.tv.TvPlayerComponentsKt.TvSubtitleText(this.title,this.modifier,composer,changed);
                return B_2.a;
            }
            case 5: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)1);
                ChatComposablesKt.UserInitialAvatar(this.title,this.modifier,composer,changed);
                return B_2.a;
            }
            case 4: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)1);
                ChatComposablesKt.TitleText(this.title,this.modifier,composer,changed);
                return B_2.a;
            }
            case 3: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)7);
                // FollowerCount is the only target given 7, which differs from the 1 and 49 used
                // elsewhere.
                AccountScreenKt.FollowerCount(this.title,this.modifier, composer,changed);
                return B_2.a;
            }
            case 2: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)49);
                MatchCard.ReporterRow(this.title,this.modifier, composer,changed);
                return B_2.a;
            }
            case 1: {
                number = (Number)rawChanged;
                n_2 composer = (n_2)rawComposer;
                number.intValue();
                int changed = b_2.A((int)49);
                MatchCard.TitleText(this.title,this.modifier,composer,changed);
                return B_2.a;
            }
            case 0:
        }
        number = (Number)rawChanged;
        n_2 composer = (n_2)rawComposer;
        number.intValue();
        int changed = b_2.A((int)49);
        // Reached only from case 0, which has no body of its own.
        VideoScreenKt.VideoThumbnail(this.title,this.modifier, composer,changed);
        return B_2.a;
    }
}
