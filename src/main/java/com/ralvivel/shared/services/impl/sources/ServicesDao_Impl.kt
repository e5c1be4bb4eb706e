/*
 * Implements ServicesDao over a Room database by mapping rows of the `services` table to and from
 * ServiceEntity. Writes of whole entities go through one insert adapter built in init, which binds
 * all 13 columns and replaces rows on conflict. Reads prepare a statement, resolve column
 * positions, step through the rows and rebuild either full entities or smaller projections. Every
 * operation runs through performSuspending with a read-only or writable flag, and each prepared
 * statement is closed in a finally block. refreshCountry runs the interface's default body inside
 * a single transaction.
 */
package com.ralvivel.shared.services.impl.sources

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralvivel.shared.services.impl.models.ServiceEntity
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
class ServicesDao_Impl(
    __db: RoomDatabase,
) : ServicesDao {
    /**
     * The database handed to every performSuspending call, and the source of connections for all
     * queries and writes.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every insertAll call; it pairs the INSERT text with the
     * binding of one entity.
     */
    private val __insertAdapterOfServiceEntity: EntityInsertAdapter<ServiceEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfServiceEntity =
            object : EntityInsertAdapter<ServiceEntity>() {
                // OR REPLACE means a row that breaks a uniqueness constraint of the table is
                // removed and the new row is written in its place, so re-inserting an entity
                // overwrites it instead of failing. The 13 placeholders map by position to the
                // bind indices below.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `services` (`id`,`country`,`queriedForCountry`,`type`,`status`,`version`,`highlight`,`rank`,`category`,`handlerId`,`handlerType`,`favoritedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Indices are 1-based and must follow the column order of createQuery: index 1 is
                // `id` and index 13 is `updatedAt`. Moving a column in one place without the other
                // shifts every later value into the wrong column.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: ServiceEntity,
                ) {
                    // These three fields are non-null, so they are bound directly with no null
                    // branch.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.country)
                    statement.bindText(3, entity.queriedForCountry)
                    // Each nullable field binds SQL NULL explicitly, so a null in the entity
                    // clears the column rather than leaving an earlier value in place.
                    val _tmpType: String? = entity.type
                    if (_tmpType == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpType)
                    }
                    val _tmpStatus: String? = entity.status
                    if (_tmpStatus == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpStatus)
                    }
                    // SQLite integers are bound as Long, so the Int fields version and rank are
                    // widened first.
                    statement.bindLong(6, entity.version.toLong())
                    // Boolean stored as an integer: true becomes 1 and false becomes 0. The read
                    // side treats any nonzero value as true.
                    val _tmp: Int = if (entity.highlight) 1 else 0
                    statement.bindLong(7, _tmp.toLong())
                    statement.bindLong(8, entity.rank.toLong())
                    val _tmpCategory: String? = entity.category
                    if (_tmpCategory == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpCategory)
                    }
                    val _tmpHandlerId: String? = entity.handlerId
                    if (_tmpHandlerId == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpHandlerId)
                    }
                    val _tmpHandlerType: String? = entity.handlerType
                    if (_tmpHandlerType == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpHandlerType)
                    }
                    // A NULL favoritedAt is what the queries below treat as "not a favorite",
                    // through their IS NULL and IS NOT NULL filters.
                    val _tmpFavoritedAt: Long? = entity.favoritedAt
                    if (_tmpFavoritedAt == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, _tmpFavoritedAt)
                    }
                    statement.bindLong(13, entity.updatedAt)
                }
            }
    }

    /**
     * Inserts the whole list inside one write transaction, so Room rolls back rows already written
     * in this call if a later row fails.
     */
    override suspend fun insertAll(services: List<ServiceEntity>) {
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            __insertAdapterOfServiceEntity.insert(_connection, services)
        }
    }

    /**
     * Filters on queriedForCountry, not on the `country` column, and returns rows by ascending
     * rank. With no match the result is an empty list.
     */
    override suspend fun getByCountry(country: String): List<ServiceEntity> {
        val _sql: String = "SELECT * FROM services WHERE queriedForCountry = ? ORDER BY rank ASC"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, country)
                // SELECT * leaves column order to the table, so positions are looked up by name. A
                // missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfQueriedForCountry: Int = getColumnIndexOrThrow(_stmt, "queriedForCountry")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfHighlight: Int = getColumnIndexOrThrow(_stmt, "highlight")
                val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfHandlerId: Int = getColumnIndexOrThrow(_stmt, "handlerId")
                val _columnIndexOfHandlerType: Int = getColumnIndexOrThrow(_stmt, "handlerType")
                val _columnIndexOfFavoritedAt: Int = getColumnIndexOrThrow(_stmt, "favoritedAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _result: MutableList<ServiceEntity> = mutableListOf()
                // step() returns false once the rows run out, and each pass builds one entity from
                // the current row.
                while (_stmt.step()) {
                    val _item: ServiceEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCountry: String
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    val _tmpQueriedForCountry: String
                    _tmpQueriedForCountry = _stmt.getText(_columnIndexOfQueriedForCountry)
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpVersion: Int
                    // Integers come back as Long and are narrowed with toInt to fit the Int fields
                    // of the entity.
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    val _tmpHighlight: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfHighlight).toInt()
                    // Any nonzero value reads as true: a stored 1 gives true and a stored 0 gives
                    // false.
                    _tmpHighlight = _tmp != 0
                    val _tmpRank: Int
                    _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
                    val _tmpCategory: String?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpHandlerId: String?
                    if (_stmt.isNull(_columnIndexOfHandlerId)) {
                        _tmpHandlerId = null
                    } else {
                        _tmpHandlerId = _stmt.getText(_columnIndexOfHandlerId)
                    }
                    val _tmpHandlerType: String?
                    if (_stmt.isNull(_columnIndexOfHandlerType)) {
                        _tmpHandlerType = null
                    } else {
                        _tmpHandlerType = _stmt.getText(_columnIndexOfHandlerType)
                    }
                    val _tmpFavoritedAt: Long?
                    if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt = null
                    } else {
                        _tmpFavoritedAt = _stmt.getLong(_columnIndexOfFavoritedAt)
                    }
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    // The arguments are positional and must follow the parameter order of
                    // ServiceEntity, which is also the column order used by bind.
                    _item =
                        ServiceEntity(_tmpId,_tmpCountry,_tmpQueriedForCountry,_tmpType,_tmpStatus,_tmpVersion,_tmpHighlight,_tmpRank,_tmpCategory,_tmpHandlerId,_tmpHandlerType,_tmpFavoritedAt,_tmpUpdatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                // Runs whether the loop finishes or throws, so the prepared statement is released
                // on every path.
                _stmt.close()
            }
        }
    }

    /**
     * Returns the favorites of every country, with the most recently favorited first. The mapping
     * of each row matches getByCountry.
     */
    override suspend fun getFavorites(): List<ServiceEntity> {
        val _sql: String = "SELECT * FROM services WHERE favoritedAt IS NOT NULL ORDER BY favoritedAt DESC"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfQueriedForCountry: Int = getColumnIndexOrThrow(_stmt, "queriedForCountry")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfHighlight: Int = getColumnIndexOrThrow(_stmt, "highlight")
                val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfHandlerId: Int = getColumnIndexOrThrow(_stmt, "handlerId")
                val _columnIndexOfHandlerType: Int = getColumnIndexOrThrow(_stmt, "handlerType")
                val _columnIndexOfFavoritedAt: Int = getColumnIndexOrThrow(_stmt, "favoritedAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _result: MutableList<ServiceEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ServiceEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCountry: String
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    val _tmpQueriedForCountry: String
                    _tmpQueriedForCountry = _stmt.getText(_columnIndexOfQueriedForCountry)
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpVersion: Int
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                    val _tmpHighlight: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfHighlight).toInt()
                    _tmpHighlight = _tmp != 0
                    val _tmpRank: Int
                    _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
                    val _tmpCategory: String?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpHandlerId: String?
                    if (_stmt.isNull(_columnIndexOfHandlerId)) {
                        _tmpHandlerId = null
                    } else {
                        _tmpHandlerId = _stmt.getText(_columnIndexOfHandlerId)
                    }
                    val _tmpHandlerType: String?
                    if (_stmt.isNull(_columnIndexOfHandlerType)) {
                        _tmpHandlerType = null
                    } else {
                        _tmpHandlerType = _stmt.getText(_columnIndexOfHandlerType)
                    }
                    val _tmpFavoritedAt: Long?
                    if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt = null
                    } else {
                        _tmpFavoritedAt = _stmt.getLong(_columnIndexOfFavoritedAt)
                    }
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    _item =
                        ServiceEntity(_tmpId,_tmpCountry,_tmpQueriedForCountry,_tmpType,_tmpStatus,_tmpVersion,_tmpHighlight,_tmpRank,_tmpCategory,_tmpHandlerId,_tmpHandlerType,_tmpFavoritedAt,_tmpUpdatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads only three columns, with no ORDER BY, so the order of the list is whatever SQLite
     * yields.
     */
    override suspend fun getFavoritesWithTimestamp(): List<FavoriteInfo> {
        val _sql: String = "SELECT id, favoritedAt, queriedForCountry FROM services WHERE favoritedAt IS NOT NULL"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // Columns are read by fixed position, 0 for id, 1 for favoritedAt and 2 for
            // queriedForCountry, matching the SELECT list. Reordering that list requires changing
            // these indices.
            try {
                val _result: MutableList<FavoriteInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FavoriteInfo
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpFavoritedAt: Long?
                    if (_stmt.isNull(1)) {
                        _tmpFavoritedAt = null
                    } else {
                        _tmpFavoritedAt = _stmt.getLong(1)
                    }
                    val _tmpQueriedForCountry: String
                    _tmpQueriedForCountry = _stmt.getText(2)
                    _item = FavoriteInfo(_tmpId,_tmpFavoritedAt,_tmpQueriedForCountry)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns only the ids of favorited rows, in no guaranteed order.
     */
    override suspend fun getFavoriteIds(): List<String> {
        val _sql: String = "SELECT id FROM services WHERE favoritedAt IS NOT NULL"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A null timestamp unfavorites the row and a non-null timestamp marks it favorited at that
     * time. updatedAt is overwritten in both cases. An id with no matching row updates nothing and
     * raises no error.
     */
    override suspend fun setFavorite(
        id: String,
        timestamp: Long?,
        updatedAt: Long,
    ) {
        val _sql: String = "UPDATE services SET favoritedAt = ?, updatedAt = ? WHERE id = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The indices follow the placeholder order in _sql: favoritedAt, then updatedAt,
                // then id.
                var _argIndex: Int = 1
                if (timestamp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, timestamp)
                }
                _argIndex = 2
                _stmt.bindLong(_argIndex, updatedAt)
                _argIndex = 3
                _stmt.bindText(_argIndex, id)
                // One step runs the UPDATE, and no rows are returned.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes only the non-favorited rows queried for this country, so favorites survive while the
     * rest of that country's list can be replaced.
     */
    override suspend fun clearNonFavoritesForCountry(country: String) {
        val _sql: String = "DELETE FROM services WHERE queriedForCountry = ? AND favoritedAt IS NULL"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, country)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row queried for this country, favorites included.
     */
    override suspend fun clearCountry(country: String) {
        val _sql: String = "DELETE FROM services WHERE queriedForCountry = ?"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, country)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Empties the whole table, favorites included.
     */
    override suspend fun clearAll() {
        val _sql: String = "DELETE FROM services"
        return performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the interface's default refreshCountry inside one transaction. The writable calls it
     * makes join that transaction, and a failure rolls back all of them together.
     */
    override suspend fun refreshCountry(country: String, services: List<ServiceEntity>) {
        performInTransactionSuspending(__db) {
            super@ServicesDao_Impl.refreshCountry(country, services)
        }
    }

    companion object {
        /**
         * Returns an empty list because every column maps to String, Long, Int or Boolean, and
         * these are bound and read directly.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
