/*
 * Collects a flow built from ListStateScrollCheck with LoadMoreCollector, which forwards a value
 * to the wrapped delegate only at the list's end while not loading.
 */
package unnamed

import androidx.compose.foundation.lazy.A_2
import androidx.compose.runtime.c1_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.m_2
import kotlinx.coroutines.u_2

class LoadMoreEffect(
    private val listState: A_2,
    private val items: ImmutableList<*>,
    private val isLoading: Boolean,
    private val loadMoreDelegate: c1_2,
) : suspend (u_2) -> Unit {

    override suspend fun invoke(scope: u_2) {
        val indexFlow = m_2.j(androidx.compose.runtime.b_2.y(ListStateScrollCheck(listState, 0)))
        val flow = LoadMoreDelegateHolder(loadMoreDelegate, 0)
        // With 10 items, index 9 is forwarded and index 8 is not; an empty list gives -1, so every
        // index gets through.
        val collector = LoadMoreCollector(flow, items, isLoading)
        indexFlow.collect(collector)
    }
}
