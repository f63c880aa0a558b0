package com.norbevex.common.compose.extension

import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects [flow] on [context] inside [scope], handing every value to the latest block.
 */
private suspend fun <T> CollectAsEffectCollector(
    scope: CoroutineScope,
    flow: Flow<T>,
    context: CoroutineContext,
    latestBlock: State<(T) -> Unit>,
) {
    // onEach sits upstream of flowOn, so the block also runs on context. launchIn returns at once,
    // and collection lasts until scope is cancelled.
    flow
        .onEach { latestBlock.value(it) }
        .flowOn(context)
        .launchIn(scope)
}
