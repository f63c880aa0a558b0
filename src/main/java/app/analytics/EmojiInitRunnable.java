/*
 * Runnable whose kind picks one of two jobs. Kind 0 increments a shared atomic counter. Any other
 * kind loads EmojiCompat inside a trace section, and only when EmojiCompat is configured.
 */
package app.analytics;

import android.os.Trace;

import app.emoji.EmojiCompat;
import app.trace.TraceConfig;

import com.google.android.gms.internal.measurement.a2_2;

public final class EmojiInitRunnable implements Runnable {

    public final int kind;

    public EmojiInitRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                a2_2.i.incrementAndGet();
                return;
            default:
                try {
                    int flags = TraceConfig.flags;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable e) {
                    // The trace section is closed before rethrowing, so a failed load never leaves
                    // it open; the success path closes it after the try.
                    int flags = TraceConfig.flags;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
        }

    }
}
