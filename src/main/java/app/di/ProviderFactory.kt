/*
 * Builds one of fourteen objects on request, choosing the recipe by the integer index fixed at
 * construction and drawing dependencies from the AppContainer. The recipes fall into a few groups.
 * Some are use cases wrapped around repositories. Some are Room databases opened by file name, or
 * DAOs taken from a database that another container provider returns. The rest are maps that route
 * tag classes or chat event names to their mappers and handlers. Nothing is cached here, so any
 * memoization has to come from whatever wraps this provider.
 */
package app.di

import androidx.room.Room
import chatevent.ChatEventHandler
import chatevent.ChatSignalHandler
import chatrequest.ChatRequestMapper
import chatresponse.ChatResponseMapper
import com.norbevex.crab.data.local.CrabDatabase
import com.norbevex.toori.data.local.TooriDatabase
import com.valrino.config.di.ConfigModule
import com.valrino.data.chat.local.ChatDatabase
import com.valrino.data.chat.remote.SocketManager
import com.valrino.domain.category.model.TagData
import com.valrino.domain.config.usecase.GetAdIdUseCase
import com.valrino.domain.config.usecase.GetAfcnUseCase
import com.valrino.domain.user.usecase.ClearUserDataUseCase
import com.valrino.domain.user.usecase.GetJwtUseCase
import com.valrino.feature.notification.service.NotificationEnvironment
import com.google.common.collect.ImmutableMap
import com.google.common.collect.o0_2
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import eventmapper.EventMapper
import tagmapper.BannerTagMapper
import tagmapper.LivesTagMapper
import tagmapper.PromotedTagMapper
import tagmapper.SliderTagMapper
import tagmapper.TagUiMapper
import tagmapper.UpComingTagMapper
import tagmapper.VideoTagMapper

/** Creates the binding of [AppContainer] selected by [index]. */
class ProviderFactory(private val component: AppContainer, private val index: Int) : Provider<Any> {

