package com.google.android.gms.internal.measurement

import com.valrino.data.chat.remote.ChatService
import dao.ChatDao

/**
 * The chat data sources: the local favourite-team table and the chat REST service.
 */
class ChatDataSource(val local: Local, val remote: Remote) {

    /** Favourite teams stored per room. */
    class Local(val chatDao: ChatDao)

    /** The chat REST API. */
    class Remote(val service: ChatService)
}
