/*
 * Drives the Amazon gift card screen by turning user actions into states on a replaying shared
 * flow. Loading fetches gift cards for the current country or, when opened from the gift selector,
 * for every country whose active services include the Amazon type, and pairs each card with its
 * country. After a load, store discounts are checked and the card list is emitted only if the
 * country was not changed in the meantime. Changing country emits the selection and then reloads.
 */
package com.ralvivel.consumer.giftcards.amazon

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.BrandType
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AmazonGiftCardsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var giftCardsRepository: GiftCardsRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Replay of 3 lets a collector that subscribes late still receive the latest states, such as
     * the selected country, the items and the discounts.
     */
    private val _state = MutableSharedFlow<AmazonGiftCardsState>(replay = 3)
    val state: SharedFlow<AmazonGiftCardsState>
        get() = _state

    /**
     * Without saved-state values, the screen behaves as not coming from the gift selector and
     * starts with "IT".
     */
    private val fromGiftSelector = savedStateHandle.get<Boolean>("FROM_GIFT_SELECTOR") ?: false
    private var currentCountry = savedStateHandle.get<String>("CURRENT_COUNTRY") ?: "IT"

    init {
        // Injection must run here, before any action reaches the lateinit repositories, or reading
        // them would throw UninitializedPropertyAccessException.
        DaggerGiftCardsComponent.factory().create(applicationComponent).inject(this)
        viewModelScope.launch {
            _state.emit(AmazonGiftCardsState.InitialAmazonState)
        }
    }

    fun onUser(action: AmazonGiftCardsAction) {
        when (action) {
            AmazonGiftCardsAction.LoadGiftCardsAction -> loadGiftCards("AMAZON_GIFT_CARD")
            is AmazonGiftCardsAction.SetCountry -> setCountry(action.countryOptions)
        }
    }

    private fun loadGiftCards(forType: String) {
        run(viewModelScope) {
            // The country is captured before the suspending calls, so the check below can tell
            // whether it changed while they ran.
            val country = currentCountry
            // Each card is paired with the country it was fetched for, because in the selector
            // case one list mixes several countries.
            val giftCards = if (!fromGiftSelector) {
                giftCardsRepository.getGiftCards(
                    country.lowercase(),
                    GiftCardServiceType.AMAZON_GIFT_CARD,
                    null,
                    20,
                ).data.filter { it.type == BrandType.GIFT_CARD }
                    .map { giftCard ->
                        country to giftCard
                    }
            } else {
                // Collect the gift cards of every country offering the Amazon service
                activeRepository.getServicesCoroutines(country, null, 100)
                    .data?.filter { it.type == "AMAZON_GIFT_CARD" }
                    ?.flatMap { service ->
                        giftCardsRepository.getGiftCards(
                            service.country,
                            GiftCardServiceType.AMAZON_GIFT_CARD,
                            null,
                            20,
                        ).data.filter { giftCard -> giftCard.type == BrandType.GIFT_CARD }
                            .map { giftCard -> service.country to giftCard }
                    } ?: listOf()
            }
            if (giftCards.isNotEmpty()) {
                // Shop ids of all loaded cards, duplicates included, are passed together in one
                // discount request.
                val storeIds = giftCards.map { it.second.shopId }
                if (storeIds.isNotEmpty()) {
                    checkForStoreDiscounts(storeIds)
                }
            }
            // Drops a stale result: if a load starts for IT and the user picks DE before it
            // finishes, the IT list is not emitted.
            if (country == currentCountry) {
                _state.emit(AmazonGiftCardsState.GiftCardsItemsState(giftCards, country))
            }
        }
    }

    private fun checkForStoreDiscounts(storeIds: List<String>) {
        run(viewModelScope) {
            // The discount data is emitted as its own state, separate from the item list.
            val checkData = giftCardsRepository.checkDiscountsForStores(storeIds)
            _state.emit(AmazonGiftCardsState.GiftCardsDiscountState(checkData.data))
        }
    }

    private fun setCountry(countryOptions: ServicesCountryListViewModel.CountryOptions) {
        // Updated before the reload so the new load captures the new iso and any older load fails
        // its country check.
        currentCountry = countryOptions.iso
        viewModelScope.launch {
            _state.emit(AmazonGiftCardsState.SetSelectedCountry(countryOptions))
        }
        loadGiftCards("AMAZON_GIFT_CARD")
    }
}
