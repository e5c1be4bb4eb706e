/*
 * Builds a StorePaymentViewModel directly from a PaymentInfo that wraps a denominations store,
 * then reads its two state flows. uiState holds the denominations list and selection, and
 * paymentUiState holds the amount. The test picks one denomination and then picks the same one
 * again, which shows the selection toggling off and the amount following it.
 */
package com.ralvivel.consumer.stores

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentViewModel
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import com.ralvivel.customer.appbase.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A store that sells fixed amounts: its buy-now amount comes first and preset, and a tap picks another. */
@RunWith(RobolectricTestRunner::class)
class StorePaymentTest {

    @Test
    fun aDenominationsStoreOffersItsAmountsAndATapPicksOne() {
        val app = RuntimeEnvironment.getApplication() as App
        // The denominations are given as 500, 2000, 1000, but the state is expected to list them
        // by amount as 500, 1000, 2000, so index 2 is the 2000 one.
        val store = Store(
            id = "shop1",
            name = "Gift shop",
            paymentType = StorePaymentType.DENOMINATIONS,
            denominations = GenericListResponse(
                hasMore = false,
                data = listOf(
                    GenericValueDenominationDto("d1", 500, "EUR", buyNow = true),
                    GenericValueDenominationDto("d3", 2000, "EUR", listable = true),
                    GenericValueDenominationDto("d2", 1000, "EUR", listable = true),
                ),
            ),
        )
        val paymentInfo = PaymentInfo(
            PaymentType.Store,
            PaymentOptions(),
            PaymentData(id = "shop1", title = "Gift shop", description = null, dataObject = store),
        )
        // PAYMENT_INFO is the saved-state key the view model reads its payment from; the empty
        // lambda drops reported errors.
        val viewModel = StorePaymentViewModel(app.appComponent, {}, SavedStateHandle(mapOf("PAYMENT_INFO" to paymentInfo)))

        val state = viewModel.uiState.value
        assertTrue(state.isFundLock)
        assertEquals(listOf(500L, 1000L, 2000L), state.denominationsState.denominations.map { it.amount })
        // Index 0 is the buy-now 500, preset as soon as the view model is built, and the amount
        // follows it.
        assertEquals(0, state.denominationsState.selectedIndex)
        assertEquals(500L, viewModel.paymentUiState.value.amount.toCents())

        // Index 2 with 2000 matches the sorted list; the buy-now flag clears and only the third
        // row is marked.
        viewModel.onUser(StorePaymentAction.DenominationSelected(2, 2000))
        val picked = viewModel.uiState.value.denominationsState
        assertEquals(2, picked.selectedIndex)
        assertFalse(picked.isBuyNowSelected)
        assertEquals(listOf(false, false, true), picked.denominations.map { it.isSelected })
        assertEquals(2000L, viewModel.paymentUiState.value.amount.toCents())

        // Selecting the same index again deselects it: selectedIndex becomes -1 and the amount 0.
        viewModel.onUser(StorePaymentAction.DenominationSelected(2, 2000))
        assertEquals(-1, viewModel.uiState.value.denominationsState.selectedIndex)
        assertEquals(0L, viewModel.paymentUiState.value.amount.toCents())
    }
}
