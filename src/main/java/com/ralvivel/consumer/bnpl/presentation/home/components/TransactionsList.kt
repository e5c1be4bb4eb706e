/*
 * Adds paged BNPL rows to a lazy list: one extension shows instalments mixed with header rows, and
 * the other shows settlements still in progress. Each one reads rows by index from
 * LazyPagingItems, skips rows that are null, and passes a tapped row's settlementId string to the
 * caller's callback. A single loading row is added after the items while the refresh or the append
 * load state is Loading.
 */
package com.ralvivel.consumer.bnpl.presentation.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ralvivel.consumer.bnpl.presentation.home.models.InstalmentListItem
import com.ralvivel.consumer.bnpl.presentation.home.models.TransactionBnplInfo
import com.ralvivel.consumer.composables.progress.CompactLoadingBox
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

fun LazyListScope.instalmentsList(
    instalments: LazyPagingItems<InstalmentListItem>,
    onTransactionClick: (String) -> Unit,
) {
    // The count includes slots that are not loaded yet, and reading instalments[it] tells paging
    // which position is on screen so it can load the pages near it.
    items(count = instalments.itemCount) {
        when (val item = instalments[it]) {
            is InstalmentListItem.Item -> {
                // The click lambda is remembered with the callback and the item as keys, so it
                // stays the same object across recompositions until one of them changes.
                BnplTransactionItem(
                    onClick = remember(onTransactionClick, item) {
                        { onTransactionClick(item.instalment.settlementId) }
                    },
                    transactionInfo = item.instalment,
                )
            }
            is InstalmentListItem.Header -> {
                Text(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.spacing_4),
                            top = dimensionResource(id = R.dimen.spacing_4),
                            bottom = dimensionResource(id = R.dimen.spacing_1),
                        ),
                    text = item.let {
                        // A header with date "12 May" whose amount formats as "10.00" reads "12
                        // May (10.00) ", with a trailing space.
                        val formattedAmount = Money(it.totalAmount, it.currency).toStringWithDecimals()
                        "${it.date} ($formattedAmount) "
                    },
                    style = SatisTheme.typography.mosaicoBodySm.copy(
                        color = colorResource(id = R.color.text_color_body)
                    ),
                )
            }
            // A null slot has not loaded yet and shows nothing, so the row takes no space.
            null -> {}
        }
    }
    // This check runs while the list content is built, so the spinner row is placed after every
    // item, both on the first load and while the next page loads.
    if (instalments.loadState.refresh is LoadState.Loading ||
        instalments.loadState.append is LoadState.Loading
    ) {
        item { CompactLoadingBox() }
    }
}

fun LazyListScope.settlementsInProgressList(
    settlements: LazyPagingItems<TransactionBnplInfo>,
    onTransactionClick: (String) -> Unit,
) {
    items(count = settlements.itemCount) {
        // Null slots are skipped here in the same way.
        settlements[it]?.let { info ->
            BnplTransactionItem(
                onClick = remember(onTransactionClick, info) {
                    { onTransactionClick(info.settlementId) }
                },
                transactionInfo = info,
            )
        }
    }
    if (settlements.loadState.refresh is LoadState.Loading ||
        settlements.loadState.append is LoadState.Loading
    ) {
        item { CompactLoadingBox() }
    }
}
