/*
 * Generic Room DAO that entity DAOs extend to inherit suspend insert, update and delete; every
 * insert and update here resolves conflicts with REPLACE.
 */
package com.ralvivel.consumer.models

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * With REPLACE, a row with a conflicting key is removed before the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: T)

    /**
     * Room returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWithResult(obj: T) : Long

    /**
     * Room returns the count of updated rows; updateWithResult does the same.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: T) : Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWithResult(obj: T) : Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: Array<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg obj: T)

    /**
     * Room matches the row to delete by primary key.
     */
    @Delete
    suspend fun delete(obj: T)
}
