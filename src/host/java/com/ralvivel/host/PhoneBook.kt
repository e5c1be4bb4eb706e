package com.ralvivel.host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import org.robolectric.Robolectric

/**
 * The device's phone book (the contacts provider, which the Robolectric host lacks), for the start
 * and the tests: a contact's name rows (Data, StructuredName) and phone rows (Phone), each answered
 * with the columns that the caller asks for. [install] registers it under the provider's authority.
 */
class PhoneBook : ContentProvider() {

    /** A contact of the phone book: its id, given and family name, and one number. */
    data class Entry(val id: Long, val givenName: String, val familyName: String, val number: String, val starred: Boolean = false)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val phones = uri.toString().startsWith(Phone.CONTENT_URI.toString())
        val columns = projection ?: arrayOf(ContactsContract.Data.CONTACT_ID)
        return MatrixCursor(columns).apply {
            entries.forEach { entry ->
                val row = mapOf(
                    ContactsContract.Data.CONTACT_ID to entry.id,
                    ContactsContract.Data.RAW_CONTACT_ID to entry.id,
                    ContactsContract.Contacts.LOOKUP_KEY to "lookup-${entry.id}",
                    ContactsContract.RawContacts.ACCOUNT_TYPE to "Local Phone Account",
                    ContactsContract.Data.MIMETYPE to if (phones) Phone.CONTENT_ITEM_TYPE else StructuredName.CONTENT_ITEM_TYPE,
                    ContactsContract.Data.STARRED to if (entry.starred) 1 else 0,
                    Phone.DISPLAY_NAME to "${entry.givenName} ${entry.familyName}",
                    // data1..data5: a phone row's number and normalized number, a name row's parts
                    Phone.NUMBER to if (phones) entry.number else "${entry.givenName} ${entry.familyName}",
                    StructuredName.GIVEN_NAME to if (phones) null else entry.givenName,
                    StructuredName.FAMILY_NAME to if (phones) null else entry.familyName,
                    Phone.NORMALIZED_NUMBER to if (phones) entry.number.filter { it.isDigit() || it == '+' } else null,
                )
                addRow(columns.map { row[it] })
            }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /** The phone book's contacts: two users of the stand-in server and a number that has no account. */
        val entries = mutableListOf(
            Entry(1, "Luca", "Bianchi", "+39 333 987 6543", starred = true),
            Entry(2, "Giulia", "Verdi", "+39 347 111 2233"),
            Entry(3, "Anna", "Neri", "+39 320 555 0101"),
        )

        fun install() {
            Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        }
    }
}
