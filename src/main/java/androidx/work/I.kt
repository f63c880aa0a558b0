package androidx.work

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** Stands for AndroidViewModel's getApplication<Application>().getString(...) as the view models call it. */
object I {
    /** getApplication<Application>().getString(resId). */
    fun y(viewModel: AndroidViewModel, @StringRes resId: Int): String =
        viewModel.getApplication<android.app.Application>().getString(resId)

    /** getApplication<Application>().getString(resId, *formatArgs). */
    fun z(viewModel: AndroidViewModel, @StringRes resId: Int, vararg formatArgs: Any?): String =
        viewModel.getApplication<android.app.Application>().getString(resId, *formatArgs)
}
