/*
 * Reads and writes contact preference rows through a Room database, binding entities to SQL
 * statements by hand. Three adapters hold the insert, update and delete statements, and the insert
 * and update adapters share bindPreference for the five columns. Reads go through query, which
 * binds an optional id and turns the rows into entities with readPreferences. deleteAll and
 * deleteById go through execute, which runs a single statement.
 */
package com.ralvivel.consumer.contact.repository

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralvivel.consumer.models.contacts.ContactPreference
import kotlin.reflect.KClass

/**
 * Room data-access object for the `ContactPreference` table, in the form of ContactsDao_Impl.
 * Writes pass (false, true) to performSuspending; the @Transaction reads pass (true, true).
 */
@Suppress("UNCHECKED_CAST")
class ContactPreferencesDao_Impl(
  private val __db: RoomDatabase,
) : ContactPreferencesDao {
  private val __insertAdapterOfContactPreference: EntityInsertAdapter<ContactPreference> = object :
      EntityInsertAdapter<ContactPreference>() {
    // With OR REPLACE, an insert that breaks a uniqueness constraint replaces the existing row
    // instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ContactPreference` (`contactId`,`favorite`,`favoriteTimestamp`,`lastP2P`,`mobileBrandId`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ContactPreference) {
      bindPreference(statement, entity)
    }
  }

  private val __deleteAdapterOfContactPreference: EntityDeleteOrUpdateAdapter<ContactPreference> =
      object : EntityDeleteOrUpdateAdapter<ContactPreference>() {
    protected override fun createQuery(): String =
        "DELETE FROM `ContactPreference` WHERE `contactId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ContactPreference) {
      // Only contactId is bound, so the entity's other fields have no effect on which row is
      // deleted.
      statement.bindText(1, entity.contactId)
    }
  }

  private val __updateAdapterOfContactPreference: EntityDeleteOrUpdateAdapter<ContactPreference> =
      object : EntityDeleteOrUpdateAdapter<ContactPreference>() {
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `ContactPreference` SET `contactId` = ?,`favorite` = ?,`favoriteTimestamp` = ?,`lastP2P` = ?,`mobileBrandId` = ? WHERE `contactId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ContactPreference) {
      bindPreference(statement, entity)
      // Slot 6 fills the WHERE clause with the entity's own contactId. The row with that id is
      // rewritten, and its contactId is set to the same value.
      statement.bindText(6, entity.contactId)
    }
  }

  // The five columns in the order of the statements above, from 1 to 5.
  private fun bindPreference(statement: SQLiteStatement, entity: ContactPreference) {
    statement.bindText(1, entity.contactId)
    // The boolean is stored as 1 or 0. getFavorite matches it with favorite = 1, and
    // readPreferences turns it back into a boolean with != 0.
    statement.bindLong(2, if (entity.favorite) 1L else 0L)
    val _tmpFavoriteTimestamp: Long? = entity.favoriteTimestamp
    // Null fields are bound as SQL NULL instead of being skipped, so each of the five slots
    // receives a value.
    if (_tmpFavoriteTimestamp == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpFavoriteTimestamp)
    }
    val _tmpLastP2P: Long? = entity.lastP2P
    if (_tmpLastP2P == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpLastP2P)
    }
    val _tmpMobileBrandId: String? = entity.mobileBrandId
    if (_tmpMobileBrandId == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpMobileBrandId)
    }
  }

  // Reads every row that the statement returns, by column name.
  private fun readPreferences(_stmt: SQLiteStatement): List<ContactPreference> {
    // Columns are looked up by name, so the reader does not depend on the table's column order. A
    // missing column throws instead of reading the wrong one.
    val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
    val _columnIndexOfFavoriteTimestamp: Int = getColumnIndexOrThrow(_stmt, "favoriteTimestamp")
    val _columnIndexOfLastP2P: Int = getColumnIndexOrThrow(_stmt, "lastP2P")
    val _columnIndexOfMobileBrandId: Int = getColumnIndexOrThrow(_stmt, "mobileBrandId")
    val _result: MutableList<ContactPreference> = mutableListOf()
    // step advances to the next row and returns false after the last one, so a query with no
    // matches returns an empty list.
    while (_stmt.step()) {
      _result.add(ContactPreference(
          _stmt.getText(_columnIndexOfContactId),
          _stmt.getLong(_columnIndexOfFavorite).toInt() != 0,
          if (_stmt.isNull(_columnIndexOfFavoriteTimestamp)) null else _stmt.getLong(_columnIndexOfFavoriteTimestamp),
          if (_stmt.isNull(_columnIndexOfLastP2P)) null else _stmt.getLong(_columnIndexOfLastP2P),
          if (_stmt.isNull(_columnIndexOfMobileBrandId)) null else _stmt.getText(_columnIndexOfMobileBrandId),
      ))
    }
    return _result
  }

  /**
   * The second argument, true, marks the work as read-only, and inTransaction chooses whether it
   * runs inside a transaction. When id is null nothing is bound, which suits queries without a
   * placeholder.
   */
  private suspend fun query(_sql: String, inTransaction: Boolean, id: String? = null): List<ContactPreference> =
      performSuspending(__db, true, inTransaction) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      if (id != null) {
        _stmt.bindText(1, id)
      }
      readPreferences(_stmt)
    } finally {
      _stmt.close()
    }
  }

  private suspend fun execute(_sql: String, id: String? = null): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      if (id != null) {
        _stmt.bindText(1, id)
      }
      // One step runs the DELETE to completion; the statement returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns rows with favorite = 1, newest favoriteTimestamp first. SQLite sorts NULL lowest, so
   * favorites without a timestamp come last.
   */
  public override suspend fun getFavorite(): List<ContactPreference> =
      query("SELECT * FROM ContactPreference WHERE favorite = 1 ORDER BY favoriteTimestamp DESC", true)

  /**
   * Returns at most 30 rows that have a last transfer time, most recent first.
   */
  public override suspend fun getRecent(): List<ContactPreference> =
      query("SELECT * FROM ContactPreference WHERE lastP2P IS NOT NULL ORDER BY lastP2P DESC LIMIT 30", true)

  public override suspend fun getAll(): List<ContactPreference> =
      query("SELECT * FROM ContactPreference", true)

  /**
   * The id fills the query's only placeholder; when no row matches, firstOrNull returns null.
   */
  public override suspend fun findById(id: String): ContactPreference? =
      query("SELECT * FROM ContactPreference where contactId = ?", false, id).firstOrNull()

  public override suspend fun insert(obj: ContactPreference): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactPreference.insert(_connection, obj)
  }

  /**
   * The whole array goes to the adapter in one call, inside a single transaction.
   */
  public override suspend fun insert(vararg obj: ContactPreference): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactPreference.insert(_connection, obj)
  }

  /**
   * Returns the row id that SQLite assigns to the inserted row.
   */
  public override suspend fun insertWithResult(obj: ContactPreference): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactPreference.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's contactId.
   */
  public override suspend fun update(obj: ContactPreference): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfContactPreference.handle(_connection, obj)
  }

  public override suspend fun update(vararg obj: ContactPreference): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfContactPreference.handleMultiple(_connection, obj)
  }

  /**
   * Uses the same statement and returns the same count as update(obj).
   */
  public override suspend fun updateWithResult(obj: ContactPreference): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfContactPreference.handle(_connection, obj)
  }

  public override suspend fun delete(obj: ContactPreference): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfContactPreference.handle(_connection, obj)
  }

  /**
   * Deletes every row; no id is bound.
   */
  public override suspend fun deleteAll(): Unit = execute("DELETE FROM ContactPreference")

  public override suspend fun deleteById(id: String): Unit = execute("DELETE FROM ContactPreference where contactId = ?", id)

  public companion object {
    // The list is empty because every column is bound and read with the statement's own text, long
    // and null calls, so no type converters are needed.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<Any>>()
  }
}
