/*
 * Lambda that calls DetailScreens2.DetailScreen again with sixteen captured values: fourteen
 * screen arguments and two changed-flag words. invoke ignores its second argument and runs each
 * flag word through Compose's updateChangedFlags. It then forwards the fourteen arguments in
 * constructor order, followed by the composer, the two adjusted words and a trailing 0.
 */
package app.detail.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.navgraph.FollowDestinationAction;

import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.detail.model.FollowUiState;

public final class DetailActionsContent implements Function2 {
   /**
    * tabsState and onSelect are held as plain Object and passed on with no cast, so nothing here
    * checks their types.
    */
   public final Object tabsState;
   public final DetailUiState detailState;
   public final boolean isLive;
   public final Function0 onBack;
   public final FollowDestinationAction sheetState;
   public final Object onSelect;
   public final boolean isFollowing;
   public final Function0 onFollow;
   public final FollowUiState followState;
   public final SnackbarHostState colors;
   public final Function2 titleState;
   public final Function2 subtitleState;
   public final Function1 onShare;
   public final Modifier modifier;
   /**
    * The two flag words are fixed at construction and read again on every invoke, so each call
    * starts from the same values.
    */
   public final int changedFlags;
   public final int changedFlagsB;

   public DetailActionsContent(Object tabsState, DetailUiState detailState, boolean isLive, Function0 onBack, FollowDestinationAction sheetState, Object onSelect, boolean isFollowing, Function0 onFollow, FollowUiState followState, SnackbarHostState colors, Function2 titleState, Function2 subtitleState, Function1 onShare, Modifier modifier, int changedFlags, int changedFlagsB) {
      super();
      this.tabsState = tabsState;
      this.detailState = detailState;
      this.isLive = isLive;
      this.onBack = onBack;
      this.sheetState = sheetState;
      this.onSelect = onSelect;
      this.isFollowing = isFollowing;
      this.onFollow = onFollow;
      this.followState = followState;
      this.colors = colors;
      this.titleState = titleState;
      this.subtitleState = subtitleState;
      this.onShare = onShare;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.changedFlagsB = changedFlagsB;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      Composer composer = (Composer) p0;
      // Only the first word has its low bit set before adjustment, and changedFlagsB goes through
      // as stored; for example, a changedFlags of 4 becomes 5 before the call.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int changedB = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
      // The trailing 0 after the two flag words is a fixed value.
      DetailScreens2.DetailScreen(this.tabsState, this.detailState, this.isLive, this.onBack, this.sheetState, this.onSelect, this.isFollowing, this.onFollow, this.followState, this.colors, this.titleState, this.subtitleState, this.onShare, this.modifier, composer, changed, changedB, 0);
      return Unit.INSTANCE;
   }
}
