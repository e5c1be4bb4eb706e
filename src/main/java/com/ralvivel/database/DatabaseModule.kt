/*
 * Gives Dagger the app's two Room databases, each built once per component, and hands out the
 * services DAO taken from the shared RalvivelDatabase on every request.
 */
package com.ralvivel.database

import android.content.Context
import androidx.room.Room
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.database.migrations.Migration19To20
import com.ralvivel.shared.services.impl.sources.ServicesDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    @Singleton
    fun provideRalvivelDatabase(context: Context): RalvivelDatabase {
        // Only the 19-to-20 step has a migration here; any other version gap drops and recreates
        // the tables, so stored rows are lost.
        return Room.databaseBuilder(context, RalvivelDatabase::class.java, RalvivelDatabase.NAME)
            .addMigrations(Migration19To20)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideContactsDatabase(context: Context): ContactsDatabase {
        return Room.databaseBuilder(context, ContactsDatabase::class.java, "ralvivel_contacts_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideServicesDao(database: RalvivelDatabase): ServicesDao {
        return database.servicesDao()
    }
}
