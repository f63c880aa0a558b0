/*
 * Bundles six different composable calls behind one two-argument invoke. Each constructor stores
 * its arguments in four generic slots plus a boolean and sets $r8$classId, and invoke switches on
 * that id to cast the slots back and make the matching call. Ids 1 to 4 come from the typed
 * constructors, while id 0 and the default branch can only come from the first constructor, which
 * leaves the id to its caller. Cases 2 and 3 read the changed flags, and the other cases forward
 * their slots with fixed flags.
 */
package com.valrino.designsystem.component.mobile;

import com.valrino.domain.match.model.TournamentInfo;
import com.valrino.domain.user.model.Team;
import com.valrino.feature.account.ui.mobile.follow.FollowScreenKt;
import com.valrino.feature.player.state.RetryController;
import com.valrino.feature.player.ui.mobile.controls.ControlsAction;
import com.valrino.feature.player.ui.tv.TvPlayerComponentsKt;
import app.display.ChatDialogs;
import app.navgraph.TrackingActionWrapper;
import palette.AppChatColors;
import app.standings.ui.MatchDetailComposablesKt;
import theme.AppLocals;

public final class ComposableBranchLambda implements T7.n_2 {
    // Selects which of the merged composable calls this instance performs.
    public final int $r8$classId;
    /**
     * What each slot holds depends on the id: f$1 holds a RetryController under id 2 but a
     * modifier under id 4. A mismatched id therefore fails with ClassCastException in invoke.
     */
    public final Object f$0;
    public final Object f$1;
    public final boolean f$2;
    public final Object f$3;

    /**
     * Used for id 0, where f$3 must be a ControlsAction, and for the default branch, where f$0,
     * f$1 and f$3 must all be T7.a_2. The int i argument is not stored.
     */
    public ComposableBranchLambda(Object obj, Object obj2, boolean z, G7.c_2 obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = z;
        this.f$3 = obj3;
    }

    /**
     * Fixes id 2. f$0 may be null; invoke then passes false as TvOptionButton's sixth argument but
     * still wraps the null in a TrackingActionWrapper.
     */
    public ComposableBranchLambda(T7.a_2 onClick, boolean selected, RetryController controller, T7.a_2 onSelect) {
        this.$r8$classId = 2;
        this.f$0 = onClick;
        this.f$2 = selected;
        this.f$1 = controller;
        this.f$3 = onSelect;
    }

    public ComposableBranchLambda(String selectedTabText, T7.a_2 onTabSelected, boolean enabled, T7.a_2 secondaryAction) {
        this.$r8$classId = 3;
        this.f$0 = selectedTabText;
        this.f$1 = onTabSelected;
        this.f$2 = enabled;
        this.f$3 = secondaryAction;
    }

    /**
     * Fixes id 4. $default is not stored, so TournamentInfoCard receives only b_2.A(1) as flags.
     */
    public ComposableBranchLambda(TournamentInfo tournament, boolean expanded, androidx.compose.ui.q_2 modifier, T7.a_2 onClick, int $default) {
        this.$r8$classId = 4;
        this.f$0 = tournament;
        this.f$2 = expanded;
        this.f$1 = modifier;
        this.f$3 = onClick;
    }

