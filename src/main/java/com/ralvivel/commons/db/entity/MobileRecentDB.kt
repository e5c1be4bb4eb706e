/*
 * Room row for the mobile_recent table. phone is the primary key, so each number has at most one
 * row. The row converts to and from MobileRecentItem.
 */
package com.ralvivel.commons.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ralvivel.consumer.models.BaseEntity
import com.ralvivel.consumer.models.MobileRecentItem

@Entity(tableName = "mobile_recent" )
data class MobileRecentDB (
    @PrimaryKey val phone: String,
    val brand : String,
    val amount : Long,
    val currency: String,
    val lastUpdate : Long,
    val merchantIdForDiscount: String

) : BaseEntity {

    /**
     * merchantIdForDiscount is not passed to MobileRecentItem here, even though from reads it from
     * the item.
     */
    @Ignore
    fun toMobileRecentItem() = MobileRecentItem(
        phone =  phone,
        amount = amount,
        currency = currency,
        brand = brand,
        lastUpdate = lastUpdate
    )

    companion object {
        // Null currency, brand and merchantIdForDiscount become empty strings to fit the non-null
        // columns, so reading the row back gives "" rather than null.
        fun from(item: MobileRecentItem) = MobileRecentDB(
            phone = item.phone,
            amount = item.amount,
            currency = item.currency ?: "",
            brand = item.brand ?:"",
            lastUpdate = item.lastUpdate,
            merchantIdForDiscount = item.merchantIdForDiscount ?: ""
        )
    }
}
