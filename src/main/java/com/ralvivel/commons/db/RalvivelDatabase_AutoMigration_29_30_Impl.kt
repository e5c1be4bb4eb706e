/*
 * Moves the schema from 29 to 30 without running any SQL, so no table changes.
 */
package com.ralvivel.commons.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class RalvivelDatabase_AutoMigration_29_30_Impl : Migration(29, 30) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
