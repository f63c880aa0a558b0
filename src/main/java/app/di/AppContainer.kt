package app.di

import android.util.Log
import androidx.compose.foundation.text.input.internal.p_2
import appcontext.ContextHolder
import app.util.v_2
import app.util.y_2
import app.util.z_2
import cache.CacheStore
import calladapter.CallAdapterFactory
import categoryapi.CategoryApi
import chatdb.ChatDao
import chatstore.ChatRoomModule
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
import com.valrino.data.user.local.UserErrorRecovery
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.gms.internal.measurement.T1_2
import com.google.common.collect.W_2
import app.compat.ValueHolder
import configstore.ConfigDataStoreHolder
import crab.CrabDataSource
import interceptor.HeaderInterceptor
import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.match.api.MatchDetailApi
import app.core.RetrofitClient
import prefstore.ChatDataStoreHolder
import resource.ResourceProvider
import service.ApiServiceFactory
import sorting.ListComparator
import userstore.UserDataStoreHolder
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.B_2
import retrofit2.I

class AppContainer( val app: ContextHolder) : ComponentBase() {
    val self: AppContainer = this
    /**
     * The ProviderFactory indices 0 through 13 each appear exactly once in this class.
     */
    val cookieInterceptorProvider = ProviderFactory(this, 0)
    val afcnProvider = ProviderFactory(this, 1)
    val adidProvider = ProviderFactory(this, 2)
    val configProvider = r7.b_2.b(ProviderFactory(this, 5))

    val chatDaoProvider = r7.b_2.b(ProviderFactory(this, 4))

    val interceptorProvider = ProviderFactory(this, 3)

    val clientProvider = r7.b_2.b(ProviderFactory(this, 6))
    val chatHolder = r7.b_2.b(ProviderFactory(this, 8))

    val tokenStoreProvider= r7.b_2.b(ProviderFactory(this, 7))


    val moshiHolder = r7.a_2()

    init {
        // The delegate may only be set once.
        val provider = r7.b_2.b(ProviderFactory(this, 9))
        if (moshiHolder.a != null) throw IllegalStateException()
        moshiHolder.a = provider

    }
    val unusedProvider = r7.b_2.b(ProviderFactory(this, 11))

    val cacheProvider = r7.b_2.b(ProviderFactory(this, 10))
    val lazyHolder = r7.a_2()

   init {
        val provider = ProviderFactory(this, 13)
        // Same set-once rule as above: a second assignment throws IllegalStateException.
        if (lazyHolder.a != null) throw IllegalStateException()
        lazyHolder.a = provider



    }
    val chatApiProvider = r7.b_2.b(ProviderFactory(this, 12))

    /**
     * Unlike buildRetrofit, this builder has no cookie jar and no auth, device-info, config or
     * logout interceptors; it is returned unbuilt so callers can add more.
     */
    public fun newHttpClientBuilder(): y_2 {
        val headerInterceptor = HeaderInterceptor(1)
        val userAgentInterceptor = UserAgentInterceptor(ConfigModule.provideAppConfig())
        val loggingInterceptor = s9.c_2()
        // Bodies are logged only when isDebug is set; otherwise logging is off.
        loggingInterceptor.b = if (ConfigModule.provideAppConfig().isDebug) s9.a_2.BODY else s9.a_2.NONE
        val builder = y_2()
        val unit = TimeUnit.SECONDS
        builder.w = c9.e_2.b(5L, unit)
        builder.x = c9.e_2.b(5L, unit)
        builder.a(userAgentInterceptor)
        builder.d.add(headerInterceptor)
        builder.a(loggingInterceptor)
        return builder
    }

    public fun provideCrabUseCase(): CrabRepositoryProvider {
        val service = self.buildRetrofit().create(MatchDetailApi::class.java)
        return CrabRepositoryProvider(ValueHolder(service, 20))
    }

    public  fun provideCategoryRepository(): CategoryRepositoryImpl {
        val service = self.buildRetrofit().create(CategoryApi::class.java)

        return CategoryRepositoryImpl(ApiServiceFactory(service, 12))
    }

    public fun provideChatRepository(): T1_2 {
        val side = ChatRoomModule.provideChatPreferences(self.app.context)
        val adapter = v_2(side, chatDaoProvider.get() as ChatDao)

        val service = self.buildRetrofit().create(ChatService::class.java)
        val holder = androidx.room.driver.c_2(service)

        return T1_2( adapter, false, holder,13)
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
        val remote = tokenStoreProvider.get() as CrabDataSource
        return CrabRepositoryProvider(remote)
    }
    public fun provideMatchRepository(): MatchRepository {
        val service = self.buildRetrofit().create(MatchApi::class.java)
        val apiservice = MatchApiService(service)

        return MatchRepository(apiservice)
    }
    public fun provideDataStoreAdapter(): ValueHolder {
        val ds = ChatDataStoreHolder.getDataStore(self.app.context)
        return ValueHolder(T1_2(ds), 21)
    }

