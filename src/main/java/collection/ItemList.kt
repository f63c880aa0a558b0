package collection

import kotlinx.collections.immutable.ImmutableList

/** Stands for kotlinx.collections.immutable.ImmutableList, of any element type. */
typealias ItemList = ImmutableList<*>
