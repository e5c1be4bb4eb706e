/*
 * Renders the home screen's recent-transactions card. The card has a header with a see-all link
 * and a divider, then one of three bodies chosen from RecentTransactionsUiState: a skeleton while
 * loading, an empty-state message, or the transaction rows with an optional PIN unlock section.
 * Taps on rows and on the PIN unlock control both go out through the one onTransactionClicked
 * callback as distinct HomeAction values, while see-all has its own callback. The function is
 * stateless, since everything it draws comes from its parameters. The private previews render the
 * loading, populated and default-state variants.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.avatar.LargeCustomAvatar
import com.ralvivel.consumer.composables.section.MosaicoSectionHeader
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.composables.TransactionListItem
import com.ralvivel.consumer.transactions.presentation.composables.TransactionSkeletonList
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsPinRequiredSection
import com.ralvivel.consumer.transactions.presentation.model.RecentTransactionsUiState
import com.ralvivel.consumer.transactions.presentation.model.TransactionAmount
import com.ralvivel.consumer.transactions.presentation.model.TransactionIconType
import com.ralvivel.consumer.transactions.presentation.model.TransactionImage
import com.ralvivel.consumer.transactions.presentation.model.TransactionStatus
import com.ralvivel.consumer.transactions.presentation.model.TransactionUIData
import com.ralvivel.consumer.resources.R

/**
 * Every parameter has a default, so the section can be called with no arguments and renders
 * whatever RecentTransactionsUiState() holds by default. All events go back to the caller, which
 * owns the state and decides what each HomeAction does.
 */