    /**
     * Each call runs the chosen recipe again, so a database branch creates a new Room builder and
     * database object on every call.
     */
    override fun get(): Any {
        val component = component
        val i = index

        when(i) {
            0 -> {
                val userInfoRepository = component.provideUserRepository()
                return GetJwtUseCase(userInfoRepository)
            }
            1 -> {
                val configRepository = component.provideConfigRepository()
                return GetAfcnUseCase(configRepository)
            }
            2 -> {
                val configRepository = component.provideConfigRepository()
                return GetAdIdUseCase(configRepository)
            }
            3 -> {
                // The clear-data use case needs both the user repository and the chat repository,
                // unlike the other use cases, which take a single repository.
                val userInfoRepository = component.provideUserRepository()
                val chatLocalDataSource = component.provideChatRepository()
                return ClearUserDataUseCase(userInfoRepository, chatLocalDataSource)
            }
            4 -> {
                val instance = component.configProvider.get()
                // The cast throws ClassCastException if configProvider supplies anything other
                // than a ChatDatabase, so that provider must be bound to the chat database.
                val encryptedChatDataSource = instance as ChatDatabase
                val chatDao = encryptedChatDataSource.chatDao()
                // The DAO is passed to Preconditions.checkNotNullFromProvides before being returned,
                // as in the other DAO branches.
                Preconditions.checkNotNullFromProvides(chatDao)
                return chatDao
            }
            5 -> {
                // "chat" is the database file name that Room uses, so changing it points the app
                // at a different, empty database file.
                val db = Room.databaseBuilder(component.app.context, ChatDatabase::class.java, "chat").build() as ChatDatabase
                return db
            }
            6 -> {
                // The notification environment pairs the application context with the app config
                // that ConfigModule builds statically, not one taken from the container.
                return NotificationEnvironment(
                    component.app.context,
                    ConfigModule.provideAppConfig()
                )
            }
            7 -> {
                val instance = component.chatHolder.get()
                // The DAO branches share a pattern: the database comes from a container provider,
                // is cast to its concrete type, and is asked for its DAO. Here that provider is
                // chatHolder.
                val crabRefreshTokenDataSource = instance as CrabDatabase
                val a = crabRefreshTokenDataSource.crabDao()
                Preconditions.checkNotNullFromProvides(a)
                return a
            }
            8 -> {
                val permission = Room.databaseBuilder(component.app.context, CrabDatabase::class.java, "crab").build() as CrabDatabase
                return permission
            }
            9 -> {
                val permission =
                    ImmutableMap.builderWithExpectedSize<Any, Any>(6).apply {
                        put(TagData.Video::class.java, VideoTagMapper())
                        put(TagData.Slider::class.java, SliderTagMapper())
                        put(TagData.Banner::class.java, BannerTagMapper())
                        put(TagData.Lives::class.java, LivesTagMapper())
                        put(TagData.UpComing::class.java, UpComingTagMapper())
                        // PromotedTagMapper is the only tag mapper that takes a dependency, the
                        // container's moshiHolder.
                        put(TagData.PromotedTag::class.java, PromotedTagMapper((component.moshiHolder))) }.buildOrThrow()
                return TagUiMapper(tagUiMapperMap = permission)
            }
            10 -> {
                val instance = component.unusedProvider.get()
                // The cast must succeed, so unusedProvider has to supply a TooriDatabase.
                val contactDataSource = instance as TooriDatabase
                val dao = contactDataSource.dao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }
            11 -> {
                val db = Room.databaseBuilder(component.app.context, TooriDatabase::class.java, "toori").build() as TooriDatabase
                return db
            }
            12 -> {
                val instance = component.lazyHolder.get()
                val chatEncryptionInterceptor = instance as Map<*, *>
                return  SocketManager(
                    eventMapper = chatEncryptionInterceptor as Map<String, EventMapper>,
                    requestMappers = o0_2.e(
                        5, arrayOf<Any>("join_room", ChatRequestMapper(
                            ConfigModule.provideMoshi(),3), "message", ChatRequestMapper(
                            ConfigModule.provideMoshi(),4), "deleteMessage", ChatRequestMapper(
                            ConfigModule.provideMoshi(),1), "clearMessageHistory", ChatRequestMapper(
                            ConfigModule.provideMoshi(),0), "team_select", ChatRequestMapper(
                                ConfigModule.provideMoshi(),2)), null),
                    responseMappers = o0_2.e(5,
                        arrayOf<Any>("join_room", ChatResponseMapper(
                            ConfigModule.provideMoshi(),3), "message", ChatResponseMapper(
                            ConfigModule.provideMoshi(),4), "deleteMessage", ChatResponseMapper(
                            ConfigModule.provideMoshi(),1), "clearMessageHistory", ChatResponseMapper(
                            ConfigModule.provideMoshi(),0), "team_select", ChatResponseMapper(
                                ConfigModule.provideMoshi(),2)), null)
                )
            }
            13 -> {
                // The sixteen entries match the expected size of 16. Most handlers get Moshi plus
                // a distinct integer, while signal handlers get only an integer. Event names must
                // stay unique or buildOrThrow fails.
                return ImmutableMap.builderWithExpectedSize<Any, Any>(16).apply {
                    put("join_room", ChatEventHandler(ConfigModule.provideMoshi(),5))
                    put("message", ChatEventHandler(ConfigModule.provideMoshi(),6))
                    put("deleteMsg", ChatEventHandler(ConfigModule.provideMoshi(),2))
                    put("clearHistory", ChatSignalHandler(0))
                    put("connect", ChatSignalHandler(2))
                    // DoubleCheck.lazy defers lazyHolder until the handler first asks for it and
                    // then reuses that value. lazyHolder is also the source of branch 12's event
                    // mapper map.
                    put("customMsg", ChatEventHandler(DoubleCheck.lazy<Any>(component.lazyHolder)))
                    put("createPoll", ChatEventHandler(ConfigModule.provideMoshi(),1))
                    put("updatePoll", ChatEventHandler(ConfigModule.provideMoshi(),8))
                    put("deletePoll", ChatSignalHandler(3))
                    put("endPoll", ChatEventHandler(ConfigModule.provideMoshi(),4))
                    put("statusChat", ChatEventHandler(ConfigModule.provideMoshi(),7))
                    put("disconnect", ChatSignalHandler(4))
                    put("connect_error", ChatSignalHandler(1))
                    put("reconnect_failed", ChatSignalHandler(5))
                    put("banUser", ChatEventHandler(ConfigModule.provideMoshi(),0))
                    put("emoteOnly", ChatEventHandler(ConfigModule.provideMoshi(),3))
                }.buildOrThrow()
            }
            else -> throw AssertionError(i)
        }
    }
}
