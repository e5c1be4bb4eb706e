/*
 * Room row for the loyalty_cards table, with mapping both ways to the LoyaltyCard model. toModel
 * copies every column out. from copies a model in and turns null code, encodeType, label and
 * colorCode into empty strings, because those columns are non-null, while note stays nullable.
 */
package com.ralvivel.commons.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ralvivel.consumer.models.BaseEntity
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard

@Entity(tableName = "loyalty_cards")
data class LoyaltyCardsDB(
    @PrimaryKey val id: String,
    val code: String,
    val encodetype: String,
    val label: String,
    val colorCode: String,
    val note: String?,
    val favourite: Boolean,
    val lastUpdate: Long
) : BaseEntity {

    @Ignore
    fun toModel() = LoyaltyCard(
        id = id,
        code = code,
        encodeType = encodetype,
        label = label,
        colorCode = colorCode,
        note = note,
        favourite = favourite,
        lastUpdate = lastUpdate
    )

    companion object {
        // The model's id must be non-null, because !! throws NullPointerException otherwise, and
        // it becomes the primary key.
        fun from(item: LoyaltyCard) = LoyaltyCardsDB(
            id = item.id!!,
            code = item.code ?: "",
            encodetype = item.encodeType ?: "",
            label = item.label ?: "",
            colorCode = item.colorCode ?: "",
            note = item.note,
            favourite = item.favourite,
            lastUpdate = item.lastUpdate
        )
    }
}
