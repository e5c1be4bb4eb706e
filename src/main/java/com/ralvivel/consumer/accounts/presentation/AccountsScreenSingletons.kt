package com.ralvivel.consumer.accounts.presentation

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.accounts.presentation.composables.BudgetState
import com.ralvivel.consumer.accounts.presentation.models.AccountsSection
import com.ralvivel.consumer.accounts.presentation.models.AccountsUiState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto

/** Sample content for previewing [AccountsScreenContent]. */
object AccountsScreenSingletons {
    /**
     * Money amounts here are in minor units, as the welfare pairs show: 8000 matches "80.00" and
     * 15000 matches "150.00". So the balance of 125050 is 1250.50 EUR and the weekly budget of
     * 300000 is 3000.00 EUR. The disabled BENEFITS entry has null amounts, which covers a product
     * with no balance. The list holds exactly one section of each type, each with its own key.
     */
    internal val accountsScreenPreview: @Composable () -> Unit = {
        AccountsScreenContent(
            uiState =
                AccountsUiState(
                    isLoading = true,
                    userName = "1.564",
                    isRefreshing = false,
                    accountsItems =
                        listOf(
                            AccountsSection.Balance(
                                balance = Money(amount = 125050, currencyCode = "EUR"),
                                budget =
                                    BudgetState.Set(
                                        amount = Money(300000, "EUR"),
                                        period = "WEEK",
                                    ),
                            ),
                            AccountsSection.Welfare(
                                products =
                                    listOf(
                                        WelfareItem(
                                            type = WelfareItem.Type.MEAL_VOUCHERS,
                                            amount = "80.00",
                                            formattedAmount = Money(8000, "EUR"),
                                            isEnabled = true,
                                        ),
                                        WelfareItem(
                                            type = WelfareItem.Type.BENEFITS,
                                            amount = null,
                                            formattedAmount = null,
                                            isEnabled = false,
                                        ),
                                        WelfareItem(
                                            type = WelfareItem.Type.FLEXBEN,
                                            amount = "150.00",
                                            formattedAmount = Money(15000, "EUR"),
                                            isEnabled = true,
                                        ),
                                    ),
                            ),
                            AccountsSection.GroupCollections(
                                collections =
                                    listOf(
                                        GroupCollectionDto(
                                            id = "1",
                                            name = "Birthday Fund",
                                            goalAmount = 15000L,
                                            currency = "EUR",
                                        ),
                                    ),
                            ),
                        ),
                ),
            onUser = {},
        )
    }
}
