package m7;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/** Stands for Hilt's Contexts: b = getApplication, the Application behind a context. */
public final class a_2 {
    private a_2() {
    }

    public static Application b(Context context) {
        return Contexts.getApplication(context);
    }
}
