/*
 * Room queries over the users table, which holds contacts with name, phone, email, a ralvivelId
 * and the packages they came from. Most reads come in suspend form, and deprecated blocking copies
 * run the same SQL. Search queries take LIKE patterns as given, so callers add their own %
 * wildcards. Results are ordered in SQL with CASE ranking keys. searchUsersWithRalvivel instead
 * matches through the users_fts full-text table joined on rowid.
 */
package com.ralvivel.commons.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ralvivel.commons.db.entity.UserDB
import com.ralvivel.consumer.models.BaseDao

@Dao
interface UserDao : BaseDao<UserDB> {

    @Query("SELECT * FROM users ORDER BY lastUpdate DESC")
    suspend fun getUsers(): List<UserDB>

    /**
     * Same ordering as getUsers but capped at the 50 most recently updated rows.
     */
    @Query("SELECT * FROM users ORDER BY lastUpdate DESC LIMIT 50")
    suspend fun getRecentUsers(): List<UserDB>

    /**
     * isFavourite is compared as the integer 1, the form Room stores booleans in. Results are
     * alphabetical rather than by recency.
     */
    @Query("SELECT * FROM users WHERE isFavourite = 1 ORDER BY name")
    suspend fun getAllFavoriteUsers(): List<UserDB>

    /**
     * Unlike the phone and ralvivelId lookups there is no LIMIT, and with a single-object return
     * Room hands back the first matching row.
     */
    @Query("SELECT * FROM users WHERE id = :id")
    suspend fun getUserById(id: String): UserDB?

    @Query("SELECT * FROM users WHERE phone = :phone LIMIT 1")
    suspend fun getUserByPhone(phone: String): UserDB?

    @Query("SELECT * FROM users WHERE ralvivelId = :id LIMIT 1")
    suspend fun getUserByRalvivelId(id: String): UserDB?

    @Deprecated(message = "use coroutine version")
    @Query("SELECT * FROM users ORDER BY lastUpdate DESC")
    fun getUsersOld(): List<UserDB>

    @Deprecated(message = "use coroutine version")
    @Query("SELECT * FROM users WHERE phone = :phone LIMIT 1")
    fun getUserByPhoneOld(phone: String): UserDB?

    @Deprecated(message = "use coroutine version")
    @Query("SELECT * FROM users WHERE ralvivelId = :id LIMIT 1")
    fun getUserByRalvivelIdOld(id: String): UserDB?

    @Deprecated(message = "use coroutine version")
    @Query("SELECT * FROM users WHERE id = :id")
    fun getUserByIdOld(id: String): UserDB?

    @Query("DELETE FROM users")
    suspend fun deleteAll()

    @Query("""DELETE FROM users WHERE id = :id""")
    suspend fun deleteById(id: Long)

    @Deprecated(message = "use coroutine version")
    @Query("DELETE FROM users")
    fun deleteAllOld()


