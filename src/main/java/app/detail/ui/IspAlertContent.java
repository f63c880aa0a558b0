/*
 * Holds fourteen arguments and two flag words for MatchInfoSection and passes them on each invoke:
 * twelve booleans and Strings, an IspAlert, a Function0 and a Function2. invoke ignores its second
 * argument. The first flag word gets its low bit set before updateChangedFlags, and the second is
 * adjusted as stored. Unlike DetailActionsContent and FollowActionsContent, no trailing 0 follows
 * the two words.
 */
package app.detail.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import com.valrino.core.model.IspAlert;

/**
 * Replays DetailScreens2.MatchInfoSection with the captured arguments, including two words of changed
 * flags. Field names only partly match the parameters they store.
 */
public final class IspAlertContent implements Function2 {
   public final boolean isVisible;
   public final String title;
   public final String subtitle;
   public final String body;
   public final String confirmLabel;
   public final String dismissLabel;
   public final String icon;
   public final boolean isError;
   public final IspAlert alert;
   public final boolean isDismissible;
   public final String actionUrl;
   public final boolean isOpen;
   /**
    * onAction holds the Function0 passed as modifier, and colors holds the Function2 passed as
    * actions.
    */
   public final Function0 onAction;
   public final Function2 colors;
   public final int changedFlags;
   public final int changedFlagsB;

   public IspAlertContent(boolean enabled, String title, String subtitle, String body, String primaryActionLabel, String secondaryActionLabel, String type, boolean isPrimary, IspAlert listener, boolean isLastElement, String elementRole, boolean isFocusable, Function0 modifier, Function2 actions, int changedFlags, int changedFlagsB) {
      super();
      this.isVisible = enabled;
      this.title = title;
      this.subtitle = subtitle;
      this.body = body;
      this.confirmLabel = primaryActionLabel;
      this.dismissLabel = secondaryActionLabel;
      // icon stores the type string and actionUrl the elementRole string; the call is positional,
      // so only the order must match MatchInfoSection.
      this.icon = type;
      this.isError = isPrimary;
      this.alert = listener;
      this.isDismissible = isLastElement;
      this.actionUrl = elementRole;
      this.isOpen = isFocusable;
      this.onAction = modifier;
      this.colors = actions;
      this.changedFlags = changedFlags;
      this.changedFlagsB = changedFlagsB;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      Composer composer = (Composer) p0;
      // A stored changedFlags of 2 becomes 3 before updateChangedFlags, and changedFlagsB is
      // adjusted without that bit.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int changedB = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
      DetailScreens2.MatchInfoSection(this.isVisible, this.title, this.subtitle, this.body, this.confirmLabel, this.dismissLabel, this.icon, this.isError, this.alert, this.isDismissible, this.actionUrl, this.isOpen, this.onAction, this.colors, composer, changed, changedB);
      return Unit.INSTANCE;
   }
}
