/*
 * Replays one of seventeen numbered composable calls, or a PlayerRow fallback, from four Object
 * slots and a switchId fixed at construction. The constructors differ only in which argument lands
 * in which slot and in whether switchId is passed in or set to 2, 3, 5, 8 or 10. invoke casts the
 * slots back for the branch switchId picks, so a slot holding the wrong type throws
 * ClassCastException at that point. Most branches forward straight to one screen function;
 * branches 0, 11 and 13 compose inline and keep a lambda in the composer, rebuilding it when an
 * input check reports a change. Every path returns B_2.a.
 */
package app.ui.lambda;

import app.navgraph.FollowDestinationAction;
import app.navgraph.MethodOperation;

import G7.B_2;

import H7.D_2;

import androidx.compose.foundation.lazy.layout.O_2;
import androidx.compose.foundation.lazy.layout.Z_2;
import androidx.compose.foundation.y_2;
import androidx.compose.material3.H3;
import androidx.compose.material3.H_2;
import androidx.compose.material3.I3_2;
import androidx.compose.material3.L3_2;
import androidx.compose.material3.T1_2;
import androidx.compose.material3.o0_2;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.graphics.z_2;
import androidx.compose.ui.q_2;

import com.valrino.core.model.TopRowItem;
import com.valrino.designsystem.model.TeamTabData;
import com.valrino.domain.config.model.Update;
import com.valrino.domain.match.model.PlayerInfo;
import com.valrino.domain.user.model.Team;
import com.valrino.feature.category.model.TagTab;
import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.detail.model.TabData;
import com.valrino.feature.detail.viewmodel.MatchDetailsViewModel;

public final class ScreenContentLambda2 implements T7.n_2 {
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object firstArg;
    /**
     * Selects the branch in invoke; any value from 0 to 16 has its own case, anything else runs
     * the PlayerRow fallback.
     */
    public final int switchId;

