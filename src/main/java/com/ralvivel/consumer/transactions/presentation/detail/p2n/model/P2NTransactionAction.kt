/*
 * User actions on the P2N transaction detail: choosing a share option or tapping the comment.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n.model

sealed interface P2NTransactionAction {
    data class ShareOptionClicked(
        val option: P2NTransactionShareOption,
    ) : P2NTransactionAction

    data object CommentClicked : P2NTransactionAction
}
