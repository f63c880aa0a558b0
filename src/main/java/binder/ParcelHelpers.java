package binder;

/**
 * Parcel helpers of the binder proxies; marker is read before a parcel is written.
 */
public final class ParcelHelpers {
    public static final int marker = 0;

    private ParcelHelpers() {
    }
}
