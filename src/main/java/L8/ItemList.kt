package L8

/** Stands for kotlinx.collections.immutable.ImmutableList. */
typealias ItemList<E> = kotlinx.collections.immutable.ImmutableList<E>
