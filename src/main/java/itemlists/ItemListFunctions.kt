package itemlists

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** Stands for kotlinx.collections.immutable.persistentListOf. */
fun <E> itemListOf(vararg elements: E): ImmutableList<E> = persistentListOf(*elements)

/** Stands for kotlinx.collections.immutable.toImmutableList. */
fun <T> Iterable<T>.toItemList(): ImmutableList<T> = toImmutableList()
