package listutils

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** kotlinx.collections.immutable's toImmutableList. */
fun <T> Iterable<T>.toItemList(): ImmutableList<T> = toImmutableList()
