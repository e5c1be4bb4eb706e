package com.ralvivel.consumer.savings.presentation.products

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tab.StandardTab
import com.ralvivel.consumer.composables.tab.StandardTabDefaults
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsAction
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the two filter tabs. Index 0 is interest products and index 1 is regular products,
 * matching the page numbers in SavingsProductsPages.
 */
internal class SavingsProductsTabs(
    private val uiState: SavingsProductsState,
    private val onUser: (SavingsProductsAction) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val interestTitle = stringResource(
            R.string.plans_invest_product_selector_filter_interest_title
        )
        // The highlight comes from uiState, not pagerState, so it moves only once the pressed
        // action has updated the state.
        val isInterestSelected = uiState.selectedTabIndex == 0
        val interestColors = StandardTabDefaults.defaultColors
        // Keyed on the callback, scope and pager so the click lambda survives recomposition.
        // uiState is not captured, so state changes never rebuild it.
        val shouldPageTabInterestClickChanged =
            remember(onUser, coroutineScope, pagerState) {
                {
                    onUser(SavingsProductsAction.InterestTabPressed)
                    // The action is sent first. The scroll then runs asynchronously and stops if
                    // coroutineScope is cancelled.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(0)
                    }
                }
            }
        StandardTab(
            interestTitle,
            isInterestSelected,
            interestColors,
            shouldPageTabInterestClickChanged,
            Modifier.maestroTag("plans_invest_product_selector_filter_interest_title")
        )
        val regularProductsTitle = stringResource(
            R.string.plans_invest_product_selector_filter_no_interest_title
        )
        val isRegularProductsSelected = uiState.selectedTabIndex == 1
        val nonInterestColors = StandardTabDefaults.defaultColors
        val shouldPageTabRegularClickChanged =
            remember(onUser, coroutineScope, pagerState) {
                {
                    onUser(SavingsProductsAction.RegularTabPressed)
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(1)
                    }
                }
            }
        StandardTab(
            regularProductsTitle,
            isRegularProductsSelected,
            nonInterestColors,
            shouldPageTabRegularClickChanged,
            Modifier.maestroTag("plans_invest_product_selector_filter_no_interest_title")
        )
    }
}
