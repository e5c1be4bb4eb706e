package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.chip.RegularFilterChip
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory

@Composable
fun CategoriesHorizontalList(
    categories: List<GiftCardCategory>,
    selectedCategoryIds: List<String>,
    isLoading: Boolean,
    onCategoryClick: (String) -> Unit,
) {
    // Loading shows skeleton chips even with no categories; once loaded, an empty list renders
    // nothing at all.
    if (isLoading || categories.isNotEmpty()) {
        // Selected categories come first
        val sortedCategories = categories.sortedByDescending {
            // The sort is stable, so selected and unselected chips each keep their incoming order;
            // false sorts before true, hence descending.
            selectedCategoryIds.contains(it.id)
        }

        SkeletonContainer(isLoading = isLoading) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_4)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
            ) {
                if (isLoading) {
                    // Fixed count of placeholders, independent of how many categories will arrive.
                    items(5) {
                        RegularSkeletonFilterChip()
                    }
                } else {
                    items(sortedCategories.size) { index ->
                        val category = sortedCategories[index]
                        // Checked state comes from selectedCategoryIds, not from position, so it
                        // stays correct after the reordering above.
                        RegularFilterChip(
                            text = category.label,
                            checked = selectedCategoryIds.contains(category.id),
                            onClick = { onCategoryClick(category.id) },
                            icon = {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                )
                            },
                            showIcon = true,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CategoriesHorizontalListPreview() {
    SatisTheme {
        val categories = listOf(
            GiftCardCategory(
                id = "food",
                label = "Food & Drink",
                realImage = null,
            ),
            GiftCardCategory(
                id = "shopping",
                label = "Shopping",
                realImage = null,
            ),
            GiftCardCategory(
                id = "entertainment",
                label = "Entertainment",
                realImage = null,
            ),
            GiftCardCategory(
                id = "services",
                label = "Services",
                realImage = null,
            ),
        )

        CategoriesHorizontalList(
            categories = categories,
            selectedCategoryIds = listOf("food", "shopping"),
            isLoading = false,
            onCategoryClick = { },
        )
    }
}

@Composable
private fun CategoriesHorizontalListLoadingPreview() {
    SatisTheme {
        // Empty categories still render, because isLoading alone keeps the row visible with
        // skeletons.
        CategoriesHorizontalList(
            categories = emptyList(),
            selectedCategoryIds = emptyList(),
            isLoading = true,
            onCategoryClick = { },
        )
    }
}
