/*
 * Lambda that calls DetailScreens.DetailScreen again with nine captured values: toast, follow and
 * navigation actions, an ActionHandler, a content BiFunction, a navigation callback adapter, a q_2
 * value and the detail and follow view models. invoke ignores its second argument and passes the
 * fields in constructor order, followed by the composer and the result of b_2.A(1).
 */
package app.detail.ui;

import lang.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import functions.BiFunction;

import app.navgraph.ActionHandler;
import app.navgraph.FollowDestinationAction;
import app.navgraph.NavigationAction;
import app.navgraph.NavigationCallbackAdapter;
import app.navgraph.ToastAndDismissAction;

import com.valrino.feature.detail.viewmodel.DetailViewModel;
import com.valrino.feature.detail.viewmodel.FollowViewModel;

public final class DetailScreenContent implements BiFunction {
   /**
    * Fields are renamed from their parameters: nothing holds onReload, action holds onTabSelect,
    * content holds tabs, and cancelMethod holds the content BiFunction.
    */
   public final ToastAndDismissAction sendEvent;
   public final FollowDestinationAction nothing;
   public final ActionHandler action;
   public final NavigationAction content;
   public final BiFunction cancelMethod;
   public final NavigationCallbackAdapter loadStates;
   public final q_2 responseObserver;
   public final DetailViewModel detailViewModel;
   public final FollowViewModel firstModel;

   public DetailScreenContent(ToastAndDismissAction viewModelState, FollowDestinationAction onReload, ActionHandler onTabSelect, NavigationAction tabs, BiFunction content, NavigationCallbackAdapter scrollState, q_2 modifier, DetailViewModel detailViewModel, FollowViewModel followViewModel, int changedFlags) {
      super();
      this.sendEvent = viewModelState;
      this.nothing = onReload;
      this.action = onTabSelect;
      this.content = tabs;
      this.cancelMethod = content;
      this.loadStates = scrollState;
      this.responseObserver = modifier;
      this.detailViewModel = detailViewModel;
      this.firstModel = followViewModel;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      Composer composer = (Composer) p0;
      // The flag word is built from the constant 1 on every call, so repeated invokes always pass
      // the same word.
      int changed = androidx.compose.runtime.b_2.A(1);
      DetailScreens.DetailScreen(this.sendEvent, this.nothing, this.action, this.content, this.cancelMethod, this.loadStates, this.responseObserver, this.detailViewModel, this.firstModel, composer, changed);
      return Unit.INSTANCE;
   }
}
