/*
 * Backs the database class with three tables, MobileRecentDB, RequestPaymentDB and LoyaltyCardsDB,
 * and hands out one lazily built DAO for each. createOpenDelegate returns the object Room calls
 * when it opens the file. That object creates or drops the tables, writes the schema hash and
 * checks the live schema against the expected columns. The same three table names appear in table
 * creation, dropping, validation, the invalidation tracker and clearAllTables, so adding or
 * renaming a table means changing every one of those lists. createAutoMigrations supplies the
 * steps Room may chain to bring an older file up toward version 33.
 */
package com.ralvivel.commons.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ralvivel.commons.db.dao.LoyaltyCardDao
import com.ralvivel.commons.db.dao.LoyaltyCardDao_Impl
import com.ralvivel.commons.db.dao.MobileRecentDao
import com.ralvivel.commons.db.dao.MobileRecentDao_Impl
import com.ralvivel.commons.db.dao.RequestPaymentDao
import com.ralvivel.commons.db.dao.RequestPaymentDao_Impl

import kotlin.reflect.KClass

internal class RalvivelDatabase_Impl : RalvivelDatabase() {
    /**
     * The default lazy is synchronized, so the first call from any thread builds the DAO and every
     * later call gets that same instance. A DAO that is never asked for is never built.
     */
    private val _mobileRecentDao: Lazy<MobileRecentDao> = lazy {
        MobileRecentDao_Impl(this)
    }

    private val _requestPaymentDao: Lazy<RequestPaymentDao> = lazy {
        RequestPaymentDao_Impl(this)
    }

    private val _loyaltyCardDao: Lazy<LoyaltyCardDao> = lazy {
        LoyaltyCardDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // 33 is the schema version. The first string is the identity hash written into
        // room_master_table below, and Room compares it with the stored value on open. The second
        // string is passed on as given.
        val _openDelegate = object : RoomOpenDelegate(33, "0f4b25da2ba2c06ad06f3f1214fdb572", "8b3f9379ddac1e3a7b2444a993fd5837") {
            // Runs only when a fresh file is created. IF NOT EXISTS keeps a statement from failing
            // if its table is already there.
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MobileRecentDB` (`phone` TEXT NOT NULL, `brand` TEXT NOT NULL, `amount` INTEGER NOT NULL, `currency` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, `merchantIdForDiscount` TEXT NOT NULL, PRIMARY KEY(`phone`))")
                // `_id` is the autoincrement primary key, while `id` is an ordinary NOT NULL text
                // column. The validation below mirrors this layout.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `RequestPaymentDB` (`id` TEXT NOT NULL, `amount_unit` INTEGER NOT NULL, `currency` TEXT NOT NULL, `insert_date` INTEGER NOT NULL, `operation_direction` TEXT, `debtor_id` TEXT, `debtor_name` TEXT, `debtor_surname` TEXT, `debtor_phone_number` TEXT, `debtor_thumb` TEXT, `debtor_actor_type` TEXT, `creditor_id` TEXT, `creditor_name` TEXT, `creditor_surname` TEXT, `creditor_phone_number` TEXT, `creditor_thumb` TEXT, `creditor_actor_type` TEXT, `actor_type` TEXT NOT NULL, `comments` TEXT, `local_token` TEXT NOT NULL, `local_state` TEXT NOT NULL, `first_comment_text` TEXT, `last_reminder_date` INTEGER NOT NULL, `next_reminder_date` INTEGER NOT NULL, `owner` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyCardsDB` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `encodetype` TEXT NOT NULL, `label` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `note` TEXT, `favourite` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row however often
                // this runs. The value must equal the delegate's first hash, or the identity check
                // fails on a later open.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f4b25da2ba2c06ad06f3f1214fdb572')")
            }

            // Drops only the three entity tables and leaves room_master_table in place. IF EXISTS
            // lets this run on a file that is only partly built.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `MobileRecentDB`")
                connection.execSQL("DROP TABLE IF EXISTS `RequestPaymentDB`")
                connection.execSQL("DROP TABLE IF EXISTS `LoyaltyCardsDB`")
            }

