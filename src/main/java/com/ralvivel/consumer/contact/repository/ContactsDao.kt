/*
 * Room query interface over the cached Contact table, used to list, count, search and upsert
 * contacts. Text searches wrap the argument in % wildcards with LIKE, so they match substrings,
 * and several cap their results with LIMIT. Two queries join ContactPreference, one to rank
 * suggestions and one to pick favorites, so they need both tables in the same database. Writes
 * replace the row on a contactId conflict.
 */
package com.ralvivel.consumer.contact.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ralvivel.consumer.models.contacts.Contact

@Dao
interface ContactsDao {

    @Query("SELECT * FROM Contact")
    @Transaction
    suspend fun getContacts(): List<Contact>

    /**
     * The 5000-row cap is the only restriction; no column is filtered.
     */
    @Query("SELECT * FROM Contact LIMIT 5000")
    @Transaction
    suspend fun getAllVisibleMobileContacts(): List<Contact>

    /**
     * Counts non-null phoneBookId values. The column is NOT NULL in the schema, so this equals the
     * row count.
     */
    @Query("SELECT Count(phoneBookId) FROM Contact")
    @Transaction
    suspend fun getContactsCount(): Int

    @Query("SELECT * FROM Contact where contactId = :id")
    suspend fun getContactById(id: String): Contact?

    @Query("SELECT * FROM Contact where ralvivelId = :id")
    suspend fun getContactByRalvivelId(id: String): Contact?

    @Query("SELECT * FROM Contact WHERE dateNewRalvivel > :newerThan ")
    suspend fun getNewContacts(newerThan: Long): List<Contact>?

    @Query("SELECT * FROM Contact where normalizedName LIKE '%' || :byText || '%' AND contactId IN( SELECT contactId FROM Contact WHERE hasRalvivel = 1 )")
    suspend fun findAllContacts(byText: String): List<Contact>

    /**
     * Matches on localName, while findContacts matches on normalizedName.
     */
    @Query("SELECT * FROM Contact where hasRalvivel = 1 AND localName LIKE '%' || :query || '%'")
    suspend fun searchContactsWithRalvivel(query: String): List<Contact>

    @Query("SELECT * FROM Contact where localName LIKE '%' || :query || '%' LIMIT 500")
    suspend fun searchAllVisibleMobileContacts(query: String): List<Contact>

    /**
     * This overload returns only contacts with hasRalvivel == 0, capped at 100.
     */
    @Query("SELECT * FROM Contact where hasRalvivel == 0 AND localName LIKE '%' || :query || '%' LIMIT 100")
    suspend fun searchContactsWithoutRalvivel(query: String): List<Contact>

    /**
     * This overload returns Ralvivel contacts plus contacts whose accountTypes match forPackage.
     * forPackage is used as a LIKE pattern as given, so the caller must add its own wildcards.
     */
    @Query("SELECT Contact.* FROM Contact WHERE (hasRalvivel == 1 or accountTypes like :forPackage) AND localName LIKE '%' || :query || '%' LIMIT 100")
    suspend fun searchContactsWithoutRalvivel(forPackage: String, query: String): List<Contact>

    @Query("SELECT * FROM Contact where hasRalvivel = 1 AND normalizedName LIKE '%' || :byText || '%'")
    suspend fun findContacts(byText: String): List<Contact>

    /**
     * byPackage defaults to a substring pattern on a package name. Both name and package must
     * match, and hasRalvivel must be 1.
     */
    @Query("SELECT * FROM Contact where hasRalvivel = 1 AND (localName LIKE '%' || :byText || '%' AND (accountTypes LIKE :byPackage ))")
    suspend fun findContactsWithWhatsapp(byText: String, byPackage:String = "%com.whatsapp%"): List<Contact>

    /**
     * The inner join leaves out Ralvivel contacts that have no ContactPreference row. Rows are
     * sorted by latest lastP2P (nulls last), then by favorite and remoteName, and the first 15 are
     * kept.
     */
    @Query("SELECT * FROM (SELECT * FROM Contact WHERE hasRalvivel == 1 ) AS tempResult " +
            "INNER JOIN ContactPreference ON tempResult.contactId = ContactPreference.contactId " +
            "ORDER BY lastP2P DESC, favorite, remoteName ASC " +
            "LIMIT 15")
    @Transaction
    suspend fun getSuggestionContacts(): List<Contact>

    /**
     * Returns favorites: Contact rows joined to their preference row where favorite == 1.
     * hasRalvivel is not checked.
     */
    @Query(
        "SELECT * from Contact" +
                " INNER JOIN ContactPreference ON ContactPreference.contactId = Contact.contactId " +
                "WHERE favorite == 1"
    )
    @Transaction
    suspend fun getContactsWithRalvivel(): List<Contact>

    /**
     * Room expands the list into the IN clause, so matching is exact per phone. An empty list
     * gives no rows.
     */
    @Query("SELECT * from Contact WHERE phone in (:phones)")
    @Transaction
    suspend fun getContactsWithMatchingPhone(phones: List<String>): List<Contact>

    /**
     * phone is a LIKE pattern as passed in. Only the first match is returned, or null if there is
     * none.
     */
    @Query("SELECT * FROM Contact where phone like :phone limit 1")
    suspend fun getContactByPhone(phone: String): Contact?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: Contact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg obj: Contact)

    /**
     * Returns the SQLite rowid of the row written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWithResult(obj: Contact): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: Contact): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg obj: Contact)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWithResult(obj: Contact): Int

    @Delete
    suspend fun delete(obj: Contact)

    @Query("DELETE FROM Contact")
    suspend fun deleteAll()

    @Query("DELETE FROM Contact where contactId = :id")
    suspend fun deleteById(id: String)
}
