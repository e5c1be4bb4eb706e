/*
 * Moves the schema from 26 to 27 by rebuilding UserDB with the same column layout that the
 * 11-to-25 and 12-to-25 migrations create.
 */
package com.ralvivel.commons.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class RalvivelDatabase_AutoMigration_26_27_Impl : Migration(26, 27) {
  override fun migrate(connection: SQLiteConnection) {
    // Built under a temporary name so it can sit beside the old UserDB while rows are copied.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserDB` (`contact_id` TEXT, `ralvivel_id` TEXT, `name_NORMALIZED` TEXT, `remote_name` TEXT, `remote_surname` TEXT, `remote_images` TEXT, `phone` TEXT NOT NULL, `is_ralvivel_phone` INTEGER NOT NULL, `is_ralvivel_user` INTEGER NOT NULL, `last_check` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `date_new_ralvivel` INTEGER NOT NULL, `position` INTEGER, `mobile_brand_id` TEXT, `local_name` TEXT, `local_image_url` TEXT, `account_types` TEXT, `timestamp_last_p2p` INTEGER NOT NULL, `timestamp_added_favourites` INTEGER, `localFirstName` TEXT, `localLastName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    // Copies every column but timestamp_added_favourites, so each migrated row ends with NULL in
    // that column; ids are carried over unchanged.
    connection.execSQL("INSERT INTO `_new_UserDB` (`contact_id`,`ralvivel_id`,`name_NORMALIZED`,`remote_name`,`remote_surname`,`remote_images`,`phone`,`is_ralvivel_phone`,`is_ralvivel_user`,`last_check`,`is_favorite`,`date_new_ralvivel`,`position`,`mobile_brand_id`,`local_name`,`local_image_url`,`account_types`,`timestamp_last_p2p`,`localFirstName`,`localLastName`,`id`) SELECT `contact_id`,`ralvivel_id`,`name_NORMALIZED`,`remote_name`,`remote_surname`,`remote_images`,`phone`,`is_ralvivel_phone`,`is_ralvivel_user`,`last_check`,`is_favorite`,`date_new_ralvivel`,`position`,`mobile_brand_id`,`local_name`,`local_image_url`,`account_types`,`timestamp_last_p2p`,`localFirstName`,`localLastName`,`id` FROM `UserDB`")
    // The old table is dropped only after its rows are copied, and the rename must come after the
    // drop because UserDB is taken until then.
    connection.execSQL("DROP TABLE `UserDB`")
    connection.execSQL("ALTER TABLE `_new_UserDB` RENAME TO `UserDB`")
  }
}
