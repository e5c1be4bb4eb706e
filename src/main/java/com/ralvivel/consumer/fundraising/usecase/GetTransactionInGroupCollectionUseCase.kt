/*
 * Loads one page of up to twenty transactions for a group collection and maps each one into the UI
 * transaction type. The mapping uses the Android context and the current profile's id, and the
 * result carries the repository's hasMore flag.
 */
package com.ralvivel.consumer.fundraising.usecase

import android.content.Context
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.fundraising.model.TransactionResult
import com.ralvivel.consumer.fundraising.toGroupCollectionTransaction
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class GetTransactionInGroupCollectionUseCase @Inject constructor(
    private val repository: ActiveRepository,
    private val context: Context,
    private val sessionVariables: SessionVariables
) {
    suspend operator fun invoke(
        transactionId: String, startingAfter: String? = null
    ): TransactionResult {
        val result = repository.getTransactionInGroupCollection(
            transactionId = transactionId,
            startingAfter = startingAfter,
            limit = 20
        )
        return TransactionResult(
            items = result.data?.map {
                it.toGroupCollectionTransaction(
                    context,
                    sessionVariables.profile.current?.id.orEmpty()
                )
            } ?: emptyList(),
            hasMore = result.hasMore
        )
    }
}
