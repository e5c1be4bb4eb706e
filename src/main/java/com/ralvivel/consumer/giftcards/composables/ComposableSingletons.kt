/*
 * Holds composable lambdas as properties of two objects: one set for the featured gift cards
 * section, one for the horizontal categories list. Some render a fixed title, skeleton box or
 * close icon directly. Others call FeaturedCardsSection or CategoriesHorizontalList with
 * hard-coded states: loading, empty, or a four-item list with one selection. The lambdas capture
 * no mutable state, so each can be invoked independently and in any order.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallCloseIcon
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.BigGiftCardsUiState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory

// Shared composable content of the featured gift cards section.
object BigGiftCardsSectionSingletons {

    /**
     * Pads the title by spacing_4 on both sides. It passes skeletonable the dimensions spacing_20
     * and spacing_6, and tags the text with the string "gift_cards_featured_section_title".
     */
    internal val featuredSectionTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.gift_cards_featured),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .skeletonable(
                    dimensionResource(R.dimen.spacing_20),
                    dimensionResource(R.dimen.spacing_6)
                )
                .maestroTag("gift_cards_featured_section_title"),
            style = SatisTheme.typography.mosaicoTitleXs
        )
    }

    /**
     * Builds the state with its first constructor argument set to true, while the empty variant
     * below passes false. The second argument is a no-op lambda and the third is true, the same as
     * in the empty variant.
     */
    internal val featuredSectionLoading: @Composable () -> Unit = {
        FeaturedCardsSection(
            BigGiftCardsUiState(true),
            {},
            true
        )
    }

    /**
     * Differs from the loading variant only by the false first argument and an explicitly empty
     * giftCards list.
     */
    internal val featuredSectionEmpty: @Composable () -> Unit = {
        FeaturedCardsSection(
            BigGiftCardsUiState(false, giftCards = emptyList()),
            {},
            true
        )
    }
}

// Shared composable content of the horizontal categories list.
object CategoriesHorizontalListSingletons {

    /**
     * Ignores the Int index it receives, so every skeleton item has the same fixed size from
     * AllCardsScreenConstants. RoundedCornerShape(50) rounds each corner by 50 percent, which
     * gives the box fully rounded ends.
     */
    internal val categorySkeletonItem: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            modifier = Modifier
                .width(AllCardsScreenConstants.CATEGORY_SKELETON_WIDTH)
                .height(AllCardsScreenConstants.CATEGORY_SKELETON_HEIGHT)
                .skeletonable(shape = RoundedCornerShape(50))
        )
    }

    /**
     * Wraps SmallCloseIcon with no arguments so it can be passed where a parameterless composable
     * is expected.
     */
    internal val smallCloseIcon: @Composable () -> Unit = {
        SmallCloseIcon()
    }

    /**
     * Supplies four categories with order 1 to 4 and null iconUrl, where each id equals its name.
     * Only "electronics" is in selectedCategoryIds, so exactly one of the four matches a selected
     * id.
     */
    internal val categoriesWithSelection: @Composable () -> Unit = {
        CategoriesHorizontalList(
            categories = listOf(
                GiftCardCategory(
                    id = "electronics",
                    name = "electronics",
                    localizedName = "Elettronica",
                    iconUrl = null,
                    order = 1
                ),
                GiftCardCategory(
                    id = "fashion",
                    name = "fashion",
                    localizedName = "Moda",
                    iconUrl = null,
                    order = 2
                ),
                GiftCardCategory(
                    id = "food",
                    name = "food",
                    localizedName = "Cibo e Bevande",
                    iconUrl = null,
                    order = 3
                ),
                GiftCardCategory(
                    id = "travel",
                    name = "travel",
                    localizedName = "Viaggi",
                    iconUrl = null,
                    order = 4
                )
            ),
            selectedCategoryIds = listOf("electronics"),
            isLoading = false,
            onCategorySelected = {}
        )
    }

    /**
     * Passes no categories and isLoading true, leaving the list with nothing to show but its
     * loading state.
     */
    internal val categoriesLoading: @Composable () -> Unit = {
        CategoriesHorizontalList(
            categories = emptyList(),
            selectedCategoryIds = emptyList(),
            isLoading = true,
            onCategorySelected = {}
        )
    }
}
