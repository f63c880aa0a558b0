/*
 * Builds the app's repositories, data sources and HTTP stack by hand. It holds indexed providers
 * for objects created lazily, plus two delegate holders. Most provide methods call buildRetrofit
 * and create one API interface from the result. Each buildRetrofit call reads the persisted
 * cookies and assembles a new OkHttpClient and interceptor chain. It then returns a Retrofit bound
 * to the configured base URL. Other provide methods cast a provider's value to the type their
 * consumer takes, or open a DataStore for the application context.
 */
package app.di

import android.util.Log
import appcontext.ContextHolder
import app.network.result.CallAdapterFactory
import app.room.holder.DatabaseRef
import com.valrino.data.category.remote.CategoryApi
import com.valrino.data.category.remote.CategoryApiService
import dao.ChatDao
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.config.di.AuthInterceptor
import com.valrino.config.di.ConfigModule
import com.valrino.config.di.DeviceInfoInterceptor
import com.valrino.config.di.LogoutInterceptor
import com.valrino.config.di.UpdateConfigInterceptor
import com.valrino.config.di.UserAgentInterceptor
import com.valrino.core.model.AppConfig
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.data.chat.remote.ChatService
import com.valrino.data.chat.remote.SocketManager
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.remote.ConfigApi
import com.valrino.data.config.remote.ConfigRemoteDataSource
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.data.match.repository.MatchRepository
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.usecase.ClearUserDataUseCase
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.gms.internal.measurement.ChatDataSource
import com.google.android.gms.internal.measurement.RatingDataSource
import app.compat.ValueHolder
import configstore.ConfigDataStoreHolder
import com.norbevex.crab.data.local.dao.CrabDao
import dagger.internal.DelegateFactory
import interceptor.HeaderInterceptor
import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.match.api.MatchDetailApi
import prefstore.ChatDataStoreHolder
import resource.ResourceProvider
import ratingstore.RatingDataStoreHolder
import userstore.UserDataStoreHolder
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Kotlin runs property initializers and init blocks top to bottom during construction, so each
 * ProviderFactory receives a container whose later fields are still unset.
 */
class AppContainer( val app: ContextHolder) : ComponentBase() {
    val self: AppContainer = this
    /**
     * This provider, afcnProvider, adidProvider and interceptorProvider are not wrapped here. They
     * are read only in buildRetrofit, where each passes through r7.b_2.a before reaching
     * AuthInterceptor, DeviceInfoInterceptor or LogoutInterceptor.
     */
    val cookieInterceptorProvider = ProviderFactory(this, 0)
    val afcnProvider = ProviderFactory(this, 1)
    val adidProvider = ProviderFactory(this, 2)
    val configProvider = r7.b_2.b(ProviderFactory(this, 5))

    /**
     * Read in provideChatRepository and cast to ChatDao; a provider yielding another type fails
     * there with ClassCastException.
     */
    val chatDaoProvider = r7.b_2.b(ProviderFactory(this, 4))

    val interceptorProvider = ProviderFactory(this, 3)

    val clientProvider = r7.b_2.b(ProviderFactory(this, 6))
    val chatHolder = r7.b_2.b(ProviderFactory(this, 8))

    val tokenStoreProvider= r7.b_2.b(ProviderFactory(this, 7))


    /**
     * A Dagger DelegateFactory can exist empty and be handed out before its provider is attached;
     * calling get before setDelegate throws IllegalStateException.
     */
    val moshiHolder = DelegateFactory<Any>()

    init {
        // The delegate may only be set once.
        val provider = r7.b_2.b(ProviderFactory(this, 9))
        DelegateFactory.setDelegate(moshiHolder, provider)

    }
    val unusedProvider = r7.b_2.b(ProviderFactory(this, 11))

    val cacheProvider = r7.b_2.b(ProviderFactory(this, 10))
    /**
     * Same pattern as moshiHolder, except the provider at index 13 is attached without being
     * wrapped by r7.b_2.b first.
     */
    val lazyHolder = DelegateFactory<Any>()

   init {
        val provider = ProviderFactory(this, 13)
        DelegateFactory.setDelegate(lazyHolder, provider)



    }
    /**
     * Read only by provideChatRemoteAdapter, which casts its value to SocketManager.
     */
    val chatApiProvider = r7.b_2.b(ProviderFactory(this, 12))

