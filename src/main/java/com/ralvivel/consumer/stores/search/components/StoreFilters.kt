/*
 * Renders a horizontally scrolling row of store filter chips, one per map entry, with each chip's
 * selected state taken from the map's Boolean value. Tapping a chip only reports its
 * StoreFilterType through onFilterClick; the selection changes on screen only when the caller
 * passes a new map. A private preview shows four sample filters with one selected.
 */
package com.ralvivel.consumer.stores.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.presentation.composables.StoreFilter
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StoreFilters(
    modifier: Modifier = Modifier,
    filters: Map<StoreFilterType, Boolean>,
    onFilterClick: (StoreFilterType) -> Unit,
) {
    // Compose compares remember keys with equals, so an equal map reuses the cached list. Chip
    // order follows the map's iteration order, which is insertion order for mapOf.
    val filterEntries = remember(filters) { filters.toList() }

    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The outer spacers sit inside the scrolling content, so the first and last chips are
        // inset but can still scroll to the edge.
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))

        filterEntries.forEachIndexed { index, (type, isSelected) ->
            StoreFilter(
                type = type,
                selected = isSelected,
                onItemClick = { onFilterClick(type) },
            )

            // Gaps go only between chips: a single entry gets none, and an empty map leaves just
            // the two outer spacers.
            if (index < filterEntries.lastIndex) {
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
            }
        }

        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))
    }
}

@Composable
private fun StoreFiltersPreview() {
    // CASHBACK is the only entry set to true, so the preview shows one selected chip.
    val filters = remember {
        mapOf(
            StoreFilterType.BNPL to false,
            StoreFilterType.CASHBACK to true,
            StoreFilterType.MEAL_VOUCHERS to false,
            StoreFilterType.BENEFITS to false,
        )
    }

    SatisTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SatisTheme.colorScheme.background)
        ) {
            StoreFilters(
                modifier = Modifier.fillMaxWidth(),
                filters = filters,
                onFilterClick = {},
            )
        }
    }
}
