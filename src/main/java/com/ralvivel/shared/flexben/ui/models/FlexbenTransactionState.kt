/*
 * Pairs an optional transaction with a flag for whether its document is loading; both default to
 * an empty, idle state.
 */
package com.ralvivel.shared.flexben.ui.models

import com.ralvivel.shared.flexben.api.models.FlexbenTransaction

public data class FlexbenTransactionState(
    val transaction: FlexbenTransaction? = null,
    val isLoadingDocument: Boolean = false,
)
