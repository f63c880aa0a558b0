package api.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Shared base for pending results in this package.
 */
public abstract class PendingResultBase extends BasePendingResult {
}
