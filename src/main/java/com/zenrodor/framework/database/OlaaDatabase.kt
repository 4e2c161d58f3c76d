/*
 * A Room database that exposes purchase history through dao and is kept as one lazily built,
 * process-wide instance whose file name carries the current user id. Set the id before calling
 * getInstance; reset closes and drops the instance so the next getInstance opens the file for the
 * id set at that time.
 */
package com.zenrodor.framework.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import e.n.c.purchase.dao.PurchaseHistoryDao

abstract class OlaaDatabase : RoomDatabase(){

    companion object {
        @Volatile
        private var instance: OlaaDatabase? = null

        // One database file per signed-in user
        @JvmField
        var currentUserId = ""

        @JvmStatic
        fun getInstance(context: Context): OlaaDatabase {
            // This is double-checked locking: the volatile read skips the lock once the instance
            // exists, and the re-read inside the lock stops two threads from both building it.
            var db = instance
            if (db == null) {
                synchronized(OlaaDatabase::class.java) {
                    db = instance
                    if (db == null) {
                        db = buildDatabase(context)
                        instance = db
                    }
                }
            }
            return db!!
        }

        @JvmStatic
        fun buildDatabase(context: Context): OlaaDatabase {
            // For example, the id "42" gives the file olaa_42.db.
            val dbName = "olaa_$currentUserId.db"
            return Room.databaseBuilder(context.applicationContext, OlaaDatabase::class.java, dbName)
                .build()
        }

        @JvmStatic
        fun reset() {
            currentUserId = ""
            instance?.close()
            instance = null
        }

        @JvmStatic
        fun setCurrentUserId(currentUserId: String) {
            OlaaDatabase.currentUserId = currentUserId
        }
    }

    abstract val dao: PurchaseHistoryDao
}
