/*
 * Renders an empty-result state for a category filter: a title naming the selected category, a
 * fixed description, and a grid of the remaining categories offered as alternatives. NoResultGrid
 * splits the incoming list into the one category whose id matches selectedCategoryId and all the
 * others, then lays the others out as CategoryCards. Tapping a card passes that category's id back
 * through onCategoryClick, and the caller decides what to do with it. The column count comes from
 * getNumberOfColumns, fed the same 160.dp width that each cell box asks for as its minimum.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.utils.getNumberOfColumns
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenCategory

@Composable
fun NoResultGrid(
    modifier: Modifier,
    selectedCategoryId: String,
    categories: List<FlexbenCategory>,
    onCategoryClick: (String) -> Unit,
) {
    val columnWidth = 160.dp
    val numberOfColumns = getNumberOfColumns(minColumnWidth = columnWidth)
    val selectedCategoryLabel = categories.firstOrNull { it.id == selectedCategoryId }
    // With categories A, B, C and selected id "B", the grid shows A and C; if the id matches
    // nothing, every category is shown.
    val otherCategories = categories.filter { it.id != selectedCategoryId }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        selectedCategoryLabel?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Text(
                text = stringResource(R.string.flexben_provider_activities_no_result_title, it.label),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("flexben_provider_activities_no_result_title"),
                style = SatisTheme.typography.titleMedium,
            )
        }
        // Unlike the title, the description and its spacing are always rendered, even when no
        // category matches.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Text(
            text = stringResource(R.string.flexben_provider_activities_no_result_description),
            modifier = Modifier.maestroTag("flexben_provider_activities_no_result_description"),
            style = SatisTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        LazyVerticalGrid(
            columns = GridCells.Fixed(numberOfColumns),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.spacing_4),
                top = dimensionResource(R.dimen.spacing_1),
                end = dimensionResource(R.dimen.spacing_4),
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_6)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        ) {
            items(
                items = otherCategories,
                key = { it.id },
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(min = columnWidth),
                    contentAlignment = Alignment.Center,
                ) {
                    // The click lambda captures this item's id, so each card reports its own
                    // category.
                    CategoryCard(modifier = Modifier.fillMaxSize(), categoryName = it.label, onClick = { onCategoryClick.invoke(it.id) })
                }
            }
        }
    }
}

@Preview
@Composable
private fun CategoryCardPreview() {
    SatisTheme {
        // An empty list means no title and an empty grid, leaving only the description visible.
        NoResultGrid(
            modifier = Modifier,
            selectedCategoryId = "Drink",
            categories = listOf(), onCategoryClick = {},
        )
    }
}
