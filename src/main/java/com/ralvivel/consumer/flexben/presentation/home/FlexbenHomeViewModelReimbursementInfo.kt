/*
 * Replaces any entry with the same id in reimbursementsList with the given transaction, appending
 * it at the end, and returns its display form built with the app context.
 */
package com.ralvivel.consumer.flexben.presentation.home

import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.flexben.presentation.toTransactionInfo
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction

internal suspend fun FlexbenHomeViewModel.reimbursementInfo(it: FlexbenTransaction): TransactionInfo {
    reimbursementsList.removeAll { flexbenTransaction -> flexbenTransaction.id == it.id }
    reimbursementsList.add(it)
    return it.toTransactionInfo(appContext)
}
