/*
 * Room queries over recent mobile entries, one row per phone: newest-first listing, removal of one
 * phone's row, and clearing the table. Row writes come from BaseDao.
 */
package com.ralvivel.commons.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvivel.commons.db.entity.MobileRecentDB
import com.ralvivel.consumer.models.BaseDao

@Dao
interface MobileRecentDao : BaseDao<MobileRecentDB> {

    @Query("SELECT * FROM mobile_recent ORDER BY lastUpdate DESC")
    suspend fun getRecent(): List<MobileRecentDB>

    @Query("DELETE FROM mobile_recent WHERE phone = :phone")
    suspend fun removeRecent(phone: String)


    @Query("DELETE FROM mobile_recent")
    suspend fun deleteAll()

}
