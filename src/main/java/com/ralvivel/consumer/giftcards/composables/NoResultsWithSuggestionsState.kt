/*
 * Renders the empty state for a gift card search that found nothing: a centered title that quotes
 * the query, a fixed message, and then a list of suggested categories. The categories are wrapped
 * in a CategoriesUiState and passed to CategoriesSection. That section's actions are reduced to a
 * single callback: only NavigateToAllCards with a non-null categoryId reaches onCategoryClicked,
 * and every other action is dropped.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.giftcards.home.CategoriesUiState
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory

@Composable
fun NoResultsWithSuggestionsState(
    searchQuery: String,
    onCategoryClicked: (categoryId: String) -> Unit,
    categories: List<GiftCardCategory>,
    showAll: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_8)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The query is inserted into the title string, so a long query is cut to two lines with an
        // ellipsis instead of pushing the rest of the layout down.
        Text(
            modifier = Modifier.maestroTag("gift_cards_search_empty_title"),
            text = stringResource(R.string.gift_card_search_no_result_title, searchQuery),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleXs,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            modifier = Modifier.maestroTag("gift_cards_search_empty_description"),
            text = stringResource(R.string.gift_card_empty_search_message),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodyBaseRegular
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_10)))
        // showAll is passed through as given, while the second positional argument is always false
        // here.
        val categoriesState = CategoriesUiState(showAll, false, categories)
        CategoriesSection(
            state = categoriesState,
            onAction = { action ->
                if (action is GiftCardsHomeAction.NavigateToAllCards) {
                    // A NavigateToAllCards action with a null categoryId is ignored, so no click
                    // reaches the caller for it.
                    action.categoryId?.let { onCategoryClicked(it) }
                }
            },
            modifier = Modifier,
            showSectionTitle = true
        )
    }
}

@Preview
@Composable
private fun NoResultsWithSuggestionsStatePreview() {
    SatisTheme {
        // The preview passes an empty category list, so it shows the title and message layout with
        // nothing for CategoriesSection to list.
        NoResultsWithSuggestionsState(
            searchQuery = "Negozio Esempio",
            onCategoryClicked = {},
            categories = emptyList(),
            showAll = false,
        )
    }
}
