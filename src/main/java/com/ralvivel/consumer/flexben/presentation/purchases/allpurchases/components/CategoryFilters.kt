/*
 * Shows one filter chip per category in a horizontally scrolling row, marks the chip whose id
 * equals selectedCategoryId as selected, and passes a tapped chip's id to onFilterClick. The row
 * scrolls to the selected chip whenever the selected id changes.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.flexben.api.models.FlexbenCategory

@Composable
fun CategoryFilters(
    categories: List<FlexbenCategory>,
    selectedCategoryId: String,
    onFilterClick: (String) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // This is -1 when no category has the selected id, for example an empty list.
    val selectedItem = categories.indexOfFirst { it.id == selectedCategoryId }

    // Bring the selected chip into view whenever the selection changes
    LaunchedEffect(selectedCategoryId) {
        // Skips scrolling when the selected id is not in the list. A new categories list with the
        // same id does not start a scroll.
        if (selectedItem != -1) {
            lazyListState.animateScrollToItem(selectedItem)
        }
    }

    LazyRow(
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_4)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(
            categories,
            key = { it.id },
        ) { category ->
            FilterChip(
                text = category.label,
                selected = category.id == selectedCategoryId,
                onClick = { onFilterClick(category.id) },
            )
        }
    }
}
