/*
 * Packs one composable call and its captured arguments into a two-argument function object that
 * the composer can call back later. A constructor fixes caseIndex and stores up to three captured
 * values in capturedD, capturedE and capturedB, plus an int in changedFlags. All of these are
 * final, so an instance always makes the same call. When invoke(composer, flags) runs, the switch
 * picks the target by caseIndex, casts the captured fields back to the types that target expects,
 * hands over the composer and returns Unit.INSTANCE. What each captured field means depends on the
 * case, so a constructor and the caseIndex it sets must agree.
 */
package app.compose.lambda;

import androidx.compose.material3.C3_2;
import androidx.compose.material3.E2_2;
import androidx.compose.material3.e2_2;
import androidx.compose.material3.v2_2;
import androidx.compose.material3.w2;

import com.valrino.core.model.chat.MatchDetails;
import com.valrino.core.model.chat.Reaction;
import com.valrino.core.model.chat.Term;
import com.valrino.domain.chat.model.Message;
import com.valrino.domain.match.model.SubmitButtonState;
import com.valrino.feature.account.ui.mobile.AccountComposables;
import com.valrino.feature.category.ui.mobile.tag.TagComposables;
import com.valrino.feature.chat.ui.ChatComposables;
import com.valrino.feature.chat.ui.MessageComposables;
import com.valrino.feature.player.model.PlayerError;
import com.valrino.feature.player.ui.component.PlayerErrorComposables;
import com.valrino.feature.player.ui.tv.TvPlayerComposables;

import actions.ActionComposables;
import ads.AdManager;
import base.FunctionType;
import base.Unit;
import chatstate.ChatState;
import app.chat.state.UsernameState;
import collections.ReadOnlyMap;
import common.CommonComposables;
import composition.ComposeLambda;
import functions.Action;
import functions.BinaryFunction;
import functions.Consumer;
import items.ItemList;
import app.standings.ui.MatchDetailComposablesKt;
import models.AccountInfo;
import models.MediaState;
import app.account.profile.ScreenComposables;
import app.match.ui.FollowContentComposables;
import types.Types;

/**
 * Implements the two-argument function shape: the first argument is the composer and the second
 * must be an Integer. Every branch casts and unboxes it, so a non-Integer throws
 * ClassCastException and null throws NullPointerException.
 */
public final class ComposeLambdaWrapper implements BinaryFunction {
    // Selects which composable invoke() forwards to
    public final int caseIndex;
    /**
     * Holds a modifier in the cases whose constructor takes one by name. Otherwise it holds the
     * first captured value, such as the url in case 13 or the lazy layout in case 3.
     */
    public final Object capturedD;
    /**
     * Holds the subject a target renders, such as the account in case 14 or the chat state in case
     * 18. With the three-object constructor it holds the second captured value.
     */
    public final Object capturedE;
    /**
     * Usually holds the content lambda or callback. In case 3 it holds the constructor's fourth
     * argument, and in case 15 the lazy items.
     */
    public final Object capturedB;
    /**
     * Raw flags from the constructor. Most cases pass changedFlags | 1 through b_2.A, so 6 becomes
     * 7 and 7 stays 7. In case 3 it carries the bit argument and in case 15 the fifth constructor
     * argument; both cases pass it on unchanged as a separate parameter.
     */
    public final int changedFlags;

    // The fourth argument is not stored; the fifth is passed on as the trailing flags
    public ComposeLambdaWrapper(ItemList items, androidx.compose.ui.q_2 modifier, androidx.compose.foundation.lazy.A_2 lazyItems, int ignored, int flags) {
        // Fixed to case 15, whose branch reads items from capturedE, modifier from capturedD and
        // lazyItems from capturedB, matching the assignments below.
        this.caseIndex = 15;
        this.capturedE = items;
        this.capturedD = modifier;
        this.capturedB = lazyItems;
        this.changedFlags = flags;
    }

    public ComposeLambdaWrapper(ComposeLambda lambda, Object first, Object second, int flags) {
        // Case 1 calls the stored lambda itself with first and second as its two leading
        // arguments, so no other composable is named.
        this.caseIndex = 1;
        this.capturedB = lambda;
        this.capturedD = first;
        this.capturedE = second;
        this.changedFlags = flags;
    }

