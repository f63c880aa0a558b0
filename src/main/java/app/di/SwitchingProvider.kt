/*
 * Builds objects on demand by integer key: get() switches on switchId and constructs the matching
 * view model, or for ids 24 to 32 a holder object. The dependencies come from three places:
 * repositories and helper factories on viewModelImpl and viewModelImpl.component, and the app
 * context and several untyped providers on component. The when expression yields an untyped value
 * that is cast to T at the end. Because generics are erased, a switchId paired with the wrong T
 * does not fail inside get(); it fails later, where the caller uses the value as T. Any id outside
 * 0 to 33 throws an AssertionError carrying the id.
 */
package app.di

import androidx.room.driver.AppCrab
import app.compat.ValueHolder
import app.room.holder.DatabaseRef
import app.util.NetworkMonitor
import appcontext.ContextHolder
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.norbevex.crab.presentation.viewmodel.CrabViewModel
import com.norbevex.toori.presentation.viewModel.PlaceholderViewModel
import com.norbevex.toori.presentation.viewModel.TooriDetailViewModel
import com.norbevex.toori.presentation.viewModel.TooriListViewModel
import com.valrino.config.di.ConfigModule
import com.valrino.data.home.repository.HomeRepository
import com.valrino.domain.category.usecase.GetCategoryTagsUseCase
import com.valrino.domain.category.usecase.GetHomeTagsUseCase
import com.valrino.domain.category.usecase.GetLeaguesUseCase
import com.valrino.domain.category.usecase.GetNestedTagsUseCase
import com.valrino.domain.category.usecase.GetSportsUseCase as GetSportCategoriesUseCase
import com.valrino.domain.category.usecase.GetTagVideosUseCase
import com.valrino.domain.category.usecase.GetTeamsUseCase
import com.valrino.domain.config.usecase.DownloadFileUseCase
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.config.usecase.GetLoginUrlUseCase
import com.valrino.domain.config.usecase.IsMultiLanguageEnabledUseCase
import com.valrino.domain.home.usecase.HomeDataUseCase
import com.valrino.domain.match.usecase.DeleteRemindUseCase
import com.valrino.domain.match.usecase.MatchRowsUseCase2
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.FollowViewModel
import com.valrino.domain.match.usecase.GetMatchListUseCase
import com.valrino.domain.match.usecase.MatchRowsUseCase
import com.valrino.domain.match.usecase.UpdateRemindUseCase
import com.valrino.domain.rating.usecase.RatingLocalDataSource
import com.valrino.domain.rating.usecase.GetStoreRatingLinkUseCase
import com.valrino.domain.rating.usecase.RateAppUseCase
import com.valrino.domain.user.usecase.CheckProfileUpdateUseCase
import com.valrino.domain.user.usecase.ClearUserDataUseCase
import com.valrino.domain.user.usecase.GetCodeUseCase
import com.valrino.domain.user.usecase.GetProfileUseCase
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.usecase.GetSportsUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.domain.user.usecase.UpdateProfileUseCase
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.valrino.domain.user.usecase.UsernameSearchFlow
import com.valrino.domain.user.usecase.VerifyCodeUseCase
import com.valrino.domain.video.usecase.GetVideosUseCase
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel2
import com.valrino.feature.account.viewmodel.EditProfileViewModel
import com.valrino.feature.account.viewmodel.LoginStatusViewModel
import com.valrino.feature.account.viewmodel.ReferralViewModel
import com.valrino.feature.account.viewmodel.SettingsViewModel
import com.valrino.feature.category.viewmodel.CategoryListViewModel
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.category.viewmodel.LeagueTagViewModel
import com.valrino.feature.category.viewmodel.SportTagViewModel
import com.valrino.feature.category.viewmodel.TeamTagViewModel
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import dagger.internal.Provider
import tagmapper.TagUiMapper
import com.valrino.feature.category.viewmodel.TeamCategoryViewModel
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.valrino.feature.player.viewmodel.PlayerViewModel
import com.valrino.feature.splash.viewmodel.SplashViewModel
import com.valrino.feature.video.viewmodel.VideosViewModel
import com.valrino.feature.web.viewmodel.WebViewModel
import com.valrino.domain.user.usecase.GetJwtUseCase
import provider.ConstantProvider
import com.valrino.data.home.remote.HomeApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import com.valrino.data.video.remote.VideoApi

