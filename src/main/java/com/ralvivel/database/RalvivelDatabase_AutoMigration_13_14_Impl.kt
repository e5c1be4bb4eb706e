/*
 * Moves the schema from version 13 to 14 by rebuilding Store: the four statements create a new
 * table, copy every row into it, drop the old table and rename the new one to Store. The order
 * matters, since dropping before copying would lose the rows and renaming before dropping would
 * clash with the existing Store name. After the SQL, the spec declared in RalvivelDatabase gets
 * its post-migration hook.
 */
package com.ralvivel.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class RalvivelDatabase_AutoMigration_13_14_Impl : Migration(13, 14) {
    private val callback: AutoMigrationSpec = RalvivelDatabase.AutoMigrationFrom13To14()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(SQL_0)
        connection.execSQL(SQL_1)
        connection.execSQL(SQL_2)
        connection.execSQL(SQL_3)

        callback.onPostMigrate(connection)
    }

    companion object {

        /**
         * The new table declares NOCASE collation on name, country, street and city, so
         * comparisons and sorting on those columns ignore ASCII case; id is the primary key.
         */
        private const val SQL_0 = "CREATE TABLE IF NOT EXISTS `_new_Store` (`id` TEXT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `type` TEXT, `images` TEXT, `categories` TEXT NOT NULL, `qrCodeId` TEXT, `preferredPaymentType` TEXT, `campaigns` TEXT, `shopModel` TEXT, `socials` TEXT, `contacts` TEXT, `updated` INTEGER NOT NULL, `paymentMethods` TEXT, `permissions` TEXT, `country` TEXT COLLATE NOCASE, `street` TEXT COLLATE NOCASE, `streetNumber` TEXT, `zip` TEXT, `city` TEXT COLLATE NOCASE, `address_latitude` REAL, `address_longitude` REAL, `latitude` REAL, `longitude` REAL, `distance` REAL, `image_url` TEXT, `image_width` INTEGER, `image_height` INTEGER, `original` INTEGER, `discountPercentage` INTEGER, `discountAmount` INTEGER, `cardinality` TEXT, `booking` INTEGER, `agent` INTEGER, `delivery` INTEGER, `takeaway` INTEGER, PRIMARY KEY(`id`))"
        /**
         * Columns are matched by position: the old payment_methods column feeds the new
         * paymentMethods column, the only name that differs between the two lists, so existing
         * values survive the rename.
         */
        private const val SQL_1 = "INSERT INTO `_new_Store` (`id`,`name`,`type`,`images`,`categories`,`qrCodeId`,`preferredPaymentType`,`campaigns`,`shopModel`,`socials`,`contacts`,`updated`,`paymentMethods`,`permissions`,`country`,`street`,`streetNumber`,`zip`,`city`,`address_latitude`,`address_longitude`,`latitude`,`longitude`,`distance`,`image_url`,`image_width`,`image_height`,`original`,`discountPercentage`,`discountAmount`,`cardinality`,`booking`,`agent`,`delivery`,`takeaway`) SELECT `id`,`name`,`type`,`images`,`categories`,`qrCodeId`,`preferredPaymentType`,`campaigns`,`shopModel`,`socials`,`contacts`,`updated`,`payment_methods`,`permissions`,`country`,`street`,`streetNumber`,`zip`,`city`,`address_latitude`,`address_longitude`,`latitude`,`longitude`,`distance`,`image_url`,`image_width`,`image_height`,`original`,`discountPercentage`,`discountAmount`,`cardinality`,`booking`,`agent`,`delivery`,`takeaway` FROM `Store`"
        private const val SQL_2 = "DROP TABLE `Store`"
        private const val SQL_3 = "ALTER TABLE `_new_Store` RENAME TO `Store`"
    }
}
