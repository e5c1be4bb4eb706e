/*
 * Room data access for the services table, adding a suspending bulk delete and a suspending full
 * read to what BaseDao declares.
 */
package com.ralvivel.consumer.models.services

import androidx.room.Dao
import androidx.room.Query
import com.ralvivel.consumer.models.BaseDao

@Dao
interface ServiceFavoriteDao : BaseDao<ServiceFavoriteItemDB> {
    @Query("DELETE FROM services")
    suspend fun deleteAll()

    @Query("SELECT * FROM services")
    suspend fun getAll(): List<ServiceFavoriteItemDB>
}