/**
 * switchId is fixed at construction, so one instance always builds the same kind of object, and
 * every get() call runs that case's construction again. component supplies the app context, the
 * user repository used for avatars, and the providers read through get(). viewModelImpl supplies
 * the SavedStateHandle, its own component for most repositories, and the create* helpers.
 */
class SwitchingProvider<T : Any>(
    val component: AppContainer,
    val viewModelImpl: CategoryTagComponent,
    val switchId: Int
) : Provider<T> {
    /**
     * This suppression covers the trailing cast to T, which is unchecked because T is erased at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (switchId) {
        // For the edit-profile screen, UserAvatarProvider takes its repository from the outer
        // component. The use cases built from repositories all take theirs from
        // viewModelImpl.component, and the last one comes from
        // viewModelImpl.createUserProfileUseCase().
        0 -> {
            // Resolves the Application from the stored context. The same two-step pattern of
            // resolving it and then null-checking it opens most cases that need an Application.
            val app = Contexts.getApplication(component.app.context)
            // Dagger's checkNotNullFromProvides throws NullPointerException on null. The
            // constructor below therefore never receives a null application.
            Preconditions.checkNotNullFromProvides(app)
            viewModelImpl.javaClass
            // Named arguments are evaluated in the order they are written. Each
            // provideUserRepository call and the final createUserProfileUseCase call therefore run
            // top to bottom.
            EditProfileViewModel(
                application = app,
                usernameSearchFlow = UsernameSearchFlow(
                    viewModelImpl.component.provideResourceProvider(),
                    viewModelImpl.component.provideUserRepository()
                ),
                appConfig = ConfigModule.provideAppConfig(),
                userAvatarProvider = UserAvatarProvider(component.provideUserRepository()),
                updateProfileUseCase = UpdateProfileUseCase(viewModelImpl.component.provideUserRepository()),
                userNameUseCase = CheckProfileUpdateUseCase(viewModelImpl.component.provideUserRepository()),
                profileUseCase = GetProfileUseCase(viewModelImpl.component.provideUserRepository()),
                configUseCase = viewModelImpl.createUserProfileUseCase()
            )
        }

        // The account screen's logout dependency is whatever interceptorProvider.get() returns,
        // cast to ClearUserDataUseCase. If the provider yields another type, this line throws
        // ClassCastException.
        1 -> {
            val app = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(app)
            // configUseCase and profileUseCase take repositories from viewModelImpl.component,
            // while the avatar provider uses component, as in case 0.
            AccountViewModel(
                application = app,
                appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                logout = this.component.interceptorProvider.get() as ClearUserDataUseCase,
                userAvatarProvider = UserAvatarProvider(this.component.provideUserRepository()),
                configUseCase = GetConfigUseCase(this.viewModelImpl.component.provideConfigRepository()),
                profileUseCase = GetProfileUseCase(this.viewModelImpl.component.provideUserRepository()),
                userDataUseCase = this.viewModelImpl.createUserProfileUseCase()
            )
        }

        // CrabRepositoryProvider appears in cases 2, 10, 13 and 20 with integers 0, 3, 4 and 1,
        // over the authorized use case, match repository, user repository and DatabaseRef
        // respectively.
        2 -> {
            val authorizedUseCase = CrabRepositoryProvider(this.viewModelImpl.component.provideAuthorizedUseCase(), 0)
            // The provider is called before each of the following use cases, its result is not used.
            this.viewModelImpl.component.provideAuthorizedUseCase()
            // The three ConstantProvider values are passed in the order 1, 3, 2 as CrabViewModel's
            // second, third and fourth arguments. Swapping them changes what each parameter
            // receives.
            val firstUseCase = ConstantProvider(1)
            this.viewModelImpl.component.provideAuthorizedUseCase()
            val secondUseCase = ConstantProvider(3)
            this.viewModelImpl.component.provideAuthorizedUseCase()
            val thirdUseCase = ConstantProvider(2)
            CrabViewModel(
                authorizedUseCase,
                firstUseCase,
                secondUseCase,
                thirdUseCase
            )
        }

        // The config repository is fetched once and shared only by IsMultiLanguageEnabledUseCase.
        // Every match-related use case below makes its own provideMatchRepository call.
        3 -> {
            val config = this.viewModelImpl.component.provideConfigRepository()
            // tagsUseCase receives a GetMatchListUseCase, and matchStateUseCase receives
            // MatchRowsUseCase2, not the MatchRowsUseCase used by the home screen in case 6.
            DetailViewModel(
                chatConfigUseCase = IsMultiLanguageEnabledUseCase(config),
                loginStatusUseCase = this.viewModelImpl.createUserStatusUseCase(),
                tagsUseCase = GetMatchListUseCase(this.viewModelImpl.component.provideMatchRepository()),
                matchInfoUseCase = this.viewModelImpl.createMatchInfoUseCase(),
                deleteRemindUseCase = DeleteRemindUseCase(this.viewModelImpl.component.provideMatchRepository()),
                updateRemindUseCase = UpdateRemindUseCase(this.viewModelImpl.component.provideMatchRepository()),
                matchStateUseCase = MatchRowsUseCase2(
                    resources = this.viewModelImpl.component.provideResourceProvider(),
                    repository = this.viewModelImpl.component.provideMatchRepository(),
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig()
                ),
                savedStateHandle = this.viewModelImpl.savedStateHandle,
                application = Contexts.getApplication(this.component.app.context).also { Preconditions.checkNotNullFromProvides(it) }
            )
        }

        // The application argument is built inline with also, so
        // Preconditions.checkNotNullFromProvides still runs on it before FollowViewModel is
        // constructed.
        4 -> {
            // teamsUseCase here is the user-package GetSportsUseCase, not the category
            // GetSportsUseCase that this file imports under the alias GetSportCategoriesUseCase.
            FollowViewModel(
                teamsUseCase = com.valrino.domain.user.usecase.GetSportsUseCase(
                    repository = this.viewModelImpl.component.provideUserRepository(),
                    appConfig = ConfigModule.provideAppConfig()
                ),
                referralCodeUseCase = GetReferralCodeUseCase(this.viewModelImpl.component.provideUserRepository()),
                verificationCodeUseCase = GetVerificationCodeUseCase(this.viewModelImpl.component.provideUserRepository()),
                loginStatusUseCase = this.viewModelImpl.createUserStatusUseCase(),
                application = Contexts.getApplication(this.component.app.context).also { Preconditions.checkNotNullFromProvides(it) }
            )
        }

        // Builds the account follow screen with both team and league lookups over the category
        // repository. Each lookup gets its own provideAppConfig and provideCategoryRepository
        // call.
        5 -> {
            val app = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(app)
            // followTeamUseCase receives a GetReferralCodeUseCase and unfollowTeamUseCase a
            // GetVerificationCodeUseCase. Cases 4 and 17 pair the same two use case types over the
            // user repository.
            AccountFollowViewModel(
                application = app,
                config = com.valrino.config.di.ConfigModule.provideAppConfig(),
                savedStateHandle = this.viewModelImpl.savedStateHandle,
                categoryTagsUseCase = GetTeamsUseCase(
                    com.valrino.config.di.ConfigModule.provideAppConfig(),
                    this.viewModelImpl.component.provideCategoryRepository()
                ),
                categoriesUseCase = GetLeaguesUseCase(
                    com.valrino.config.di.ConfigModule.provideAppConfig(),
                    this.viewModelImpl.component.provideCategoryRepository()
                ),
                followTeamUseCase = GetReferralCodeUseCase(this.viewModelImpl.component.provideUserRepository()),
                unfollowTeamUseCase = GetVerificationCodeUseCase(this.viewModelImpl.component.provideUserRepository()),
                configUseCase = GetConfigUseCase(this.viewModelImpl.component.provideConfigRepository()),
                userDataUseCase = this.viewModelImpl.createUserProfileUseCase()
            )
        }

        // The home screen is the only case that builds a repository class directly. It wraps a
        // Retrofit-created HomeApi in ValueHolder and hands the result to HomeRepository.
        6 -> {
            val app = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(app)
            // storeLinkUseCase and ratingUseCase are two separate GetStoreRatingLinkUseCase
            // instances, each built over its own provideDataStoreAdapter call. RateAppUseCase uses
            // a third call.
            HomeViewModel(
                application = app,
                config = com.valrino.config.di.ConfigModule.provideAppConfig().also { this.viewModelImpl.javaClass },
                homeUseCase = HomeDataUseCase(
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                    localStore = this.viewModelImpl.component.provideResourceProvider(),
                    homeRepository = HomeRepository(
                        ValueHolder(this.viewModelImpl.component.buildRetrofit().create(HomeApi::class.java))
                    )
                ),
                matchUseCase = MatchRowsUseCase(
                    resources = this.viewModelImpl.component.provideResourceProvider(),
                    repository = this.viewModelImpl.component.provideMatchRepository(),
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig()
                ),
                storeLinkUseCase = GetStoreRatingLinkUseCase(this.viewModelImpl.component.provideDataStoreAdapter()),
                ratingUseCase = GetStoreRatingLinkUseCase(this.viewModelImpl.component.provideDataStoreAdapter()),
                configUseCase = GetConfigUseCase(this.viewModelImpl.component.provideConfigRepository()),
                rateAppUseCase = RateAppUseCase(this.viewModelImpl.component.provideDataStoreAdapter())
            )
        }

        // Cases 7, 15 and 17 share one shape: a tag use case built from the category repository,
        // CategoryTagComponent.createTagMappers() on the class itself, and
        // viewModelImpl.createTagDataMappers() on the instance. Each also takes a TagUiMapper cast
        // from component.moshiHolder.get() and a GetTagVideosUseCase.
        7 -> {
            // tagUseCase2 is a GetHomeTagsUseCase and sportTagUseCase a GetCategoryTagsUseCase.
            // Each gets fresh mapper lists from its own create calls.
            LeagueTagViewModel(
                tagUseCase2 = GetHomeTagsUseCase(
                    repository = this.viewModelImpl.component.provideCategoryRepository(),
                    mappers = CategoryTagComponent.createTagMappers(),
                    dataMappers = this.viewModelImpl.createTagDataMappers()
                ),
                sportTagUseCase = GetCategoryTagsUseCase(
                    repository = this.viewModelImpl.component.provideCategoryRepository(),
                    mappers = CategoryTagComponent.createTagMappers(),
                    dataMappers = this.viewModelImpl.createTagDataMappers()
                ),
                tagUiMapper = this.component.moshiHolder.get() as TagUiMapper,
                appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                tagVideoUseCase = GetTagVideosUseCase(
                    repository = this.viewModelImpl.component.provideCategoryRepository()
                ),
                savedStateHandle = this.viewModelImpl.savedStateHandle
            )
        }

        // The category screen needs only the league lookup and the saved state, besides the
        // Application.
        8 -> {
            val app = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(app)
            this.viewModelImpl.javaClass
            CategoryViewModel(
                application = app,
                categoryUseCase = GetLeaguesUseCase(
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                    repository = this.viewModelImpl.component.provideCategoryRepository()
                ),
                savedStateHandle = this.viewModelImpl.savedStateHandle
            )
        }

        // The login flow takes no Application. It makes four separate provideUserRepository calls:
        // the first is passed raw as userStore, and the rest go into GetCodeUseCase,
        // GetProfileUseCase and VerifyCodeUseCase.
        9 -> {
            val config = ConfigModule.provideAppConfig()
            val userRepository = viewModelImpl.component.provideUserRepository()
            val userRepository2 = viewModelImpl.component.provideUserRepository()

            // cleanUpUserData is a Provider built over the first repository fetch.
            AccountViewModel2(
                config = config,
                userStore = userRepository,
                requestCodeUseCase = GetCodeUseCase(userRepository2),
                appConfigUseCase = GetLoginUrlUseCase(viewModelImpl.component.provideConfigRepository()),
                syncUserUseCase = GetProfileUseCase(viewModelImpl.component.provideUserRepository()),
                userStateUseCase = VerifyCodeUseCase(viewModelImpl.component.provideUserRepository())
            )
        }

        // The player screen's config is read once into a local and passed as appConfig. The other
        // cases mostly call provideAppConfig inline at each use.
        10 -> {
            val config = com.valrino.config.di.ConfigModule.provideAppConfig()
            // storage is a NetworkMonitor built on the raw context from component.app, not on a
            // resolved Application. statUseCase is CrabRepositoryProvider over the match
            // repository with 3.
            val viewModel = PlayerViewModel(
                appConfig = config,
                savedStateHandle = this.viewModelImpl.savedStateHandle,
                matchInfoUseCase = this.viewModelImpl.createMatchInfoUseCase(),
                statUseCase = CrabRepositoryProvider(
                    this.viewModelImpl.component.provideMatchRepository(),
                    3
                ),
                liveStatusUseCase = GetMatchListUseCase(
                    repository = this.viewModelImpl.component.provideMatchRepository()
                ),
                loginStatusUseCase = this.viewModelImpl.createUserStatusUseCase(),
                storage = NetworkMonitor(this.component.app.context),
                ratingUseCase = com.valrino.domain.rating.usecase.RatingLocalDataSource(
                    this.viewModelImpl.component.provideDataStoreAdapter()
                )
            )
            // The when branch yields the constructed view model through this local.
            viewModel
        }

        // The login status screen depends only on viewModelImpl's user status use case, so this id
        // needs no Application and no repository calls here.
        11 -> LoginStatusViewModel(loginStatusUseCase = this.viewModelImpl.createUserStatusUseCase())
        // The referral screen follows case 0 for the avatar, taking its repository from component,
        // and takes its user use case from createUserProfileUseCase.
        12 -> {
            val application = Contexts.getApplication(component.app.context)
            Preconditions.checkNotNullFromProvides(application)
            ReferralViewModel(
                application = application,
                config = com.valrino.config.di.ConfigModule.provideAppConfig(),
                userAvatarProvider = UserAvatarProvider(component.provideUserRepository()),
                userUseCase = viewModelImpl.createUserProfileUseCase()
            )
        }

        // The settings screen is the one place CrabRepositoryProvider wraps the user repository,
        // with 4. Cases 2, 10 and 20 wrap other sources with 0, 3 and 1.
        13 -> {
            val app = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(app)
            SettingsViewModel(
                application = app,
                config = com.valrino.config.di.ConfigModule.provideAppConfig(),
                noticeUseCase = CrabRepositoryProvider(
                    this.viewModelImpl.component.provideUserRepository(),
                    4
                ),
                settingUseCase = this.viewModelImpl.createUserProfileUseCase()
            )
        }

        // The splash download target is "valriNo.apk" under the external cache directory.
        14 -> {
            // Config and Application are obtained before the cache file, so a null Application
            // fails before any file path is formed.
            val config = com.valrino.config.di.ConfigModule.provideAppConfig()
            val app = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(app)

            // The cache directory comes from viewModelImpl.component's context, while the
            // Application comes from component's. Android returns null from externalCacheDir when
            // shared storage is unavailable.
            val cacheDir = viewModelImpl.component.app.context.externalCacheDir
            // absolutePath joins with the file name, so a cache dir /x/cache gives
            // /x/cache/valriNo.apk.
            val apkFile = if (cacheDir != null) File(cacheDir.absolutePath, "valriNo.apk") else null
            // This repository goes to the downloader. fetchConfigUseCase below makes a second
            // provideConfigRepository call.
            val configRepository = this.viewModelImpl.component.provideConfigRepository()
            // ioDispatcher is read from d_2.c after H_2.a and passed through
            // Preconditions.checkNotNullFromProvides before use, keeping that order ahead of the
            // use case construction.
            val ioDispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(ioDispatcher)

            // DownloadFileUseCase may receive a null cacheFile when no external cache directory
            // exists. Downloads run with Dispatchers.IO as ioDispatcher.
            SplashViewModel(
                config = config,
                application = app,
                downloader = DownloadFileUseCase(
                    cacheFile = apkFile,
                    repository = configRepository,
                    ioDispatcher = ioDispatcher
                ),
                fetchConfigUseCase = GetConfigUseCase(this.viewModelImpl.component.provideConfigRepository())
            )
        }

        // categoriesUseCase uses the category GetSportsUseCase under its alias. That alias keeps
        // it apart from the user GetSportsUseCase used in cases 4 and 17.
        15 -> {
            val viewModel = SportTagViewModel(
                tagsBySportUseCase = GetCategoryTagsUseCase(
                    repository = this.viewModelImpl.component.provideCategoryRepository(),
                    mappers = CategoryTagComponent.createTagMappers(),
                    dataMappers = this.viewModelImpl.createTagDataMappers()
                ),
                categoriesUseCase = GetSportCategoriesUseCase(
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                    repository = this.viewModelImpl.component.provideCategoryRepository()
                ),
                tagUiMapper = this.component.moshiHolder.get() as TagUiMapper,
                appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                tagUseCase = GetTagVideosUseCase(
                    repository = this.viewModelImpl.component.provideCategoryRepository()
                ),
                savedStateHandle = this.viewModelImpl.savedStateHandle
            )
            viewModel
        }

        // The category list screen needs only the Application and the aliased sports lookup over
        // the category repository.
        16 -> {
            val application = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(application)
            this.viewModelImpl.javaClass
            CategoryListViewModel(
                application = application,
                categoriesUseCase = GetSportCategoriesUseCase(
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                    repository = this.viewModelImpl.component.provideCategoryRepository()
                )
            )
        }
        
        // The team tag screen mixes category and user data. Tags come from GetNestedTagsUseCase,
        // while referral, verification and user sports use cases each make their own
        // provideUserRepository call.
        17 -> {
            // tagRepository is a ContextHolder over the raw context from component.app.
            // tagUiMapper is cast from moshiHolder.get() and throws ClassCastException if that
            // provider yields another type.
            val viewModel = TeamTagViewModel(
                tagUiMapper = this.component.moshiHolder.get() as TagUiMapper,
                categoryUseCase = GetNestedTagsUseCase(
                    repository = this.viewModelImpl.component.provideCategoryRepository(),
                    mappers = CategoryTagComponent.createTagMappers(),
                    dataMappers = this.viewModelImpl.createTagDataMappers()
                ),
                tagRepository = ContextHolder(this.component.app.context),
                teamUseCase = GetReferralCodeUseCase(
                    this.viewModelImpl.component.provideUserRepository()
                ),
                followUseCase = GetVerificationCodeUseCase(
                    this.viewModelImpl.component.provideUserRepository()
                ),
                userTeamsUseCase = GetSportsUseCase(
                    repository = this.viewModelImpl.component.provideUserRepository(),
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig()
                ),
                appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                tagUseCase = GetTagVideosUseCase(
                    repository = this.viewModelImpl.component.provideCategoryRepository()
                ),
                savedStateHandle = this.viewModelImpl.savedStateHandle
            )
            viewModel
        }

        // The team category screen mirrors case 8 with GetTeamsUseCase in place of
        // GetLeaguesUseCase, plus the saved state.
        18 -> {
            val application = Contexts.getApplication(this.component.app.context)
            Preconditions.checkNotNullFromProvides(application)
            this.viewModelImpl.javaClass
            TeamCategoryViewModel(
                application = application,
                loadCategoryUseCase = GetTeamsUseCase(
                    appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                    repository = this.viewModelImpl.component.provideCategoryRepository()
                ),
                savedStateHandle = this.viewModelImpl.savedStateHandle
            )
        }

        // The detail screen's driver is an AppCrab over the DatabaseRef from cacheProvider. The
        // cast throws ClassCastException if cacheProvider yields another type.
        19 -> {
            val tooriUseCase = AppCrab((this.viewModelImpl.component.cacheProvider.get() as DatabaseRef))
            val savedStateHandle = this.viewModelImpl.savedStateHandle
            // The provider is called before the use case is created, its result is not used.
            (this.viewModelImpl.component.cacheProvider.get() as DatabaseRef)
            // ConstantProvider(5) is also passed to the list screen in case 20, as its
            // constantProvider argument.
            TooriDetailViewModel(
                driver = tooriUseCase,
                savedStateHandle = savedStateHandle,
                constantProvider = ConstantProvider(5)
            )
        }

        // The list screen uses CrabRepositoryProvider with 1 over DatabaseRef. Each cacheProvider
        // read is cast, so every one of them can throw ClassCastException on a wrong type.
        20 -> {
            val tooriUseCase = CrabRepositoryProvider((this.viewModelImpl.component.cacheProvider.get() as DatabaseRef), 1)
            // The provider is called before each of the following use cases, its result is not used.
            (this.viewModelImpl.component.cacheProvider.get() as DatabaseRef)
            // The locals toast and shareUtil hold ConstantProvider(5) and ConstantProvider(4) and
            // are passed by name below.
            val toast = ConstantProvider(5)
            (this.viewModelImpl.component.cacheProvider.get() as DatabaseRef)
            val shareUtil = ConstantProvider(4)
            TooriListViewModel(
                crabRepositoryProvider = tooriUseCase,
                constantProvider = toast,
                constantProvider2 = shareUtil
            )
        }
        // The cacheProvider read still performs its DatabaseRef cast. A provider of another type
        // therefore throws before PlaceholderViewModel, which takes no arguments, is built.
        21 -> {
            component.app
            (this.viewModelImpl.component.cacheProvider.get() as DatabaseRef)
            PlaceholderViewModel()
        }

        22 -> {
            // PlayerViewModel2 is not in the build yet; the case below is joined once it is.
            throw IllegalStateException("PlayerViewModel2 is not in the build")
            /*
            val viewModel = PlayerViewModel2(
                save2 = r0_2(
                    viewModelImpl.component.app.context,
                    viewModelImpl.component.provideNetworkManager(),
                    false
                ),
                savedStateHandle = viewModelImpl.savedStateHandle,
                getMatchInfoUseCase = viewModelImpl.createMatchInfoUseCase(),
                updateFinishedMatchInfoUseCase = CrabRepositoryProvider(viewModelImpl.component.provideMatchRepository(), 3),
                getAutoPlayListUseCase = GetMatchListUseCase(viewModelImpl.component.provideMatchRepository()),
                getUserStatusUseCase = viewModelImpl.createUserStatusUseCase(),
                ratingLocalAdapter = RatingLocalDataSource(viewModelImpl.component.provideDataStoreAdapter())
            )
            viewModel
            */
        }

        // GetVideosUseCase receives the Retrofit-created VideoApi directly, unlike case 6, which
        // wraps HomeApi in ValueHolder and a repository.
        23 -> {
            // The Application is resolved last, inline with also. It is null-checked before
            // VideosViewModel's constructor runs.
            val viewModel = VideosViewModel(
                appConfig = com.valrino.config.di.ConfigModule.provideAppConfig(),
                fetchVideosUseCase = GetVideosUseCase(
                    this.viewModelImpl.component.buildRetrofit().create(VideoApi::class.java)
                ),
                application = Contexts.getApplication(this.component.app.context).also { Preconditions.checkNotNullFromProvides(it) }
            )
            viewModel
        }

        // Ids 24 to 32 return holder objects that receive this provider itself. Each holder
        // therefore holds the same component, viewModelImpl and switchId as this instance.
        24 -> DataProviderHolder(this)
        25 -> RepositoryProviderHolder(this)
        26 -> UseCaseProviderHolder(this)
        27 -> MapperProviderHolder(this)
        28 -> NetworkProviderHolder(this)
        29 -> StorageProviderHolder(this)
        30 -> MediaProviderHolder(this)
        // Like its neighbours, this holder is built anew on each get() call.
        31 -> SingletonProviderHolder(this)
        32 -> ServiceProviderHolder(this)
        // The web page's view model; its key names the query parameter that carries the JWT.
        33 -> WebViewModel("jwt", this.viewModelImpl.savedStateHandle, this.component.cookieInterceptorProvider.get() as GetJwtUseCase)
        else -> throw AssertionError(this.switchId)
    } as T
}
