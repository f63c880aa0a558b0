/*
 * Declares a Room database whose only data access goes through ChatDao.
 */
package com.valrino.data.chat.local

import androidx.room.RoomDatabase
import dao.ChatDao

abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
}
