/*
 * Abstract Binder base for InstallReferrerService whose static transactionCode is set to zero.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {
    public static final int transactionCode;

    static {
        transactionCode = 0;
    }
}
