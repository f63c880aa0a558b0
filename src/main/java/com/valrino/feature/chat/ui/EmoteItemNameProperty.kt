/*
 * Property reference that reads the name of an EmoteItem, exposed through a single shared instance
 * built in the companion object.
 */
package com.valrino.feature.chat.ui

import com.valrino.core.model.chat.EmoteItem
import kotlin.jvm.internal.PropertyReference1Impl

class EmoteItemNameProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The unchecked cast means any receiver other than an EmoteItem throws ClassCastException.
     */
    override fun get(p1: Any?): Any? = (p1 as EmoteItem).name

    companion object {
        @JvmField
        val instance = EmoteItemNameProperty(EmoteItem::class.java, "name", "getName()Ljava/lang/String;", 0)
    }
}
