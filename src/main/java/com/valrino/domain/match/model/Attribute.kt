/*
 * Wraps a player's list of attribute scores in one value.
 */
package com.valrino.domain.match.model

import lists.ItemList

data class Attribute(val playerAttributes: ItemList<AttributeScore>)
