/*
 * Moves the UserDB table from schema 27 to 29. It adds four nullable INTEGER columns, then
 * rebuilds the table: rows are copied into `_new_UserDB`, the old table is dropped and the copy is
 * renamed. SQLite's ALTER TABLE cannot change an existing column's constraints, so a rebuild is
 * the usual way to do it. After all the SQL has run, the spec held in callback gets its
 * onPostMigrate hook on the same connection.
 */
package com.ralvivel.commons.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class RalvivelDatabase_AutoMigration_27_29_Impl : Migration(27, 29) {
    /**
     * Each migration object creates one spec, and only its onPostMigrate is called, after every
     * statement below.
     */
    private val callback: AutoMigrationSpec = RalvivelDatabase.DeleteUserDbColumnPositionNotNullableAndTimeStampFav()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `UserDB` ADD COLUMN `position_nullable` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `UserDB` ADD COLUMN `timestamp_add_to_favourites` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `UserDB` ADD COLUMN `isMobile` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `UserDB` ADD COLUMN `hidden` INTEGER DEFAULT NULL")
        // The new table declares position_nullable without NOT NULL, and `id` stays the
        // autoincrement key, so copied ids keep their values.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_UserDB` (`contact_id` TEXT, `ralvivel_id` TEXT, `name_NORMALIZED` TEXT, `remote_name` TEXT, `remote_surname` TEXT, `remote_images` TEXT, `phone` TEXT NOT NULL, `is_ralvivel_phone` INTEGER NOT NULL, `is_ralvivel_user` INTEGER NOT NULL, `last_check` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `date_new_ralvivel` INTEGER NOT NULL, `position_nullable` INTEGER, `mobile_brand_id` TEXT, `local_name` TEXT, `local_image_url` TEXT, `account_types` TEXT, `timestamp_last_p2p` INTEGER NOT NULL, `timestamp_add_to_favourites` INTEGER, `localFirstName` TEXT, `localLastName` TEXT, `isMobile` INTEGER, `hidden` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        )
        // Twenty columns are copied by name. The four columns added above are not in the list, so
        // they hold NULL in every copied row.
        connection.execSQL(
            "INSERT INTO `_new_UserDB` (`contact_id`,`ralvivel_id`,`name_NORMALIZED`,`remote_name`,`remote_surname`,`remote_images`,`phone`,`is_ralvivel_phone`,`is_ralvivel_user`,`last_check`,`is_favorite`,`date_new_ralvivel`,`mobile_brand_id`,`local_name`,`local_image_url`,`account_types`,`timestamp_last_p2p`,`localFirstName`,`localLastName`,`id`) SELECT `contact_id`,`ralvivel_id`,`name_NORMALIZED`,`remote_name`,`remote_surname`,`remote_images`,`phone`,`is_ralvivel_phone`,`is_ralvivel_user`,`last_check`,`is_favorite`,`date_new_ralvivel`,`mobile_brand_id`,`local_name`,`local_image_url`,`account_types`,`timestamp_last_p2p`,`localFirstName`,`localLastName`,`id` FROM `UserDB`",
        )
        // The drop must come after the copy and before the rename, because the name UserDB is
        // still taken until the old table is gone.
        connection.execSQL("DROP TABLE `UserDB`")
        connection.execSQL("ALTER TABLE `_new_UserDB` RENAME TO `UserDB`")
        callback.onPostMigrate(connection)
    }
}