@Composable
fun HomeTransactionSection(
    modifier: Modifier = Modifier,
    recentTransactionsUiState: RecentTransactionsUiState = RecentTransactionsUiState(),
    onTransactionClicked: (HomeAction) -> Unit = {},
    onSeeAllClick: () -> Unit = {},
    showBalance: Boolean = true,
) {
    // The card's container is transparent and only its border is drawn. Any fill comes from the
    // modifier the caller passes in, which is why each preview adds a background.
    SatisCard(
        modifier = modifier,
        containerColor = Color.Transparent,
        borderColor = colorResource(id = R.color.color_stroke_default),
        borderRadius = dimensionResource(id = R.dimen.border_radius_4),
    ) {
        Column {
            // The see-all tap goes straight to onSeeAllClick rather than through HomeAction.
            // seeAllDescription gives that control its accessibility label.
            MosaicoSectionHeader(
                title = stringResource(R.string.profile_transactions_title),
                modifier =
                    Modifier.padding(
                        top = dimensionResource(R.dimen.spacing_2)
                    ),
                onSeeAll = onSeeAllClick,
                seeAllDescription = stringResource(R.string.accessibility_home_transactions_see_all),
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // The divider is inset horizontally, so it does not reach the card's border on either
            // side.
            SatisDivider(
                modifier =
                    Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                    ),
                color = colorResource(id = R.color.color_stroke_default),
            )

            // The branches are checked top to bottom and the first match wins, so loading takes
            // priority over content. For example, isLoading = true with three transactions already
            // in the list still shows only the skeleton.
            when {
                recentTransactionsUiState.isLoading -> {
                    TransactionSkeletonList()
                }
                // By branch order isLoading is already false here. The empty state needs both an
                // empty list and no PIN prompt. An empty list with showPinUnlockButton = true
                // falls to the else branch, which then draws no rows and only the PIN section.
                recentTransactionsUiState.recentTransactions.isEmpty() &&
                    !recentTransactionsUiState.isLoading &&
                    !recentTransactionsUiState.showPinUnlockButton -> {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    vertical = dimensionResource(R.dimen.spacing_8)
                                ),
                        verticalArrangement =
                            Arrangement.spacedBy(
                                dimensionResource(R.dimen.spacing_1)
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The receipt icon has a null contentDescription, so accessibility
                        // services skip it and read the two texts below instead.
                        LargeCustomAvatar(
                            icon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_receipt),
                                    contentDescription = null,
                                )
                            },
                            color = colorResource(id = R.color.surface_color_elevated)
                        )

                        // The title and the message carry separate maestroTag strings and use
                        // different typography. Change the tag literals only together with
                        // anything that looks them up.
                        Text(
                            modifier =
                                Modifier
                                    .padding(
                                        vertical = dimensionResource(R.dimen.spacing_3)
                                    )
                                    .maestroTag(
                                        tag = "history_no_transaction"
                                    ),
                            text = stringResource(R.string.history_no_transaction),
                            textAlign = TextAlign.Center,
                            style = SatisTheme.typography.mosaicoTitleXs
                        )
                        Text(
                            modifier =
                                Modifier.maestroTag(
                                    tag = "history_no_transaction_msg"
                                ),
                            text = stringResource(R.string.history_no_transaction_msg),
                            textAlign = TextAlign.Center,
                            style = SatisTheme.typography.mosaicoBodySm
                        )
                    }
                }
                else -> {
                    // Only bottom padding is applied here. The rows and the PIN section supply
                    // their own vertical spacing.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    bottom = dimensionResource(R.dimen.spacing_2)
                                )
                    ) {
                        // Rows keep list order. showDivider is true for every row except the last:
                        // with three items lastIndex is 2, so rows 0 and 1 get a divider and row 2
                        // does not. Each click lambda captures its row's id and wraps it in
                        // HomeAction.TransactionClicked.
                        recentTransactionsUiState.recentTransactions.forEachIndexed { index, data ->
                            TransactionListItem(
                                transactionData = data,
                                showDivider = index < recentTransactionsUiState.recentTransactions.lastIndex,
                                onClick = { onTransactionClicked(HomeAction.TransactionClicked(data.id)) }
                            )
                        }
                        // The PIN section is appended after any rows, so it can appear below a
                        // list or on its own. Its tap is sent as
                        // HomeAction.TransactionLoadMoreClicked through the same callback the rows
                        // use.
                        if (recentTransactionsUiState.showPinUnlockButton) {
                            TransactionsPinRequiredSection(
                                onPinUnlockClick = { onTransactionClicked(HomeAction.TransactionLoadMoreClicked) },
                                modifier =
                                    Modifier.padding(
                                        vertical = dimensionResource(R.dimen.spacing_4)
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows only the skeleton branch, since isLoading = true wins regardless of the other state
 * fields.
 */
@Preview
@Composable
private fun HomeTransactionSectionLoadingPreview() {
    SatisTheme {
        HomeTransactionSection(
            modifier = Modifier.background(colorResource(R.color.surface_color_base)),
            recentTransactionsUiState = RecentTransactionsUiState(isLoading = true),
        )
    }
}

@Preview
@Composable
private fun HomeTransactionSectionPreview() {
    // TransactionUIData is built from positional arguments, so these samples depend on its
    // constructor's parameter order. The second sample passes null in the sixth position, where
    // the other two pass a time string, so the preview also exercises a row without that value.
    val sampleTransactions =
        listOf(
            TransactionUIData(
                "1",
                "@sample_friend",
                "Coffee with friends",
                TransactionImage(null, true, TransactionIconType.ARROW_RIGHT_LEFT),
                null,
                "15 Nov, 14:30",
                TransactionAmount(Money(2550L, "EUR"), true, true),
                false,
                false,
                false,
                null,
                null,
                TransactionStatus.APPROVED,
            ),
            TransactionUIData(
                "2",
                "Supermarket Central",
                "Grocery shopping",
                TransactionImage(null, true, TransactionIconType.SHOP),
                null,
                null,
                TransactionAmount(Money(1500L, "EUR"), true, false),
                false,
                false,
                false,
                null,
                null,
                TransactionStatus.PENDING,
            ),
            TransactionUIData(
                "3",
                "Farmacia Verde",
                "Pharmacy",
                TransactionImage(null, true, TransactionIconType.SHOP),
                null,
                "15 Nov, 12:15",
                TransactionAmount(Money(850L, "EUR"), true, false),
                false,
                false,
                false,
                null,
                null,
                TransactionStatus.APPROVED,
            ),
        )
    // RecentTransactionsUiState also takes positional arguments here, so reordering its
    // constructor parameters would quietly change which branch this preview renders.
    SatisTheme {
        HomeTransactionSection(
            modifier = Modifier.background(colorResource(R.color.surface_color_base)),
            recentTransactionsUiState = RecentTransactionsUiState(sampleTransactions, false, true),
            onTransactionClicked = {},
            onSeeAllClick = {},
        )
    }
}

/**
 * Passes the default state explicitly, so this preview always shows whatever branch the defaults
 * select.
 */
@Preview
@Composable
private fun HomeTransactionSectionEmptyPreview() {
    SatisTheme {
        HomeTransactionSection(
            modifier = Modifier.background(colorResource(R.color.surface_color_base)),
            recentTransactionsUiState = RecentTransactionsUiState(),
        )
    }
}
