/*
 * Declares the Room database that holds Contact and ContactPreference at schema version 2 and
 * hands out one shared instance per process. getInstance builds it lazily with the 1→2 migration,
 * and the two DAO accessors are the way into all queries.
 */
package com.ralvivel.consumer.contact.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactPreference
import com.ralvivel.consumer.models.images.RemoteImagesTypeConverter

@Database(
    entities = [Contact::class, ContactPreference::class],
    version = 2
)
/**
 * This converter serializes the column type that SQLite cannot store directly (the images), as the
 * generated DAO does.
 */
@TypeConverters(value = [RemoteImagesTypeConverter::class])
abstract class ContactsDatabase : RoomDatabase() {

    abstract fun contactsDao(): ContactsDao
    abstract fun preferencesDao(): ContactPreferencesDao

    companion object {
        const val NAME = "ralvivel_contacts_db"
        @Volatile
        private var INSTANCE: ContactsDatabase? = null

        /**
         * The upgrade from version 1 only adds the nullable satistag column, so existing rows keep
         * their data and satistag is null for them.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE Contact ADD COLUMN satistag TEXT")
            }
        }

        /**
         * The volatile field lets the unlocked read see a finished instance. The second check
         * inside the lock stops two threads from each building a database. Using the application
         * context keeps the singleton from holding an activity.
         */
        fun getInstance(context: Context): ContactsDatabase {
            if (INSTANCE == null) {
                synchronized(ContactsDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            ContactsDatabase::class.java, NAME
                        )
                            .addMigrations(MIGRATION_1_2)
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
