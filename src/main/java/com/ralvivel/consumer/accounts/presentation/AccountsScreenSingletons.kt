/*
 * Holds a composable lambda that draws `AccountsScreenContent` with a fixed `AccountsUiState` and
 * a no-op `onUser`, for previews. The state holds one section of each kind: Balance, Welfare and
 * GroupCollections. Because `isLoading` is true, any part of the screen that checks it, such as
 * `AccountsPullToRefreshContent`, shows its loading box instead of these sections. The preview
 * shows the sections only if that flag is changed to false.
 */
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
     * The welfare samples pair a `value` string of "80.00" with `Money(8000, "EUR")` and "150.00"
     * with `Money(15000, "EUR")`, so these amounts are in hundredths of the currency unit; read
     * the same way, the balance of 125050 is 1250.50 EUR and the weekly budget of 300000 is
     * 3000.00 EUR. The benefits item shows the inactive case, with both `value` and `money` set to
     * null. The single group collection has id "1", so it gives one stable list key.
     */
    internal val accountsScreenPreview: @Composable () -> Unit = {
        AccountsScreenContent(
            uiState =
                AccountsUiState(
                    isLoading = true,
                    loyaltyPoints = "1.564",
                    isRefreshing = false,
                    accountsItems =
                        listOf(
                            AccountsSection.Balance(
                                balanceMoney = Money(125050, "EUR"),
                                budgetState =
                                    BudgetState.Set(
                                        amount = Money(300000, "EUR"),
                                        frequency = "WEEK",
                                    ),
                            ),
                            AccountsSection.Welfare(
                                products =
                                    listOf(
                                        WelfareItem(
                                            type = WelfareItem.Type.MEAL_VOUCHERS,
                                            value = "80.00",
                                            money = Money(8000, "EUR"),
                                            isActive = true,
                                        ),
                                        WelfareItem(
                                            type = WelfareItem.Type.BENEFITS,
                                            value = null,
                                            money = null,
                                            isActive = false,
                                        ),
                                        WelfareItem(
                                            type = WelfareItem.Type.FLEXBEN,
                                            value = "150.00",
                                            money = Money(15000, "EUR"),
                                            isActive = true,
                                        ),
                                    ),
                            ),
                            AccountsSection.GroupCollections(
                                collections =
                                    listOf(
                                        GroupCollectionDto(
                                            id = "1",
                                            name = "Birthday Fund",
                                            targetAmountUnit = 15000L,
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
