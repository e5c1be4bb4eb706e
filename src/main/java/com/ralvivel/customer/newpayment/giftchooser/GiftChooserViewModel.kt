/*
 * Loads Amazon gift card brands for a country and publishes them, with selected-country,
 * change-country and discount events, through one replaying shared flow. Init injects
 * dependencies, emits the resolved country, then starts a load; later, onUser routes actions to
 * reload, open the country picker, or switch country. The country comes from the in-memory choice
 * first, then the stored preference, then the profile address, then the default. Discounts are
 * requested in their own run block only when cards were found.
 */
package com.ralvivel.customer.newpayment.giftchooser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.giftcards.BrandType
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GiftChooserViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Replay of 3 lets a collector that subscribes after init still receive the
     * selected-country state, the gift card list and the discounts emitted during construction.
     */
    private val _state: MutableSharedFlow<GiftChooserState> = MutableSharedFlow(3)
    val state: SharedFlow<GiftChooserState> = _state.asSharedFlow()

    init {
        // Must run before anything else, because getSelectedCountry reads the injected preferences
        // and profileRepository fields.
        applicationComponent.inject(this)

        viewModelScope.launch {
            _state.emit(GiftChooserState.SetSelectedCountry(ServicesCountryListViewModel.CountryOptions(getSelectedCountry())))
        }
        loadAmazonGiftCards(getSelectedCountry())
    }

    fun onUser(action: GiftChooserAction) {
        when (action) {
            // Prefers the country chosen in this view model over the stored one, so a reload keeps
            // the user's switch.
            GiftChooserAction.LoadAmazonGiftCards -> loadAmazonGiftCards(currentSelectedCountry ?: getSelectedCountry())
            GiftChooserAction.ShowChangeCountry -> showChangeCountry()
            is GiftChooserAction.SetCountry -> setCountry(action.countryOptions)
        }
    }

    private fun loadAmazonGiftCards(forCountry: String) {
        run(viewModelScope) {
            // Each brand is paired with the country reported by its service, which the emitted
            // state carries alongside forCountry.
            val giftCards = mutableListOf<Pair<String, GiftCardBrand>>()
            val response = activeRepository.getServicesCoroutines(forCountry, null, 100)
            // A null data yields no cards, and the empty list is still emitted below.
            response.data?.filter { it.type == "AMAZON_GIFT_CARD" }
                ?.forEach { service ->
                    activeRepository.getGiftCards(
                        service.country,
                        "AMAZON_GIFT_CARD",
                        null,
                        20
                    ).data?.filter { it.type == BrandType.GIFT_CARD }
                        ?.forEach { brand ->
                            giftCards.add(service.country to brand)
                        }
                }
            if (giftCards.isNotEmpty()) {
                // `!= true` counts a null profile or null flag as not involved, so discounts are
                // checked in those cases too.
                if (profileRepository.profileState.value?.isLoyaltyInvolved != true) {
                    checkForStoreDiscounts(giftCards.map { it.second.shopId })
                }
            }
            _state.emit(GiftChooserState.AmazonGiftCards(forCountry, giftCards))
        }
    }

    private fun checkForStoreDiscounts(storeIds: List<String>) {
        run(viewModelScope) {
            // Nothing is emitted when the discount response has no data.
            activeRepository.checkDiscountsForStores(storeIds).data?.let {
                _state.emit(GiftChooserState.DiscountsFinallyReceivedInASeparateCallWhichCouldHaveBeenJustOne(it))
            }
        }
    }

    private fun showChangeCountry() {
        viewModelScope.launch {
            _state.emit(GiftChooserState.ShowChangeCountry(currentSelectedCountry ?: getSelectedCountry()))
        }
    }

    /**
     * Stays null until setCountry runs, and is never written to preferences.
     */
    private var currentSelectedCountry: String? = null
    private fun setCountry(countryOptions: ServicesCountryListViewModel.CountryOptions) {
        currentSelectedCountry = countryOptions.iso
        loadAmazonGiftCards(forCountry = countryOptions.iso)
    }

    private fun getSelectedCountry(): String {
        // Writes the result back, so a missing or empty preference is replaced once. Example:
        // stored value empty, profile country "FR", so the preference becomes "FR" and later calls
        // take the first branch.
        preferences.servicesSelectedCountry = if (!preferences.servicesSelectedCountry.isNullOrEmpty()) {
            preferences.servicesSelectedCountry
        } else {
            profileRepository.profileState.value?.address?.country ?: DEFAULT_COUNTRY
        }
        // The default covers a null read back from preferences after the assignment.
        return preferences.servicesSelectedCountry ?: DEFAULT_COUNTRY
    }

    companion object {
        private const val DEFAULT_COUNTRY = "IT"
    }
}
