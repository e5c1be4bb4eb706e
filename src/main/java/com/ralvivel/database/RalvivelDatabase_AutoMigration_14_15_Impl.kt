/*
 * Moves the schema from version 14 to 15 by adding a nullable text loyalty column to Store, left
 * NULL for existing rows.
 */
package com.ralvivel.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class RalvivelDatabase_AutoMigration_14_15_Impl : Migration(14, 15) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(SQL_0)
    }

    companion object {
        private const val SQL_0 = "ALTER TABLE `Store` ADD COLUMN `loyalty` TEXT DEFAULT NULL"
    }
}
