/*
 * Holds one group-collection transaction for display, with every field optional: the operation
 * symbol defaults to None and isYou defaults to false.
 */
package com.ralvivel.consumer.fundraising.model

import com.ralvivel.consumer.composables.text.OperationSymbol

data class UiGroupCollectionTransaction(
    val id: String? = null,
    val consumerId: String? = null,
    val operationSymbol: OperationSymbol = OperationSymbol.None,
    val currency: String? = null,
    val amount: Long? = null,
    val date: String? = null,
    val phoneNumber: String? = null,
    val contributorName: String? = null,
    val isYou: Boolean? = false,
)
