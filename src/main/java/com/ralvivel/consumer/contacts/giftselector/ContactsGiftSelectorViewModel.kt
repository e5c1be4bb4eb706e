/*
 * Builds the gift selector screen's state. On creation it injects its dependencies, picks a
 * country from preferences or the profile, and publishes one list of gift-card brands for that
 * country. Data flows from that country's services, filtered to the "AMAZON_GIFT_CARD" type,
 * through one gift-card request per matching service, into a single AmazonGiftCards state on a
 * replayed flow. Injection must finish before the country lookup and the load, since both read
 * injected fields.
 */
package com.ralvivel.consumer.contacts.giftselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.giftcards.BrandType
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ContactsGiftSelectorViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * replay = 1 keeps the last state, so a collector that subscribes after the load finishes
     * still gets the cards.
     */
    private val _state = MutableSharedFlow<ContactsGiftSelectorState>(
        replay = 1
    )
    val state: SharedFlow<ContactsGiftSelectorState> = _state.asSharedFlow()

    init {
        // This must run before getSelectedCountry and loadAmazonGiftCards, which read the lateinit
        // fields; reading them earlier would throw.
        DaggerContactsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        loadAmazonGiftCards(getSelectedCountry())
    }

    private fun loadAmazonGiftCards(forCountry: String) {
        run(viewModelScope) {
            // Each entry pairs a service's own country with a brand; brands from several matching
            // services are appended in order, and duplicates are kept.
            val amazonGiftCards: MutableList<Pair<String, GiftCardBrand>> = mutableListOf()
            // At most 100 services are requested; null data skips the loop, so a state with an
            // empty card list is still emitted.
            activeRepository.getServicesCoroutines(forCountry, limit = 100).data?.forEach {
                if (it.type == "AMAZON_GIFT_CARD") {
                    // Up to 20 brands are fetched for each matching service, one request after
                    // another, and only GIFT_CARD brands are kept.
                    activeRepository.getGiftCards(
                        currentCountry = it.country,
                        type = it.type,
                        limit = 20
                    ).data?.forEach { brand ->
                        if (brand.type == BrandType.GIFT_CARD) amazonGiftCards.add(it.country to brand)
                    }
                }
            }

            // The state's country is the requested one, not the per-service country stored in each
            // pair.
            _state.emit(
                ContactsGiftSelectorState.AmazonGiftCards(
                    country = forCountry,
                    cards = amazonGiftCards
                )
            )
        }
    }

    private fun getSelectedCountry(): String {
        // Falls back to the profile's address country, then to "IT", and stores the result
        preferences.servicesSelectedCountry = preferences.servicesSelectedCountry?.takeIf {
            // An empty stored value counts as unset, so it is replaced rather than kept.
            it.isNotEmpty()
        } ?: sessionVariables.profile.current?.address?.country ?: "IT"
        // The preference is read back after the write, and this second default only applies if
        // that read returns null.
        return preferences.servicesSelectedCountry ?: "IT"
    }
}
