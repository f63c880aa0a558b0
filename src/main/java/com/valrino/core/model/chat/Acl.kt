/*
 * Three independent permission flags; data class equality compares all three.
 */
package com.valrino.core.model.chat

data class Acl(
    val canChat: Boolean,
    val canDeleteMsg: Boolean,
    val canClearHistory: Boolean
)
