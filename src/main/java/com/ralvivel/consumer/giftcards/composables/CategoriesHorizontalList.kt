/*
 * Renders gift card categories as a horizontally scrolling row of filter chips, with selected
 * categories moved to the front and marked with a check icon. While loading, the same row shows
 * five fixed-size skeleton chips instead. When loading is over and there are no categories,
 * nothing is drawn at all. The caller owns the selection: the list only reads the selected ids and
 * reports each tap through the click callback with that category's id. Two private previews show a
 * populated row with two selections and the loading row.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.ralvivel.consumer.composables.skeleton.skeletonable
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
    // The loading check comes first so that the skeleton row still appears while categories is
    // empty.
    if (isLoading || categories.isNotEmpty()) {
        // Selected categories come first
        val sortedCategories = categories.sortedByDescending {
            // Booleans order false before true, so sorting descending puts the selected ones
            // first. The sort is stable, so [A, B, C, D] with C and A selected becomes [A, C, B,
            // D], whatever the order of selectedCategoryIds.
            selectedCategoryIds.contains(it.id)
        }

        // The loading flag goes to SkeletonContainer, and the skeletonable chips drawn inside it
        // during loading rely on that container.
        SkeletonContainer(isLoading) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_4)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
            ) {
                if (isLoading) {
                    // Five is a fixed placeholder count and does not depend on how many categories
                    // arrive later.
                    items(5) {
                        RegularSkeletonFilterChip()
                    }
                } else {
                    // Items are read by index from the sorted copy, so a tap that changes the
                    // selection can move that chip to a new position on the next composition.
                    items(sortedCategories.size) { index ->
                        val category = sortedCategories[index]
                        RegularFilterChip(
                            text = category.label,
                            active = selectedCategoryIds.contains(category.id),
                            onClick = { onCategoryClick(category.id) },
                            activeIcon = {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A fully rounded placeholder of a chip's size, drawn as a skeleton while the list loads.
 */
@Composable
fun RegularSkeletonFilterChip() {
    // The size comes from AllCardsScreenConstants, and the 50 in RoundedCornerShape is a
    // percentage of the shorter side, which gives semicircular ends.
    Box(
        modifier = Modifier
            .width(AllCardsScreenConstants.CATEGORY_SKELETON_WIDTH)
            .height(AllCardsScreenConstants.CATEGORY_SKELETON_HEIGHT)
            .skeletonable(shape = RoundedCornerShape(50))
    )
}

@Composable
private fun CategoriesHorizontalListPreview() {
    SatisTheme {
        val categories = listOf(
            GiftCardCategory(
                id = "food",
                name = "food",
                label = "Food & Drink",
                imageUrl = null,
                displayOrder = 0,
            ),
            GiftCardCategory(
                id = "shopping",
                name = "shopping",
                label = "Shopping",
                imageUrl = null,
                displayOrder = 0,
            ),
            GiftCardCategory(
                id = "entertainment",
                name = "entertainment",
                label = "Entertainment",
                imageUrl = null,
                displayOrder = 0,
            ),
            GiftCardCategory(
                id = "services",
                name = "services",
                label = "Services",
                imageUrl = null,
                displayOrder = 0,
            ),
        )

        // With food and shopping selected, the sort keeps the given order because both already
        // lead, and both chips show the check icon.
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
        // The categories are empty, but isLoading is true, so this draws the five skeleton chips
        // rather than nothing.
        CategoriesHorizontalList(
            categories = emptyList(),
            selectedCategoryIds = emptyList(),
            isLoading = true,
            onCategoryClick = { },
        )
    }
}
