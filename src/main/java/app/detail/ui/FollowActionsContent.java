package app.detail.ui;

import lang.Unit;

import lambdas.ComposeLambda;

import functions.Action;
import functions.BiFunction;
import functions.Consumer;

import androidx.compose.material3.E2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.detail.model.FollowUiState;

/**
 * Replays DetailScreens2.DetailContent with the captured arguments and two words of changed flags.
 * Several field names describe a different role than the value they hold.
 */
public final class FollowActionsContent implements BiFunction {
   public final boolean sheetState;
   public final FollowUiState actionHandler;
   public final DetailUiState onPrimaryAction;
   public final boolean isFollowing;
   public final ComposeLambda onSeeMoreClick;
   public final ComposeLambda onSubscribe;
   public final E2_2 rateUser;
   public final ComposeLambda allowParent;
   public final Action onUnfollow;
   public final Action onSendVote;
   public final Consumer action;
   public final q_2 modifier;
   public final int changedFlags;
   public final int changedFlagsB;

   public FollowActionsContent(boolean sheetState, FollowUiState actionHandler, DetailUiState onPrimaryAction, boolean isFollowing, ComposeLambda onSeeMoreClick, ComposeLambda onSubscribe, E2_2 rateUser, ComposeLambda allowParent, Action onUnfollow, Action onSendVote, Consumer action, q_2 modifier, int changedFlags, int changedFlagsB) {
      super();
      this.sheetState = sheetState;
      this.actionHandler = actionHandler;
      this.onPrimaryAction = onPrimaryAction;
      this.isFollowing = isFollowing;
      this.onSeeMoreClick = onSeeMoreClick;
      this.onSubscribe = onSubscribe;
      this.rateUser = rateUser;
      this.allowParent = allowParent;
      this.onUnfollow = onUnfollow;
      this.onSendVote = onSendVote;
      this.action = action;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.changedFlagsB = changedFlagsB;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      Composer composer = (Composer) p0;
      // Adds the forced bit to the first flags word only.
      int changed = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
      int changedB = androidx.compose.runtime.b_2.A(this.changedFlagsB);
      DetailScreens2.DetailContent(this.sheetState, this.actionHandler, this.onPrimaryAction, this.isFollowing, this.onSeeMoreClick, this.onSubscribe, this.rateUser, this.allowParent, this.onUnfollow, this.onSendVote, this.action, this.modifier, composer, changed, changedB);
      return Unit.INSTANCE;
   }
}
