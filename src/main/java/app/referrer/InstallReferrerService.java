package app.referrer;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface of the Play Store's install-referrer service.
 */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle);
}
