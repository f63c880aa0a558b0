/*
 * Property reference that reads the id of a ChatEmote, with one shared instance kept in the
 * companion object.
 */
package com.valrino.feature.chat.ui

import com.valrino.core.model.chat.ChatEmote
import kotlin.jvm.internal.PropertyReference1Impl

class ChatEmoteIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The unchecked cast means any receiver other than a ChatEmote throws ClassCastException.
     */
    override fun get(p1: Any?): Any? = (p1 as ChatEmote).id

    companion object {
        @JvmField
        val instance = ChatEmoteIdProperty(ChatEmote::class.java, "id", "getId()Ljava/lang/String;", 0)
    }
}
