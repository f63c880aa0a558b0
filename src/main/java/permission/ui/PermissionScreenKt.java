package permission.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The permission sheet under the name its compiled caller uses: PermissionContent(request, skip,
 * dismiss) is the sheet of PermissionScreenKt.kt.
 */
public final class PermissionScreenKt {
    /**
     * No instances are made; only the static method is used.
     */
    private PermissionScreenKt() {
    }

    public static void PermissionContent(Function0<Unit> onRequestPermissionClick, Function0<Unit> onSkipClick,
                                         Function0<Unit> onDismiss, Composer composer, int changed) {
        // The Compose composer and changed flags pass on unchanged, so the sheet recomposes as if
        // called directly.
        PermissionScreenKtKt.PermissionDialog(onRequestPermissionClick, onSkipClick, onDismiss, composer, changed);
    }
}
