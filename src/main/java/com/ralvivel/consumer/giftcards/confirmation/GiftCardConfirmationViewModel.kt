/*
 * Sends a gift card's redeemed flag through the repository and exposes the outcome as a state
 * flow. Dagger fills the repository in init, and the purchase and country are read lazily from the
 * saved state. onUser sends each action to markGiftCardAsRedeemed, which runs in viewModelScope
 * through the base class's run, patches the purchase and emits Redeemed.
 */
package com.ralvivel.consumer.giftcards.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.giftcards.GiftCardRedeemed
import com.ralvivel.consumer.models.giftcards.PaymentGiftCardPurchaseRedeemed
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GiftCardConfirmationViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    state: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    private val purchase: GiftCardPurchase by lazy {
        // The !! makes the first access throw if the saved state holds no purchase under this key.
        state.get<GiftCardPurchase>("GIFT_CARD_PURCHASE")!!
    }

    private val currentCountry: String by lazy {
        state.get<String>("CURRENT_COUNTRY") ?: "it"
    }

    private val _state = MutableStateFlow<GiftCardConfirmationState>(GiftCardConfirmationState.Initial)
    val state: StateFlow<GiftCardConfirmationState> = _state.asStateFlow()

    init { DaggerGiftCardsComponent.factory().create(applicationComponent).inject(this) }

    fun onUser(action: GiftCardConfirmationAction) = when (action) {
        is GiftCardConfirmationAction.Redeem -> markGiftCardAsRedeemed(action.redeemed)
    }

    private fun markGiftCardAsRedeemed(redeemed: Boolean) {
        run(viewModelScope) {
            val gcr = GiftCardRedeemed(redeemed)
            val map = PaymentGiftCardPurchaseRedeemed(gcr)
            val response = repository.patchGiftCard(
                currentCountry,
                purchase.id,
                map
            )
            // A response without a pin counts as not redeemed, so the state can report false even
            // when true was requested.
            val wasRedeemed = response.pin?.redeemed ?: false
            // Updates the in-memory purchase so later reads match the server; nothing changes when
            // it has no pin.
            purchase.pin?.redeemed = wasRedeemed
            _state.emit(GiftCardConfirmationState.Redeemed(wasRedeemed))
        }
    }
}
