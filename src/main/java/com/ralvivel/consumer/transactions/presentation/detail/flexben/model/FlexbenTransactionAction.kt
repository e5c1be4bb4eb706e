/*
 * Closed set of user taps on a flexben transaction detail, matched exhaustively by the handler.
 */
package com.ralvivel.consumer.transactions.presentation.detail.flexben.model

sealed interface FlexbenTransactionAction {
    data object ViewDocumentsClicked: FlexbenTransactionAction

    data object GoToBenefitClicked: FlexbenTransactionAction
}