            // Binds the tracker from createInvalidationTracker to this connection, so observers
            // are told of writes to the three tracked tables.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step touches the file, clearing FTS sync triggers first.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Checks the tables in a fixed order and returns at the first mismatch, so later
            // tables go unchecked. A false result carries the expected and found table text, which
            // Room reports as an error instead of opening the database.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsMobileRecentDB = mutableMapOf<String, TableInfo.Column>()
                // The Column arguments are name, type, not-null flag, primary-key position (0 for
                // none, 1 for the first key column), default value and origin. Here phone is the
                // only key, at position 1.
                _columnsMobileRecentDB.put("phone", TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMobileRecentDB.put("brand", TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMobileRecentDB.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMobileRecentDB.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMobileRecentDB.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMobileRecentDB.put("merchantIdForDiscount", TableInfo.Column("merchantIdForDiscount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMobileRecentDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesMobileRecentDB = mutableSetOf<TableInfo.Index>()
                val _infoMobileRecentDB = TableInfo("MobileRecentDB", _columnsMobileRecentDB, _foreignKeysMobileRecentDB, _indicesMobileRecentDB)
                val _existingMobileRecentDB = TableInfo.read(connection, "MobileRecentDB")
                // TableInfo equality compares the columns, foreign keys and indices read from the
                // file. An extra column, a changed type or a changed nullability therefore fails
                // here.
                if (!_infoMobileRecentDB.equals(_existingMobileRecentDB)) {
                    return RoomOpenDelegate.ValidationResult(false, "MobileRecentDB(com.ralvivel.commons.db.entity.MobileRecentDB).\n" + " Expected:\n" + _infoMobileRecentDB + "\n" + " Found:\n" + _existingMobileRecentDB)
                }
                val _columnsRequestPaymentDB = mutableMapOf<String, TableInfo.Column>()
                // id is NOT NULL but has position 0, so it is not a key. `_id` below is the key at
                // position 1, matching the CREATE statement.
                _columnsRequestPaymentDB.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("amount_unit", TableInfo.Column("amount_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("insert_date", TableInfo.Column("insert_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("operation_direction", TableInfo.Column("operation_direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("debtor_id", TableInfo.Column("debtor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("debtor_name", TableInfo.Column("debtor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("debtor_surname", TableInfo.Column("debtor_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("debtor_phone_number", TableInfo.Column("debtor_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("debtor_thumb", TableInfo.Column("debtor_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("debtor_actor_type", TableInfo.Column("debtor_actor_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("creditor_id", TableInfo.Column("creditor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("creditor_name", TableInfo.Column("creditor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("creditor_surname", TableInfo.Column("creditor_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("creditor_phone_number", TableInfo.Column("creditor_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("creditor_thumb", TableInfo.Column("creditor_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("creditor_actor_type", TableInfo.Column("creditor_actor_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("actor_type", TableInfo.Column("actor_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("local_token", TableInfo.Column("local_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("local_state", TableInfo.Column("local_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("first_comment_text", TableInfo.Column("first_comment_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("last_reminder_date", TableInfo.Column("last_reminder_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("next_reminder_date", TableInfo.Column("next_reminder_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("owner", TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequestPaymentDB.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRequestPaymentDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRequestPaymentDB = mutableSetOf<TableInfo.Index>()
                val _infoRequestPaymentDB = TableInfo("RequestPaymentDB", _columnsRequestPaymentDB, _foreignKeysRequestPaymentDB, _indicesRequestPaymentDB)
                val _existingRequestPaymentDB = TableInfo.read(connection, "RequestPaymentDB")
                if (!_infoRequestPaymentDB.equals(_existingRequestPaymentDB)) {
                    return RoomOpenDelegate.ValidationResult(false, "RequestPaymentDB(com.ralvivel.commons.db.entity.RequestPaymentDB).\n" + " Expected:\n" + _infoRequestPaymentDB + "\n" + " Found:\n" + _existingRequestPaymentDB)
                }
                val _columnsLoyaltyCardsDB = mutableMapOf<String, TableInfo.Column>()
                _columnsLoyaltyCardsDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCardsDB.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCardsDB.put("encodetype", TableInfo.Column("encodetype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCardsDB.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCardsDB.put("colorCode", TableInfo.Column("colorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // note is the only nullable column in LoyaltyCardsDB, so it is the only one whose
                // not-null flag is false.
                _columnsLoyaltyCardsDB.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCardsDB.put("favourite", TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCardsDB.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLoyaltyCardsDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesLoyaltyCardsDB = mutableSetOf<TableInfo.Index>()
                val _infoLoyaltyCardsDB = TableInfo("LoyaltyCardsDB", _columnsLoyaltyCardsDB, _foreignKeysLoyaltyCardsDB, _indicesLoyaltyCardsDB)
                val _existingLoyaltyCardsDB = TableInfo.read(connection, "LoyaltyCardsDB")
                if (!_infoLoyaltyCardsDB.equals(_existingLoyaltyCardsDB)) {
                    return RoomOpenDelegate.ValidationResult(false, "LoyaltyCardsDB(com.ralvivel.commons.db.entity.LoyaltyCardsDB).\n" + " Expected:\n" + _infoLoyaltyCardsDB + "\n" + " Found:\n" + _existingLoyaltyCardsDB)
                }
                // Reached only when all three tables match exactly.
                return RoomOpenDelegate.ValidationResult(true, null)
            }

            // Nothing runs here. Tables are built in createAllTables, and each migration step
            // calls its own spec's onPostMigrate inside migrate.
            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }
        }
        return _openDelegate
    }

    /**
     * The empty maps mean there are no shadow tables and no views to track. The names passed must
     * match the created tables exactly, or writes to a table go unnoticed.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MobileRecentDB", "RequestPaymentDB", "LoyaltyCardsDB")
    }

    /**
     * false says no foreign keys need handling during the clear, which matches the empty
     * foreign-key sets checked in validation.
     */
    override fun clearAllTables() {
        super.performClear(false, "MobileRecentDB", "RequestPaymentDB", "LoyaltyCardsDB")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing. There
     * is one entry per DAO, with the same three DAOs as the accessors below.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(MobileRecentDao::class, MobileRecentDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RequestPaymentDao::class, RequestPaymentDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LoyaltyCardDao::class, LoyaltyCardDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * The migration steps above build their own spec objects, so this set stays empty and no spec
     * class is requested.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Room searches these steps for a path from the file's version to 33. When upgrading it
     * prefers the step that reaches the highest version, so a file at 11 takes 11→25 rather than
     * 11→12 followed by 12→25.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(RalvivelDatabase_AutoMigration_11_12_Impl())
        _autoMigrations.add(RalvivelDatabase_AutoMigration_12_25_Impl())
        _autoMigrations.add(RalvivelDatabase_AutoMigration_11_25_Impl())
        _autoMigrations.add(RalvivelDatabase_AutoMigration_25_27_Impl())
        // Both 25→27 and 26→27 end at 27, so a file at either 25 or 26 has a one-step route to 27.
        _autoMigrations.add(RalvivelDatabase_AutoMigration_26_27_Impl())
        _autoMigrations.add(RalvivelDatabase_AutoMigration_27_29_Impl())
        // 29→30 runs no SQL, but it still gives a file at 29 a step to 30 on its path.
        _autoMigrations.add(RalvivelDatabase_AutoMigration_29_30_Impl())
        _autoMigrations.add(RalvivelDatabase_AutoMigration_31_32_Impl())
        return _autoMigrations
    }

    /**
     * Each accessor returns the lazy instance, which is built on the first call and reused for
     * every later one.
     */
    override fun mobileRecentDao(): MobileRecentDao = _mobileRecentDao.value

    override fun requestPaymentDao(): RequestPaymentDao = _requestPaymentDao.value

    override fun loyaltyCardDao(): LoyaltyCardDao = _loyaltyCardDao.value
}
