/*
 * Jumps the schema from 12 to 25, creating the Store table and rebuilding UserDB. It matches the
 * 11-to-25 path except that version 12 already carries localFirstName and localLastName, which are
 * copied instead of left NULL.
 */
package com.ralvivel.commons.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class RalvivelDatabase_AutoMigration_12_25_Impl : Migration(12, 25) {
  public override fun migrate(connection: SQLiteConnection) {
    // Same Store layout as the 11-to-25 path, so both routes reach one version-25 schema; IF NOT
    // EXISTS skips it when the table is already there.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `Store` (`id` TEXT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `type` TEXT NOT NULL, `images` TEXT, `categories` TEXT NOT NULL, `qrCodeId` TEXT, `preferredPaymentType` TEXT, `campaigns` TEXT, `shopModel` TEXT, `socials` TEXT, `contacts` TEXT, `updated` INTEGER NOT NULL, `normalisedName` TEXT NOT NULL, `country` TEXT COLLATE NOCASE, `street` TEXT COLLATE NOCASE, `streetNumber` TEXT, `zip` TEXT, `city` TEXT COLLATE NOCASE, `address_latitude` REAL, `address_longitude` REAL, `latitude` REAL, `longitude` REAL, `distance` REAL, `image_url` TEXT, `image_width` INTEGER, `image_height` INTEGER, `original` INTEGER, `discountPercentage` INTEGER, `discountAmount` INTEGER, `cardinality` TEXT, `booking` INTEGER NOT NULL, `agent` INTEGER NOT NULL, `delivery` INTEGER NOT NULL, `takeaway` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // The new table is built beside the old one so rows can be copied before UserDB is dropped; id
    // stays the AUTOINCREMENT primary key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserDB` (`contact_id` TEXT, `ralvivel_id` TEXT, `name_NORMALIZED` TEXT, `remote_name` TEXT, `remote_surname` TEXT, `remote_images` TEXT, `phone` TEXT NOT NULL, `is_ralvivel_phone` INTEGER NOT NULL, `is_ralvivel_user` INTEGER NOT NULL, `last_check` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `date_new_ralvivel` INTEGER NOT NULL, `position` INTEGER, `mobile_brand_id` TEXT, `local_name` TEXT, `local_image_url` TEXT, `account_types` TEXT, `timestamp_last_p2p` INTEGER NOT NULL, `timestamp_added_favourites` INTEGER, `localFirstName` TEXT, `localLastName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    // Only timestamp_added_favourites is left out of the copy, so every migrated row gets NULL
    // there; a NULL phone in any source row fails the NOT NULL check and aborts the step.
    connection.execSQL("INSERT INTO `_new_UserDB` (`contact_id`,`ralvivel_id`,`name_NORMALIZED`,`remote_name`,`remote_surname`,`remote_images`,`phone`,`is_ralvivel_phone`,`is_ralvivel_user`,`last_check`,`is_favorite`,`date_new_ralvivel`,`position`,`mobile_brand_id`,`local_name`,`local_image_url`,`account_types`,`timestamp_last_p2p`,`localFirstName`,`localLastName`,`id`) SELECT `contact_id`,`ralvivel_id`,`name_NORMALIZED`,`remote_name`,`remote_surname`,`remote_images`,`phone`,`is_ralvivel_phone`,`is_ralvivel_user`,`last_check`,`is_favorite`,`date_new_ralvivel`,`position`,`mobile_brand_id`,`local_name`,`local_image_url`,`account_types`,`timestamp_last_p2p`,`localFirstName`,`localLastName`,`id` FROM `UserDB`")
    connection.execSQL("DROP TABLE `UserDB`")
    connection.execSQL("ALTER TABLE `_new_UserDB` RENAME TO `UserDB`")
  }
}
