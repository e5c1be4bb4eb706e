/*
 * Reads and writes the per-contact ContactPreference rows through Room, which supplies the body of
 * each annotated suspend method. The favorite and recent lists are read-only queries. Every insert
 * and update replaces the row on a contactId conflict, so callers can upsert without first
 * checking whether the row exists.
 */
package com.ralvivel.consumer.contact.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ralvivel.consumer.models.contacts.ContactPreference

@Dao
interface ContactPreferencesDao {

    /**
     * Returns only rows with favorite = 1, newest favoriteTimestamp first. SQLite treats NULL as
     * the smallest value, so favorites with no timestamp come last.
     */
    @Query("SELECT * FROM ContactPreference WHERE favorite = 1 ORDER BY favoriteTimestamp DESC")
    @Transaction
    suspend fun getFavorite(): List<ContactPreference>

    /**
     * Rows with a null lastP2P are left out, and at most the 30 most recent are returned.
     */
    @Query("SELECT * FROM ContactPreference WHERE lastP2P IS NOT NULL " +
            "ORDER BY lastP2P DESC LIMIT 30")
    @Transaction
    suspend fun getRecent(): List<ContactPreference>

    @Query("SELECT * FROM ContactPreference")
    @Transaction
    suspend fun getAll(): List<ContactPreference>

    /**
     * Returns null when no row has this contactId.
     */
    @Query("SELECT * FROM ContactPreference where contactId = :id")
    suspend fun findById(id: String): ContactPreference?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: ContactPreference)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg obj: ContactPreference)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWithResult(obj: ContactPreference): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: ContactPreference): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg obj: ContactPreference)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWithResult(obj: ContactPreference): Int

    @Delete
    suspend fun delete(obj: ContactPreference)

    @Query("DELETE FROM ContactPreference")
    suspend fun deleteAll()

    @Query("DELETE FROM ContactPreference where contactId = :id")
    suspend fun deleteById(id: String)
}
