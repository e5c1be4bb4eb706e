/*
 * Closed set of one-off outcomes for a flexben transaction detail; only the documents case carries
 * data.
 */
package com.ralvivel.consumer.transactions.presentation.detail.flexben.model

import java.io.File

sealed interface FlexbenTransactionEvent {
    data object HideBottomSheet: FlexbenTransactionEvent

    data object NavigateToBenefit: FlexbenTransactionEvent

    /**
     * Holds the files to open together with a name for them.
     */
    data class NavToViewDocuments(
        val files: List<File>,
        val name: String,
    ) : FlexbenTransactionEvent
}
