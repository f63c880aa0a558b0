package com.norbevex.common.compose.extension

import androidx.compose.runtime.Composable
import com.norbevex.common.model.State

/** Shows [content] while [state] is [State.Loading]. */
@Composable
fun OnLoading(state: State<*>?, content: @Composable () -> Unit) {
    // A null state shows nothing, as does every other state.
    if (state is State.Loading) content()
}

/** Shows [content] with the error while [state] is [State.Error]. */
@Composable
fun OnError(state: State<*>?, content: @Composable (Any?) -> Unit) {
    if (state is State.Error) content(state.error)
}

/** Shows [content] with the data while [state] is [State.Success]. */
@Composable
fun <T> OnSuccess(state: State<T>?, content: @Composable (T) -> Unit) {
    // The cast only narrows the base class's T? to T; a Success built with null passes null on.
    if (state is State.Success) content(state.data as T)
}
