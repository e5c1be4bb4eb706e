/*
 * Shows denomination choices as a two-column lazy grid in which buy-now items fill a whole row,
 * and reports each tap to the caller as the item's list position and amount.
 */
package com.ralvivel.shared.payment.ui.composables.amount_input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.payment.ui.models.DenominationUiItem

/**
 * onDenominationSelected receives the item's index in denominations and its amount; when
 * buyNowTextProvider is null every button gets null buy-now text.
 */
@Composable
fun DenominationsGrid(
    denominations: List<DenominationUiItem>,
    onDenominationSelected: (Int, Long) -> Unit,
    modifier: Modifier = Modifier,
    buyNowTextProvider: ((DenominationUiItem) -> String)? = null,
) {
    // The same spacing_4 dimension sets the outer padding and the gaps between rows and columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
    ) {
        // Keys come from item.id, so ids must be unique in the list, since Compose rejects
        // duplicate keys; a span of 2 fills the full two-column row.
        itemsIndexed(
            items = denominations,
            key = { _, item -> item.id },
            span = { _, item ->
                GridItemSpan(if (item.isBuyNow) 2 else 1)
            },
        ) { index, item ->
            DenominationButton(
                item = item,
                onClick = { onDenominationSelected(index, item.amount) },
                buyNowText = buyNowTextProvider?.invoke(item),
            )
        }
    }
}
