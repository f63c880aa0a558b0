/*
 * Client-side Binder proxy that sends a Bundle to a remote service and returns the Bundle it
 * replies with. getInstallReferrer writes the interface token, a presence flag and the bundle into
 * a data Parcel, runs transaction code 1 on the remote binder, checks the reply for a remote
 * exception, then reads the result Bundle back.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import binder.ParcelHelpers;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) {
        try {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            int version = ParcelHelpers.marker;
            // The int 1 before the bundle marks it as present; the reply uses the same convention,
            // where a leading 0 gives a null result.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(1, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                // On a failed call the reply is recycled here; on success it stays open until the
                // result has been read from it.
                reply.recycle();
                throw e;
            } finally {
                // The request Parcel is released on every path, whether or not the call succeeded.
                data.recycle();
            }
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle result = (Bundle) (reply.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(reply));
            reply.recycle();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
