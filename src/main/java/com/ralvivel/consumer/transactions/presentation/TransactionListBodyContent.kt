package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState

/**
 * Same invoke(BoxScope) shape as the refresh indicator content; state is captured at construction.
 */
class TransactionListBodyContent(
    private val uiState: TransactionListUiState,
    private val lazyListState: LazyListState,
    private val onAction: (TransactionListAction) -> Unit,
) {
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        // List actions are forwarded to onAction unchanged.
        TransactionListContent(
            uiState = uiState,
            lazyListState = lazyListState,
            onAction = onAction,
        )
    }
}
