/*
 * Room database for conversion tasks, handed out as a single lazily built instance backed by the
 * database named "converto".
 */
package com.welnedor.android.converto.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.billing.dao.TaskDao

abstract class MainDatabase : RoomDatabase() {

    abstract fun conversionDao(): TaskDao

    companion object DatabaseProvider {
    @Volatile
        private  var instance: MainDatabase? = null

        fun getDatabase(ctx: Context): MainDatabase {
            var result = instance
            if (result == null) {
                synchronized(this) {
                    // Read again under the lock so a thread that waited while another one built
                    // the database reuses that instance instead of building a second one.
                    result = instance
                    if (result == null) {
                        result = Room.databaseBuilder(
                            ctx,
                            MainDatabase::class.java, "converto"
                        ).build()
                        instance = result
                    }
                }
            }
            return result!!
        }
    }
}
