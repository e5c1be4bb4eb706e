/*
 * Previews the reimbursement tab content in both light and dark themes, feeding it a paging source
 * that holds no transactions, so the empty case of reimbursementTabContent can be checked without
 * a network or database.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.flowOf

@PreviewLightDark
@Composable
private fun ReimbursementTabContentEmptyPreview() {
    // A one-shot flow of PagingData.empty gives a snapshot with zero items and nothing left to
    // load, which is the state the empty branch depends on.
    val pagedReimbursements = flowOf(PagingData.empty<TransactionInfo>()).collectAsLazyPagingItems()
    // The theme background is painted behind the list so each preview variant shows its own
    // colors.
    LazyColumn(modifier = Modifier.background(color = SatisTheme.colorScheme.background)) {
        // Items are added to this LazyColumn's scope, the receiver of reimbursementTabContent.
        reimbursementTabContent(
            reimbursements = pagedReimbursements,
            onReimbursementTransactionClick = { //no-op
            },
        )
    }
}
