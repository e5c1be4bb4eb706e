package com.ralvivel.commons.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralvivel.commons.db.entity.MobileRecentDB
import javax.`annotation`.processing.Generated
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MobileRecentDao_Impl(
  __db: RoomDatabase,
) : MobileRecentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMobileRecentDB: EntityInsertAdapter<MobileRecentDB>

  private val __deleteAdapterOfMobileRecentDB: EntityDeleteOrUpdateAdapter<MobileRecentDB>

  private val __updateAdapterOfMobileRecentDB: EntityDeleteOrUpdateAdapter<MobileRecentDB>

  private val __updateAdapterOfMobileRecentDBMultiple: EntityDeleteOrUpdateAdapter<MobileRecentDB>

  init {
    this.__db = __db
    this.__insertAdapterOfMobileRecentDB = object : EntityInsertAdapter<MobileRecentDB>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MobileRecentDB` (`phone`,`brand`,`amount`,`currency`,`lastUpdate`,`merchantIdForDiscount`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MobileRecentDB) {
        statement.bindText(1, entity.phone)
        statement.bindText(2, entity.brand)
        statement.bindLong(3, entity.amount)
        statement.bindText(4, entity.currency)
        statement.bindLong(5, entity.lastUpdate)
        statement.bindText(6, entity.merchantIdForDiscount)
      }
    }
    this.__deleteAdapterOfMobileRecentDB = object : EntityDeleteOrUpdateAdapter<MobileRecentDB>() {
      protected override fun createQuery(): String = "DELETE FROM `MobileRecentDB` WHERE `phone` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MobileRecentDB) {
        statement.bindText(1, entity.phone)
      }
    }
    this.__updateAdapterOfMobileRecentDB = object : EntityDeleteOrUpdateAdapter<MobileRecentDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `MobileRecentDB` SET `phone` = ?,`brand` = ?,`amount` = ?,`currency` = ?,`lastUpdate` = ?,`merchantIdForDiscount` = ? WHERE `phone` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MobileRecentDB) {
        statement.bindText(1, entity.phone)
        statement.bindText(2, entity.brand)
        statement.bindLong(3, entity.amount)
        statement.bindText(4, entity.currency)
        statement.bindLong(5, entity.lastUpdate)
        statement.bindText(6, entity.merchantIdForDiscount)
        statement.bindText(7, entity.phone)
      }
    }
    this.__updateAdapterOfMobileRecentDBMultiple = object : EntityDeleteOrUpdateAdapter<MobileRecentDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `MobileRecentDB` SET `phone` = ?,`brand` = ?,`amount` = ?,`currency` = ?,`lastUpdate` = ?,`merchantIdForDiscount` = ? WHERE `phone` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MobileRecentDB) {
        statement.bindText(1, entity.phone)
        statement.bindText(2, entity.brand)
        statement.bindLong(3, entity.amount)
        statement.bindText(4, entity.currency)
        statement.bindLong(5, entity.lastUpdate)
        statement.bindText(6, entity.merchantIdForDiscount)
        statement.bindText(7, entity.phone)
      }
    }
  }

  public override suspend fun insert(obj: MobileRecentDB): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMobileRecentDB.insert(_connection, obj)
  }

  public override suspend fun insertWithResult(obj: MobileRecentDB): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfMobileRecentDB.insertAndReturnId(_connection, obj)
    _result
  }

  public override suspend fun insert(obj: Array<MobileRecentDB>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMobileRecentDB.insert(_connection, obj)
  }

  public override suspend fun delete(obj: MobileRecentDB): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfMobileRecentDB.handle(_connection, obj)
  }

  public override suspend fun update(obj: MobileRecentDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfMobileRecentDB.handle(_connection, obj)
    _result
  }

  public override suspend fun updateWithResult(obj: MobileRecentDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfMobileRecentDB.handle(_connection, obj)
    _result
  }

  public override suspend fun update(vararg obj: MobileRecentDB): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMobileRecentDBMultiple.handleMultiple(_connection, obj)
  }

  public override suspend fun getRecent(): List<MobileRecentDB> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM MobileRecentDB ORDER BY lastUpdate DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
      val _columnIndexOfMerchantIdForDiscount: Int = getColumnIndexOrThrow(_stmt, "merchantIdForDiscount")
      val _result: MutableList<MobileRecentDB> = mutableListOf()
      while (_stmt.step()) {
        val _item: MobileRecentDB
        val _tmpPhone: String = _stmt.getText(_columnIndexOfPhone)
        val _tmpBrand: String = _stmt.getText(_columnIndexOfBrand)
        val _tmpAmount: Long = _stmt.getLong(_columnIndexOfAmount)
        val _tmpCurrency: String = _stmt.getText(_columnIndexOfCurrency)
        val _tmpLastUpdate: Long = _stmt.getLong(_columnIndexOfLastUpdate)
        val _tmpMerchantIdForDiscount: String = _stmt.getText(_columnIndexOfMerchantIdForDiscount)
        _item = MobileRecentDB(_tmpPhone,_tmpBrand,_tmpAmount,_tmpCurrency,_tmpLastUpdate,_tmpMerchantIdForDiscount)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun removeRecent(phone: String): Unit = performSuspending(__db, false, false) { _connection ->
    val _sql: String = "DELETE FROM MobileRecentDB WHERE phone = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, phone)
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, false) { _connection ->
    val _sql: String = "DELETE FROM MobileRecentDB"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
