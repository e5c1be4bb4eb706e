/*
 * Room access to stored payment requests: newest-first listing, lookup by id, filtering and
 * deletion by the internalStatus column, and a replacing insert. The blocking variants marked
 * deprecated run the same SQL without suspend, so Room requires them off the main thread.
 */
package com.ralvivel.commons.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvivel.commons.db.entity.RequestPaymentDB
import com.ralvivel.consumer.models.BaseDao

@Dao
interface RequestPaymentDao : BaseDao<RequestPaymentDB> {

    @Query("SELECT * FROM request_payments ORDER BY lastUpdate DESC")
    suspend fun getRequests(): List<RequestPaymentDB>

    @Query("SELECT * FROM request_payments WHERE id = :id LIMIT 1")
    suspend fun getRequestById(id: String): RequestPaymentDB?

    @Query("SELECT * FROM request_payments WHERE internalStatus = 'CANCELED' ")
    suspend fun getCancelledPayments(): List<RequestPaymentDB>

    @Deprecated(message = "move to coroutine version")
    @Query("SELECT * FROM request_payments ORDER BY lastUpdate DESC")
    fun getRequestsOld(): List<RequestPaymentDB>

    @Deprecated(message = "move to coroutine version")
    @Query("SELECT * FROM request_payments WHERE id = :id LIMIT 1")
    fun getRequestByIdOld(id: String): RequestPaymentDB?

    @Query("DELETE FROM request_payments")
    suspend fun deleteAll()

    @Query("DELETE FROM request_payments WHERE id = :id")
    suspend fun deleteRequestById(id: String)

    /**
     * Combined with deleteRequestByNotLocalState for the same value, this empties the table except
     * rows whose internalStatus is NULL, which neither = nor != matches.
     */
    @Query("DELETE FROM request_payments WHERE internalStatus = :localState")
    suspend fun deleteRequestByLocalState(localState: String)

    @Query("DELETE FROM request_payments WHERE internalStatus != :localState")
    suspend fun deleteRequestByNotLocalState(localState: String)

    /**
     * REPLACE removes any row with the same primary key before inserting, so setRequest both adds
     * new requests and overwrites existing ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setRequest(request: RequestPaymentDB)
}
