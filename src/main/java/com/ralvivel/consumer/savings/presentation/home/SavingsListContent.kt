package com.ralvivel.consumer.savings.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.home.components.SuggestInterestSavingCard
import com.ralvivel.consumer.savings.presentation.home.model.SavingsAction
import com.ralvivel.consumer.savings.presentation.home.model.SavingsState
import com.ralvivel.consumer.savings.presentation.home.model.UiSaving
import com.ralvivel.shared.invest.ui.components.FundItem

/**
 * Implements the BoxScope receiver lambda type and draws the header, optional interest banner,
 * paged savings, a loading row and the footer, in that order, in one LazyColumn.
 */
internal class SavingsListContent(
    private val listState: LazyListState,
    private val uiState: SavingsState,
    private val onUser: (SavingsAction) -> Unit,
    private val savings: LazyPagingItems<UiSaving>
) : (@Composable BoxScope.() -> Unit) {

    @Composable
    override fun invoke(pullToRefreshBox: BoxScope) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(
                vertical = dimensionResource(id = R.dimen.spacing_6),
                horizontal = dimensionResource(id = R.dimen.spacing_4)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_5))
        ) {
            item {
                // The create button stays disabled while isLoadingCreateButton is true.
                SavingsHeader(
                    isCreateButtonEnabled = uiState.isLoadingCreateButton.not(),
                    totalAmount = uiState.totalAmount,
                    totalAmountCurrency = uiState.totalAmountCurrency,
                    totalProfit = uiState.totalProfit,
                    amountsVisible = uiState.amountsVisible,
                    onFaqClicked = { onUser(SavingsAction.FaqClicked) },
                    onCreateNewButtonClicked = { onUser(SavingsAction.CreateNewButtonClicked) },
                    onAmountsVisibilityToggled = { onUser(SavingsAction.ToggleAmountVisibility) }
                )
            }

            if (uiState.showInterestSavingBanner) {
                item {
                    // A null highestAPY is passed as an empty string; the banner shows whenever
                    // showInterestSavingBanner is true.
                    SuggestInterestSavingCard(
                        annualPercentageYield = uiState.highestAPY.orEmpty(),
                        onCardClick = { onUser(SavingsAction.InterestSavingBannerClicked) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // No key is given, so rows are keyed by position and animateItem follows indices
            // rather than saving ids.
            items(savings.itemCount) { i ->
                val uiProduct = savings[i]

                // Reading savings[i] also tells Paging which index is in view, which drives
                // loading of later pages; a null entry is a not-yet-loaded placeholder and draws
                // nothing.
                if (uiProduct != null) {
                    // A missing all-time profit is shown as 0, and amounts are masked whenever
                    // amountsVisible is false.
                    FundItem(
                        isRegularPlan = uiProduct.isRegularPlan,
                        placeholderRes = uiProduct.placeholderRes,
                        imageUrl = uiProduct.imageUrl,
                        name = uiProduct.name,
                        profitAllTime = uiProduct.profitAllTime ?: 0L,
                        progress = uiProduct.progress,
                        amountUnit = uiProduct.amountUnit,
                        amountUnitCurrency = uiProduct.currency,
                        recurringMessage = uiProduct.recurringDeposit?.formattedMessage,
                        isHidden = uiState.amountsVisible.not(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateItem(),
                        productName = uiProduct.productName,
                        onCardClick = { onUser(SavingsAction.CardProductClicked(uiProduct.id)) },
                        showProductName = uiProduct.showProductName,
                        showProgress = uiProduct.showProgressGoal
                    )
                }
            }

            // A single loading row while the first page or the next page is being loaded
            if (savings.loadState.refresh is LoadState.Loading || savings.loadState.append is LoadState.Loading) {
                item { LoadingItem() }
            }

            // The footer is always the last row, below any loading row.
            item {
                SavingsFooter()
            }
        }
    }
}
