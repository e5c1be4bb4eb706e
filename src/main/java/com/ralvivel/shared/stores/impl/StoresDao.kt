/*
 * Room DAO for the stores table. Room generates each suspend method to insert, update or delete
 * StoreEntity rows, or to read them by age or by a latitude/longitude box.
 */
package com.ralvivel.shared.stores.impl

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralvivel.consumer.models.stores.StoreEntity

@Dao
public interface StoresDao {
  @Delete
  public suspend fun delete(obj: StoreEntity)

  /**
   * With Room's default conflict strategy, ABORT, inserting a row whose primary key already exists
   * throws.
   */
  @Insert
  public suspend fun insert(obj: StoreEntity)

  @Insert
  public suspend fun insert(items: List<StoreEntity>)

  /**
   * The Long Room returns is the new row's rowId.
   */
  @Insert
  public suspend fun insertWithResult(obj: StoreEntity): Long

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's primary key.
   */
  @Update
  public suspend fun update(obj: StoreEntity): Int

  @Update
  public suspend fun update(vararg obj: StoreEntity)

  @Update
  public suspend fun updateDao(items: List<StoreEntity>)

  @Update
  public suspend fun updateWithResult(obj: StoreEntity): Int

  /**
   * Removes rows whose lastUpdate is strictly below the cutoff the caller passes.
   */
  @Query(value = "DELETE from stores where lastUpdate < :currentTimeMinusAWeek")
  public suspend fun deleteOldStores(currentTimeMinusAWeek: Long)

  /**
   * Keeps rows whose latitude is within 1.5 of lat and whose longitude is within 1.5 of lon;
   * lat 45.0 admits any latitude between 43.5 and 46.5.
   */
  @Query(
      value = "SELECT * FROM stores WHERE  abs(latitude - :lat) < 1.5 AND abs(longitude - :lon) < 1.5"
  )
  public suspend fun getAllStores(lat: Double, lon: Double): List<StoreEntity>

  @Query(value = "DELETE FROM stores")
  public suspend fun deleteAll()
}
