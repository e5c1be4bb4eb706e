/*
 * Appends the Activities tab's entries to a lazy list. Each loaded paged transaction gets a row
 * followed by a divider. A spinner appears while the first or next page is loading, and an
 * illustrated empty message appears once a refresh finishes with nothing. A preview renders the
 * empty state alone.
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.composables.transactions.TransactionItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Call this inside a lazy list builder. The spinner and empty-state items are added after every
 * transaction slot, so they always appear at the end.
 */
fun LazyListScope.activitiesTabContent(
    transactions: LazyPagingItems<TransactionInfo>,
    onTransactionClick: (String) -> Unit,
) {
    // Reading transactions[index] tells the pager which position is on screen, and this can start
    // loading the next page. A null entry is a slot that has not loaded yet, and it draws nothing.
    items(transactions.itemCount) { index ->
        transactions[index]?.let { transaction ->
            TransactionItem(
                modifier = Modifier.fillMaxWidth(),
                info = transaction,
                onClick = { onTransactionClick(transaction.id) },
            )
            // A divider follows every row, including the last one. It is inset horizontally by
            // spacing_4 and has no vertical padding.
            SatisDivider(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = 0.dp,
                ),
            )
        }
    }
    // One spinner covers both a refresh and an append; if both are loading, still only one item is
    // added.
    if (transactions.loadState.refresh is LoadState.Loading ||
        transactions.loadState.append is LoadState.Loading
    ) {
        item {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            )
        }
    }
    // The empty state requires a finished refresh, so it does not show before the first load
    // completes. A failed refresh with zero items shows neither the spinner nor this message,
    // unless an append is loading.
    if (transactions.loadState.refresh is LoadState.NotLoading && transactions.itemCount == 0) {
        item {
            EmptyStateActivities()
        }
    }
}

@Composable
private fun EmptyStateActivities() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description marks the illustration as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.img_activities_group),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = stringResource(R.string.history_no_transaction_msg),
            modifier = Modifier.maestroTag("history_no_transaction_msg"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelLarge,
        )
        // The larger spacing_16 gap below the text keeps the centered group clear of the content
        // beneath it.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
    }
}

/**
 * The preview shows only the empty state because this file builds no paging items to feed the
 * list.
 */
@Preview
@Composable
private fun ActivitiesTabContentPreview() {
    SatisTheme {
        EmptyStateActivities()
    }
}
