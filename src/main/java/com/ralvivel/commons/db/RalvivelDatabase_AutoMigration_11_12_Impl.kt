/*
 * Moves the schema from version 11 to 12 by adding two nullable text columns to UserDB; existing
 * rows read NULL in both.
 */
package com.ralvivel.commons.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class RalvivelDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `UserDB` ADD COLUMN `localFirstName` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `UserDB` ADD COLUMN `localLastName` TEXT DEFAULT NULL")
  }
}
