/*
 * Holds the reimbursement types screen state; title defaults to empty but may be null.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models

data class ReimbursementTypesState(
    val title: String? = "",
)
