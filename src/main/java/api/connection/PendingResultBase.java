package api.connection;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Shared base for pending results in this package.
 */
public abstract class PendingResultBase extends BasePendingResult {
    /** The library's no-argument constructor is package-private; a null client posts to the main looper. */
    protected PendingResultBase(GoogleApiClient client) {
        super(client);
    }
}
