/*
 * Exposes one process-wide Room database with three DAOs through a lazily built singleton;
 * getInstance opens the file-backed store, and switchToMemory closes it and swaps in an in-memory
 * one that later getInstance calls return.
 */
package com.ralvivel.commons.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.ralvivel.commons.db.dao.LoyaltyCardDao
import com.ralvivel.commons.db.dao.MobileRecentDao
import com.ralvivel.commons.db.dao.RequestPaymentDao

abstract class RalvivelDatabase : RoomDatabase() {
    abstract fun requestPaymentDao(): RequestPaymentDao
    abstract fun mobileRecentDao(): MobileRecentDao
    abstract fun loyaltyCardDao(): LoyaltyCardDao
    
    /**
     * These empty specs only name steps for Room's auto migrations; DeleteServices is instantiated
     * by the 25-to-27 migration.
     */
    class DeleteUnusedTables : AutoMigrationSpec
    class DeleteServices : AutoMigrationSpec
    class DeleteUserDbColumnPositionNotNullableAndTimeStampFav : AutoMigrationSpec
    
    companion object {
        const val NAME = "satisdb"
        
        /**
         * Volatile so a thread reading it outside the lock sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: RalvivelDatabase? = null
        
        /**
         * Checks once without the lock for the fast path and again inside it, so two racing first
         * callers still build only one database.
         */
        fun getInstance(context: Context): RalvivelDatabase {
            if (INSTANCE == null) {
                synchronized(RalvivelDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            RalvivelDatabase::class.java,
                            NAME
                        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
                    }
                }
            }
            return INSTANCE!!
        }
        
        fun switchToMemory(context: Context) {
            synchronized(RalvivelDatabase::class.java) {
                INSTANCE?.close()
                INSTANCE = Room.inMemoryDatabaseBuilder(
                    context.applicationContext,
                    RalvivelDatabase::class.java
                ).build()
            }
        }
    }
}
