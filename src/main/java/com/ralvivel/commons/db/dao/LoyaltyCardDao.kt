/*
 * Room queries for stored loyalty cards: listing newest first, lookup by id, clearing the table
 * and an upsert. insertOrUpdate reads the row by id first, then calls either the inherited insert
 * or the updateFields query.
 */
package com.ralvivel.commons.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.consumer.models.BaseDao

@Dao
interface LoyaltyCardDao : BaseDao<LoyaltyCardsDB> {

    @Query("SELECT * FROM loyalty_cards ORDER BY lastUpdate DESC")
    suspend fun getCards(): List<LoyaltyCardsDB>

    @Query("SELECT * FROM loyalty_cards ORDER BY lastUpdate DESC")
    suspend fun getCardsFlow(): List<LoyaltyCardsDB>

    @Query("SELECT * FROM loyalty_cards WHERE id = :id LIMIT 1")
    suspend fun getCardById(id: String): LoyaltyCardsDB?

    @Query("DELETE FROM loyalty_cards")
    suspend fun deleteAll()

    /**
     * Overwrites every editable column and sets lastUpdate to the current time in milliseconds,
     * because strftime('%s','now') gives epoch seconds and 5 seconds becomes 5000. The item's own
     * lastUpdate is ignored.
     */
    @Query(
        """
        UPDATE loyalty_cards
        SET code = :code, encodetype = :encodetype, label = :label, colorCode = :colorCode, note = :note, favourite = :favourite, lastUpdate = (strftime('%s', 'now') * 1000)
        WHERE id = :id
        """
    )
    suspend fun updateFields(
        id: String,
        code: String,
        encodetype: String,
        label: String,
        colorCode: String,
        note: String?,
        favourite: Boolean
    )

    // Inserts the card if it is not stored yet, otherwise updates its editable fields
    suspend fun insertOrUpdate(item: LoyaltyCardsDB) {
        if (getCardById(item.id) == null) {
            insert(item)
        } else {
            // id is only the match key and is never rewritten here.
            updateFields(item.id, item.code, item.encodetype, item.label, item.colorCode, item.note, item.favourite)
        }
    }

}