    @Deprecated(message = "use coroutine version")
    @Query("""DELETE FROM users WHERE id = :id""")
    fun deleteByIdOld(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(items: List<UserDB>)

    /**
     * Rows are matched by primary key, so items with no existing row are not written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUsers(items: List<UserDB>)

    /**
     * A null forPackage makes the package condition true, so only the visibility,
     * missing-ralvivelId and text filters apply. A NULL lastUpdate is ranked as 0, so such rows
     * sort after all dated rows. Ties are broken by name, with NULL names treated as empty.
     */
    @Query(
        """
        SELECT DISTINCT *
        FROM users
        WHERE
            isVisibleMobileContact = 1
            AND ralvivelId IS NULL
            AND (:forPackage IS NULL OR fromPackages LIKE :forPackage)
            AND (
                name LIKE :query
                OR fromUsePhone LIKE :query
                OR fromName LIKE :query
                OR email LIKE :query
                OR phone LIKE :query
            )
        ORDER BY
            COALESCE(lastUpdate, 0) DESC,
            COALESCE(name, '') ASC
        """
    )
    suspend fun searchUsersWithoutRalvivel(forPackage: String?, query: String): List<UserDB>


    @Query(
        """
        SELECT DISTINCT *
        FROM users
        WHERE
            isVisibleMobileContact = 1
            AND (
                name LIKE :query
                OR fromUsePhone LIKE :query
                OR fromName LIKE :query
                OR email LIKE :query
                OR phone LIKE :query
            )
        ORDER BY
            COALESCE(lastUpdate, 0) DESC,
            COALESCE(name, '') ASC
            """
    )
    /**
     * Same match as searchUsersWithoutRalvivel, but without the ralvivelId or package filter.
     */
    suspend fun searchAllVisibleMobileContacts(query:String) : List<UserDB>


    /**
     * Lists every visible mobile contact with no text filter, newest first and then by name.
     */
    @Query(
        """
        SELECT DISTINCT *
        FROM users
        WHERE
           isVisibleMobileContact = 1
        ORDER BY
            COALESCE(lastUpdate, 0) DESC,
            COALESCE(name, '') ASC
            """
    )
    suspend fun getAllVisibleMobileContacts() : List<UserDB>


    /**
     * Ordering puts rows with a ralvivelId first, then rows from com.ralvivel.digitalwallet. Rows
     * not matching byPackage come before those that do, then newest first.
     */
    @Query(
        """
            SELECT DISTINCT *
            FROM users
            WHERE
                name LIKE :byText
                OR ralvivelId LIKE :byText
                OR fromUsePhone LIKE :byText
                OR fromName LIKE :byText
                OR email LIKE :byText
                OR phone LIKE :byText
            ORDER BY
                CASE WHEN ralvivelId IS NULL THEN 1 ELSE 0 END ASC,
                CASE WHEN fromPackages LIKE '%com.ralvivel.digitalwallet%' THEN 0 ELSE 1 END ASC,
                CASE WHEN fromPackages LIKE :byPackage THEN 1 ELSE 0 END ASC,
                COALESCE(lastUpdate, 0) DESC,
                COALESCE(name, '') ASC
        """
    )
    /**
     * The default byPackage is '%com.whatsapp%'. A row with a ralvivelId and only com.whatsapp in
     * fromPackages gets keys (0,1,1), so it ranks after a similar row from no matched package,
     * which gets (0,1,0).
     */
    suspend fun findUsersWithWhatsapp(byText:String, byPackage:String = "%com.whatsapp%") : List<UserDB>

    /**
     * Rows with a ralvivelId come first, grouped by that id. The exact-name and prefix keys
     * therefore only reorder rows that share a ralvivelId or have none. Prefix keys append % to
     * byText: with byText 'an', a name 'anna' matches 'an%', but if byText already ends in %,
     * these keys only repeat the WHERE match.
     */
    @Query("""
        SELECT DISTINCT *
        FROM users
        WHERE
            name LIKE :byText
            OR ralvivelId LIKE :byText
            OR fromUsePhone LIKE :byText
            OR fromName LIKE :byText
            OR email LIKE :byText
            OR phone LIKE :byText
        ORDER BY
            CASE WHEN ralvivelId IS NULL THEN 1 ELSE 0 END ASC,
            ralvivelId ASC,
            CASE WHEN name = :byText THEN 0 ELSE 1 END ASC,
            CASE WHEN name LIKE :byText || '%' THEN 0 ELSE 1 END ASC,
            CASE WHEN ralvivelId LIKE :byText || '%' THEN 0 ELSE 1 END ASC,
            CASE WHEN fromUsePhone LIKE :byText || '%' THEN 0 ELSE 1 END ASC,
            COALESCE(lastUpdate, 0) DESC
    """)
    suspend fun findUsers(byText:String) : List<UserDB>


    /**
     * Assumes users.id lines up with the rowid of users_fts. query uses full-text MATCH syntax,
     * not LIKE patterns, and no ORDER BY is given, so result order is not defined by this SQL.
     */
    @Query(
        """
            SELECT u.*
            FROM users AS u
            JOIN users_fts f ON u.id = f.rowid
            WHERE f MATCH :query
        """
    )
    suspend fun searchUsersWithRalvivel(query: String): List<UserDB>
}
