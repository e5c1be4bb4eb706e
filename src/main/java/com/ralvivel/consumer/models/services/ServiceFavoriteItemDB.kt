/*
 * Room entity for one row of the services table, keyed by id, converting to and from
 * ServiceFavoriteItem through toModel and from, with handlerInfo stored via
 * ServiceFavoriteTypeConverter.
 */
package com.ralvivel.consumer.models.services

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.ralvivel.consumer.models.BaseEntity

@Entity(tableName = "services")
data class ServiceFavoriteItemDB(
    @PrimaryKey
    val id: String,
    val type: String,
    val country: String,
    val status: String,
    val version: Int,
    val highlight: Boolean,
    val rank: Int,
    val serviceList: String,
    val timeAdded: Long,
    @TypeConverters(ServiceFavoriteTypeConverter::class)
    val handlerInfo: ServiceItemHandler? = null
) : BaseEntity {

    /**
     * Arguments are positional, so their order must match ServiceFavoriteItem's constructor
     * parameters.
     */
    fun toModel() = ServiceFavoriteItem(
        id,
        type,
        country,
        status,
        version,
        highlight,
        rank,
        serviceList,
        timeAdded,
        handlerInfo
    )

    companion object {
        // A null country is stored as an empty string because the column is non-null, so a round
        // trip returns "" rather than null.
        fun from(item: ServiceFavoriteItem) = ServiceFavoriteItemDB(
            id = item.id,
            type = item.type,
            country = item.country ?: "",
            status = item.status,
            version = item.version,
            highlight = item.highlight,
            rank = item.rank,
            serviceList = item.serviceList,
            timeAdded = item.timeAdded,
            handlerInfo = item.handler
        )
    }
}
