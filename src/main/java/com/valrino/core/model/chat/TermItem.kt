/*
 * Pairs an icon string with display text for one chat term item.
 */
package com.valrino.core.model.chat

data class TermItem(val icon: String, val text: String)
