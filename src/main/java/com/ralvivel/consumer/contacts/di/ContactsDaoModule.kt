/*
 * Supplies ContactsDao by asking ContactsDatabase for it; the provider is unscoped, so each
 * request calls contactsDao() again.
 */
package com.ralvivel.consumer.contacts.di

import com.ralvivel.consumer.contact.repository.ContactsDao
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object ContactsDaoModule {

    @Provides
    @JvmStatic
    fun provideContactsDao(contactsDatabase: ContactsDatabase): ContactsDao {
        return contactsDatabase.contactsDao()
    }
}