    // The last argument is not stored
    public ComposeLambdaWrapper(androidx.compose.foundation.lazy.layout.M_2 lazyMeasurePolicy, Object obj, int bit, Object index, int discarded) {
        // Case 3 passes capturedE, changedFlags and capturedB to m_2.d in that order, so bit lands
        // in changedFlags as an ordinary argument rather than as recomposition flags.
        this.caseIndex = 3;
        this.capturedD = lazyMeasurePolicy;
        this.capturedE = obj;
        this.changedFlags = bit;
        this.capturedB = index;
    }

    public ComposeLambdaWrapper(androidx.compose.ui.q_2 modifier, androidx.compose.runtime.v0_2 state, ComposeLambda content, int flags) {
        // Case 7 reads modifier, state and content back from these same three fields and forwards
        // them to Types.StatefulContent.
        this.caseIndex = 7;
        ComposeLambda defaultContent = androidx.compose.foundation.text.contextmenu.internal.l_2.a;
        this.capturedD = modifier;
        this.capturedE = state;
        this.capturedB = content;
        this.changedFlags = flags;
    }

    public ComposeLambdaWrapper(Object subject, androidx.compose.ui.q_2 modifier, FunctionType content, int flags, int caseIndex) {
        // The caller chooses the case. The layout subject→capturedE, modifier→capturedD,
        // content→capturedB fits cases 9, 10 and 28. No range check is made, so an index outside 0
        // to 28 reaches the default branch.
        this.caseIndex = caseIndex;
        this.capturedE = subject;
        this.capturedD = modifier;
        this.capturedB = content;
        this.changedFlags = flags;
    }

    public ComposeLambdaWrapper(Object subject, Object callback, androidx.compose.ui.q_2 modifier, int flags, int caseIndex) {
        // The layout subject→capturedE, callback→capturedB, modifier→capturedD fits cases 14, 16,
        // 18 to 25, 27 and the default branch.
        this.caseIndex = caseIndex;
        this.capturedE = subject;
        this.capturedB = callback;
        this.capturedD = modifier;
        this.changedFlags = flags;
    }

