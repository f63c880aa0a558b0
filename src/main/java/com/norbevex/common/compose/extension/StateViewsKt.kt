package com.norbevex.common.compose.extension

import androidx.compose.runtime.Composable
import com.norbevex.common.model.State

/**
 * Show [content] when state is [State.Error].
 * @param content Error compose view builder.
 */
@Composable
fun State<*>.showError(content: @Composable (Any) -> Unit) {
    // Throws if an Error state carries a null error.
    if (this is State.Error) {
        content(error!!)
    }
}

/**
 * Show [content] when state is [State.Success].
 * @param content Success compose view builder.
 */
@Composable
fun State<*>.showSuccess(content: @Composable (Any?) -> Unit) {
    // Throws if a Success state carries null data, so content never receives null.
    if (this is State.Success) {
        content(data!!)
    }
}

/**
 * Show [content] when state is [State.Loading].
 * @param content Loading compose view builder.
 */
@Composable
fun State<*>.showLoading(content: @Composable (Boolean) -> Unit) {
    if (this is State.Loading) {
        content(loading)
    }
}

/** Show [content] with the data when state is [State.Success]. */
@Composable
fun <T> State<T>.onSuccess(content: @Composable (T) -> Unit) {
    if (this is State.Success) {
        content(data as T)
    }
}

/** Show [content] when state is [State.Loading]. */
@Composable
fun State<*>.onLoading(content: @Composable () -> Unit) {
    if (this is State.Loading) {
        content()
    }
}

/** Show [content] with the error when state is [State.Error]. */
@Composable
fun State<*>.onFailure(content: @Composable (Any?) -> Unit) {
    if (this is State.Error) {
        content(error)
    }
}
