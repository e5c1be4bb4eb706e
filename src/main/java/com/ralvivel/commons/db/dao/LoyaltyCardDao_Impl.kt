package com.ralvivel.commons.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import javax.`annotation`.processing.Generated
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LoyaltyCardDao_Impl(
  __db: RoomDatabase,
) : LoyaltyCardDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLoyaltyCardsDB: EntityInsertAdapter<LoyaltyCardsDB>

  private val __deleteAdapterOfLoyaltyCardsDB: EntityDeleteOrUpdateAdapter<LoyaltyCardsDB>

  private val __updateAdapterOfLoyaltyCardsDB: EntityDeleteOrUpdateAdapter<LoyaltyCardsDB>

  private val __updateAdapterOfLoyaltyCardsDBMultiple: EntityDeleteOrUpdateAdapter<LoyaltyCardsDB>

  init {
    this.__db = __db
    this.__insertAdapterOfLoyaltyCardsDB = object : EntityInsertAdapter<LoyaltyCardsDB>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LoyaltyCardsDB` (`id`,`code`,`encodetype`,`label`,`colorCode`,`note`,`favourite`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LoyaltyCardsDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.encodetype)
        statement.bindText(4, entity.label)
        statement.bindText(5, entity.colorCode)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNote)
        }
        val _tmpFavourite: Int = if (entity.favourite) 1 else 0
        statement.bindLong(7, _tmpFavourite.toLong())
        statement.bindLong(8, entity.lastUpdate)
      }
    }
    this.__deleteAdapterOfLoyaltyCardsDB = object : EntityDeleteOrUpdateAdapter<LoyaltyCardsDB>() {
      protected override fun createQuery(): String = "DELETE FROM `LoyaltyCardsDB` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LoyaltyCardsDB) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfLoyaltyCardsDB = object : EntityDeleteOrUpdateAdapter<LoyaltyCardsDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `LoyaltyCardsDB` SET `id` = ?,`code` = ?,`encodetype` = ?,`label` = ?,`colorCode` = ?,`note` = ?,`favourite` = ?,`lastUpdate` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LoyaltyCardsDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.encodetype)
        statement.bindText(4, entity.label)
        statement.bindText(5, entity.colorCode)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNote)
        }
        val _tmpFavourite: Int = if (entity.favourite) 1 else 0
        statement.bindLong(7, _tmpFavourite.toLong())
        statement.bindLong(8, entity.lastUpdate)
        statement.bindText(9, entity.id)
      }
    }
    this.__updateAdapterOfLoyaltyCardsDBMultiple = object : EntityDeleteOrUpdateAdapter<LoyaltyCardsDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `LoyaltyCardsDB` SET `id` = ?,`code` = ?,`encodetype` = ?,`label` = ?,`colorCode` = ?,`note` = ?,`favourite` = ?,`lastUpdate` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LoyaltyCardsDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.encodetype)
        statement.bindText(4, entity.label)
        statement.bindText(5, entity.colorCode)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNote)
        }
        val _tmpFavourite: Int = if (entity.favourite) 1 else 0
        statement.bindLong(7, _tmpFavourite.toLong())
        statement.bindLong(8, entity.lastUpdate)
        statement.bindText(9, entity.id)
      }
    }
  }

  public override suspend fun insert(obj: LoyaltyCardsDB): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLoyaltyCardsDB.insert(_connection, obj)
  }

  public override suspend fun insertWithResult(obj: LoyaltyCardsDB): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfLoyaltyCardsDB.insertAndReturnId(_connection, obj)
    _result
  }

  public override suspend fun insert(obj: Array<LoyaltyCardsDB>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLoyaltyCardsDB.insert(_connection, obj)
  }

  public override suspend fun delete(obj: LoyaltyCardsDB): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfLoyaltyCardsDB.handle(_connection, obj)
  }

  public override suspend fun update(obj: LoyaltyCardsDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfLoyaltyCardsDB.handle(_connection, obj)
    _result
  }

  public override suspend fun updateWithResult(obj: LoyaltyCardsDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfLoyaltyCardsDB.handle(_connection, obj)
    _result
  }

  public override suspend fun update(vararg obj: LoyaltyCardsDB): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLoyaltyCardsDBMultiple.handleMultiple(_connection, obj)
  }

  public override suspend fun getCards(): List<LoyaltyCardsDB> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM LoyaltyCardsDB ORDER BY lastUpdate DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfEncodetype: Int = getColumnIndexOrThrow(_stmt, "encodetype")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfColorCode: Int = getColumnIndexOrThrow(_stmt, "colorCode")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfFavourite: Int = getColumnIndexOrThrow(_stmt, "favourite")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
      val _result: MutableList<LoyaltyCardsDB> = mutableListOf()
      while (_stmt.step()) {
        val _item: LoyaltyCardsDB
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpCode: String = _stmt.getText(_columnIndexOfCode)
        val _tmpEncodetype: String = _stmt.getText(_columnIndexOfEncodetype)
        val _tmpLabel: String = _stmt.getText(_columnIndexOfLabel)
        val _tmpColorCode: String = _stmt.getText(_columnIndexOfColorCode)
        val _tmpNote: String? = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote)
        val _tmpFavourite: Boolean = _stmt.getLong(_columnIndexOfFavourite).toInt() != 0
        val _tmpLastUpdate: Long = _stmt.getLong(_columnIndexOfLastUpdate)
        _item = LoyaltyCardsDB(_tmpId,_tmpCode,_tmpEncodetype,_tmpLabel,_tmpColorCode,_tmpNote,_tmpFavourite,_tmpLastUpdate)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getCardsFlow(): List<LoyaltyCardsDB> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM LoyaltyCardsDB ORDER BY lastUpdate DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfEncodetype: Int = getColumnIndexOrThrow(_stmt, "encodetype")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfColorCode: Int = getColumnIndexOrThrow(_stmt, "colorCode")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfFavourite: Int = getColumnIndexOrThrow(_stmt, "favourite")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
      val _result: MutableList<LoyaltyCardsDB> = mutableListOf()
      while (_stmt.step()) {
        val _item: LoyaltyCardsDB
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpCode: String = _stmt.getText(_columnIndexOfCode)
        val _tmpEncodetype: String = _stmt.getText(_columnIndexOfEncodetype)
        val _tmpLabel: String = _stmt.getText(_columnIndexOfLabel)
        val _tmpColorCode: String = _stmt.getText(_columnIndexOfColorCode)
        val _tmpNote: String? = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote)
        val _tmpFavourite: Boolean = _stmt.getLong(_columnIndexOfFavourite).toInt() != 0
        val _tmpLastUpdate: Long = _stmt.getLong(_columnIndexOfLastUpdate)
        _item = LoyaltyCardsDB(_tmpId,_tmpCode,_tmpEncodetype,_tmpLabel,_tmpColorCode,_tmpNote,_tmpFavourite,_tmpLastUpdate)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getCardById(id: String): LoyaltyCardsDB? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM LoyaltyCardsDB WHERE id = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfEncodetype: Int = getColumnIndexOrThrow(_stmt, "encodetype")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfColorCode: Int = getColumnIndexOrThrow(_stmt, "colorCode")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfFavourite: Int = getColumnIndexOrThrow(_stmt, "favourite")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
      val _result: LoyaltyCardsDB?
      if (_stmt.step()) {
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpCode: String = _stmt.getText(_columnIndexOfCode)
        val _tmpEncodetype: String = _stmt.getText(_columnIndexOfEncodetype)
        val _tmpLabel: String = _stmt.getText(_columnIndexOfLabel)
        val _tmpColorCode: String = _stmt.getText(_columnIndexOfColorCode)
        val _tmpNote: String? = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote)
        val _tmpFavourite: Boolean = _stmt.getLong(_columnIndexOfFavourite).toInt() != 0
        val _tmpLastUpdate: Long = _stmt.getLong(_columnIndexOfLastUpdate)
        _result = LoyaltyCardsDB(_tmpId,_tmpCode,_tmpEncodetype,_tmpLabel,_tmpColorCode,_tmpNote,_tmpFavourite,_tmpLastUpdate)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, false) { _connection ->
    val _sql: String = "DELETE FROM LoyaltyCardsDB"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun updateFields(id: String, code: String, encodetype: String, label: String, colorCode: String, note: String?, favourite: Boolean): Unit = performSuspending(__db, false, false) { _connection ->
    val _sql: String = "UPDATE LoyaltyCardsDB SET code = ?, encodetype = ?, label = ?, colorCode = ?, note = ?, favourite = ?, lastUpdate = (strftime('%s', 'now') * 1000) WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, code)
      _stmt.bindText(2, encodetype)
      _stmt.bindText(3, label)
      _stmt.bindText(4, colorCode)
      if (note == null) {
        _stmt.bindNull(5)
      } else {
        _stmt.bindText(5, note)
      }
      _stmt.bindLong(6, if (favourite) 1L else 0L)
      _stmt.bindText(7, id)
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
