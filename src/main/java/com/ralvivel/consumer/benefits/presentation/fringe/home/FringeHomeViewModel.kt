/*
 * Backs the fringe-benefits home screen: on creation it injects its use cases, then loads the
 * total amount, physical and online affiliates, gift cards and activities in parallel into one
 * FringeHomeUiState, while the selected country is fetched in a separate coroutine. The screen
 * observes uiState and passes user input to onUser, which records analytics and emits one-off
 * navigation events through a channel exposed as events. The wallet preference is not part of the
 * initial load and arrives only when the screen calls refreshWalletPreference. Gift cards are kept
 * both as display pairs in the state and as a flat cached list used to compute analytics
 * positions.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.benefits.domain.models.AffiliateType
import com.ralvivel.consumer.benefits.domain.usecases.GetAffiliatesUseCase
import com.ralvivel.consumer.benefits.domain.usecases.GetBenefitFringeGiftCardsUseCase
import com.ralvivel.consumer.benefits.domain.usecases.GetBenefitTotalAmountUseCase
import com.ralvivel.consumer.benefits.domain.usecases.GetFringeActivitiesUseCase
import com.ralvivel.consumer.benefits.domain.usecases.GetWalletPreferenceUseCase
import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FringeHomeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * All lateinit fields are filled by inject(this) in init, and reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var benefitsAnalytics: FringeAnalytics

    @Inject
    lateinit var getBenefitTotalAmountUseCase: GetBenefitTotalAmountUseCase

    @Inject
    lateinit var getWalletPreferenceUseCase: GetWalletPreferenceUseCase

    @Inject
    lateinit var getAffiliatesUseCase: GetAffiliatesUseCase

    @Inject
    lateinit var getBenefitFringeGiftCardsUseCase: GetBenefitFringeGiftCardsUseCase

    @Inject
    lateinit var getFringeActivitiesUseCase: GetFringeActivitiesUseCase

    @Inject
    lateinit var getCountrySelectedUseCase: GetCountrySelectedUseCase

    /**
     * isLoading starts true and becomes false only after a successful initData.
     */
    private val _uiState = MutableStateFlow(
        FringeHomeUiState(isLoading = true),
    )
    val uiState: StateFlow<FringeHomeUiState> = _uiState.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send in onUser suspends
     * until a collector of events takes it, and receiveAsFlow hands each event to a single
     * collector, which consumes it.
     */
    private val _events = Channel<FringeHomeEvent>()
    val events: Flow<FringeHomeEvent> = _events.receiveAsFlow()

    /**
     * Holds DEFAULT_COUNTRY_GIFT_CARDS until getCountrySelected finishes, so a gift card action
     * handled before then carries the default country.
     */
    private var countrySelected = DEFAULT_COUNTRY_GIFT_CARDS

    /**
     * Flat, unpaired list of the last loaded gift cards; calculateGiftCardsPairs writes it as a
     * side effect and findGiftCardIndex reads it.
     */
    private var cachedGiftCards = emptyList<GiftCardForBenefits>()

    init {
        DaggerBenefitsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
        // Injection has to come first because both loaders read lateinit use cases; the two loads
        // then run as separate coroutines, so either may finish first.
        initData()
        getCountrySelected()
    }

    // Groups the gift cards two per row; the last row may have no second card.
    private fun calculateGiftCardsPairs(giftCards: List<GiftCardForBenefits>): List<Pair<GiftCardForBenefits, GiftCardForBenefits?>> {
        cachedGiftCards = giftCards
        // Example: cards a, b, c give chunks [a, b] and [c], mapped to (a, b) and (c, null); an
        // empty list yields no rows, and the cache becomes empty as well.
        return giftCards.chunked(2).map { pair ->
            val first = pair[0]
            val second = pair.getOrNull(1)
            Pair(first, second)
        }
    }

    /**
     * The position is taken from the flat list, not from the pair rows: with a, b, c cached, c has
     * index 2. indexOfFirst returns -1 rather than null when no cached card has the id, and the
     * caller receives that -1.
     */
    private fun findGiftCardIndex(giftCardId: String): Int? {
        return try {
            cachedGiftCards.indexOfFirst { it.id == giftCardId }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Passes no onError, unlike initData and refreshWalletPreference, so countrySelected changes
     * only if the use case returns.
     */
    private fun getCountrySelected() {
        run(
            viewModelScope,
            action = {
                countrySelected = getCountrySelectedUseCase()
            },
        )
    }
    /**
     * A null total amount becomes zero in EUR, and the gift card list goes through
     * calculateGiftCardsPairs, which also replaces cachedGiftCards; each list request receives
     * null plus its MAX_*_ITEMS constant.
     */
    private fun initData() {
        // All five requests start concurrently and the state is updated once, after every result
        // is awaited. If any of them throws, nothing is applied and the error goes to
        // activityErrorHandler, so isLoading stays true.
        run(
            viewModelScope,
            action = {
                val benefitTotalAmount = async { getBenefitTotalAmountUseCase() }
                val physicalAffiliates = async { getAffiliatesUseCase(AffiliateType.PHYSICAL, null, MAX_AFFILIATES_ITEMS) }
                val onlineAffiliates = async { getAffiliatesUseCase(AffiliateType.ONLINE, null, MAX_AFFILIATES_ITEMS) }
                val benefitFringeGiftCards = async { getBenefitFringeGiftCardsUseCase(null, MAX_GIFT_CARD_ITEMS) }
                val fringeActivities = async { getFringeActivitiesUseCase(null, MAX_ACTIVITIES_ITEMS) }
                _uiState.update { state ->
                    state.copy(
                        totalBenefits = benefitTotalAmount.await() ?: Money(BigDecimal.valueOf(0.0), "EUR"),
                        shopGiftCards = calculateGiftCardsPairs(benefitFringeGiftCards.await()),
                        physicalStores = physicalAffiliates.await().data,
                        onlineBrands = onlineAffiliates.await().data,
                        activities = fringeActivities.await().data,
                        isLoading = false,
                    )
                }
            },
            onError = { throwable ->
                activityErrorHandler(ExceptionData(exception = throwable))
            },
        )
    }

    /**
     * Not called from init, so preference stays null in the state until the screen calls this; on
     * failure the update is never reached, the previous preference remains and the error goes to
     * activityErrorHandler.
     */
    fun refreshWalletPreference() {
        run(
            viewModelScope,
            action = {
                val walletPreference = getWalletPreferenceUseCase()
                _uiState.update {
                    it.copy(
                        preference = walletPreference,
                    )
                }
            },
            onError = { throwable ->
                activityErrorHandler(ExceptionData(exception = throwable))
            },
        )
    }

    /**
     * Each action runs in its own coroutine on viewModelScope because sending to the rendezvous
     * channel can suspend until the screen collects the event.
     */
    fun onUser(action: FringeHomeAction) {
        viewModelScope.launch {
            when (action) {
                is FringeHomeAction.BenefitActivitySelected -> {
                    _events.send(FringeHomeEvent.OpenBenefitActivityDetails(activityBenefitFringe = action.benefit))
                }

                FringeHomeAction.EditWalletPreferenceButtonPressed -> {
                    benefitsAnalytics.trackEditPreferredWallet()
                    _events.send(FringeHomeEvent.NavigateToEditWalletPreference)
                }

                FringeHomeAction.InfoNavButtonPressed -> {
                    benefitsAnalytics.trackInfoButtonClicked()
                    _events.send(FringeHomeEvent.NavigateToInfo)
                }

                FringeHomeAction.SetPreferenceButtonPressed -> {
                    benefitsAnalytics.trackEditPreferredWallet()
                    // Preference is set only by refreshWalletPreference, so until that has
                    // succeeded the event carries E_MONEY as the starting choice.
                    _events.send(FringeHomeEvent.NavigateToSetPreference(_uiState.value.preference ?: PrimaryWalletType.E_MONEY))
                }

                is FringeHomeAction.PhysicalStoreSelected -> {
                    benefitsAnalytics.trackFeaturedCardTapPhysicalStore(action.merchantId, action.position)
                    _events.send(FringeHomeEvent.NavigateToStoreShops(action.merchantId))
                }

                is FringeHomeAction.OnlineStoreSelected -> {
                    benefitsAnalytics.trackFeaturedCardTapOnlineStore(action.affiliate.id, action.position)
                    _events.send(FringeHomeEvent.OpenOnlineStoreBottomSheet(action.affiliate))
                }

                is FringeHomeAction.ShowOnlineStoreDetailsButtonPressed -> {
                    _events.send(FringeHomeEvent.NavigateToOnlineStoreDetails(action.url))
                }

                is FringeHomeAction.GiftCardSelected -> {
                    val giftCardLineId = action.giftCard.id
                    // The analytics position is computed from cachedGiftCards, and the navigation
                    // event takes whatever countrySelected holds at the moment of the tap.
                    val giftCardIndex = findGiftCardIndex(action.giftCard.id)
                    benefitsAnalytics.trackFeaturedCardTapGiftCardStore(giftCardLineId, giftCardIndex ?: 0)
                    _events.send(FringeHomeEvent.NavigateToBuyGiftCard(action.giftCard, countrySelected))
                }

                is FringeHomeAction.SeeAllPhysicalStoresPressed -> {
                    benefitsAnalytics.trackSeeAllPhysicalStores()
                    _events.send(FringeHomeEvent.NavigateToSeeAllPhysicalStores)
                }

                is FringeHomeAction.SeeAllOnlineStoresPressed -> {
                    benefitsAnalytics.trackSeeAllDigitalStores()
                    _events.send(FringeHomeEvent.NavigateToSeeAllOnlineStores)
                }

                is FringeHomeAction.SeeAllGiftCardsPressed -> {
                    benefitsAnalytics.trackSeeAllGiftCards()
                    _events.send(FringeHomeEvent.NavigateToSeeAllGiftCards(countrySelected))
                }

                is FringeHomeAction.SeeAllActivitiesPressed -> {
                    _events.send(FringeHomeEvent.NavigateToSeeAllActivities)
                }

                is FringeHomeAction.StoreCarouselScrolled -> {
                    // Scroll actions only record analytics and send no navigation event.
                    when (action.type) {
                        StoreTypeUi.PHYSICAL -> benefitsAnalytics.trackFeaturedScrollPhysicalStores()
                        StoreTypeUi.ONLINE -> benefitsAnalytics.trackFeaturedScrollOnlineStores()
                    }
                }

                // Like the store carousels, this records analytics and emits nothing on the events
                // channel.
                FringeHomeAction.GiftCardCarouselScrolled -> {
                    benefitsAnalytics.trackFeaturedScrollGiftCardStores()
                }
            }
        }
    }

    companion object {
        /**
         * Passed as the last argument of both affiliate requests in initData.
         */
        private const val MAX_AFFILIATES_ITEMS: Int = 5
        /**
         * Passed as the last argument of the gift card request in initData.
         */
        private const val MAX_GIFT_CARD_ITEMS: Int = 4
        /**
         * Passed as the last argument of the activities request in initData.
         */
        private const val MAX_ACTIVITIES_ITEMS: Int = 3
        /**
         * Starting value of countrySelected, used for gift card navigation until
         * getCountrySelectedUseCase returns.
         */
        private const val DEFAULT_COUNTRY_GIFT_CARDS: String = "IT"
    }
}
