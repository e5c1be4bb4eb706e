/*
 * Shows the empty state of a search: a title that repeats the query, a short description, and then
 * a grid of category cards. Tapping a card passes that category's id to the caller. The number of
 * grid columns comes from getNumberOfColumns, which is given the same minimum card width that each
 * grid cell asks for.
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
fun SearchNoResultGrid(
    modifier: Modifier,
    searchQuery: String,
    categories: List<FlexbenCategory>,
    onCategoryClick: (categoryId: String) -> Unit
) {
    // This width has two uses: it is the minimum column width given to getNumberOfColumns, and it
    // is the minimum width of each cell below. Keep both uses in step when changing it.
    val cardWidth = 160.dp
    val numberOfColumns = getNumberOfColumns(minColumnWidth = cardWidth)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The query is a format argument of the title string, so the user's own search text
        // appears in the heading.
        Text(
            text = stringResource(R.string.flexben_provider_activities_no_result_title, searchQuery),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("flexben_provider_activities_no_result_title"),
            style = SatisTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Text(
            text = stringResource(R.string.flexben_provider_activities_no_result_description),
            modifier = Modifier.maestroTag("flexben_provider_activities_no_result_description"),
            style = SatisTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        // The grid comes after the texts and its height is bounded by the Column, so it scrolls
        // inside the space left below them rather than taking the whole screen.
        LazyVerticalGrid(
            columns = GridCells.Fixed(numberOfColumns),
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.spacing_4),
                top = dimensionResource(R.dimen.spacing_1),
                end = dimensionResource(R.dimen.spacing_4)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_6)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        ) {
            // Category ids are used as item keys, so they must be unique within the list. If
            // categories is empty, only the title and description appear.
            items(
                items = categories,
                key = { it.id }
            ) { category ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(min = cardWidth),
                    contentAlignment = Alignment.Center
                ) {
                    // The click handler captures category.id, so onCategoryClick gets the id and
                    // not the shown label.
                    CategoryCard(
                        modifier = Modifier.fillMaxSize(),
                        categoryName = category.label,
                        onClick = { onCategoryClick(category.id) }
                    )
                }
            }
        }
    }
}

/**
 * The preview uses an empty category list, so it renders only the title with the sample query and
 * the description.
 */
@Preview
@Composable
private fun CategoryCardPreview() {
    SatisTheme {
        SearchNoResultGrid(
            modifier = Modifier.fillMaxSize(),
            searchQuery = "Bollete",
            categories = emptyList(),
            onCategoryClick = {}
        )
    }
}
