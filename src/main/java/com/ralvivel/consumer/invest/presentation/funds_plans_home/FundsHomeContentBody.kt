/*
 * Builds the funds home screen body: a pull-to-refresh box around a lazy list made of a totals
 * header, the user's funds, the other funds, a loading row and a bottom spacer. The list only
 * reads FundsState. Every user intent leaves through onUser as a FundsAction: Refresh from the
 * pull gesture, FaqPressed and ToggleAmountVisibility from the header, and CardProductClicked from
 * a fund card. The caller owns the refresh state and the scroll state, so both outlive
 * recomposition of this body.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction
import com.ralvivel.shared.invest.ui.components.FundItem
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState
import com.ralvivel.consumer.resources.R

/**
 * Returns a lambda instead of drawing directly, so the caller can pass it as a slot that receives
 * the inner padding. Each callback is wrapped in remember keyed on onUser, which keeps the same
 * callback instance until onUser changes.
 */
@Composable
@ExperimentalMaterial3Api
internal fun FundsHomeContent(
    uiState: FundsState,
    modifier: Modifier,
    onUser: (FundsAction) -> Unit,
    pullToRefreshState: PullToRefreshState,
    lazyListState: LazyListState
): @Composable ((innerPadding: PaddingValues) -> Unit) =
    { innerPadding ->
        PullToRefreshBox(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
            isRefreshing = uiState.isRefreshing,
            onRefresh = remember(onUser) { { onUser(FundsAction.Refresh) } },
            state = pullToRefreshState,
            indicator = { PullToRefreshIndicator(uiState.isRefreshing, pullToRefreshState) }
        ) {
            // Item order is header, created funds, other funds, the loading row while loading,
            // then room for the navigation bar. The header and the last row always render.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.spacing_6)),
                verticalArrangement =
                    Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_5))
            ) {
                // The amountsVisible flag goes to both the header and each created fund's card, so
                // one ToggleAmountVisibility action hides or shows totals and card amounts
                // together.
                item {
                    FundsHeader(
                        amount = uiState.totalAmount,
                        currency = uiState.totalAmountCurrency,
                        earned = uiState.totalProfit,
                        amountsVisible = uiState.amountsVisible,
                        onTotalFundsClick = remember(onUser) { { onUser(FundsAction.FaqPressed) } },
                        onToggleAmounts = remember(onUser) { { onUser(FundsAction.ToggleAmountVisibility) } },
                    )
                }
                // A section is skipped entirely when its list is empty, so no heading ever appears
                // without cards. For example, with no created funds and two other funds, the rows
                // are: header, the other-funds heading, two cards, then the spacer.
                if (uiState.fundsCreated.isNotEmpty()) {
                    item(content = yourFundsHeader)
                    // No key is given, so rows are tracked by their position in the list rather
                    // than by fund id.
                    items(uiState.fundsCreated) { fund ->
                        // Amounts of the user's own funds are masked while amounts are hidden.
                        FundListItem(
                            fund = fund,
                            badge = null,
                            isMasked = !uiState.amountsVisible,
                            onUser = onUser,
                        )
                    }
                }
                if (uiState.fundsNotCreated.isNotEmpty()) {
                    item(content = discoverOtherFundsHeader)
                    // Both sections use the same card. Only the badge and the masking differ, and
                    // the separator follows the fund's own isFundCreated flag.
                    items(uiState.fundsNotCreated) { fund ->
                        // The other funds show their product description and are never masked.
                        FundListItem(
                            fund = fund,
                            badge = fund.productDescription,
                            isMasked = false,
                            onUser = onUser
                        )
                    }
                }
                // The loading row is appended below any funds already listed rather than
                // replacing them.
                if (uiState.isLoading) {
                    item(content = loadingItem)
                }
                item(content = navBarSpacerItem)
            }
        }
    }

/**
 * One fund of the list: its card, which opens the fund. A missing all-time profit shows as 0.
 */
@Composable
private fun LazyItemScope.FundListItem(
    fund: UiFunds,
    badge: String?,
    isMasked: Boolean,
    onUser: (FundsAction) -> Unit,
) {
    // The receiver is LazyItemScope because animateItem is only available inside a lazy list item.
    // isSelected and isHighlighted are fixed at false for every card on this screen.
    FundItem(
        hideEarnings = isMasked,
        position = fund.placeholderRes,
        imageUrl = fund.imageUrl,
        name = fund.name,
        amount = fund.profitAllTime ?: 0L,
        progress = fund.progress,
        earned = fund.amountUnit,
        currency = fund.currency,
        recurringAmount = fund.recurringDeposit?.formattedMessage,
        isCompleted = fund.showProgressGoal,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            .animateItem(),
        subtitle = fund.productName,
        badge = badge,
        showSeparator = fund.isFundCreated,
        isSelected = false,
        isHighlighted = false,
        onClick = remember(onUser, fund) {
            {
                // A null productId or productType is sent as an empty string.
                onUser(
                    FundsAction.CardProductClicked(
                        id = fund.id,
                        productId = fund.productId ?: "",
                        isCreated = fund.isFundCreated,
                        productType = fund.productType ?: ""
                    )
                )
            }
        },
    )
}
