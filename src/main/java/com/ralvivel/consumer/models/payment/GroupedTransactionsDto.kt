/*
 * Pairs a count with a generic list response of Transaction items.
 */
package com.ralvivel.consumer.models.payment

import com.ralvivel.consumer.models.dto.generics.GenericListResponse

data class GroupedTransactionsDto(
        val count: Int,
        val transactions: GenericListResponse<Transaction>
)
