/*
 * Lambda that calls DetailScreens2.DetailContent again with twelve captured arguments and two
 * changed-flag words. invoke ignores its second argument. It adjusts the first word through
 * updateChangedFlags with its low bit set, and the second word as stored. It then passes the
 * fields in constructor order, followed by the composer, both words and a trailing 0, the same
 * two-word pattern DetailActionsContent uses for DetailScreen.
 */
package app.detail.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.detail.model.FollowUiState;

public final class FollowActionsContent implements Function2 {
   /**
    * sheetState and isFollowing are both booleans and go first and fourth in the call.
    */
   public final boolean sheetState;
   /**
    * actionHandler holds the FollowUiState and onPrimaryAction the DetailUiState, and both are
    * passed on as objects, not invoked.
    */
   public final FollowUiState actionHandler;
   public final DetailUiState onPrimaryAction;
   public final boolean isFollowing;
   public final Function2 onSeeMoreClick;
   public final Function2 onSubscribe;
   public final SnackbarHostState rateUser;
   public final Function2 allowParent;
   public final Function0 onUnfollow;
   public final Function0 onSendVote;
   public final Function1 action;
   public final Modifier modifier;
   public final int changedFlags;
   public final int changedFlagsB;

   public FollowActionsContent(boolean sheetState, FollowUiState actionHandler, DetailUiState onPrimaryAction, boolean isFollowing, Function2 onSeeMoreClick, Function2 onSubscribe, SnackbarHostState rateUser, Function2 allowParent, Function0 onUnfollow, Function0 onSendVote, Function1 action, Modifier modifier, int changedFlags, int changedFlagsB) {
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
      // For a changedFlags of 0 the first word becomes updateChangedFlags(1), while a
      // changedFlagsB of 0 goes in as 0.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int changedB = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
      // The trailing 0 after the two flag words is fixed.
      DetailScreens2.DetailContent(this.sheetState, this.actionHandler, this.onPrimaryAction, this.isFollowing, this.onSeeMoreClick, this.onSubscribe, this.rateUser, this.allowParent, this.onUnfollow, this.onSendVote, this.action, this.modifier, composer, changed, changedB, 0);
      return Unit.INSTANCE;
   }
}
