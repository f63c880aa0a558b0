/*
 * Activity-level component that keeps the app container and app-scope component passed to it and
 * supplies the activity's view model factory. getViewModelFactory builds an immutable map keyed by
 * fully qualified view model class names, each mapped to Boolean.TRUE, and passes it together with
 * the constant 1 to ViewModelFactory. The map is rebuilt on each call and nothing is cached in
 * this class.
 */
package app.di;

import com.norbevex.sport.ui.main.ActivityComponent;
import com.google.common.collect.ImmutableMap;

import factory.ViewModelFactory;
import generated.GeneratedComponent;
import scope.ActivityEntryPoint;
import scope.ActivityScopedEntryPoint;

public final class ViewModelFactoryModule implements ActivityComponent, ActivityEntryPoint, ActivityScopedEntryPoint, GeneratedComponent {
    public final AppContainer component;
    public final AppScopeComponent activityComponent;

    public ViewModelFactoryModule(AppContainer component, AppScopeComponent activityComponent) {
        this.component = component;
        this.activityComponent = activityComponent;
    }

    /**
     * Builds a new ImmutableMap and a new ViewModelFactory on every call. The expected size of 33
     * matches the 33 entries below and only presizes the builder.
     */
    @Override
    public final ViewModelFactory getViewModelFactory() {
        // Class names of the view models this activity can create.
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(33);
        // Every entry shares this one Boolean.TRUE value, so the keys alone carry the information.
        Boolean value = Boolean.TRUE;
        // Keys are plain string literals, so renaming or moving a view model class leaves its
        // string here unchanged, and the compiler does not catch the mismatch. Putting the same
        // name twice makes build throw IllegalArgumentException.
        builder.put("com.valrino.feature.account.viewmodel.f", value);
        builder.put("com.valrino.feature.account.viewmodel.l", value);
        builder.put("com.valrino.feature.chat.viewmodel.b", value);
        builder.put("com.valrino.feature.chat.t", value);
        builder.put("com.valrino.feature.detail.viewmodel.b", value);
        builder.put("com.norbevex.crab.presentation.viewmodel.c", value);
        builder.put("com.valrino.feature.detail.viewmodel.o", value);
        builder.put("com.valrino.feature.detail.viewmodel.r", value);
        builder.put("com.valrino.feature.account.viewmodel.q", value);
        builder.put("com.valrino.feature.home.viewmodel.m", value);
        builder.put("com.valrino.feature.detail.viewmodel.u", value);
        builder.put("com.valrino.feature.detail.viewmodel.w", value);
        builder.put("com.valrino.feature.category.viewmodel.e", value);
        builder.put("com.valrino.feature.category.viewmodel.g", value);
        builder.put("com.valrino.feature.account.viewmodel.w", value);
        builder.put("com.norbevex.sport.ui.main.o", value);
        builder.put("com.valrino.feature.player.viewmodel.f", value);
        builder.put("com.valrino.feature.detail.viewmodel.A", value);
        builder.put("com.valrino.feature.account.viewmodel.y", value);
        builder.put("com.valrino.feature.account.viewmodel.C", value);
        builder.put("com.valrino.feature.account.viewmodel.F", value);
        builder.put("com.valrino.feature.splash.viewmodel.e", value);
        builder.put("com.valrino.feature.category.viewmodel.l", value);
        builder.put("com.valrino.feature.category.viewmodel.n", value);
        builder.put("com.valrino.feature.detail.viewmodel.D", value);
        builder.put("com.valrino.feature.category.viewmodel.r", value);
        builder.put("com.valrino.feature.category.viewmodel.t", value);
        builder.put("com.norbevex.toori.presentation.viewModel.c", value);
        builder.put("com.norbevex.toori.presentation.viewModel.f", value);
        builder.put("com.norbevex.toori.presentation.viewModel.g", value);
        builder.put("com.valrino.feature.player.viewmodel.p", value);
        builder.put("com.valrino.feature.video.viewmodel.b", value);
        builder.put("com.valrino.feature.web.viewmodel.b", value);
        // The map is typed Object to Object, but every key is a String and every value is
        // Boolean.TRUE.
        ImmutableMap<Object, Object> keys = builder.build();
        return new ViewModelFactory(keys, 1);
    }
}
