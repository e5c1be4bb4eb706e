/*
 * Moves the schema from 31 to 32 by dropping three tables, then runs the spec's onPostMigrate on
 * the same connection.
 */
package com.ralvivel.commons.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class RalvivelDatabase_AutoMigration_31_32_Impl : Migration(31, 32) {
    private val callback: AutoMigrationSpec = RalvivelDatabase.DeleteUnusedTables()

    override fun migrate(connection: SQLiteConnection) {
        // These drops have no IF EXISTS, so if any of the three tables is absent the statement
        // throws and the migration stops.
        connection.execSQL("DROP TABLE `StoreDB`")
        connection.execSQL("DROP TABLE `UserDB`")
        connection.execSQL("DROP TABLE `Store`")
        callback.onPostMigrate(connection)
    }
}
