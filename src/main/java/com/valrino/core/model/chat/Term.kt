/*
 * A term made of its head item, description text and a list of rule items.
 */
package com.valrino.core.model.chat

import kotlinx.collections.immutable.ImmutableList

data class Term(val head: TermItem, val description: String, val rules: ImmutableList<TermItem>)