    public ComposeLambdaWrapper(Object first, Object second, Object third, int flags, int caseIndex) {
        // The positional layout first→capturedD, second→capturedE, third→capturedB fits cases 0,
        // 2, 4, 5, 6, 8, 11, 12, 13, 17 and 26, which read the fields in that order.
        this.caseIndex = caseIndex;
        this.capturedD = first;
        this.capturedE = second;
        this.capturedB = third;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Cases 0 to 28 each name one target. Every other value, negative ones included, falls to
        // the default branch.
        switch (caseIndex) {
            case 0:
                {
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.ui.d_2 alignment = (androidx.compose.ui.d_2) capturedE;
                    ComposeLambda content = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Forwards modifier, alignment and content to ApiManager.AlignedContent with
                    // the composer, and passes changedFlags with bit 1 set through b_2.A.
                    ApiManager.AlignedContent(modifier, alignment, content, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 1:
                {
                    ComposeLambda lambda = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    lambda.invoke(capturedD, capturedE, c, androidx.compose.runtime.b_2.A(changedFlags) | 1);
                }
                return Unit.INSTANCE;

            case 2:
                {
                    ReadOnlyMap map = (ReadOnlyMap) capturedD;
                    ComposeLambda body = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // The map is the receiver here: provide gets capturedE as its value, followed
                    // by the body lambda.
                    map.provide(capturedE, body, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 3:
                {
                    androidx.compose.foundation.lazy.layout.M_2 lazyLayout = (androidx.compose.foundation.lazy.layout.M_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // This flags value comes from the constant 1, not from changedFlags, so it is
                    // the same on every call.
                    int changed = androidx.compose.runtime.b_2.A(1);
                    // changedFlags goes in as an ordinary int argument between capturedE and
                    // capturedB, matching the bit parameter the constructor stored there.
                    androidx.compose.foundation.lazy.layout.m_2.d(lazyLayout, capturedE, changedFlags, capturedB, c, changed);
                }
                return Unit.INSTANCE;

            case 4:
                {
                    androidx.compose.foundation.lazy.layout.m0_2 lazyFactory = (androidx.compose.foundation.lazy.layout.m0_2) capturedD;
                    ComposeLambda content = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // The factory is the receiver. capturedE is its first argument, and content is
                    // the lambda passed after it.
                    lazyFactory.a(capturedE, content, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 5:
                {
                    androidx.compose.foundation.text.O0_2 textState = (androidx.compose.foundation.text.O0_2) capturedD;
                    Object[] spans = (Object[]) capturedE;
                    Consumer callback = (Consumer) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // The text state object is the receiver; it gets the span array and the
                    // callback.
                    textState.b(spans, callback, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 6:
                {
                    androidx.compose.foundation.text.contextmenu.provider.b_2 openerConfig = (androidx.compose.foundation.text.contextmenu.provider.b_2) capturedD;
                    androidx.compose.foundation.text.contextmenu.provider.f_2 menuState = (androidx.compose.foundation.text.contextmenu.provider.f_2) capturedE;
                    Action onDismissAction = (Action) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Static call into o_2.c with opener config, menu state and dismiss action, in
                    // the order the positional constructor stored them.
                    androidx.compose.foundation.text.contextmenu.internal.o_2.c(openerConfig, menuState, onDismissAction, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 7:
                {
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.v0_2 state = (androidx.compose.runtime.v0_2) capturedE;
                    ComposeLambda lambda = androidx.compose.foundation.text.contextmenu.internal.l_2.a;
                    ComposeLambda innerContent = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    Types.StatefulContent(modifier, state, innerContent, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 8:
                {
                    androidx.compose.foundation.text.selection.o_2 composeScope = (androidx.compose.foundation.text.selection.o_2) capturedD;
                    androidx.compose.ui.d_2 alignment = (androidx.compose.ui.d_2) capturedE;
                    ComposeLambda content = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // M_2.a takes the scope, alignment and content in the order the three-object
                    // constructor stored them.
                    androidx.compose.foundation.text.selection.M_2.a(composeScope, alignment, content, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 9:
                {
                    E2_2 scrollBehavior = (E2_2) capturedE;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    ComposeLambda content = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Cases 9 and 10 differ only in the cast type of capturedE (E2_2 versus w2)
                    // and in calling o_2.n versus o_2.e. Both pass subject, modifier and content.
                    androidx.compose.material3.o_2.n(scrollBehavior, modifier, content, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 10:
                {
                    w2 scrollBehavior = (w2) capturedE;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    ComposeLambda content = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    androidx.compose.material3.o_2.e(scrollBehavior, modifier, content, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 11:
                {
                    C3_2 scrollBehavior = (C3_2) capturedD;
                    androidx.compose.runtime.d0_2 state = (androidx.compose.runtime.d0_2) capturedE;
                    ComposeLambda content = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Case 11 reads C3_2 from capturedD, not capturedE, because its fields follow
                    // the positional constructor layout.
                    androidx.compose.material3.internal.j.d(scrollBehavior, state, content, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 12:
                {
                    kotlinx.coroutines.flow.k_2 flow = (kotlinx.coroutines.flow.k_2) capturedD;
                    AdManager adManager = (AdManager) capturedE;
                    Consumer logger = (Consumer) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Passes the flow, the ad manager and the Consumer straight to
                    // CommonComposables.ObserveFlow.
                    CommonComposables.ObserveFlow(flow, adManager, logger, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 13:
                {
                    String url = (String) capturedD;
                    String title = (String) capturedE;
                    Action onClick = (Action) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // url, title and onClick are passed in the order stored. A null String capture
                    // casts without error and reaches the target as null.
                    CommonComposables.TitledItem(url, title, onClick, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 14:
                {
                    AccountInfo account = (AccountInfo) capturedE;
                    Action action = (Action) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // The target order is account, action, modifier, the same order the
                    // subject/callback/modifier constructor takes.
                    AccountComposables.AccountItem(account, action, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 15:
                {
                    ItemList items = (ItemList) capturedE;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.foundation.lazy.A_2 lazyItems = (androidx.compose.foundation.lazy.A_2) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // As in case 3, this flags value is built from the constant 1 rather than from
                    // changedFlags.
                    int changed = androidx.compose.runtime.b_2.A(1);
                    // changedFlags, set from the constructor's fifth argument, follows the flags
                    // value as an extra trailing parameter.
                    TagComposables.TagList(items, modifier, lazyItems, c, changed, changedFlags);
                }
                return Unit.INSTANCE;

            case 16:
                {
                    UsernameState usernameState = (UsernameState) capturedE;
                    Consumer editCallback = (Consumer) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // UsernameSection receives the state, the edit callback and the modifier, in
                    // subject, callback, modifier order.
                    ChatComposables.UsernameSection(usernameState, editCallback, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 17:
                {
                    MatchDetails match = (MatchDetails) capturedD;
                    Consumer openMatchCallback = (Consumer) capturedE;
                    Action onClick = (Action) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // MatchHeader takes two callbacks: the Consumer from capturedE and the Action
                    // from capturedB.
                    ChatComposables.MatchHeader(match, openMatchCallback, onClick, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 18:
                {
                    ChatState chatState = (ChatState) capturedE;
                    Consumer actionHandler = (Consumer) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // ChatContent gets the chat state and a Consumer for its actions, then the
                    // modifier.
                    ChatComposables.ChatContent(chatState, actionHandler, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 19:
                {
                    Term term = (Term) capturedE;
                    Action action = (Action) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Cases 19 to 22 share one shape: subject from capturedE, handler from
                    // capturedB and modifier from capturedD, each sent to a different composable.
                    ChatComposables.TermItem(term, action, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 20:
                {
                    Reaction reaction = (Reaction) capturedE;
                    Consumer actionHandler = (Consumer) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    ChatComposables.ReactionItem(reaction, actionHandler, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 21:
                {
                    Message message = (Message) capturedE;
                    Action actionHandler = (Action) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    MessageComposables.MessageItem(message, actionHandler, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 22:
                {
                    PlayerError error = (PlayerError) capturedE;
                    Action action = (Action) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    PlayerErrorComposables.PlayerErrorContent(error, action, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 23:
                {
                    e2_2 content = (e2_2) capturedE;
                    v2_2 title = (v2_2) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // capturedE is cast to e2_2 and capturedB to v2_2. Both must be those exact
                    // types, or the casts fail.
                    TvPlayerComposables.PlayerOverlay(content, title, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 24:
                {
                    Action primaryAction = (Action) capturedE;
                    Action secondaryAction = (Action) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Both actions come from the subject and callback slots of the constructor,
                    // and the primary one sits in capturedE.
                    ActionComposables.ActionRow(primaryAction, secondaryAction, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 25:
                {
                    MediaState mediaState = (MediaState) capturedE;
                    Action action = (Action) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // MediaScreen receives the media state, its action and the modifier.
                    ScreenComposables.MediaScreen(mediaState, action, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 26:
                {
                    String text = (String) capturedD;
                    String label = (String) capturedE;
                    String value = (String) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // All three captures must be Strings; they are passed as text, label and value
                    // in capture order.
                    MatchDetailComposablesKt.InfoRow(text, label, value, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 27:
                {
                    String text = (String) capturedE;
                    // count is cast from capturedB to Integer, so callers must store a boxed
                    // Integer there; a Long or other Number fails the cast.
                    Integer count = (Integer) capturedB;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    MatchDetailComposablesKt.CountLabel(text, count, modifier, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            case 28:
                {
                    String text = (String) capturedE;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    ComposeLambda content = (ComposeLambda) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // Section gets the text, modifier and content lambda, the layout the
                    // subject/modifier/content constructor produces.
                    MatchDetailComposablesKt.Section(text, modifier, content, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;

            // Any caseIndex not matched above lands here, so a wrong index paired with unrelated
            // captures fails on the SubmitButtonState cast.
            default:
                {
                    SubmitButtonState state = (SubmitButtonState) capturedE;
                    androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) capturedD;
                    Action onClick = (Action) capturedB;
                    androidx.compose.runtime.n_2 c = (androidx.compose.runtime.n_2) composer;
                    ((Integer) flags).intValue();
                    // SubmitButton takes state, modifier, then onClick. This differs from the
                    // subject, callback, modifier order in which the constructor receives them.
                    FollowContentComposables.SubmitButton(state, modifier, onClick, c, androidx.compose.runtime.b_2.A(changedFlags | 1));
                }
                return Unit.INSTANCE;
        }
    }
}
