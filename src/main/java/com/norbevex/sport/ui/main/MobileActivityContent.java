/*
 * Builds the activity's composable content as three nested callbacks chosen by kind. Kind 0 wraps
 * a kind 1 instance through ComposeLambdaFactory and passes it to AppLocals.Provide, and kind 1
 * wraps a kind 2 instance the same way and hands it to I2_2.a. Kind 2 does the work: it remembers
 * two navigation controllers and four handlers bound to the activity and passes them to
 * SplashScreen.Content. Each kind first checks composerImpl.O with bits from the Integer argument
 * and calls R instead when O returns false.
 */
package com.norbevex.sport.ui.main;

import androidx.compose.material3.I2_2;
import androidx.compose.runtime.W_2;
import androidx.compose.ui.graphics.z_2;
import app.error.ContextHelpers;
import app.navgraph.ActionHandler;
import app.navgraph.NavigationAction;
import app.navgraph.NavigationCallback;
import app.navgraph.SplashScreen;
import composable.ComposeLambdaFactory;
import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;
import lang.Unit;
import locals.AppLocals;
import nav.AppNavController;
import nav.NavArgument;
import navigation.NavControllers;
import reflect.Callback;

public final class MobileActivityContent implements CategoryClickHandler {

    public final int kind;
    /**
     * The same activity is passed down to each nested instance, so every level binds to one
     * MobileActivity.
     */
    public final MobileActivity activity;

    public MobileActivityContent(MobileActivity mobileActivity, int kind) {
        this.kind = kind;
        this.activity = mobileActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int stability = MobileActivity.stability;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                // O receives bit 0 of the flags and whether the low two bits differ from 2: for
                // flags 2 it gets 0 and false, for 3 it gets 1 and false, and for 0 it gets 0 and
                // true.
                if (composerImpl.O(intValue & 1, (intValue & 3) != 2)) {
                    AppLocals.Provide(ComposeLambdaFactory.create(-1238673120, new MobileActivityContent(this.activity, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.n_2 composer2 = (androidx.compose.runtime.n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int stability2 = MobileActivity.stability;
                androidx.compose.runtime.s_2 composerImpl2 = (androidx.compose.runtime.s_2) composer2;
                if (!composerImpl2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composerImpl2.R();
                } else {
                    // The kind 2 lambda is the seventh argument, after a modifier built from n_2.a
                    // and 1.0f and five further values.
                    I2_2.a(androidx.compose.foundation.layout.d_2.b(androidx.compose.ui.n_2.a, 1.0f), z_2.a, 0L, 0L, 0.0f, 0.0f, ComposeLambdaFactory.create(319106981, new MobileActivityContent(this.activity, 2), composerImpl2), composerImpl2, 12582966, 124);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.n_2 composer3 = (androidx.compose.runtime.n_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int stability3 = MobileActivity.stability;
                androidx.compose.runtime.s_2 composerImpl3 = (androidx.compose.runtime.s_2) composer3;
                if (!composerImpl3.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composerImpl3.R();
                } else {
                    // Two separate controllers are created with no arguments; the first goes to
                    // SplashScreen.Content before the second, and both later key the navigation
                    // callback.
                    AppNavController navigationController = NavControllers.remember(new NavArgument[0], composerImpl3);
                    AppNavController navigationController2 = NavControllers.remember(new NavArgument[0], composerImpl3);
                    MobileActivity mobileActivity = this.activity;
                    // Activity callbacks are remembered and only recreated when the activity changes
                    boolean installChanged = composerImpl3.i(mobileActivity);
                    Object installRef = composerImpl3.L();
                    W_2 empty = androidx.compose.runtime.m_2.a;
                    // A new handler is built and handed to i0 only if i returned true or L
                    // returned m_2.a; otherwise the object that L returned is cast and reused.
                    if (installChanged || installRef == empty) {
                        installRef = new ActionHandler(1, mobileActivity, MobileActivity.class, "install", "install(Ljava/io/File;)V", 0, 11);
                        composerImpl3.i0(installRef);
                    }
                    Consumer consumer = (Consumer) ((Callback) installRef);
                    boolean restartChanged = composerImpl3.i(mobileActivity);
                    Object restartRef = composerImpl3.L();
                    if (restartChanged || restartRef == empty) {
                        // restart wraps the no-argument MobileActivity.restart as an Action rather
                        // than a Consumer.
                        restartRef = new NavigationAction(0, mobileActivity, MobileActivity.class, "restart", "restart()V", 0, 24);
                        composerImpl3.i0(restartRef);
                    }
                    Action action = (Action) ((Callback) restartRef);
                    boolean openUrlChanged = composerImpl3.i(mobileActivity);
                    Object openUrlRef = composerImpl3.L();
                    if (openUrlChanged || openUrlRef == empty) {
                        // Both openUrl handlers refer to ContextHelpers.openUrl with the activity
                        // as the context and differ only in their last constructor argument, 12
                        // versus 13.
                        openUrlRef = new ActionHandler(1, mobileActivity, ContextHelpers.class, "openUrl", "openUrl(Landroid/content/Context;Ljava/lang/String;)V", 1, 12);
                        composerImpl3.i0(openUrlRef);
                    }
                    Consumer consumer2 = (Consumer) ((Callback) openUrlRef);
                    boolean openUrlChanged2 = composerImpl3.i(mobileActivity);
                    Object openUrlRef2 = composerImpl3.L();
                    if (openUrlChanged2 || openUrlRef2 == empty) {
                        openUrlRef2 = new ActionHandler(1, mobileActivity, ContextHelpers.class, "openUrl", "openUrl(Landroid/content/Context;Ljava/lang/String;)V", 1, 13);
                        composerImpl3.i0(openUrlRef2);
                    }
                    // Arguments map as restart, install, then the two openUrl handlers, a null,
                    // both controllers, the composer and 0.
                    SplashScreen.Content(action, consumer, consumer2, (Consumer) ((Callback) openUrlRef2), null, navigationController, navigationController2, composerImpl3, 0);
                    // The | operators don't short-circuit, so i runs for all three values on every
                    // pass, and i returning true for any of them rebuilds the callback.
                    boolean callbackChanged = composerImpl3.i(mobileActivity) | composerImpl3.i(navigationController) | composerImpl3.i(navigationController2);
                    Object callbackRef = composerImpl3.L();
                    if (callbackChanged || callbackRef == empty) {
                        callbackRef = new NavigationCallback(mobileActivity, navigationController, navigationController2);
                        composerImpl3.i0(callbackRef);
                    }
                    // The remembered NavigationCallback is passed with Unit.INSTANCE to b_2.c
                    // after SplashScreen.Content has been called.
                    androidx.compose.runtime.b_2.c(Unit.INSTANCE, (Consumer) callbackRef, composerImpl3);
                }
                return Unit.INSTANCE;
        }
    }
}
