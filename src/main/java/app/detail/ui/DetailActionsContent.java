package app.detail.ui;

import lang.Unit;

import lambdas.ComposeLambda;

import functions.Action;
import functions.BiFunction;
import functions.Consumer;

import androidx.compose.material3.E2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import app.navgraph.FollowDestinationAction;
import app.navgraph.NavigationAction;
import app.navgraph.ToastAndDismissAction;

import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.detail.model.FollowUiState;

/**
 * Replays DetailScreens2.DetailScreen on recomposition. The argument order must match that
 * method's parameter list exactly, because many parameters share a type.
 */
public final class DetailActionsContent implements BiFunction {
   public final ToastAndDismissAction tabsState;
   public final DetailUiState detailState;
   public final boolean isLive;
   public final Action onBack;
   public final FollowDestinationAction sheetState;
   public final NavigationAction onSelect;
   public final boolean isFollowing;
   public final Action onFollow;
   public final FollowUiState followState;
   public final E2_2 colors;
   public final ComposeLambda titleState;
   public final ComposeLambda subtitleState;
   public final Consumer onShare;
   public final q_2 modifier;
   public final int changedFlags;
   public final int changedFlagsB;

   public DetailActionsContent(ToastAndDismissAction tabsState, DetailUiState detailState, boolean isLive, Action onBack, FollowDestinationAction sheetState, NavigationAction onSelect, boolean isFollowing, Action onFollow, FollowUiState followState, E2_2 colors, ComposeLambda titleState, ComposeLambda subtitleState, Consumer onShare, q_2 modifier, int changedFlags, int changedFlagsB) {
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
      // Bit 1 is added to the first flags word only; changedFlagsB is passed on unchanged.
      int changed = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
      int changedB = androidx.compose.runtime.b_2.A(this.changedFlagsB);
      DetailScreens2.DetailScreen(this.tabsState, this.detailState, this.isLive, this.onBack, this.sheetState, this.onSelect, this.isFollowing, this.onFollow, this.followState, this.colors, this.titleState, this.subtitleState, this.onShare, this.modifier, composer, changed, changedB);
      return Unit.INSTANCE;
   }
}
