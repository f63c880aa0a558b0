/*
 * Builds the view models that need a key at creation time. assistedViewModel puts the caller's
 * create lambda into the CreationExtras as a creation callback and asks for the view model under a
 * per-key name. ViewModelFactory.create then sees the callback, gets the matching factory from
 * assistedFactory, and hands it to that lambda, which returns the view model. The F a caller names
 * must be the type assistedFactory returns for VM, or the callback fails with a cast error.
 */
package factory

import android.app.Application
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.mapper.BanUserMapper
import app.chat.mapper.ClearMessagesMapper
import app.chat.mapper.ConnectErrorMapper
import app.chat.mapper.ConnectMapper
import app.chat.mapper.CreatePollMapper
import app.chat.mapper.DeleteMessageMapper
import app.chat.mapper.MessageEventMapper
import app.compat.ValueHolder
import app.di.AppContainer
import com.valrino.config.di.ConfigModule
import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.remote.SocketManager
import com.valrino.domain.chat.usecase.ChatSourceHolder
import com.valrino.domain.chat.usecase.ChatStatusUseCase
import com.valrino.domain.chat.usecase.FavouriteTeamSaver
import com.valrino.domain.chat.usecase.FavouriteTeamUseCase
import com.valrino.domain.chat.usecase.JoinRoomUseCase
import com.valrino.domain.chat.usecase.ObserveTeamUseCase
import com.valrino.domain.chat.usecase.SendMessageUseCase
import com.valrino.domain.match.usecase.IncidentsUseCase
import com.valrino.domain.match.usecase.MatchDetailsUseCase
import com.valrino.domain.match.usecase.StatisticsUseCase
import com.valrino.domain.user.usecase.UpdateUserNameUseCase
import com.valrino.domain.user.usecase.UsernameSearchFlow
import com.norbevex.sport.ui.main.Hilt_MobileActivity
import com.valrino.feature.chat.ChatViewModel
import com.valrino.feature.chat.viewmodel.UserNameViewModel
import com.valrino.feature.detail.viewmodel.CompositionViewModel
import com.valrino.feature.detail.viewmodel.MatchDetailsViewModel
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel
import com.valrino.feature.detail.viewmodel.StatisticsViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import prefstore.ChatDataStoreHolder
import provider.ConstantProvider
import registry.SocketEventMappers
import repository.ChatRepository
import socket.Socket

/**
 * Hilt's assisted view-model factories: what a screen's creation callback is handed to build its
 * view model for a key (a match uuid or a chat room's config), as DispatchFunction's selectors and
 * the chat username factory build them. Null for a view model built without a key.
 */
internal fun assistedFactory(modelClass: Class<*>, container: AppContainer, application: Application): Any? = when (modelClass) {
    // Statistics and incidents use their own Factory interfaces; each create call builds fresh use
    // cases over the container's provideCrabUseCase.
    StatisticsViewModel::class.java -> object : StatisticsViewModel.Factory {
        override fun create(matchUuid: String) = StatisticsViewModel(application, StatisticsUseCase(container.provideCrabUseCase()), matchUuid)
    }
    MatchIncidentsViewModel::class.java -> object : MatchIncidentsViewModel.Factory {
        override fun create(matchUuid: String) =
            MatchIncidentsViewModel(IncidentsUseCase(container.provideCrabUseCase(), container.provideResourceProvider()), matchUuid, application)
    }
    // Match details and composition are handed a plain (String) -> view model lambda, so their
    // callers' F is that function type.
    MatchDetailsViewModel::class.java -> { uuid: String ->
        MatchDetailsViewModel(uuid, MatchDetailsUseCase(container.provideCrabUseCase(), ConfigModule.provideAppConfig()))
    }
    CompositionViewModel::class.java -> { uuid: String ->
        CompositionViewModel(uuid, MatchDetailsUseCase(container.provideCrabUseCase(), ConfigModule.provideAppConfig()))
    }
    // One user repository backs both the username search and the rename use case.
    UserNameViewModel::class.java -> { config: ChatConfig ->
        val users = container.provideUserRepository()
        UserNameViewModel(application, UsernameSearchFlow(container.provideResourceProvider(), users), config, UpdateUserNameUseCase(users))
    }
    // ChatViewModel's wiring lives in chatViewModel; any class not matched here yields null, which
    // ViewModelFactory turns into an IllegalArgumentException.
    ChatViewModel::class.java -> { config: ChatConfig -> chatViewModel(container, application, config) }
    else -> null
}

/** The chat room's view model over the app's socket manager and chat data source. */
private fun chatViewModel(container: AppContainer, application: Application, config: ChatConfig): ChatViewModel {
    // The chat API provider's value must be a SocketManager; anything else throws
    // ClassCastException here.
    val manager = container.chatApiProvider.get() as SocketManager
    // One Socket instance is shared by the join, send and favourite-team use cases.
    val socket = Socket(manager)
    val dataSource = container.provideChatRepository()
    // Each socket event name maps to the EventMapper that parses its arguments; seven names are
    // registered.
    val mappers = SocketEventMappers(mapOf(
        "connect" to ConnectMapper(), "connect_error" to ConnectErrorMapper(), "banUser" to BanUserMapper(),
        "deleteMsg" to DeleteMessageMapper(), "clearHistory" to ClearMessagesMapper(), "createPoll" to CreatePollMapper(),
        "message" to MessageEventMapper(),
    ))
    // Arguments are positional and must follow ChatViewModel's constructor order;
    // ObserveTeamUseCase and FavouriteTeamSaver are built several times over the same data source,
    // each call a separate instance.
    return ChatViewModel(
        application, ConstantProvider(0), ChatRepository(manager, mappers), JoinRoomUseCase(socket, ConstantProvider(0)), config,
        ChatSourceHolder(ValueHolder(ChatDataStoreHolder.getDataStore(application))), FavouriteTeamSaver(dataSource),
        ObserveTeamUseCase(dataSource), SendMessageUseCase(socket, ConstantProvider(0)), config.isEmoteOnly, manager,
        ChatStatusUseCase(dataSource), ObserveTeamUseCase(dataSource), FavouriteTeamUseCase(socket), FavouriteTeamSaver(dataSource),
        ObserveTeamUseCase(dataSource),
    )
}

/**
 * The view model [VM] of this screen for [key], built by the activity's view-model factory (else the
 * store owner's) with [create] as its creation callback (what hiltViewModel(creationCallback) does).
 */
@Composable
inline fun <reified VM : ViewModel, reified F> assistedViewModel(key: String, noinline create: (F) -> VM): VM {
    // Throws IllegalStateException when no ViewModelStoreOwner is in the composition.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    // Only a Hilt_MobileActivity supplies its factory; elsewhere the factory is null and
    // viewModel() uses the owner's default factory.
    val factory = (LocalActivity.current as? Hilt_MobileActivity)?.viewModelFactory
    // The name joins class name and key, e.g. MatchDetailsViewModel's class name plus ":abc", so
    // two matches on one owner get separate instances while repeating a key returns the cached
    // one.
    return viewModel(owner, "${VM::class.java.name}:$key", factory, extras.withCreationCallback(create))
}
