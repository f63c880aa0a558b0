/*
 * Bundles the arguments for one of three composable screens so they can be run later as a
 * two-argument callback that takes a composer and an Integer. Each constructor fixes the kind and
 * packs its arguments into shared fields whose names don't describe what they hold, and invoke
 * casts them back in the order that kind stored them. Kind 0 calls MainScreenKt.mainScreen, kind 1
 * calls PhotoSelectionDialog and kind 2 calls PhotoSelectionScreen, each with the stored modifier
 * and flag words.
 */
package com.norbevex.sport.ui.main;

import androidx.compose.ui.Modifier;
import com.valrino.core.model.Event;
import com.valrino.domain.user.model.DefaultPhoto;
import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;
import lang.ItemCallback;
import lang.Unit;
import lists.ItemList;
import media.MediaState;
import nav.AppNavController;

public final class MainScreenContent implements CategoryClickHandler {

    public final int kind;
    public final Consumer eventHandler;
    public final Object event;
    public final Action titleProducer;
    public final Action subtitleProducer;
    public final Modifier modifier;
    /**
     * The fields from name to navigator are reused per kind: for example, viewModel holds an
     * AppNavController in kind 0 but a MediaState in kinds 1 and 2, and navigator holds a
     * MainViewModel in kind 0 but an ItemList otherwise, so each cast in invoke must match the
     * constructor that ran.
     */
    public final Object name;
    public final Object photoProducer;
    /**
     * callback is typed ItemCallback yet receives a Consumer in kind 0 and an Action in kinds 1
     * and 2.
     */
    public final ItemCallback callback;
    public final Object defaultPhoto;
    public final Object viewModel;
    public final Object actionProducer;
    public final Object navigator;
    /**
     * changedFlags is stored as given, and invoke sets its lowest bit before use. defaultFlags is
     * passed on raw by kind 0 and through b_2.A by the other kinds.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 constructor: the four trailing Consumers go to name, photoProducer, callback and
     * defaultPhoto, the two controllers go to viewModel and actionProducer, and the view model
     * goes to navigator.
     */
    public MainScreenContent(Event event, Action action, Action action2, Consumer consumer, Consumer consumer2, Consumer consumer3, Consumer consumer4, Consumer consumer5, Modifier modifier, AppNavController appNavController, AppNavController appNavController2, MainViewModel mainViewModel, int flags, int defaultFlags) {
        this.kind = 0;
        this.event = event;
        this.titleProducer = action;
        this.subtitleProducer = action2;
        this.eventHandler = consumer;
        this.name = consumer2;
        this.photoProducer = consumer3;
        this.callback = consumer4;
        this.defaultPhoto = consumer5;
        this.viewModel = appNavController;
        this.actionProducer = appNavController2;
        this.navigator = mainViewModel;
        this.modifier = modifier;
        this.changedFlags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 constructor: the second String goes to photoProducer, MediaState to viewModel, the
     * fourth Action to actionProducer, ItemList to navigator and the trailing Consumer to name.
     */
    public MainScreenContent(String str, Action action, Action action2, String str2, Action action3, DefaultPhoto defaultPhoto, MediaState mediaState, Action action4, ItemList itemList, Consumer consumer, Modifier modifier, Consumer consumer2, int flags, int defaultFlags) {
        this.kind = 1;
        this.event = str;
        this.titleProducer = action;
        this.subtitleProducer = action2;
        this.photoProducer = str2;
        this.callback = action3;
        this.defaultPhoto = defaultPhoto;
        this.viewModel = mediaState;
        this.actionProducer = action4;
        this.navigator = itemList;
        this.eventHandler = consumer;
        this.modifier = modifier;
        this.name = consumer2;
        this.changedFlags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The kind 2 constructor orders things differently from kind 1: the second String goes to
     * name, three Actions fill photoProducer, callback and defaultPhoto, and the DefaultPhoto
     * lands in actionProducer.
     */
    public MainScreenContent(String str, Action action, Action action2, String str2, Action action3, Action action4, Action action5, MediaState mediaState, DefaultPhoto defaultPhoto, ItemList itemList, Consumer consumer, Modifier modifier, int flags, int defaultFlags) {
        this.kind = 2;
        this.event = str;
        this.titleProducer = action;
        this.subtitleProducer = action2;
        this.name = str2;
        this.photoProducer = action3;
        this.callback = action4;
        this.defaultPhoto = action5;
        this.viewModel = mediaState;
        this.actionProducer = defaultPhoto;
        this.navigator = itemList;
        this.eventHandler = consumer;
        this.modifier = modifier;
        this.changedFlags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * obj must be the composer and obj2 an Integer; a different type for either throws
     * ClassCastException in the casts below.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Event event = (Event) this.event;
                Consumer consumer = (Consumer) this.name;
                Consumer consumer2 = (Consumer) this.photoProducer;
                Consumer itemCallback = (Consumer) this.callback;
                Consumer consumer3 = (Consumer) this.defaultPhoto;
                AppNavController appNavController = (AppNavController) this.viewModel;
                AppNavController appNavController2 = (AppNavController) this.actionProducer;
                MainViewModel mainViewModel = (MainViewModel) this.navigator;
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                // OR-ing with 1 sets the lowest bit, so stored flags of 4 become 5 before b_2.A
                // sees them.
                int changed = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                // Arguments go out in the constructor's parameter order, so eventHandler comes
                // fourth even though it was the first Consumer passed in.
                MainScreenKt.mainScreen(event, this.titleProducer, this.subtitleProducer, this.eventHandler, consumer, consumer2, itemCallback, consumer3, this.modifier, appNavController, appNavController2, mainViewModel, composer, changed, this.defaultFlags);
                break;
            case 1:
                String str = (String) this.event;
                Action action = this.titleProducer;
                Action action2 = this.subtitleProducer;
                String str2 = (String) this.photoProducer;
                Action action3 = (Action) this.callback;
                DefaultPhoto defaultPhoto = (DefaultPhoto) this.defaultPhoto;
                MediaState mediaState = (MediaState) this.viewModel;
                Action action4 = (Action) this.actionProducer;
                ItemList itemList = (ItemList) this.navigator;
                Consumer consumer4 = this.eventHandler;
                Modifier modifier = this.modifier;
                Consumer consumer5 = (Consumer) this.name;
                androidx.compose.runtime.n_2 composer2 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                // Unlike kind 0, this branch passes the default flags through b_2.A before the
                // call.
                int changedDefaults = androidx.compose.runtime.b_2.A(defaults);
                // PhotoSelectionDialog takes the stored modifier between the Consumer from
                // eventHandler and the one kept in name.
                app.account.profile.ScreenComposables.PhotoSelectionDialog(str, action, action2, str2, action3, defaultPhoto, mediaState, action4, itemList, consumer4, modifier, consumer5, composer2, changed2, changedDefaults);
                break;
            default:
                String str3 = (String) this.event;
                Action action5 = this.titleProducer;
                Action action6 = this.subtitleProducer;
                String str4 = (String) this.name;
                Action action7 = (Action) this.photoProducer;
                Action action8 = (Action) this.callback;
                Action action9 = (Action) this.defaultPhoto;
                MediaState mediaState2 = (MediaState) this.viewModel;
                DefaultPhoto defaultPhoto2 = (DefaultPhoto) this.actionProducer;
                ItemList itemList2 = (ItemList) this.navigator;
                Consumer consumer6 = this.eventHandler;
                Modifier modifier2 = this.modifier;
                androidx.compose.runtime.n_2 composer3 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                int defaults2 = this.defaultFlags;
                int changedDefaults2 = androidx.compose.runtime.b_2.A(defaults2);
                // Here name supplies the String in fourth place and actionProducer supplies the
                // DefaultPhoto, matching the kind 2 constructor.
                app.account.profile.ScreenComposables.PhotoSelectionScreen(str3, action5, action6, str4, action7, action8, action9, mediaState2, defaultPhoto2, itemList2, consumer6, modifier2, composer3, changed3, changedDefaults2);
                break;
        }
        // Every kind returns Unit.INSTANCE, whatever the called composable does.
        return Unit.INSTANCE;
    }
}
