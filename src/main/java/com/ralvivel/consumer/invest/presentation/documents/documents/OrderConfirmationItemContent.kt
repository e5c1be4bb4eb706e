/*
 * Renders one row of the paged order confirmation list by fetching the item at the given index and
 * showing it as a clickable document row followed by a divider. The row shows a loading state when
 * its payment id equals the id currently being loaded.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.paging.compose.LazyPagingItems
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.resources.R
import unnamed.DocumentItem

internal class OrderConfirmationItemContent(
    private val documents: LazyPagingItems<UiDocument>,
    private val loadingDocumentId: String,
    private val onDocumentClick: (UiDocument) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Reading by index also signals the pager to load around this position. A null item, such
        // as a placeholder that has not loaded yet, draws nothing.
        val document = documents[index] ?: return
        val onClick = { onDocumentClick(document) }

        // Documents with an empty transaction payment id draw nothing, not even the divider.
        if (document.transactionPaymentId.isNotEmpty()) {
            DocumentItem(
                filename = document.fileName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = onClick),
                isLoading = document.transactionPaymentId == loadingDocumentId,
            )
            SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
        }
    }
}
