/*
 * Renders StorePaymentScreen in the IDE preview for a restaurant payment. It adds a payment chip
 * state with a per-payment saving and a loyalty state carrying an active, interactive 2x
 * multiplier. The store, payment and shop data are built locally and passed straight in, and every
 * action callback is an empty lambda.
 */
package com.ralvivel.consumer.stores.presentation.payment

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.stores.presentation.payment.models.MaxSpendState
import com.ralvivel.consumer.stores.presentation.payment.models.PaymentChipState
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentState
import com.ralvivel.consumer.stores.presentation.payment.models.WalletState
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import com.ralvivel.shared.loyalty.ui.models.MultiplierState

/**
 * Store payment screen for a restaurant payment, with a savings chip and a 2x loyalty multiplier.
 */
@Preview
@Composable
private fun RestaurantPaymentPreview() {
    val storeState = StorePaymentState(
        null,
        false,
        false,
        walletState = WalletState(hasBalance = true, balanceSufficient = true),
        maxSpendState = MaxSpendState(isAvailable = true, maxSpendAmount = "€500"),
        paymentChipState = PaymentChipState(
            isSavingsChipAvailable = true,
            singleSavingAmount = "€0.50"
        )
    )
    val paymentState = NewPaymentState(
        amount = Money(5000L, "EUR"),
        isAmountEditable = true,
        isPayEnabled = true,
        formattedAmount = "50,00"
    )
    val storeInfo = PaymentData(
        merchantId = "store-123",
        shopName = "Restaurant Da Mario",
        shopAddress = "Piazza Duomo 1, Milano",
        null,
        null
    )
    // A Location built from only a provider name has no fix set, so its latitude and longitude
    // stay at their 0.0 defaults.
    val userLocation = Location("preview")

    StorePaymentScreen(
        state = storeState,
        paymentState = paymentState,
        storeInfo = storeInfo,
        userLocation = userLocation,
        loyaltyState = LoyaltyPaymentState(
            multiplierState = MultiplierState("2x", active = true, interactive = true)
        ),
        bnplState = BnplPaymentState(),
        savingsChipAvailable = false,
        onAction = {},
        onPaymentAction = {},
        onBnplAction = {},
        onLoyaltyAction = {}
    )
}
