/*
 * Android application base that owns the component manager and, on the first onCreate, takes
 * dependencies from the generated component to build a NotificationService, which it stores on the
 * App subclass. The manager is built with the application itself, and both getGeneratedComponent
 * and onCreate go through that one manager. Injection finishes before the superclass callback
 * runs.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.norbevex.sport.App;
import com.valrino.config.di.ConfigModule;
import com.valrino.core.model.AppConfig;
import com.valrino.data.user.repository.UserInfoRepository;
import com.valrino.domain.user.usecase.UserAvatarProvider;
import com.valrino.feature.notification.service.NotificationEnvironment;
import com.valrino.feature.notification.service.NotificationService;

import generated.ComponentManager;
import manager.AppComponentManager;
import supplier.AppComponentSupplier;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BaseApplication extends Application implements ComponentManager {
    /**
     * Set to true at the start of the first onCreate and not reset in this class, so a repeated
     * onCreate skips injection.
     */
    public boolean initialized = false;
    /**
     * The supplier receives this application, so the manager can reach it when it builds the
     * component.
     */
    public final AppComponentManager componentManager = new AppComponentManager(new AppComponentSupplier(this));

    @Override
    public final Object getGeneratedComponent() {
        return this.componentManager.getGeneratedComponent();
    }

    @Override
    public void onCreate() {
        // Injects the application's dependencies once, before the platform callback runs.
        if (!this.initialized) {
            // The flag is raised before any dependency work, so if a later step throws, a second
            // onCreate will not retry the injection.
            this.initialized = true;
            ApplicationInjector component = (ApplicationInjector) this.componentManager.getGeneratedComponent();
            // This cast requires the concrete application class to be App; any other subclass
            // fails here with ClassCastException.
            App app = (App) this;
            AppContainer appContainer = (AppContainer) component;
            AppConfig config = ConfigModule.provideAppConfig();
            UserInfoRepository userInfoRepository = appContainer.provideUserRepository();
            UserAvatarProvider avatarProvider = new UserAvatarProvider(userInfoRepository);
            // The SupervisorJob stops one failed child coroutine from cancelling its siblings or
            // the scope. Limiting the Default dispatcher to a parallelism of one makes the scope
            // run its work one task at a time.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher.limitedParallelism(1, null)));
            Context context = appContainer.getApp().context;
            // The client provider's get result is cast, so it must yield a
            // NotificationEnvironment, or this line throws ClassCastException.
            NotificationEnvironment environment = (NotificationEnvironment) appContainer.getClientProvider().get();
            app.surtur = new NotificationService(config, avatarProvider, scope, context, environment);
        }
        super.onCreate();
    }
}
