package com.ralvivel.consumer.models.services

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass

/**
 * Written in the form of the generated DAOs beside it: `RalvivelDatabase_Impl` creates it. The
 * entity's rows go to the `ServiceFavoriteItemDB` table that the database creates.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ServiceFavoriteDao_Impl(
  __db: RoomDatabase,
) : ServiceFavoriteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfServiceFavoriteItemDB: EntityInsertAdapter<ServiceFavoriteItemDB>

  private val __serviceFavoriteTypeConverter: ServiceFavoriteTypeConverter = ServiceFavoriteTypeConverter()

  private val __deleteAdapterOfServiceFavoriteItemDB: EntityDeleteOrUpdateAdapter<ServiceFavoriteItemDB>

  private val __updateAdapterOfServiceFavoriteItemDB: EntityDeleteOrUpdateAdapter<ServiceFavoriteItemDB>

  private val __updateAdapterOfServiceFavoriteItemDBMultiple: EntityDeleteOrUpdateAdapter<ServiceFavoriteItemDB>

  init {
    this.__db = __db
    this.__insertAdapterOfServiceFavoriteItemDB = object : EntityInsertAdapter<ServiceFavoriteItemDB>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ServiceFavoriteItemDB` (`id`,`type`,`country`,`status`,`version`,`highlight`,`rank`,`serviceList`,`timeAdded`,`handlerInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceFavoriteItemDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.country)
        statement.bindText(4, entity.status)
        statement.bindLong(5, entity.version.toLong())
        val _tmpHighlight: Int = if (entity.highlight) 1 else 0
        statement.bindLong(6, _tmpHighlight.toLong())
        statement.bindLong(7, entity.rank.toLong())
        statement.bindText(8, entity.serviceList)
        statement.bindLong(9, entity.timeAdded)
        statement.bindText(10, __serviceFavoriteTypeConverter.handlerInfoToString(entity.handlerInfo))
      }
    }
    this.__deleteAdapterOfServiceFavoriteItemDB = object : EntityDeleteOrUpdateAdapter<ServiceFavoriteItemDB>() {
      protected override fun createQuery(): String = "DELETE FROM `ServiceFavoriteItemDB` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceFavoriteItemDB) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfServiceFavoriteItemDB = object : EntityDeleteOrUpdateAdapter<ServiceFavoriteItemDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ServiceFavoriteItemDB` SET `id` = ?,`type` = ?,`country` = ?,`status` = ?,`version` = ?,`highlight` = ?,`rank` = ?,`serviceList` = ?,`timeAdded` = ?,`handlerInfo` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceFavoriteItemDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.country)
        statement.bindText(4, entity.status)
        statement.bindLong(5, entity.version.toLong())
        val _tmpHighlight: Int = if (entity.highlight) 1 else 0
        statement.bindLong(6, _tmpHighlight.toLong())
        statement.bindLong(7, entity.rank.toLong())
        statement.bindText(8, entity.serviceList)
        statement.bindLong(9, entity.timeAdded)
        statement.bindText(10, __serviceFavoriteTypeConverter.handlerInfoToString(entity.handlerInfo))
        statement.bindText(11, entity.id)
      }
    }
    this.__updateAdapterOfServiceFavoriteItemDBMultiple = object : EntityDeleteOrUpdateAdapter<ServiceFavoriteItemDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `ServiceFavoriteItemDB` SET `id` = ?,`type` = ?,`country` = ?,`status` = ?,`version` = ?,`highlight` = ?,`rank` = ?,`serviceList` = ?,`timeAdded` = ?,`handlerInfo` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceFavoriteItemDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.country)
        statement.bindText(4, entity.status)
        statement.bindLong(5, entity.version.toLong())
        val _tmpHighlight: Int = if (entity.highlight) 1 else 0
        statement.bindLong(6, _tmpHighlight.toLong())
        statement.bindLong(7, entity.rank.toLong())
        statement.bindText(8, entity.serviceList)
        statement.bindLong(9, entity.timeAdded)
        statement.bindText(10, __serviceFavoriteTypeConverter.handlerInfoToString(entity.handlerInfo))
        statement.bindText(11, entity.id)
      }
    }
  }

  public override suspend fun insert(obj: ServiceFavoriteItemDB): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceFavoriteItemDB.insert(_connection, obj)
  }

  public override suspend fun insertWithResult(obj: ServiceFavoriteItemDB): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfServiceFavoriteItemDB.insertAndReturnId(_connection, obj)
    _result
  }

  public override suspend fun insert(obj: Array<ServiceFavoriteItemDB>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceFavoriteItemDB.insert(_connection, obj)
  }

  public override suspend fun delete(obj: ServiceFavoriteItemDB): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfServiceFavoriteItemDB.handle(_connection, obj)
  }

  public override suspend fun update(obj: ServiceFavoriteItemDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfServiceFavoriteItemDB.handle(_connection, obj)
    _result
  }

  public override suspend fun updateWithResult(obj: ServiceFavoriteItemDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfServiceFavoriteItemDB.handle(_connection, obj)
    _result
  }

  public override suspend fun update(vararg obj: ServiceFavoriteItemDB): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfServiceFavoriteItemDBMultiple.handleMultiple(_connection, obj)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, false) { _connection ->
    val _sql: String = "DELETE FROM `ServiceFavoriteItemDB`"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getAll(): List<ServiceFavoriteItemDB> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM `ServiceFavoriteItemDB`"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfHighlight: Int = getColumnIndexOrThrow(_stmt, "highlight")
      val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
      val _columnIndexOfServiceList: Int = getColumnIndexOrThrow(_stmt, "serviceList")
      val _columnIndexOfTimeAdded: Int = getColumnIndexOrThrow(_stmt, "timeAdded")
      val _columnIndexOfHandlerInfo: Int = getColumnIndexOrThrow(_stmt, "handlerInfo")
      val _result: MutableList<ServiceFavoriteItemDB> = mutableListOf()
      while (_stmt.step()) {
        val _item: ServiceFavoriteItemDB
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpType: String = _stmt.getText(_columnIndexOfType)
        val _tmpCountry: String = _stmt.getText(_columnIndexOfCountry)
        val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
        val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
        val _tmpHighlight: Boolean = _stmt.getLong(_columnIndexOfHighlight).toInt() != 0
        val _tmpRank: Int = _stmt.getLong(_columnIndexOfRank).toInt()
        val _tmpServiceList: String = _stmt.getText(_columnIndexOfServiceList)
        val _tmpTimeAdded: Long = _stmt.getLong(_columnIndexOfTimeAdded)
        val _tmpHandlerInfo: ServiceItemHandler? = __serviceFavoriteTypeConverter.stringToHandlerInfo(if (_stmt.isNull(_columnIndexOfHandlerInfo)) null else _stmt.getText(_columnIndexOfHandlerInfo))
        _item = ServiceFavoriteItemDB(_tmpId,_tmpType,_tmpCountry,_tmpStatus,_tmpVersion,_tmpHighlight,_tmpRank,_tmpServiceList,_tmpTimeAdded,_tmpHandlerInfo)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
