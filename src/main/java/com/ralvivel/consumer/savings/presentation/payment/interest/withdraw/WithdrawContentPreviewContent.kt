/*
 * Supplies a design-time rendering of the withdraw screen by calling the activity's
 * WithdrawContent with fixed sample states and callbacks that ignore their input. It needs an
 * InvestmentsWithdrawPaymentActivity instance because WithdrawContent is reached through that
 * owner.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState

internal class WithdrawContentPreviewContent
    internal constructor(
        private val owner: InvestmentsWithdrawPaymentActivity,
    ) {
        // This must run inside a composition, since it calls the composable WithdrawContent and
        // uses remember. The no-op callbacks are remembered so that each recomposition passes the
        // same lambda instances.
        @Composable
        operator fun invoke() {
            // The sample turns on hasVisibleAction and isLoadingContinueButton, so anything those
            // flags control appears in its active form here. The descriptive texts are literal
            // strings rather than resources, and both amounts use the EUR currency code.
            owner
                .WithdrawContent(
                    uiState =
                        InvestmentsWithdrawPaymentState(
                            isGetLoading = false,
                            backgroundImageRes = R.drawable.ic_placeholder_interest_saving,
                            descriptionText = "Invested Money Box • € 2000,00",
                            hasVisibleAction = true,
                            informationMoveBoxText =
                                "It will take one business day to receive the money after you confirm the withdraw",
                            isLoadingContinueButton = true,
                        ),
                    paymentUiState =
                        NewPaymentState(
                            amountToPayFormatted = Money(amount = 10000, currencyCode = "EUR"),
                            storeTransactionAmount = Money(amount = 20000, currencyCode = "EUR"),
                            withdrawAction = false,
                        ),
                    onUser = remember { { _: InvestmentsWithdrawPaymentAction -> } },
                    onPaymentAction = remember { { _: NewPaymentAction -> } },
                )
        }
    }
