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

import contexts.Types;
import coroutine.ContextScope;
import generated.ComponentManager;
import manager.AppComponentManager;
import supplier.AppComponentSupplier;

import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.w_2;

/**
 * Application base that owns the component manager and runs dependency injection in onCreate.
 */
public abstract class BaseApplication extends Application implements ComponentManager {
    public boolean initialized = false;
    /**
     * Created with the application object, so the component is available before onCreate runs.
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
            this.initialized = true;
            ApplicationInjector component = (ApplicationInjector) this.componentManager.getGeneratedComponent();
            // Cast holds only when the concrete application is App; any other subclass fails here.
            App app = (App) this;
            AppContainer appContainer = (AppContainer) component;
            AppConfig config = ConfigModule.provideAppConfig();
            UserInfoRepository userInfoRepository = appContainer.provideUserRepository();
            UserAvatarProvider avatarProvider = new UserAvatarProvider(userInfoRepository);
            // New job and scope belong to the notification service and live as long as the
            // application.
            r0_2 job = w_2.d();
            kotlinx.coroutines.s_2 dispatcher = kotlinx.coroutines.s_2.a;
            // The scope combines the job with a context built from the default dispatcher and the
            // argument 1.
            ContextScope scope = w_2.b(Types.plus(job, new androidx.compose.ui.text.font.n_2(dispatcher, 1)));
            Context context = appContainer.app.context;
            // The environment comes from the container's client provider, cast to
            // NotificationEnvironment.
            NotificationEnvironment environment = (NotificationEnvironment) appContainer.clientProvider.get();
            // Assigned before super.onCreate so the service exists before base initialisation
            // runs.
            app.appComponent = new NotificationService(config, avatarProvider, scope, context, environment);
        }
        super.onCreate();
    }
}
