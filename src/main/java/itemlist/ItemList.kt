package itemlist

/** kotlinx.collections.immutable's ImmutableList. */
typealias ItemList<E> = kotlinx.collections.immutable.ImmutableList<E>