    /**
     * Fixes id 1 and fills the slots in the order case 1 reads them back: team in f$0, click
     * action in f$1, modifier in f$3.
     */
    public ComposableBranchLambda(boolean followed, Team team, T7.a_2 onClick, androidx.compose.ui.q_2 modifier, int $default) {
        this.$r8$classId = 1;
        this.f$2 = followed;
        this.f$0 = team;
        this.f$1 = onClick;
        this.f$3 = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                String title = (String) this.f$0;
                String actionLabel = (String) this.f$1;
                ControlsAction onTagHeld = (ControlsAction) this.f$3;
                androidx.compose.runtime.n_2 $composer = (androidx.compose.runtime.n_2) composerArg;
                MobileComponentsKt.ControlTextButton(title, actionLabel, this.f$2, onTagHeld, $composer, androidx.compose.runtime.b_2.A(1));
                break;
            case 1:
                Team onCardClick = (Team) this.f$0;
                T7.a_2 followStats = (T7.a_2) this.f$1;
                androidx.compose.ui.q_2 item = (androidx.compose.ui.q_2) this.f$3;
                androidx.compose.runtime.n_2 $composer2 = (androidx.compose.runtime.n_2) composerArg;
                FollowScreenKt.TeamCard(this.f$2, onCardClick, followStats, item, $composer2, androidx.compose.runtime.b_2.A(1));
                break;
            case 2:
                androidx.compose.runtime.s_2 $this$Surface$iv = (androidx.compose.runtime.s_2) composerArg;
                int description$iv = ((Integer) changedArg).intValue();
                // The remember step and the TvOptionButton call run only when O returns true for
                // the low changed bits. Otherwise only R is called.
                if ($this$Surface$iv.O(description$iv & 1, (description$iv & 3) != 2)) {
                    T7.a_2 contentDescription = (T7.a_2) this.f$0;
                    RetryController onOption = (RetryController) this.f$1;
                    T7.a_2 strokeWidth = (T7.a_2) this.f$3;
                    // True only when a click action was supplied. This flag becomes
                    // TvOptionButton's sixth argument.
                    boolean interactionSource$iv = contentDescription != null;
                    String text$iv = L5.f_2.L(2131886595, $this$Surface$iv);
                    // The remembered click action is rebuilt whenever the wrapped action changes.
                    boolean changed$iv = $this$Surface$iv.g(contentDescription);
                    Object rememberedValue$iv = $this$Surface$iv.L();
                    Object interaction$iv = androidx.compose.runtime.m_2.a;
                    // A new TrackingActionWrapper is created and stored through i0 when g reports
                    // a change or when L returns m_2.a. Otherwise the wrapper stored on an earlier
                    // pass is reused.
                    if (changed$iv || rememberedValue$iv == interaction$iv) {
                        Object indication$iv = new TrackingActionWrapper(17, contentDescription);
                        $this$Surface$iv.i0(indication$iv);
                        rememberedValue$iv = indication$iv;
                    }
                    Object rememberedValue$iv2 = rememberedValue$iv;
                    T7.a_2 $this$combinedClickable$iv = (T7.a_2) rememberedValue$iv2;
                    // The boolean comes from f$2, the string from the L5 lookup above and the last
                    // object argument from f$3. The RetryController is passed as given.
                    TvPlayerComponentsKt.TvOptionButton(this.f$2, 2131231037, onOption, $this$combinedClickable$iv, null, interactionSource$iv, null, text$iv, strokeWidth, $this$Surface$iv, 0, 336);
                } else {
                    $this$Surface$iv.R();
                }
                return G7.B_2.a;
            case 3:
                androidx.compose.runtime.s_2 $this$HorizontalPager = (androidx.compose.runtime.s_2) composerArg;
                int page = ((Integer) changedArg).intValue();
                if ($this$HorizontalPager.O(page & 1, (page & 3) != 2)) {
                    String selectedTabText = (String) this.f$0;
                    T7.a_2 onTabSelected = (T7.a_2) this.f$1;
                    T7.a_2 secondaryAction = (T7.a_2) this.f$3;
                    // The modifier chain starts from n_2.a with d_2.c(…, 1.0f) and then a_2.l(…,
                    // 8). The color is the cardBackground of the AppChatColors read through
                    // AppLocals.colors, and the content is a MobileSectionLambda holding the tab
                    // text, both actions and f$2.
                    androidx.compose.ui.q_2 modifier2 = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.n_2.a, 1.0f);
                    androidx.compose.material3.o_2.d(androidx.compose.foundation.layout.a_2.l(modifier2, 8), D.f_2.a(16), androidx.compose.material3.o_2.u(((AppChatColors) $this$HorizontalPager.k(AppLocals.colors)).cardBackground, $this$HorizontalPager), null, R.f_2.f(-1211275640, new MobileSectionLambda(selectedTabText, onTabSelected, this.f$2, secondaryAction), $this$HorizontalPager), $this$HorizontalPager, 196608, 24);
                } else {
                    $this$HorizontalPager.R();
                }
                return G7.B_2.a;
            case 4:
                MatchDetailComposablesKt.TournamentInfoCard((TournamentInfo) this.f$0, this.f$2, (androidx.compose.ui.q_2) this.f$1, (T7.a_2) this.f$3, (androidx.compose.runtime.n_2) composerArg, androidx.compose.runtime.b_2.A(1));
                break;
            default:
                // Unlike the other forwarding cases, this one passes b_2.A(24577) rather than
                // b_2.A(1).
                ChatDialogs.showDialogContent((T7.a_2) this.f$0, (T7.a_2) this.f$1, this.f$2, (T7.a_2) this.f$3, (androidx.compose.runtime.n_2) composerArg, androidx.compose.runtime.b_2.A(24577));
                break;
        }
        return G7.B_2.a;
    }
}
