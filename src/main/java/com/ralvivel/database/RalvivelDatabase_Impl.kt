package com.ralvivel.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ralvivel.consumer.models.services.ServiceFavoriteDao
import com.ralvivel.consumer.models.services.ServiceFavoriteDao_Impl
import com.ralvivel.shared.services.impl.sources.ServicesDao
import com.ralvivel.shared.services.impl.sources.ServicesDao_Impl
import com.ralvivel.shared.stores.impl.StoresDao
import com.ralvivel.shared.stores.impl.StoresDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RalvivelDatabase_Impl : RalvivelDatabase() {
  private val _storesDao: Lazy<StoresDao> = lazy {
    StoresDao_Impl(this)
  }

  private val _serviceFavoriteDao: Lazy<ServiceFavoriteDao> = lazy {
    ServiceFavoriteDao_Impl(this)
  }

  private val _servicesDao: Lazy<ServicesDao> = lazy {
    ServicesDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(20,
        "31cbbac6d06c7fca8292fce47546eb86", "76834b92452dd53dee4b50a745a68aae") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Store` (`id` TEXT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `type` TEXT, `images` TEXT, `categories` TEXT NOT NULL, `qrCodeId` TEXT, `preferredPaymentType` TEXT, `campaigns` TEXT, `shopModel` TEXT, `socials` TEXT, `contacts` TEXT, `updated` INTEGER NOT NULL, `paymentMethods` TEXT, `permissions` TEXT, `loyalty` TEXT, `availabilityOverride` INTEGER, `enabled` INTEGER, `externalLinkEnabled` INTEGER, `country` TEXT COLLATE NOCASE, `street` TEXT COLLATE NOCASE, `streetNumber` TEXT, `zip` TEXT, `city` TEXT COLLATE NOCASE, `address_latitude` REAL, `address_longitude` REAL, `latitude` REAL, `longitude` REAL, `distance` REAL, `image_url` TEXT, `image_width` INTEGER, `image_height` INTEGER, `original` INTEGER, `discountPercentage` INTEGER, `discountAmount` INTEGER, `cardinality` TEXT, `booking` INTEGER, `agent` INTEGER, `delivery` INTEGER, `takeaway` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ServiceFavoriteItemDB` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `country` TEXT NOT NULL, `status` TEXT NOT NULL, `version` INTEGER NOT NULL, `highlight` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `serviceList` TEXT NOT NULL, `timeAdded` INTEGER NOT NULL, `handlerInfo` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `services` (`id` TEXT NOT NULL, `country` TEXT NOT NULL, `queriedForCountry` TEXT NOT NULL, `type` TEXT, `status` TEXT, `version` INTEGER NOT NULL, `highlight` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `category` TEXT, `handlerId` TEXT, `handlerType` TEXT, `favoritedAt` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31cbbac6d06c7fca8292fce47546eb86')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Store`")
        connection.execSQL("DROP TABLE IF EXISTS `ServiceFavoriteItemDB`")
        connection.execSQL("DROP TABLE IF EXISTS `services`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit = Unit

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit = Unit

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsStore: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStore.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsStore.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsStore.put("type", Column("type", "TEXT", false, 0, null, 1))
        _columnsStore.put("images", Column("images", "TEXT", false, 0, null, 1))
        _columnsStore.put("categories", Column("categories", "TEXT", true, 0, null, 1))
        _columnsStore.put("qrCodeId", Column("qrCodeId", "TEXT", false, 0, null, 1))
        _columnsStore.put("preferredPaymentType", Column("preferredPaymentType", "TEXT", false, 0,
            null, 1))
        _columnsStore.put("campaigns", Column("campaigns", "TEXT", false, 0, null, 1))
        _columnsStore.put("shopModel", Column("shopModel", "TEXT", false, 0, null, 1))
        _columnsStore.put("socials", Column("socials", "TEXT", false, 0, null, 1))
        _columnsStore.put("contacts", Column("contacts", "TEXT", false, 0, null, 1))
        _columnsStore.put("updated", Column("updated", "INTEGER", true, 0, null, 1))
        _columnsStore.put("paymentMethods", Column("paymentMethods", "TEXT", false, 0, null, 1))
        _columnsStore.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
        _columnsStore.put("loyalty", Column("loyalty", "TEXT", false, 0, null, 1))
        _columnsStore.put("availabilityOverride", Column("availabilityOverride", "INTEGER", false,
            0, null, 1))
        _columnsStore.put("enabled", Column("enabled", "INTEGER", false, 0, null, 1))
        _columnsStore.put("externalLinkEnabled", Column("externalLinkEnabled", "INTEGER", false, 0,
            null, 1))
        _columnsStore.put("country", Column("country", "TEXT", false, 0, null, 1))
        _columnsStore.put("street", Column("street", "TEXT", false, 0, null, 1))
        _columnsStore.put("streetNumber", Column("streetNumber", "TEXT", false, 0, null, 1))
        _columnsStore.put("zip", Column("zip", "TEXT", false, 0, null, 1))
        _columnsStore.put("city", Column("city", "TEXT", false, 0, null, 1))
        _columnsStore.put("address_latitude", Column("address_latitude", "REAL", false, 0, null, 1))
        _columnsStore.put("address_longitude", Column("address_longitude", "REAL", false, 0, null,
            1))
        _columnsStore.put("latitude", Column("latitude", "REAL", false, 0, null, 1))
        _columnsStore.put("longitude", Column("longitude", "REAL", false, 0, null, 1))
        _columnsStore.put("distance", Column("distance", "REAL", false, 0, null, 1))
        _columnsStore.put("image_url", Column("image_url", "TEXT", false, 0, null, 1))
        _columnsStore.put("image_width", Column("image_width", "INTEGER", false, 0, null, 1))
        _columnsStore.put("image_height", Column("image_height", "INTEGER", false, 0, null, 1))
        _columnsStore.put("original", Column("original", "INTEGER", false, 0, null, 1))
        _columnsStore.put("discountPercentage", Column("discountPercentage", "INTEGER", false, 0,
            null, 1))
        _columnsStore.put("discountAmount", Column("discountAmount", "INTEGER", false, 0, null, 1))
        _columnsStore.put("cardinality", Column("cardinality", "TEXT", false, 0, null, 1))
        _columnsStore.put("booking", Column("booking", "INTEGER", false, 0, null, 1))
        _columnsStore.put("agent", Column("agent", "INTEGER", false, 0, null, 1))
        _columnsStore.put("delivery", Column("delivery", "INTEGER", false, 0, null, 1))
        _columnsStore.put("takeaway", Column("takeaway", "INTEGER", false, 0, null, 1))
        val _foreignKeysStore: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStore: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStore: TableInfo = TableInfo("Store", _columnsStore, _foreignKeysStore,
            _indicesStore)
        val _existingStore: TableInfo = read(connection, "Store")
        if (!_infoStore.equals(_existingStore)) {
          return ValidationResult(false, """
              |Store(com.ralvivel.consumer.models.stores.StoreEntity).
              | Expected:
              |""".trimMargin() + _infoStore + """
              |
              | Found:
              |""".trimMargin() + _existingStore)
        }
        val _columnsServiceFavoriteItemDB: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceFavoriteItemDB.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsServiceFavoriteItemDB.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsServiceFavoriteItemDB.put("country", Column("country", "TEXT", true, 0, null, 1))
        _columnsServiceFavoriteItemDB.put("status", Column("status", "TEXT", true, 0, null, 1))
        _columnsServiceFavoriteItemDB.put("version", Column("version", "INTEGER", true, 0, null, 1))
        _columnsServiceFavoriteItemDB.put("highlight", Column("highlight", "INTEGER", true, 0, null,
            1))
        _columnsServiceFavoriteItemDB.put("rank", Column("rank", "INTEGER", true, 0, null, 1))
        _columnsServiceFavoriteItemDB.put("serviceList", Column("serviceList", "TEXT", true, 0,
            null, 1))
        _columnsServiceFavoriteItemDB.put("timeAdded", Column("timeAdded", "INTEGER", true, 0, null,
            1))
        _columnsServiceFavoriteItemDB.put("handlerInfo", Column("handlerInfo", "TEXT", false, 0,
            null, 1))
        val _foreignKeysServiceFavoriteItemDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceFavoriteItemDB: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServiceFavoriteItemDB: TableInfo = TableInfo("ServiceFavoriteItemDB",
            _columnsServiceFavoriteItemDB, _foreignKeysServiceFavoriteItemDB,
            _indicesServiceFavoriteItemDB)
        val _existingServiceFavoriteItemDB: TableInfo = read(connection, "ServiceFavoriteItemDB")
        if (!_infoServiceFavoriteItemDB.equals(_existingServiceFavoriteItemDB)) {
          return ValidationResult(false, """
              |ServiceFavoriteItemDB(com.ralvivel.consumer.models.services.ServiceFavoriteItemDB).
              | Expected:
              |""".trimMargin() + _infoServiceFavoriteItemDB + """
              |
              | Found:
              |""".trimMargin() + _existingServiceFavoriteItemDB)
        }
        val _columnsServices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServices.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsServices.put("country", Column("country", "TEXT", true, 0, null, 1))
        _columnsServices.put("queriedForCountry", Column("queriedForCountry", "TEXT", true, 0, null,
            1))
        _columnsServices.put("type", Column("type", "TEXT", false, 0, null, 1))
        _columnsServices.put("status", Column("status", "TEXT", false, 0, null, 1))
        _columnsServices.put("version", Column("version", "INTEGER", true, 0, null, 1))
        _columnsServices.put("highlight", Column("highlight", "INTEGER", true, 0, null, 1))
        _columnsServices.put("rank", Column("rank", "INTEGER", true, 0, null, 1))
        _columnsServices.put("category", Column("category", "TEXT", false, 0, null, 1))
        _columnsServices.put("handlerId", Column("handlerId", "TEXT", false, 0, null, 1))
        _columnsServices.put("handlerType", Column("handlerType", "TEXT", false, 0, null, 1))
        _columnsServices.put("favoritedAt", Column("favoritedAt", "INTEGER", false, 0, null, 1))
        _columnsServices.put("updatedAt", Column("updatedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysServices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServices: TableInfo = TableInfo("services", _columnsServices, _foreignKeysServices,
            _indicesServices)
        val _existingServices: TableInfo = read(connection, "services")
        if (!_infoServices.equals(_existingServices)) {
          return ValidationResult(false, """
              |services(com.ralvivel.shared.services.impl.models.ServiceEntity).
              | Expected:
              |""".trimMargin() + _infoServices + """
              |
              | Found:
              |""".trimMargin() + _existingServices)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Store",
        "ServiceFavoriteItemDB", "services")
  }

  public override fun clearAllTables() {
    super.performClear(false, "Store", "ServiceFavoriteItemDB", "services")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out
      Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(StoresDao::class, StoresDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServiceFavoriteDao::class,
        ServiceFavoriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServicesDao::class, ServicesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(RalvivelDatabase_AutoMigration_12_13_Impl())
    _autoMigrations.add(RalvivelDatabase_AutoMigration_13_14_Impl())
    _autoMigrations.add(RalvivelDatabase_AutoMigration_14_15_Impl())
    return _autoMigrations
  }

  public override fun storesDao(): StoresDao = _storesDao.value

  public override fun servicesFavoriteDao(): ServiceFavoriteDao = _serviceFavoriteDao.value

  public override fun servicesDao(): ServicesDao = _servicesDao.value
}
