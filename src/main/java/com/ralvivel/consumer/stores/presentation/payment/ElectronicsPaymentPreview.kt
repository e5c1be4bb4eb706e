/*
 * Renders StorePaymentScreen in the IDE preview for a larger electronics payment where the wallet
 * balance does not cover the amount. For that reason the screen gets a filled-in BNPL state
 * instead of the default one. All state is built locally and every callback is a no-op, so
 * interactions do nothing.
 */
package com.ralvivel.consumer.stores.presentation.payment

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.stores.presentation.payment.models.MaxSpendState
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentState
import com.ralvivel.consumer.stores.presentation.payment.models.WalletState
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState

/**
 * Store payment screen for an electronics store payment, with an insufficient balance and a BNPL proposal.
 */
@Preview
@Composable
private fun ElectronicsPaymentPreview() {
    val storeState = StorePaymentState(
        null,
        false,
        false,
        walletState = WalletState(hasBalance = true, balanceSufficient = false),
        maxSpendState = MaxSpendState(isAvailable = true, maxSpendAmount = "€600", false)
    )
    val paymentState = NewPaymentState(
        amount = Money(15000L, "EUR"),
        isAmountEditable = true,
        isPayEnabled = true,
        formattedAmount = "150,00"
    )
    val storeInfo = PaymentData(
        merchantId = "store-456",
        shopName = "Electronics Store",
        shopAddress = "Centro Commerciale, Roma",
        null,
        null
    )
    val userLocation = Location("preview")

    StorePaymentScreen(
        state = storeState,
        paymentState = paymentState,
        storeInfo = storeInfo,
        userLocation = userLocation,
        loyaltyState = LoyaltyPaymentState(),
        bnplState = BnplPaymentState(
            bestProposalAmount = "€600",
            bestProposalAmountCts = 150000L,
            isBestProposalFree = true,
            bestProposalFeatureAvailable = true
        ),
        savingsChipAvailable = false,
        onAction = {},
        onPaymentAction = {},
        onBnplAction = {},
        onLoyaltyAction = {}
    )
}
