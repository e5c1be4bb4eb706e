/*
 * Concrete ContactsDatabase that Room uses to create, validate and watch the two tables. The open
 * delegate issues the DDL for a fresh database. On open, it checks that the on-disk Contact and
 * ContactPreference tables match the expected columns exactly, and it fails with an Expected/Found
 * message if they do not. The invalidation tracker watches both tables so observers learn of
 * writes. Each DAO is built on first access and reused after that. No auto-migrations are
 * declared, so upgrades rely on the migrations added in the builder.
 */
package com.ralvivel.consumer.contact.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ContactsDatabase_Impl : ContactsDatabase() {
    /**
     * Kotlin's default lazy is synchronized. Concurrent first calls to contactsDao() therefore
     * still share one DAO bound to this database.
     */
    private val _contactsDao: Lazy<ContactsDao> = lazy {
        ContactsDao_Impl(this)
    }

    private val _contactPreferencesDao: Lazy<ContactPreferencesDao> = lazy {
        ContactPreferencesDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The version 2 here must equal the @Database version. The first hash string is the same
        // value that createAllTables stores in room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
                "2b2b69e9ea6825ebebe6c8a9c897dd50", "814c3fefb0f8beb757a8eeb0e7e20b64") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The columns and types must stay in step with onValidateSchema below, or a
                // freshly created database fails its own check on the next open. satistag is
                // included so new installs match databases upgraded by MIGRATION_1_2.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`contactId` TEXT NOT NULL, `phoneBookId` TEXT NOT NULL DEFAULT '', `ralvivelId` TEXT, `satistag` TEXT, `remoteName` TEXT, `remoteSurname` TEXT, `images` TEXT, `phone` TEXT NOT NULL, `lastCheck` INTEGER NOT NULL, `dateNewRalvivel` INTEGER NOT NULL, `localName` TEXT, `localImageUrl` TEXT, `accountTypes` TEXT, `normalizedName` TEXT, `hasRalvivel` INTEGER NOT NULL, `localFirstName` TEXT, `localLastName` TEXT, `isMobile` INTEGER, `hidden` INTEGER, PRIMARY KEY(`contactId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ContactPreference` (`contactId` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `favoriteTimestamp` INTEGER, `lastP2P` INTEGER, `mobileBrandId` TEXT, PRIMARY KEY(`contactId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Storing the identity hash lets a later open tell whether the stored schema
                // matches the one this class expects.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b2b69e9ea6825ebebe6c8a9c897dd50')")
            }

            // Drops only the two entity tables; room_master_table is left in place.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `Contact`")
                connection.execSQL("DROP TABLE IF EXISTS `ContactPreference`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Must run on every open so the invalidation tracker is set up on this connection
                // before any query watches for table changes.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected TableInfo for each table, reads the live one with TableInfo.read
            // and returns the first mismatch. ContactPreference is checked only after Contact
            // passes.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsContact: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The arguments are name, SQL type, notNull, position in the primary key (1 for
                // the single key column, 0 for other columns), default value, and a flag for where
                // the definition came from.
                _columnsContact.put("contactId", TableInfo.Column("contactId", "TEXT", true, 1, null,
                        1))
                // The default must be written exactly as in the CREATE statement, '' with its
                // quotes, because it is part of the comparison.
                _columnsContact.put("phoneBookId", TableInfo.Column("phoneBookId", "TEXT", true, 0,
                        "''", 1))
                _columnsContact.put("ralvivelId", TableInfo.Column("ralvivelId", "TEXT", false, 0,
                        null, 1))
                _columnsContact.put("satistag", TableInfo.Column("satistag", "TEXT", false, 0, null,
                        1))
                _columnsContact.put("remoteName", TableInfo.Column("remoteName", "TEXT", false, 0,
                        null, 1))
                _columnsContact.put("remoteSurname", TableInfo.Column("remoteSurname", "TEXT", false,
                        0, null, 1))
                // images is stored as TEXT, so the value reaches SQLite only after the type
                // converter turns it into a string.
                _columnsContact.put("images", TableInfo.Column("images", "TEXT", false, 0, null, 1))
                _columnsContact.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, 1))
                _columnsContact.put("lastCheck", TableInfo.Column("lastCheck", "INTEGER", true, 0,
                        null, 1))
                _columnsContact.put("dateNewRalvivel", TableInfo.Column("dateNewRalvivel", "INTEGER",
                        true, 0, null, 1))
                _columnsContact.put("localName", TableInfo.Column("localName", "TEXT", false, 0,
                        null, 1))
                _columnsContact.put("localImageUrl", TableInfo.Column("localImageUrl", "TEXT", false,
                        0, null, 1))
                _columnsContact.put("accountTypes", TableInfo.Column("accountTypes", "TEXT", false, 0,
                        null, 1))
                _columnsContact.put("normalizedName", TableInfo.Column("normalizedName", "TEXT",
                        false, 0, null, 1))
                _columnsContact.put("hasRalvivel", TableInfo.Column("hasRalvivel", "INTEGER", true, 0,
                        null, 1))
                _columnsContact.put("localFirstName", TableInfo.Column("localFirstName", "TEXT",
                        false, 0, null, 1))
                _columnsContact.put("localLastName", TableInfo.Column("localLastName", "TEXT", false,
                        0, null, 1))
                _columnsContact.put("isMobile", TableInfo.Column("isMobile", "INTEGER", false, 0,
                        null, 1))
                _columnsContact.put("hidden", TableInfo.Column("hidden", "INTEGER", false, 0, null,
                        1))
                // The expected set has no foreign keys, so any foreign key on the live table makes
                // validation fail.
                val _foreignKeysContact: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesContact: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoContact: TableInfo = TableInfo("Contact", _columnsContact,
                        _foreignKeysContact, _indicesContact)
                val _existingContact: TableInfo = TableInfo.read(connection, "Contact")
                // If this is false, Room refuses to open the database, and the message prints both
                // schemas so the differing column can be found.
                if (!_infoContact.equals(_existingContact)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "Contact(com.ralvivel.consumer.models.contacts.Contact).\n Expected:\n" +
                            _infoContact + "\n Found:\n" + _existingContact)
                }
                val _columnsContactPreference: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsContactPreference.put("contactId", TableInfo.Column("contactId", "TEXT", true,
                        1, null, 1))
                _columnsContactPreference.put("favorite", TableInfo.Column("favorite", "INTEGER",
                        true, 0, null, 1))
                _columnsContactPreference.put("favoriteTimestamp",
                        TableInfo.Column("favoriteTimestamp", "INTEGER", false, 0, null, 1))
                _columnsContactPreference.put("lastP2P", TableInfo.Column("lastP2P", "INTEGER", false,
                        0, null, 1))
                _columnsContactPreference.put("mobileBrandId", TableInfo.Column("mobileBrandId",
                        "TEXT", false, 0, null, 1))
                val _foreignKeysContactPreference: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesContactPreference: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoContactPreference: TableInfo =
                        TableInfo("ContactPreference", _columnsContactPreference,
                        _foreignKeysContactPreference, _indicesContactPreference)
                val _existingContactPreference: TableInfo = TableInfo.read(connection,
                        "ContactPreference")
                if (!_infoContactPreference.equals(_existingContactPreference)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "ContactPreference(com.ralvivel.consumer.models.contacts.ContactPreference).\n Expected:\n" +
                            _infoContactPreference + "\n Found:\n" + _existingContactPreference)
                }
                // Reached only when both tables match column for column.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Both tables are registered by name, so a write through either DAO notifies observers of that
     * table. There are no shadow tables or views to map.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Contact",
                "ContactPreference")
    }

    public override fun clearAllTables() {
        // Deletes every row of both tables but keeps the schema. false tells Room that no foreign
        // keys need handling, since neither table declares any.
        super.performClear(false, "Contact", "ContactPreference")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs, so Room can check
     * that they are available when the database is built.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ContactsDao::class, ContactsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ContactPreferencesDao::class,
                ContactPreferencesDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Empty, in line with the empty list returned by createAutoMigrations.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the DAO that is created once and cached by _contactsDao.
     */
    public override fun contactsDao(): ContactsDao = _contactsDao.value

    public override fun preferencesDao(): ContactPreferencesDao = _contactPreferencesDao.value
}