    /**
     * Every call builds a new client and cookie jar and re-reads all persisted cookies, so each
     * provide method that calls this gets its own instance.
     */
    public fun buildRetrofit(): RetrofitClient {
        val moshi = ConfigModule.provideMoshi()
        val config = ConfigModule.provideAppConfig()
        val context = self.app.context
        val cache = SetCookieCache()
        val persistor = SharedPrefsCookiePersistor(context)
        val jar = PersistentCookieJar()
        jar.cache = cache
        jar.persistor = persistor

        // Restore the persisted cookies; each one is stored as a hex-encoded serialized object.
        val preferences = persistor.sharedPreferences
        val cookies = ArrayList<b9.l_2>(preferences.all.size)
        for (entry in preferences.all.entries) {
            val value = entry.value as String
            SerializableCookie()
            val length = value.length
            // Each pair of hex characters becomes one byte, high digit first: "4a" gives 4 * 16 +
            // 10 = 74, so a 2n-character value yields n bytes.
            val bytes = ByteArray(length / 2)
            var index = 0
            while (index < length) {
                val high = Character.digit(value[index], 16) shl 4
                bytes[index / 2] = (Character.digit(value[index + 1], 16) + high).toByte()
                index += 2
            }
            val stream = ByteArrayInputStream(bytes)
            var objectStream: ObjectInputStream? = null
            // A cookie that fails to deserialize is logged and skipped, so one bad entry does not
            // stop the rest from loading.
            val cookie: b9.l_2? = try {
                objectStream = ObjectInputStream(stream)
                (objectStream.readObject() as SerializableCookie).cookie
            } catch (e: IOException) {
                Log.d("SerializableCookie", "IOException in decodeCookie", e)
                null
            } catch (e: ClassNotFoundException) {
                Log.d("SerializableCookie", "ClassNotFoundException in decodeCookie", e)
                null
            } finally {
                // The stream is closed on success and on failure alike; a failed close is only
                // logged and does not drop the decoded cookie.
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
        // The cache is filled in one step, after all entries have been decoded.
        cache.addAll(cookies)

        val authInterceptor = AuthInterceptor(r7.b_2.a(cookieInterceptorProvider))
        val interceptorMoshi = ConfigModule.provideMoshi()
        val interceptorConfig = ConfigModule.provideAppConfig()
        val afcn = r7.b_2.a(afcnProvider)
        val adid = r7.b_2.a(adidProvider)
        val deviceInfoInterceptor = DeviceInfoInterceptor(interceptorMoshi, interceptorConfig, afcn, adid)
        val updateConfigInterceptor = UpdateConfigInterceptor()
        val logoutLazy = r7.b_2.a(interceptorProvider)
        val interceptors = W_2.w(3, deviceInfoInterceptor, updateConfigInterceptor, LogoutInterceptor(logoutLazy))
        val headerInterceptor = HeaderInterceptor(1)
        val loggingConfig = ConfigModule.provideAppConfig()
        val loggingInterceptor = s9.c_2()
        loggingInterceptor.b = if (loggingConfig.isDebug) s9.a_2.BODY else s9.a_2.NONE

        val builder = y_2()
        builder.k = jar
        // Only w is set here, to 30 seconds; newHttpClientBuilder sets both w and x to 5 seconds.
        builder.w = c9.e_2.b(30L, TimeUnit.SECONDS)
        // Interceptors are added in the order ListComparator(6) gives, not in the order they were
        // passed to W_2.w.
        for (interceptor in (interceptors.sortedWith(ListComparator(6)) as List<b9.t_2>)) {
            builder.a(interceptor)
        }
        // The auth interceptor goes straight into d, while the others go through a; it is added
        // after the sorted interceptors and before logging and header.
        builder.d.add(authInterceptor)
        builder.a(loggingInterceptor)
        builder.a(headerInterceptor)
        val client = z_2(builder)

        val converterFactories = ArrayList<Any>()
        val callAdapterFactories = ArrayList<Any>()
        val baseUrl = config.baseUrl
        // A null baseUrl fails here with "baseUrl == null" before any parsing.
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val urlBuilder = b9.q_2()
        urlBuilder.e(null, baseUrl)
        val url = urlBuilder.b()
        val segments = url.f
        // The base URL has to end with a slash, i.e. an empty last path segment.
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        converterFactories.add(x9.a_2(moshi))
        callAdapterFactories.add(CallAdapterFactory(0))
        val callbackExecutor = I.a
        val builtInFactories = I.c
        // The custom call adapter factory comes before the defaults, so Retrofit asks it first.
        val allCallAdapterFactories = ArrayList<Any>(callAdapterFactories)
        val defaultCallAdapterFactories = builtInFactories.a(callbackExecutor)
        allCallAdapterFactories.addAll(defaultCallAdapterFactories)
        val defaultConverterFactories = builtInFactories.b()
        // The extra slot holds the factory added first below; with one factory built from moshi
        // and n defaults, capacity is n + 2.
        val allConverterFactories = ArrayList<Any>(converterFactories.size + 1 + defaultConverterFactories.size)
        // Retrofit tries converter factories in list order, so this one is asked before the
        // factory built from moshi and before the defaults.
        allConverterFactories.add(retrofit2.b_2(0))
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        // Both lists are unmodifiable views, so the client cannot add factories later.
        val converters = Collections.unmodifiableList(allConverterFactories)
        val callAdapters = Collections.unmodifiableList(allCallAdapterFactories)
        defaultCallAdapterFactories.size
        return RetrofitClient(client, url, converters, callAdapters, callbackExecutor)
    }

    public fun provideChatRemoteAdapter(): ValueHolder {
        return ValueHolder(chatApiProvider.get() as SocketManager)
    }
    public fun provideResourceProvider(): ResourceProvider {
        return ResourceProvider(self.app.context.resources, false)
    }

    public fun provideApiServiceFactory(): ApiServiceFactory {
        return ApiServiceFactory(cacheProvider.get() as CacheStore)
    }

    public  fun provideUserRepository(): UserInfoRepository {

        val ds = UserDataStoreHolder.getDataStore(self.app.context)
        val local = p_2().apply {
            this.a = ds
            // b is built with a reference to this object, after a already holds the data store.
            this.b = androidx.compose.material3.internal.W_2(B_2(ds.data, UserErrorRecovery(3, null)),this,4)
        }
        val api = self.buildRetrofit().create(UserApi::class.java)
        val remote = UserRemoteDataSource(api)

        return UserInfoRepository(local,remote)
    }




}
