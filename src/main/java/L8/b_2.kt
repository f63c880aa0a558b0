package L8

/** kotlinx.collections.immutable's ImmutableList. */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
