/*
 * Moves the schema from 25 to 27 by dropping the ServiceFavoriteItemDB table, then hands the
 * connection to the DeleteServices spec's post-migration hook.
 */
package com.ralvivel.commons.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class RalvivelDatabase_AutoMigration_25_27_Impl : Migration(25, 27) {
  private val callback: AutoMigrationSpec = RalvivelDatabase.DeleteServices()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE `ServiceFavoriteItemDB`")
    this.callback.onPostMigrate(connection)
  }
}
