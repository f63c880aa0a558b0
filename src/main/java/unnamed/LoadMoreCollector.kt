package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.l_2

class LoadMoreCollector(
    val loadMoreFlow: l_2<Any?>,
    val items: ImmutableList<*>,
    val isLoading: Boolean
) : l_2<Any?> {

    // Passes the index on once it reaches the last item, unless a load is already running.
    override suspend fun emit(value: Any?) {
        // The index is forwarded only when it reaches the last item. With an empty list, size - 1
        // is -1, so any index passes.
        if ((value as Number).toInt() >= items.size - 1 && !isLoading) {
            loadMoreFlow.emit(value)
        }
    }
}
