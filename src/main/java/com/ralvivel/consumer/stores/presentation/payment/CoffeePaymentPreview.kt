/*
 * Renders StorePaymentScreen in the IDE preview with fixed sample data for a small coffee payment.
 * It builds the store, payment and shop states locally, then passes them on with default loyalty
 * and BNPL states and no-op callbacks, so taps in the preview do nothing.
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
 * Store payment screen for a small coffee shop payment, with default loyalty and BNPL states.
 */
@Preview
@Composable
private fun CoffeePaymentPreview() {
    // The three leading values fill the first parameters of StorePaymentState by position. Wallet
    // and max-spend are named overrides, here a wallet with enough balance.
    val storeState = StorePaymentState(
        null,
        false,
        false,
        walletState = WalletState(hasBalance = true, balanceSufficient = true),
        maxSpendState = MaxSpendState(isAvailable = true, maxSpendAmount = "€500")
    )
    // The display text 12,50 is given separately from Money(1250L). Nothing here derives one from
    // the other, so both must be changed together.
    val paymentState = NewPaymentState(
        amount = Money(1250L, "EUR"),
        isAmountEditable = true,
        isPayEnabled = true,
        formattedAmount = "12,50"
    )
    val storeInfo = PaymentData(
        merchantId = "store-123",
        shopName = "Coffee Shop",
        shopAddress = "Via Roma 123, Milano",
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
        bnplState = BnplPaymentState(),
        savingsChipAvailable = false,
        onAction = {},
        onPaymentAction = {},
        onBnplAction = {},
        onLoyaltyAction = {}
    )
}
