/*
 * Lambda that calls DetailScreens.DetailTabs again with thirteen captured values. These are
 * Consumers, the tab data, an A_2 value, the detail UI state, navigation handlers, Action
 * callbacks, an E2_2 value and a q_2 value. invoke ignores its second argument and forwards the
 * fields in constructor order, followed by the composer and the result of b_2.A applied to a fixed
 * constant.
 */
package app.detail.ui;

import lang.Unit;

import androidx.compose.foundation.lazy.A_2;
import androidx.compose.material3.E2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import app.navgraph.ActionHandler;
import app.navgraph.NavigationAction;
import app.navgraph.NavigationCallbackAdapter;

import com.valrino.feature.detail.model.DetailUiState;
import com.valrino.feature.detail.model.TabData;

import functions.Action;
import functions.BiFunction;
import functions.Consumer;

public final class DetailTabsContent implements BiFunction {
   public final Consumer action;
   /**
    * Field names are shifted against the parameters: insetsState holds the TabData passed as
    * popUpConfig, popUpConfig holds the A_2 passed as leadingTextSize, and leadingTextSize holds
    * the DetailUiState.
    */
   public final TabData insetsState;
   public final A_2 popUpConfig;
   public final DetailUiState leadingTextSize;
   public final NavigationAction leadingTextColor;
   public final ActionHandler navigate;
   public final Action ctaConfig;
   public final Consumer getApp;
   public final NavigationCallbackAdapter onHighlightClick;
   public final E2_2 onSubscribe;
   public final Consumer onValidationFailed;
   public final Action onSeeMoreClick;
   public final q_2 onSendVote;

   public DetailTabsContent(Consumer action, TabData popUpConfig, A_2 leadingTextSize, DetailUiState detailUiState, NavigationAction result, ActionHandler flow, Action onElementClick, Consumer onSave, NavigationCallbackAdapter navigate, E2_2 tabs, Consumer onRateClick, Action onHighlightClick, q_2 onTagClick, int insetsState) {
      super();
      this.action = action;
      this.insetsState = popUpConfig;
      this.popUpConfig = leadingTextSize;
      this.leadingTextSize = detailUiState;
      this.leadingTextColor = result;
      this.navigate = flow;
      this.ctaConfig = onElementClick;
      this.getApp = onSave;
      // onHighlightClick holds the NavigationCallbackAdapter passed as navigate, while navigate
      // holds the ActionHandler passed as flow.
      this.onHighlightClick = navigate;
      this.onSubscribe = tabs;
      this.onValidationFailed = onRateClick;
      this.onSeeMoreClick = onHighlightClick;
      this.onSendVote = onTagClick;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      Composer composer = (Composer) p0;
      // The constant given to A is fixed here and does not come from any field, unlike
      // DetailOverlayContent, which builds its word from a stored value.
      int changed = androidx.compose.runtime.b_2.A(817889281);
      DetailScreens.DetailTabs(this.action, this.insetsState, this.popUpConfig, this.leadingTextSize, this.leadingTextColor, this.navigate, this.ctaConfig, this.getApp, this.onHighlightClick, this.onSubscribe, this.onValidationFailed, this.onSeeMoreClick, this.onSendVote, composer, changed);
      return Unit.INSTANCE;
   }
}
