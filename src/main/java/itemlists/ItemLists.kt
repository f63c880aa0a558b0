/*
 * Wraps the immutable-collections builders in an object whose @JvmStatic members let Java callers
 * reach them as plain static methods.
 */
package itemlists

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** kotlinx.collections.immutable's persistentListOf and toImmutableList. */
object ItemLists {
    @JvmStatic
    fun <E> itemListOf(vararg elements: E): ImmutableList<E> = persistentListOf(*elements)

    @JvmStatic
    fun <T> toItemList(iterable: Iterable<T>): ImmutableList<T> = iterable.toImmutableList()
}
