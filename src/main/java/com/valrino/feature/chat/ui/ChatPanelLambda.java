/*
 * Draws one of five screens or widgets from shared fields, chosen by kind. The choices are
 * LogoTextChip, ActionHeader, the incident detail screen, MatchStatisticsScreen and a confirm
 * dialog. Each constructor stores different argument types into text and extra, and invoke() casts
 * them back per kind. So kind, text and extra must be created together by the matching
 * constructor.
 */
package com.valrino.feature.chat.ui;

import app.display.ChatDialogs;
import header.ActionHeaderKt;
import app.incident.ui.IncidentItemsKt;
import detail.statistics.ui.MatchStatisticsKt;
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel;
import com.valrino.feature.detail.viewmodel.StatisticsViewModel;

public final class ChatPanelLambda implements T7.Function2 {
    // Selects which composable invoke() renders
    public final int kind;
    /**
     * text holds a String for kinds 0 and 1 and for the view-model constructor, but holds a
     * Function0 for kind 4.
     */
    public final Object text;
    public final T7.Function0 onClick;
    /**
     * extra holds a String for kind 0, a Function0 for kinds 1 and 4, and a view model when built
     * by the fourth constructor.
     */
    public final Object extra;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The flags parameter is not stored. invoke() passes fixed constants through b_2.A instead.
     */
    public ChatPanelLambda(String text, String extra, boolean enabled, T7.Function0 onClick, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 0;
        this.text = text;
        this.extra = extra;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    public ChatPanelLambda(
            int flags, T7.Function0 onClick, T7.Function0 extra, androidx.compose.ui.Modifier modifier, String text, boolean enabled) {
        this.kind = 1;
        this.text = text;
        this.onClick = onClick;
        this.extra = extra;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    public ChatPanelLambda(T7.Function0 onClick, T7.Function0 text, boolean enabled, T7.Function0 extra, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 4;
        this.onClick = onClick;
        this.text = text;
        this.enabled = enabled;
        this.extra = extra;
        this.modifier = modifier;
    }

    /**
     * kind comes from the caller. invoke() casts extra to MatchIncidentsViewModel for 2 and
     * StatisticsViewModel for 3, and sends any other kind above 3 to the confirm dialog, where the
     * String text cast to Function0 would fail.
     */
    public ChatPanelLambda(
            String text, boolean enabled, T7.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.lifecycle.a_2 viewModel, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.extra = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                ChatComposablesKt.LogoTextChip((String) this.text, (String) this.extra, this.enabled, this.onClick, this.modifier, composer, androidx.compose.runtime.b_2.A(1));
                break;
            case 1:
                // ActionHeader takes a flag word derived from 385 rather than 1, and receives
                // composer before modifier and text.
                ActionHeaderKt.ActionHeader(androidx.compose.runtime.b_2.A(385), this.onClick, (T7.Function0) this.extra, composer, this.modifier, (String) this.text, this.enabled);
                break;
            case 2:
                IncidentItemsKt.detailScreen((String) this.text, this.enabled, this.onClick, this.modifier, (MatchIncidentsViewModel) this.extra, composer, androidx.compose.runtime.b_2.A(1));
                break;
            case 3:
                MatchStatisticsKt.MatchStatisticsScreen((String) this.text, this.enabled, this.onClick, this.modifier, (StatisticsViewModel) this.extra, composer, androidx.compose.runtime.b_2.A(1));
                break;
            default:
                // Kind 4 and any unmatched kind land here, where text and extra are both cast to
                // Function0.
                ChatDialogs.showConfirmDialog(this.onClick, (T7.Function0) this.text, this.enabled, (T7.Function0) this.extra, this.modifier, composer, androidx.compose.runtime.b_2.A(1));
                break;
        }
        return G7.Unit.a;
    }
}
