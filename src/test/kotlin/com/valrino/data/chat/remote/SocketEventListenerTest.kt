/*
 * Checks that SocketEventListener turns a raw socket callback into a typed Event sent into a flow.
 * SocketManager is given a map from event name to EventMapper. A listener for Events.Message finds
 * the mapper registered under "message", maps the callback arguments and sends the result into the
 * producer scope. The test drives two listeners inside callbackFlow and takes the first event that
 * arrives.
 */
package com.valrino.data.chat.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.event.Events
import com.valrino.data.chat.model.event.MessageEventDTO
import eventmapper.EventMapper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocketEventListenerTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** Parses the first socket argument as the event's DTO, as the app's event mappers do. */
    private val messageMapper = EventMapper { args ->
        moshi.adapter(MessageEventDTO::class.java).fromJson(args[0].toString())
    }

    @Test
    fun incomingMessageEventReachesTheFlowAsItsDto() = runBlocking {
        // Only "message" has a mapper; the two empty maps play no part in this test.
        val manager = SocketManager(mapOf("message" to messageMapper), emptyMap(), emptyMap())
        // Snake-case keys map to the DTO's properties: message_id to messageId, userid to userId,
        // is_profanity to isProfanity.
        val payload = JSONObject(
            """{"data":{"roomId":"r1","message":"salam","message_id":"m1","badges":[],
               "user_info":{"is_guest":false,"username":"ali","profile_url":null,"team":3,"userid":"u1"},
               "profanity":{"is_profanity":false}}}"""
        )

        // first() takes the single event and then cancels the flow; awaitClose keeps the producer
        // open until that happens.
        val event: Event = callbackFlow {
            SocketEventListener(manager, Events.Message, this).call(payload)
            // An event no mapper is registered for is dropped.
            SocketEventListener(manager, Events.Disconnect, this).call()
            awaitClose()
        }.first()

        // The cast fails the test if the event is some other Event type.
        event as MessageEventDTO
        assertEquals(Events.Message, event.type)
        assertEquals("salam", event.data.message)
        assertEquals("m1", event.data.messageId)
        assertEquals("u1", event.data.userInfo.userId)
        assertEquals(3, event.data.userInfo.team)
        // profanity is nullable, hence the safe call.
        assertEquals(false, event.data.profanity?.isProfanity)
    }
}
