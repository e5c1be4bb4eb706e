/*
 * Declares the main Room database at schema version 20 with three DAOs, and offers a lazily built,
 * process-wide instance guarded by double-checked locking.
 */
package com.ralvivel.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.ralvivel.consumer.models.services.ServiceFavoriteDao
import com.ralvivel.database.migrations.Migration19To20
import com.ralvivel.shared.services.impl.sources.ServicesDao
import com.ralvivel.shared.stores.impl.StoresDao

@Database(
    entities = [
    ],
    version = 20,
)
abstract class RalvivelDatabase : RoomDatabase(){
    abstract fun servicesDao(): ServicesDao
    abstract fun servicesFavoriteDao(): ServiceFavoriteDao
    abstract fun storesDao(): StoresDao

    companion object {
        const val NAME = "ralvivel_db"
        @Volatile
        private var instance: RalvivelDatabase? = null

        fun getInstance(context: Context): RalvivelDatabase {
            // The outer check skips the lock once the instance exists; the inner one stops two
            // threads that both saw null from each building a database.
            if (instance == null) {
                synchronized(RalvivelDatabase::class.java) {
                    if (instance == null) {
                        // Uses the application context and permits main-thread queries, which the
                        // Dagger-provided builder does not.
                        instance = Room.databaseBuilder(context.applicationContext, RalvivelDatabase::class.java, NAME)
                            .addMigrations(Migration19To20)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Overrides nothing, so the 13-to-14 migration's onPostMigrate call runs the interface
     * default.
     */
    class AutoMigrationFrom13To14 : AutoMigrationSpec {}
}
