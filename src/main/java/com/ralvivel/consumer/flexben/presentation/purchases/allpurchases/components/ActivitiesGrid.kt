/*
 * Shows paged flexben activities as a fixed-column grid of cards and reports taps with the
 * activity and its position. The column count comes from a fixed card width, and window insets
 * decide how much space follows the last row. Paging load state decides whether a loading box
 * appears under the grid while more items are appended.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.flexben.presentation.composables.ActivityCard
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.utils.getNumberOfColumns
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.flexben.api.extension.getOriginalImageUrl
import com.ralvivel.shared.flexben.api.models.FlexbenActivity

@Composable
fun ActivitiesGrid(
    modifier: Modifier = Modifier,
    activities: LazyPagingItems<FlexbenActivity>,
    onActivityClick: (FlexbenActivity, Int) -> Unit,
) {
    // Inset values are in pixels, so the navigation bar height goes through the current density to
    // become dp.
    val density = LocalDensity.current
    val navHeight = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // A bottom IME inset above zero is taken to mean the keyboard is showing.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val activityCardWidth = 160.dp

    val numberOfColumns = getNumberOfColumns(activityCardWidth)

    // Only appends to a non-empty list show the footer loader, so the first load never shows it
    // here.
    val isLoading = activities.loadState.append == LoadState.Loading && activities.itemCount > 0

    // The keyboard already covers the navigation bar, so no extra space is needed then.
    val bottomSpacerHeight = if (isImeVisible) 0.dp else navHeight

    Column(modifier) {
        // The weight lets the grid take whatever height the loading box leaves free.
        LazyVerticalGrid(
            columns = GridCells.Fixed(numberOfColumns),
            modifier = Modifier.weight(1f).fillMaxSize(),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.spacing_4),
                top = dimensionResource(R.dimen.spacing_1),
                end = dimensionResource(R.dimen.spacing_4),
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_6)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))
        ) {
            // Items not yet loaded have no id, so the key falls back to the index, e.g. a missing
            // item at position 7 gets key 7.
            items(
                count = activities.itemCount,
                key = { idx -> activities[idx]?.id ?: idx }
            ) { index ->
                val activity = activities[index] ?: return@items

                // Each cell is at least the card width and centres the card when the cell is
                // wider.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(min = activityCardWidth),
                    contentAlignment = Alignment.Center
                ) {
                    ActivityCard(
                        imageUrl = activity.getOriginalImageUrl(),
                        name = activity.label,
                        category = activity.category.label,
                        onClick = remember(onActivityClick, activity, index) {
                            { onActivityClick(activity, index) }
                        }
                    )
                }
            }
            // The spacer is a grid item rather than bottom padding, so it scrolls with the content
            // and the last row can clear the navigation bar.
            item {
                Spacer(modifier = Modifier.height(bottomSpacerHeight))
            }
        }

        // The loader sits outside the grid, so it stays in view instead of scrolling away.
        if (isLoading) {
            LoadingBox(Modifier.fillMaxWidth())
        }
    }
}
