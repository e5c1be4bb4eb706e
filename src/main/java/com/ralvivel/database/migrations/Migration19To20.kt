/*
 * Room migration from schema 19 to 20. It builds the new services table and then copies each row
 * of ServiceFavoriteItemDB into it, turning the handlerInfo JSON into two plain columns. Both
 * steps run inside the single migrate call, and the table must exist before any row is inserted.
 */
package com.ralvivel.database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.json.JSONObject

val Migration19To20: Migration = object : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Must run before migrateFavorites, because the inserts target this table; IF NOT EXISTS
        // keeps a rerun from failing.
        createServicesTable(db)
        migrateFavorites(db)
    }

    private fun createServicesTable(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS services (
                    id TEXT NOT NULL PRIMARY KEY,
                    country TEXT NOT NULL,
                    queriedForCountry TEXT NOT NULL,
                    type TEXT,
                    status TEXT,
                    version INTEGER NOT NULL,
                    highlight INTEGER NOT NULL,
                    rank INTEGER NOT NULL,
                    category TEXT,
                    handlerId TEXT,
                    handlerType TEXT,
                    favoritedAt INTEGER,
                    updatedAt INTEGER NOT NULL
                )
            """.trimIndent(),
        )
    }

    // Copies every favorite into the services table, marked as favorited at the time it was added
    private fun migrateFavorites(db: SupportSQLiteDatabase) {
        db.query("SELECT * FROM ServiceFavoriteItemDB").use { cursor ->
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if the old table lacks any of these columns, which
                // aborts the whole migration instead of writing partial rows.
                val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                val country = cursor.getString(cursor.getColumnIndexOrThrow("country"))
                val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
                val status = cursor.getString(cursor.getColumnIndexOrThrow("status"))
                val version = cursor.getLong(cursor.getColumnIndexOrThrow("version"))
                val highlight = cursor.getLong(cursor.getColumnIndexOrThrow("highlight"))
                val rank = cursor.getLong(cursor.getColumnIndexOrThrow("rank"))
                val serviceList = cursor.getString(cursor.getColumnIndexOrThrow("serviceList"))
                val handlerInfo = cursor.getString(cursor.getColumnIndexOrThrow("handlerInfo"))
                val timeAdded = cursor.getLong(cursor.getColumnIndexOrThrow("timeAdded"))

                // For example, {"id":"h1"} yields handlerId "h1" and a null handlerType.
                val (handlerId, handlerType) = parseHandlerInfo(handlerInfo)

                val values = ContentValues().apply {
                    put("id", id)
                    put("country", country)
                    // The old table has no separate queried country, so the favorite's own country
                    // fills this NOT NULL column.
                    put("queriedForCountry", country)
                    put("type", type)
                    put("status", status)
                    put("version", version)
                    put("highlight", highlight)
                    put("rank", rank)
                    // The old serviceList text is carried over unchanged as the category.
                    put("category", serviceList)
                    put("handlerId", handlerId)
                    put("handlerType", handlerType)
                    put("favoritedAt", timeAdded)
                    // updatedAt is NOT NULL and has no old counterpart, so it reuses the time the
                    // favorite was added.
                    put("updatedAt", timeAdded)
                }
                // With CONFLICT_REPLACE, a row whose id already exists in services is overwritten,
                // so the last duplicate read wins.
                db.insert("services", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }

    // Reads handler id and type from the raw handlerInfo JSON; blank, missing or invalid values become null
    private fun parseHandlerInfo(handlerInfo: String?): Pair<String?, String?> {
        // Skips JSON parsing entirely for null, empty or whitespace-only input.
        if (handlerInfo.isNullOrBlank()) return null to null
        // Malformed text such as "abc" makes JSONObject throw, and the catch turns it into (null,
        // null) so one bad row cannot stop the migration.
        return try {
            val json = JSONObject(handlerInfo)
            // optString returns an empty string for a missing key, and ifEmpty maps that to null.
            json.optString("id").ifEmpty { null } to json.optString("type").ifEmpty { null }
        } catch (e: Exception) {
            null to null
        }
    }
}
