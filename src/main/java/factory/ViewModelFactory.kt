/*
 * Creates the app's view models from the AppContainer held by the Application. Each create call
 * reads the application from the extras and builds a fresh CategoryTagComponent with a
 * SavedStateHandle. It then takes one of three paths: MainViewModel is built directly with the
 * event from the extras, any request carrying a creation callback goes through assistedFactory,
 * and every other class goes through switchIds into a SwitchingProvider. The callback check runs
 * before the switchIds lookup, so keyed view models never need an entry there.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import app.di.SwitchingProvider
import com.norbevex.crab.presentation.viewmodel.CrabViewModel
import com.norbevex.sport.ui.main.MainEventKey
import com.norbevex.sport.ui.main.MainViewModel
import com.valrino.config.di.ConfigModule
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.norbevex.toori.presentation.viewModel.PlaceholderViewModel
import com.norbevex.toori.presentation.viewModel.TooriDetailViewModel
import com.norbevex.toori.presentation.viewModel.TooriListViewModel
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel2
import com.valrino.feature.account.viewmodel.EditProfileViewModel
import com.valrino.feature.account.viewmodel.LoginStatusViewModel
import com.valrino.feature.account.viewmodel.ReferralViewModel
import com.valrino.feature.account.viewmodel.SettingsViewModel
import com.valrino.feature.category.viewmodel.CategoryListViewModel
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.category.viewmodel.TeamCategoryViewModel
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.valrino.feature.player.viewmodel.PlayerViewModel
import com.valrino.feature.splash.viewmodel.SplashViewModel
import com.valrino.feature.video.viewmodel.VideosViewModel
import com.valrino.feature.web.viewmodel.WebViewModel
import generated.ComponentManager
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.FollowViewModel
import com.valrino.feature.category.viewmodel.LeagueTagViewModel
import com.valrino.feature.category.viewmodel.SportTagViewModel
import com.valrino.feature.category.viewmodel.TeamTagViewModel

/**
 * The activity's view-model factory (Hilt's HiltViewModelFactory): builds a view-model component
 * over the app's [AppContainer] and the request's SavedStateHandle, and takes the view model from
 * its SwitchingProvider. [viewModelKeys] are the class names the activity declared.
 */
class ViewModelFactory(val viewModelKeys: Map<*, *>, val kind: Int) : ViewModelProvider.Factory {

    /**
     * The casts to T are unchecked, so a class paired with the wrong builder fails where the
     * caller uses the result instead of here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
        // The application must implement ComponentManager with an AppContainer as its component,
        // otherwise this throws ClassCastException.
        val container = (application as ComponentManager).generatedComponent as AppContainer
        // createSavedStateHandle runs before any branch, so every request needs the saved-state
        // and store-owner keys in its extras, even for MainViewModel.
        val component = CategoryTagComponent(container, AppScopeComponent(container), extras.createSavedStateHandle())
        // MainViewModel is built per event (Hilt's assisted factory): the event comes in the extras.
        if (modelClass == MainViewModel::class.java) {
            // The event is read from the extras under MainEventKey once, when the view model is
            // built.
            return MainViewModel(UserAvatarProvider(container.provideUserRepository()), ConfigModule.provideAppConfig(), application, extras[MainEventKey]) as T
        }
        // A view model built per key (Hilt's assisted injection): the creation callback builds it from its factory.
        extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]?.let { callback ->
            return callback(assistedFactory(modelClass, container, application) ?: throw IllegalArgumentException("No factory for ${modelClass.name}")) as T
        }
        // Reached only without a callback; a class missing from switchIds throws
        // IllegalArgumentException naming it.
        val switchId = switchIds[modelClass] ?: throw IllegalArgumentException("No provider for ${modelClass.name}")
        // The id picks the SwitchingProvider case, e.g. HomeViewModel maps to 6, built over this
        // request's component.
        return SwitchingProvider<Any>(container, component, switchId).get() as T
    }

    /**
     * create reads neither viewModelKeys nor kind. The ids below are not contiguous (there is no
     * 22 and no 24 to 32), so each class's number must stay the one SwitchingProvider expects.
     */
    companion object {
        /** The SwitchingProvider case that builds each view model in the build. */
        val switchIds: Map<Class<*>, Int> = mapOf(
            EditProfileViewModel::class.java to 0,
            AccountViewModel::class.java to 1,
            CrabViewModel::class.java to 2,
            DetailViewModel::class.java to 3,
            FollowViewModel::class.java to 4,
            AccountFollowViewModel::class.java to 5,
            HomeViewModel::class.java to 6,
            LeagueTagViewModel::class.java to 7,
            CategoryViewModel::class.java to 8,
            AccountViewModel2::class.java to 9,
            PlayerViewModel::class.java to 10,
            LoginStatusViewModel::class.java to 11,
            ReferralViewModel::class.java to 12,
            SettingsViewModel::class.java to 13,
            SplashViewModel::class.java to 14,
            SportTagViewModel::class.java to 15,
            CategoryListViewModel::class.java to 16,
            TeamTagViewModel::class.java to 17,
            TeamCategoryViewModel::class.java to 18,
            TooriDetailViewModel::class.java to 19,
            TooriListViewModel::class.java to 20,
            PlaceholderViewModel::class.java to 21,
            VideosViewModel::class.java to 23,
            WebViewModel::class.java to 33,
        )
    }
}
