package app.compose.lambda

/** Stands for kotlinx.collections.immutable.ImmutableList. */
typealias ItemList<E> = kotlinx.collections.immutable.ImmutableList<E>
