/*
 * Renders a paged list of reimbursement transactions inside a lazy list, with an extra slot while
 * pages load and an empty-state message when nothing came back. Each loaded transaction becomes a
 * clickable row followed by a divider, and a click reports only the transaction id to the caller.
 * The empty state appears only after the first load has finished with zero items.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.composables.transactions.TransactionItem
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.flexben.R as FlexbenR

fun LazyListScope.reimbursementTabContent(
    reimbursements: LazyPagingItems<TransactionInfo>,
    onReimbursementTransactionClick: (String) -> Unit,
) {
    // Reading reimbursements[index] lets paging fetch around that position; a null entry (not yet
    // loaded) draws nothing, so that slot stays empty until its data arrives.
    items(reimbursements.itemCount) { index ->
        reimbursements[index]?.let { transaction ->
            TransactionItem(
                modifier = Modifier.fillMaxWidth(),
                info = transaction,
                onClick = {
                    onReimbursementTransactionClick(transaction.id)
                },
            )
            // The divider is inset horizontally by spacing_4, matching the empty state's side
            // padding.
            SatisDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
        }
    }

    // One extra item is added while either the initial refresh or a next-page append is loading.
    if (reimbursements.loadState.refresh is LoadState.Loading ||
        reimbursements.loadState.append is LoadState.Loading
    ) {
        item {
        }
    }
    // Both checks are needed: during the first load itemCount is 0 but refresh is Loading, so the
    // empty state stays hidden; if refresh ends in an error, this branch is skipped as well.
    if (reimbursements.loadState.refresh is LoadState.NotLoading && reimbursements.itemCount == 0) {
        item {
            EmptyStateReimbursements()
        }
    }
}

@Composable
internal fun EmptyStateReimbursements() {
    // Arrangement.Center centers the whole group, including the trailing spacing_16 spacer, so the
    // image and text sit above the true center.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative; the text below carries the
        // message.
        Image(
            painter = painterResource(FlexbenR.drawable.img_reimbursement_group),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Text(
            text = stringResource(R.string.history_no_transaction_msg),
            modifier = Modifier.maestroTag("history_no_transaction_msg"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelLarge,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
    }
}

@Preview
@Composable
private fun ReimbursementTabContentPreview() {
    SatisTheme {
    }
}
