/*
 * Moves the schema from version 12 to 13 by adding a nullable permissions column to Store;
 * existing rows get NULL.
 */
package com.ralvivel.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class RalvivelDatabase_AutoMigration_12_13_Impl : Migration(12, 13) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(SQL_0)
    }

    companion object {

        private const val SQL_0 = "ALTER TABLE `Store` ADD COLUMN `permissions` TEXT DEFAULT NULL"
    }
}
