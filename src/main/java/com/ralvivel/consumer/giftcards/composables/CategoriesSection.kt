/*
 * Renders gift-card categories as a two-column grid, with an optional title row that has a "see
 * all" button. While the state is loading, the grid shows a fixed number of skeleton placeholders.
 * Once loading ends with no categories, the section draws nothing. Taps become NavigateToAllCards
 * actions passed to onAction, and every card is disabled when the state marks the user as
 * underage.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.button.SmallDefaultTextButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.CategoriesUiState
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory

/**
 * With two cards per row, this gives four placeholder rows while loading.
 */
private const val LOADING_ITEMS_COUNT = 8

/**
 * Passed to skeletonable as the minimum width of the title row's skeleton.
 */
private val CategoriesTitleMinWidth = 150.dp

@Composable
fun CategoriesSection(
  state: CategoriesUiState,
  onAction: (GiftCardsHomeAction) -> Unit,
  modifier: Modifier = Modifier,
  showSectionTitle: Boolean,
) {
  // The section is hidden only after loading finishes with an empty list. An empty list during
  // loading still shows placeholders, as the loading preview relies on.
  val isEmpty = !state.isLoading && state.list.isEmpty()
  if (isEmpty) return

  Column(modifier = modifier) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

    // The title row is wrapped in a SkeletonContainer driven by isLoading, so it is drawn as a
    // skeleton until data arrives.
    if (showSectionTitle) {
      SkeletonContainer(
        state.isLoading,
      ) {
        Row(
          modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            .skeletonable(
              minWidth = CategoriesTitleMinWidth,
              minHeight = dimensionResource(R.dimen.spacing_6),
            ),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            text = stringResource(R.string.gift_cards_categories_title),
            style = SatisTheme.typography.mosaicoTitleXs,
            modifier = Modifier.maestroTag("gift_cards_categories_section_title"),
          )

          // This weighted spacer takes the remaining width, pushing the "see all" button to the
          // row's end.
          Spacer(modifier = Modifier.weight(1f))

          // The onClick lambda is remembered with onAction as its key, so the same instance is
          // reused across recompositions until onAction changes. It dispatches NavigateToAllCards
          // with a null categoryId.
          SmallDefaultTextButton(
            text = stringResource(R.string.general_see_all),
            modifier = Modifier.maestroTag("gift_cards_categories_section_button_see_all"),
            iconStart = null,
            iconEnd = {},
            onClick = remember(onAction) {
              { onAction(GiftCardsHomeAction.NavigateToAllCards(categoryId = null, navigatedFromSearch = false)) }
            },
          )
        }
      }

      Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }

    // While loading, null placeholders are rendered as skeleton cards
    val items: List<GiftCardCategory?> = if (state.isLoading) {
      // Any contents of state.list are ignored while loading; exactly eight null entries are
      // rendered.
      List(LOADING_ITEMS_COUNT) { null }
    } else {
      state.list
    }

    // Items are grouped in pairs, so five categories give rows of sizes 2, 2 and 1.
    val rows = items.chunked(2)

    rows.forEach { rowCategories ->
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = dimensionResource(R.dimen.spacing_4))
          .padding(bottom = dimensionResource(R.dimen.spacing_2)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        verticalAlignment = Alignment.Top,
      ) {
        // Each card has weight 1f, so two cards split the row equally. A null placeholder passes
        // an empty label and image URL.
        rowCategories.forEach { category ->
          CategoryCard(
            label = category?.label.orEmpty(),
            imageUrl = category?.imageUrl.orEmpty(),
            isLoading = state.isLoading,
            isEnabled = !state.isUnderage,
            onClick = remember(category, onAction) {
              {
                // Placeholders have no id to navigate to, so taps on them are ignored.
                if (category != null) {
                  onAction(GiftCardsHomeAction.NavigateToAllCards(categoryId = category.id, navigatedFromSearch = false))
                }
              }
            },
            modifier = Modifier.weight(1f),
          )
        }

        // On an odd last row, this spacer fills the empty second slot. The lone card then keeps
        // half the width instead of stretching to the full row.
        if (rowCategories.size == 1) {
          Spacer(modifier = Modifier.weight(1f))
        }
      }
    }
  }
}

/**
 * This preview shows the title skeleton and eight placeholder cards.
 */
@Preview(showBackground = true)
@Composable
private fun CategoriesSectionLoadingPreview() {
  SatisTheme {
    CategoriesSection(
      state = CategoriesUiState(isLoading = true, list = emptyList()),
      onAction = {},
      showSectionTitle = true,
    )
  }
}

/**
 * These five categories produce three rows, and the last row holds one card plus the filler
 * spacer.
 */
@Preview(showBackground = true)
@Composable
private fun CategoriesSectionWithDataPreview() {
  SatisTheme {
    CategoriesSection(
      state = CategoriesUiState(
        list = listOf(
          GiftCardCategory(id = "1", name = "Viaggi", label = "Viaggi", imageUrl = "", displayOrder = 1),
          GiftCardCategory(id = "2", name = "Moda", label = "Moda", imageUrl = "", displayOrder = 2),
          GiftCardCategory(id = "3", name = "Food & Beverage", label = "Food & Beverage", imageUrl = "", displayOrder = 3),
          GiftCardCategory(id = "4", name = "Servizi", label = "Servizi", imageUrl = "", displayOrder = 4),
          GiftCardCategory(id = "5", name = "Shopping", label = "Shopping", imageUrl = "", displayOrder = 5),
        ),
      ),
      onAction = {},
      showSectionTitle = true,
    )
  }
}

/**
 * The state is not loading and has an empty list, so the early return leaves this preview blank.
 */
@Preview(showBackground = true)
@Composable
private fun CategoriesSectionEmptyPreview() {
  SatisTheme {
    CategoriesSection(
      state = CategoriesUiState(isLoading = false, list = emptyList()),
      onAction = {},
      showSectionTitle = true,
    )
  }
}