    /**
     * Each argument keeps its own slot, except that function is stored in thirdArg.
     */
    public ScreenContentLambda2(int switchId, G7.c_2 function, Object firstArg, Object secondArg, Object fourthArg) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = function;
        this.fourthArg = fourthArg;
    }

    /**
     * Slot layout used by branches such as 9 and 14: list in secondArg, consumer in thirdArg,
     * value in fourthArg, modifier in firstArg.
     */
    public ScreenContentLambda2(kotlinx.collections.immutable.ImmutableList itemList, Object value, T7.k_2 consumer, q_2 modifier, int flags, int switchId) {
        this.switchId = switchId;
        this.secondArg = itemList;
        this.fourthArg = value;
        this.thirdArg = consumer;
        this.firstArg = modifier;
    }

    /**
     * Fixed to branch 3, which reads the text from fourthArg and passes it last to MainSection.
     */
    public ScreenContentLambda2(kotlinx.collections.immutable.ImmutableList itemList, String text, T7.k_2 consumer, q_2 modifier, int flags) {
        this.switchId = 3;
        this.fourthArg = text;
        this.secondArg = itemList;
        this.firstArg = modifier;
        this.thirdArg = consumer;
    }

    /**
     * function goes to thirdArg and extra to fourthArg; the modifier, as in every branch that
     * takes one, sits in firstArg.
     */
    public ScreenContentLambda2(Object value, G7.c_2 function, q_2 modifier, Object extra, int flags, int switchId) {
        this.switchId = switchId;
        this.secondArg = value;
        this.thirdArg = function;
        this.firstArg = modifier;
        this.fourthArg = extra;
    }

    public ScreenContentLambda2(Object value, q_2 modifier, Object third, Object fourth, int flags, int switchId) {
        this.switchId = switchId;
        this.secondArg = value;
        this.firstArg = modifier;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Same slot layout as the constructor above; only the parameter order differs.
     */
    public ScreenContentLambda2(Object value, Object third, Object fourth, q_2 modifier, int flags, int switchId) {
        this.switchId = switchId;
        this.secondArg = value;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.firstArg = modifier;
    }

    /**
     * Fixed to branch 10; the padding sits in firstArg because that branch takes no modifier.
     */
    public ScreenContentLambda2(T7.k_2 consumer, A.o0_2 padding, T7.k_2 consumer2, com.valrino.feature.splash.viewmodel.SplashViewModel splashViewModel, int flags) {
        this.switchId = 10;
        this.thirdArg = consumer;
        this.firstArg = padding;
        this.fourthArg = consumer2;
        this.secondArg = splashViewModel;
    }

    /**
     * Fixed to branch 2, which passes all four slots in order to o0_2.b.
     */
    public ScreenContentLambda2(H_2 anchor, T1_2 state, L3_2 colors, R.e_2 content, int flags) {
        this.switchId = 2;
        this.firstArg = anchor;
        this.secondArg = state;
        this.thirdArg = colors;
        this.fourthArg = content;
    }

    /**
     * Fixed to branch 5: item in secondArg, consumer in thirdArg, padding in fourthArg.
     */
    public ScreenContentLambda2(TopRowItem topRowItem, q_2 modifier, A.u0_2 padding, T7.k_2 consumer, int flags) {
        this.switchId = 5;
        this.secondArg = topRowItem;
        this.firstArg = modifier;
        this.fourthArg = padding;
        this.thirdArg = consumer;
    }

    /**
     * Fixed to branch 8, which reads the team from fourthArg and the list from secondArg.
     */
    public ScreenContentLambda2(Team team, kotlinx.collections.immutable.ImmutableList itemList, T7.k_2 consumer, q_2 modifier, int flags) {
        this.switchId = 8;
        this.fourthArg = team;
        this.secondArg = itemList;
        this.thirdArg = consumer;
        this.firstArg = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.switchId;
        // Branches 0, 11 and 13 compare what composerImpl.L() returns with this value by identity;
        // a match, like a true input check, makes them build and store a fresh lambda.
        W_2 empty = androidx.compose.runtime.m_2.a;
        Object fourth = this.fourthArg;
        B_2 unit = B_2.a;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (kind) {
            case 0: {
                q_2 modifier = (q_2)first;
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList)second;
                T7.k_2 consumer = (T7.k_2)third;
                T7.k_2 consumer2 = (T7.k_2)fourth;
                n_2 composer = (n_2)rawComposer;
                // Unlike the single-call branches, the inline branches unbox changed as an Integer
                // and use its low bits.
                int changed = (Integer)rawChanged;
                s_2 composerImpl = (s_2)composer;
                // The body runs only when O returns true; O gets bit 1 of changed and whether the
                // low two bits differ from 2, so changed = 2 passes false and changed = 3 passes
                // true. Otherwise R is called and nothing is emitted.
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    q_2 fillModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
                    // The one value 16 sets both the spacing given to A.k_2.g and all four sides
                    // of the padding.
                    float f = 16;
                    A.i_2 arrangement = A.k_2.g(f);
                    A.u0_2 padding = new A.u0_2(f, f, f, f);
                    // The non-short-circuit | makes g run on all three inputs on every pass
                    // instead of stopping at the first true.
                    boolean inputsChanged = composerImpl.g(itemList) | composerImpl.g(consumer) | composerImpl.g(consumer2);
                    // Reuse the remembered content lambda unless one of its inputs changed
                    Object content = composerImpl.L();
                    if (inputsChanged || content == empty) {
                        content = new MethodOperation(itemList, consumer, consumer2, 1);
                        composerImpl.i0(content);
                    }
                    // The stored content is cast to T7.k_2 because L hands it back as Object.
                    D_2.b(fillModifier, null, padding, false, arrangement, null, null, false, null, (T7.k_2)content, composerImpl, 24960, 490);
                    return unit;
                }
                composerImpl.R();
                return unit;
            }
            case 16: {
                String text = (String)second;
                T7.a_2 action = (T7.a_2)third;
                q_2 modifier = (q_2)first;
                MatchDetailsViewModel viewModel = (MatchDetailsViewModel)fourth;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                // Most single-call branches pass the constant 1 through b_2.A; branches 9, 6 and 2
                // pass 3073, 385 and 391.
                app.standings.ui.MatchDetailComposablesKt.MatchDetailsSection(text, action, modifier, viewModel, composer, b_2.A((int)1));
                return unit;
            }
            case 15: {
                String text = (String)second;
                q_2 modifier = (q_2)first;
                T7.a_2 action = (T7.a_2)third;
                com.valrino.feature.detail.viewmodel.CompositionViewModel viewModel = (com.valrino.feature.detail.viewmodel.CompositionViewModel)fourth;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                app.ui.support.MatchDetailScreens.MatchDetailScreen(text, modifier, action, viewModel, composer, b_2.A((int)1));
                return unit;
            }
            case 14: {
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList)second;
                TabData data = (TabData)fourth;
                T7.k_2 consumer = (T7.k_2)third;
                q_2 modifier = (q_2)first;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                app.detail.ui.DetailScreens2.TabRow(itemList, data, consumer, modifier, composer, b_2.A((int)1));
                return unit;
            }
            case 13: {
                T7.n_2 handler = (T7.n_2)first;
                DetailUiState state = (DetailUiState)second;
                FollowDestinationAction destination = (FollowDestinationAction)third;
                c1_2 visible = (c1_2)fourth;
                n_2 composer = (n_2)rawComposer;
                int changed = (Integer)rawChanged;
                s_2 composerImpl = (s_2)composer;
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    // The top bar is only composed while the flag is set
                    if ((Boolean)visible.getValue()) {
                        // Each side of the if calls X with its own constant, and both share the
                        // q(false) call after the if.
                        composerImpl.X(-1077846597);
                        float height = I3_2.a;
                        H3 colors = I3_2.b(t_2.g, composerImpl);
                        // handler is checked with g but state with i; a change reported by either
                        // rebuilds onClick.
                        boolean inputsChanged = composerImpl.g(handler) | composerImpl.i(state);
                        Object onClick = composerImpl.L();
                        if (inputsChanged || onClick == empty) {
                            // The dispatcher, built with tag 18 and both inputs, becomes the
                            // T7.a_2 that DetailTopBar receives, with a null modifier and the
                            // colors from I3_2.b.
                            onClick = new com.valrino.feature.account.ui.mobile.AccountActionDispatcher(18, handler, state);
                            composerImpl.i0(onClick);
                        }
                        app.detail.ui.DetailScreens.DetailTopBar((T7.a_2)onClick, destination, null, colors, composerImpl, 0);
                    } else {
                        composerImpl.X(-1083867758);
                    }
                    composerImpl.q(false);
                    return unit;
                }
                composerImpl.R();
                return unit;
            }
            case 12: {
                T7.a_2 action = (T7.a_2)second;
                FollowDestinationAction destination = (FollowDestinationAction)third;
                q_2 modifier = (q_2)first;
                H3 colors = (H3)fourth;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                app.detail.ui.DetailScreens.DetailTopBar(action, destination, modifier, colors, composer, b_2.A((int)1));
                return unit;
            }
            case 11: {
                R.e_2 content = (R.e_2)first;
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList)second;
                T7.k_2 consumer = (T7.k_2)third;
                T7.n_2 itemContent = (T7.n_2)fourth;
                n_2 composer = (n_2)rawComposer;
                int changed = (Integer)rawChanged;
                s_2 composerImpl = (s_2)composer;
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    // This branch builds its own modifier from androidx.compose.ui.n_2.a, because
                    // firstArg holds the content here.
                    q_2 modifier = y_2.f(androidx.compose.foundation.layout.d_2.b(androidx.compose.ui.n_2.a, 1.0f), z_2.d(4278979858L), z_2.a);
                    // A change in any of the four inputs rebuilds the list lambda, which takes
                    // itemList first although content came from firstArg.
                    boolean inputsChanged = composerImpl.g(content) | composerImpl.g(itemList) | composerImpl.g(consumer) | composerImpl.g(itemContent);
                    Object listContent = composerImpl.L();
                    if (inputsChanged || listContent == empty) {
                        androidx.compose.animation.core.a_2 lambda = new androidx.compose.animation.core.a_2(itemList, content, consumer, itemContent, 14);
                        composerImpl.i0(lambda);
                        listContent = lambda;
                    }
                    D_2.b(modifier, null, null, false, null, null, null, false, null, (T7.k_2)listContent, composerImpl, 0, 510);
                    return unit;
                }
                composerImpl.R();
                return unit;
            }
            case 10: {
                T7.k_2 consumer = (T7.k_2)third;
                A.o0_2 padding = (A.o0_2)first;
                T7.k_2 consumer2 = (T7.k_2)fourth;
                com.valrino.feature.splash.viewmodel.SplashViewModel viewModel = (com.valrino.feature.splash.viewmodel.SplashViewModel)second;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                // SplashScreen receives the padding from firstArg and the view model from
                // secondArg.
                com.valrino.feature.splash.ui.mobile.SplashScreenKt.SplashScreen(consumer, padding, consumer2, viewModel, composer, b_2.A((int)1));
                return unit;
            }
            case 9: {
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList)second;
                TagTab tab = (TagTab)fourth;
                T7.k_2 consumer = (T7.k_2)third;
                q_2 modifier = (q_2)first;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                // Passes 3073 to b_2.A rather than the 1 most branches use.
                com.valrino.feature.category.ui.mobile.tag.TagComposables.TagTabList(itemList, tab, consumer, modifier, composer, b_2.A((int)3073));
                return unit;
            }
            case 8: {
                Team team = (Team)fourth;
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList)second;
                T7.k_2 consumer = (T7.k_2)third;
                q_2 modifier = (q_2)first;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                com.valrino.feature.account.ui.mobile.follow.FollowScreenKt.TeamPicker(team, itemList, consumer, modifier, composer, b_2.A((int)1));
                return unit;
            }
            case 7: {
                String text = (String)second;
                T7.k_2 consumer = (T7.k_2)third;
                q_2 modifier = (q_2)first;
                T7.n_2 handler = (T7.n_2)fourth;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                com.valrino.feature.account.ui.mobile.AccountScreenKt.LoginWebView(text, consumer, modifier, handler, composer, b_2.A((int)1));
                return unit;
            }
            case 6: {
                Update update = (Update)second;
                String text = (String)third;
                T7.a_2 action = (T7.a_2)fourth;
                q_2 modifier = (q_2)first;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                // Passes 385 to b_2.A; the update comes from secondArg and the text from thirdArg.
                com.valrino.feature.account.ui.mobile.AccountScreenKt.UpdateBanner(update, text, action, modifier, composer, b_2.A((int)385));
                return unit;
            }
            case 5: {
                TopRowItem item = (TopRowItem)second;
                q_2 modifier = (q_2)first;
                A.u0_2 padding = (A.u0_2)fourth;
                T7.k_2 consumer = (T7.k_2)third;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                com.valrino.designsystem.component.mobile.MobileComponentsKt.TopRowButton(item, modifier, padding, consumer, composer, b_2.A((int)1));
                return unit;
            }
            case 4: {
                TeamTabData data = (TeamTabData)second;
                TeamTabData data2 = (TeamTabData)third;
                T7.a_2 action = (T7.a_2)fourth;
                q_2 modifier = (q_2)first;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                com.valrino.designsystem.component.mobile.MobileComponentsKt.TeamTab(data, data2, action, modifier, composer, b_2.A((int)1));
                return unit;
            }
            case 3: {
                String text = (String)fourth;
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList)second;
                q_2 modifier = (q_2)first;
                T7.k_2 consumer = (T7.k_2)third;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                // MainSection takes the b_2.A result first and the composer before modifier and
                // text, an argument order unlike the other calls here.
                com.norbevex.sport.ui.main.MainComposablesKt.MainSection(b_2.A((int)1), itemList, consumer, composer, modifier, text);
                return unit;
            }
            case 2: {
                H_2 anchor = (H_2)first;
                T1_2 state = (T1_2)second;
                L3_2 colors = (L3_2)third;
                R.e_2 content = (R.e_2)fourth;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                // Passes 391 to b_2.A and the four slots in their stored order.
                o0_2.b(anchor, state, colors, content, composer, b_2.A((int)391));
                return unit;
            }
            case 1: {
                T7.a_2 itemProvider = (T7.a_2)second;
                q_2 modifier = (q_2)first;
                Z_2 prefetchState = (Z_2)third;
                O_2 measurePolicy = (O_2)fourth;
                n_2 composer = (n_2)rawComposer;
                ((Number)rawChanged).intValue();
                // The item provider comes from secondArg, the prefetch state from thirdArg and the
                // measure policy from fourthArg.
                androidx.compose.foundation.lazy.layout.m_2.a(itemProvider, modifier, prefetchState, measurePolicy, composer, b_2.A((int)1));
                return unit;
            }
            // Any switchId without a case, such as 17 or -1, leaves the switch and runs the
            // PlayerRow call below, reading a PlayerInfo from secondArg and two Strings from
            // thirdArg and fourthArg.
            default:
        }
        PlayerInfo info = (PlayerInfo)second;
        String text = (String)third;
        String text2 = (String)fourth;
        q_2 modifier = (q_2)first;
        n_2 composer = (n_2)rawComposer;
        ((Number)rawChanged).intValue();
        app.standings.ui.MatchDetailComposablesKt.PlayerRow(info, text, text2, modifier, composer, b_2.A((int)1));
        return unit;
    }
}