    /**
     * Returns an unbuilt builder so callers can add more before build. Unlike buildRetrofit, it
     * sets no cookie jar and no auth or device-info interceptors. It also uses 5-second connect
     * and read timeouts.
     */
    public fun newHttpClientBuilder(): OkHttpClient.Builder {
        val headerInterceptor = HeaderInterceptor(1)
        val userAgentInterceptor = UserAgentInterceptor(ConfigModule.provideAppConfig())
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs headers and bodies of every request and response; NONE logs nothing, so
        // non-debug configs emit no HTTP logs.
        loggingInterceptor.level = if (ConfigModule.provideAppConfig().isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(5L, unit)
        builder.readTimeout(5L, unit)
        builder.addInterceptor(userAgentInterceptor)
        // interceptors().add appends to the same list as addInterceptor, so the chain runs user
        // agent, then header, then logging.
        builder.interceptors().add(headerInterceptor)
        builder.addInterceptor(loggingInterceptor)
        return builder
    }

    public fun provideCrabUseCase(): CrabRepositoryProvider {
        // Each buildRetrofit call makes a new OkHttpClient, so services from different provide
        // methods share no connection pool or in-memory cookie cache, only the persisted cookie
        // preferences.
        val service = self.buildRetrofit().create(MatchDetailApi::class.java)
        return CrabRepositoryProvider(ValueHolder(service))
    }

    public  fun provideCategoryRepository(): CategoryRepositoryImpl {
        val service = self.buildRetrofit().create(CategoryApi::class.java)

        return CategoryRepositoryImpl(CategoryApiService(service))
    }

    public fun provideChatRepository(): ChatDataSource {
        val side = ChatDataStoreHolder.getDataStore(self.app.context)
        val adapter = ChatDataSource.Local(chatDaoProvider.get() as ChatDao)

        val service = self.buildRetrofit().create(ChatService::class.java)
        val holder = ChatDataSource.Remote(service)

        return ChatDataSource(adapter, holder)
    }

    public  fun provideConfigRepository(): ConfigRepository {
        val context = self.app.context
        val service = self.buildRetrofit().create(ConfigApi::class.java)
        val appConfig: AppConfig = ConfigModule.provideAppConfig()
        val remote = ConfigRemoteDataSource(context, service, appConfig)
        val ds = ConfigDataStoreHolder.getDataStore(context)
        val local = ConfigLocalDataSource(ds)
        return ConfigRepository(remote, local)
    }


    public  fun provideAuthorizedUseCase(): CrabRepositoryProvider {
        // The same CrabRepositoryProvider type is built here from a CrabDao, in provideCrabUseCase
        // from a ValueHolder and in provideApiServiceFactory from a DatabaseRef.
        val remote = tokenStoreProvider.get() as CrabDao
        return CrabRepositoryProvider(remote)
    }
    public fun provideMatchRepository(): MatchRepository {
        val service = self.buildRetrofit().create(MatchApi::class.java)
        val apiservice = MatchApiService(service)

        return MatchRepository(apiservice)
    }
    /**
     * Returns the source wrapped in a ValueHolder, as provideChatRemoteAdapter does.
     */
    public fun provideDataStoreAdapter(): ValueHolder<RatingDataSource> {
        val ds = RatingDataStoreHolder.getDataStore(self.app.context)
        return ValueHolder(RatingDataSource(ds))
    }

    public fun buildRetrofit(): Retrofit {
        val moshi = ConfigModule.provideMoshi()
        val config = ConfigModule.provideAppConfig()
        val context = self.app.context
        val cache = SetCookieCache()
        val persistor = SharedPrefsCookiePersistor(context)
        val jar = PersistentCookieJar(cache, persistor)

        // Restore the persisted cookies; each one is stored as a hex-encoded serialized object.
        val preferences = persistor.sharedPreferences
        // Sized to the number of stored entries; entries that fail to decode are dropped, so the
        // list can end up shorter.
        val cookies = ArrayList<Cookie>(preferences.all.size)
        for (entry in preferences.all.entries) {
            // Every stored value must be a String; any other type throws ClassCastException here
            // and aborts the whole build.
            val value = entry.value as String
            SerializableCookie()
            val length = value.length
            // Two hex characters make one byte, so a 6-character value yields 3 bytes.
            val bytes = ByteArray(length / 2)
            var index = 0
            while (index < length) {
                // Example: for the pair "3f", digit('3', 16) = 3 shifted left 4 gives 48, and
                // digit('f', 16) = 15 is added, giving byte 63.
                val high = Character.digit(value[index], 16) shl 4
                bytes[index / 2] = (Character.digit(value[index + 1], 16) + high).toByte()
                index += 2
            }
            val stream = ByteArrayInputStream(bytes)
            var objectStream: ObjectInputStream? = null
            // A value that cannot be deserialized is logged at debug level and yields null, so one
            // corrupt entry is skipped while the rest still load.
            val cookie: Cookie? = try {
                objectStream = ObjectInputStream(stream)
                (objectStream.readObject() as SerializableCookie).cookie
            } catch (e: IOException) {
                Log.d("SerializableCookie", "IOException in decodeCookie", e)
                null
            } catch (e: ClassNotFoundException) {
                Log.d("SerializableCookie", "ClassNotFoundException in decodeCookie", e)
                null
            } finally {
                // objectStream stays null when the ObjectInputStream constructor itself throws,
                // such as on a bad stream header, so only an opened stream is closed.
                if (objectStream != null) {
                    try {
                        objectStream.close()
                    } catch (e: IOException) {
                        Log.d("SerializableCookie", "Stream not closed in decodeCookie", e)
                    }
                }
            }
            if (cookie != null) {
                cookies.add(cookie)
            }
        }
        // Only successfully decoded cookies reach the in-memory cache that the jar serves requests
        // from.
        cache.addAll(cookies)

        val authInterceptor = AuthInterceptor(r7.b_2.a(cookieInterceptorProvider))
        val interceptorMoshi = ConfigModule.provideMoshi()
        val interceptorConfig = ConfigModule.provideAppConfig()
        val afcn = r7.b_2.a<Any>(afcnProvider)
        val adid = r7.b_2.a<Any>(adidProvider)
        val deviceInfoInterceptor = DeviceInfoInterceptor(interceptorMoshi, interceptorConfig, afcn, adid)
        val updateConfigInterceptor = UpdateConfigInterceptor()
        val logoutLazy = r7.b_2.a<ClearUserDataUseCase>(interceptorProvider)
        val interceptors = listOf(deviceInfoInterceptor, updateConfigInterceptor, LogoutInterceptor(logoutLazy))
        val headerInterceptor = HeaderInterceptor(1)
        val loggingConfig = ConfigModule.provideAppConfig()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = if (loggingConfig.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()
        builder.cookieJar(jar)
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        // The three interceptors are added in ascending order of their order property, not in
        // listOf order. sortedBy is stable, so equal values keep their list position.
        for (interceptor in (interceptors.sortedBy { it.order } as List<Interceptor>)) {
            builder.addInterceptor(interceptor)
        }
        // OkHttp runs application interceptors in the order added: the sorted three, then auth,
        // logging and header. Each one sees the request as the earlier ones left it.
        builder.interceptors().add(authInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(headerInterceptor)
        val client = builder.build()

        val converterFactories = ArrayList<Converter.Factory>()
        val callAdapterFactories = ArrayList<CallAdapter.Factory>()
        val baseUrl = config.baseUrl
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        // toHttpUrl throws IllegalArgumentException when the string is not a valid http or https
        // URL.
        val url = baseUrl.toHttpUrl()
        val segments = url.pathSegments
        // The base URL has to end with a slash, i.e. an empty last path segment.
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        // The Moshi instance comes from a separate provideMoshi call from the one handed to
        // DeviceInfoInterceptor.
        converterFactories.add(MoshiConverterFactory.create(moshi))
        callAdapterFactories.add(CallAdapterFactory())
        // Retrofit.Builder puts its built-in converters first and its default call adapters after
        // the custom one, so the custom call adapter factory is asked first.
        val retrofit = Retrofit.Builder().client(client).baseUrl(url)
        converterFactories.forEach { retrofit.addConverterFactory(it) }
        callAdapterFactories.forEach { retrofit.addCallAdapterFactory(it) }
        return retrofit.build()
    }

    public fun provideChatRemoteAdapter(): ValueHolder<SocketManager> {
        // Throws ClassCastException if the provider yields something other than a SocketManager.
        return ValueHolder(chatApiProvider.get() as SocketManager)
    }
    public fun provideResourceProvider(): ResourceProvider {
        return ResourceProvider(self.app.context)
    }

    public fun provideApiServiceFactory(): CrabRepositoryProvider {
        // The cached value must be a DatabaseRef for this cast to succeed.
        return CrabRepositoryProvider(cacheProvider.get() as DatabaseRef, 1)
    }

    public  fun provideUserRepository(): UserInfoRepository {

        val ds = UserDataStoreHolder.getDataStore(self.app.context)
        val local = UserLocalDataSource(ds)
        // Like the other API-backed repositories, this opens its own Retrofit; the local side
        // reads the user DataStore opened for the same context.
        val api = self.buildRetrofit().create(UserApi::class.java)
        val remote = UserRemoteDataSource(api)

        return UserInfoRepository(local,remote)
    }




}
