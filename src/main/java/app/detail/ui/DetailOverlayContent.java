/*
 * Lambda that calls DetailScreens.DetailContent again with seventeen captured arguments and one
 * flag word. The constructor stores two booleans, the detail and follow UI states, navigation and
 * toast actions, several Action callbacks, an E2_2 value, two ComposeLambdas, two Consumers and a
 * q_2 value. invoke ignores its second argument, passes the flag word with its low bit set through
 * b_2.A, and calls DetailContent with the fields in constructor order, then the composer and that
 * result.
 */
package app.detail.ui;

import lang.Unit;

import functions.Action;
import functions.BiFunction;
import functions.Consumer;

import lambdas.ComposeLambda;

import androidx.compose.material3.E2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import app.navgraph.FollowDestinationAction;
import app.navgraph.NavigationAction;
import app.navgraph.ToastAndDismissAction;

import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.detail.model.FollowUiState;

public final class DetailOverlayContent implements BiFunction {
   /**
    * Field names do not follow the parameters: liveHeaderSlot holds leadingButton and colors holds
    * actionConfig, and these two booleans lead the call.
    */
   public final boolean liveHeaderSlot;
   public final boolean colors;
   public final DetailUiState sizedInferView;
   public final FollowUiState onClick;
   public final NavigationAction onClose;
   public final Action onPrimaryAction;
   public final ToastAndDismissAction actionHandler;
   public final FollowDestinationAction onCard;
   public final Action onSourcesRender;
   public final Action sectionRules;
   public final Action onSeeMoreClick;
   public final E2_2 onSubscribe;
   public final ComposeLambda onSendVote;
   public final Consumer rateUser;
   public final ComposeLambda sheetState;
   public final Consumer onDismiss;
   public final q_2 state;
   /**
    * title holds the constructor's changedFlags integer, not text, and is read only to build the
    * flag word in invoke.
    */
   public final int title;

   public DetailOverlayContent(boolean leadingButton, boolean actionConfig, DetailUiState state, FollowUiState followUiState, NavigationAction onBack, Action adsConfig, ToastAndDismissAction tabsState, FollowDestinationAction onTabs, Action onShare, Action onRetry, Action onClose, E2_2 colors, ComposeLambda sheetState, Consumer onSelect, ComposeLambda sheetStateProvider, Consumer onDismiss, q_2 modifier, int changedFlags) {
      super();
      this.liveHeaderSlot = leadingButton;
      this.colors = actionConfig;
      this.sizedInferView = state;
      this.onClick = followUiState;
      this.onClose = onBack;
      this.onPrimaryAction = adsConfig;
      this.actionHandler = tabsState;
      this.onCard = onTabs;
      // The constructor's onClose parameter lands in onSeeMoreClick and onBack lands in onClose,
      // so follow positions, not names, when changing the call.
      this.onSourcesRender = onShare;
      this.sectionRules = onRetry;
      this.onSeeMoreClick = onClose;
      this.onSubscribe = colors;
      this.onSendVote = sheetState;
      this.rateUser = onSelect;
      this.sheetState = sheetStateProvider;
      this.onDismiss = onDismiss;
      this.state = modifier;
      this.title = changedFlags;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      Composer composer = (Composer) p0;
      // The low bit is ORed in first, so a stored title of 0 is passed to A as 1 and a stored 6 as
      // 7.
      int changed = androidx.compose.runtime.b_2.A(this.title | 1);
      DetailScreens.DetailContent(this.liveHeaderSlot, this.colors, this.sizedInferView, this.onClick, this.onClose, this.onPrimaryAction, this.actionHandler, this.onCard, this.onSourcesRender, this.sectionRules, this.onSeeMoreClick, this.onSubscribe, this.onSendVote, this.rateUser, this.sheetState, this.onDismiss, this.state, composer, changed);
      return Unit.INSTANCE;
   }
}
