/*
 * Checks how chat preferences are read from a DataStore. A local extension catches upstream
 * failures with EmptyPreferencesOnIoError, then maps each Preferences value through
 * ChatPreferencesMapper into a ChatPreferencesDTO. One test writes the flag with
 * SetChatFlagSuspend into the holder's DataStore and reads it back. The other feeds a flow that
 * throws IOException and expects the unset flag.
 */
package com.valrino.data.chat.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.valrino.data.chat.model.data.ChatPreferencesDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefstore.ChatDataStoreHolder
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ChatDataStoreTest {
    /**
     * catch is applied before mapping, so an upstream error is handled before
     * ChatPreferencesMapper sees a value. The mapper is built around the outer collector and emits
     * the DTOs into it.
     */
    private fun Flow<Preferences>.chatPreferences(): Flow<ChatPreferencesDTO> =
        flow { catch(EmptyPreferencesOnIoError).collect(ChatPreferencesMapper(this)) }

    @Test
    fun readTermFlagIsStoredAndReadBack() = runBlocking {
        val dataStore = ChatDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext())
        // A store with nothing written reads as the flag not set.
        assertEquals(ChatPreferencesDTO(false), dataStore.data.chatPreferences().first())

        dataStore.edit(SetChatFlagSuspend)

        assertEquals(ChatPreferencesDTO(true), dataStore.data.chatPreferences().first())
    }

    @Test
    fun unreadableStoreReadsAsFlagNotSet() = runBlocking {
        val broken = flow<Preferences> { throw IOException("disk") }
        // The IOException is absorbed, and the reader gets the unset flag instead of an exception.
        assertEquals(ChatPreferencesDTO(false), broken.chatPreferences().first())
    }
}
