/*
 * Drives the gift cards home screen. It loads categories, featured cards and the user's recent
 * purchases for one country, adds discount or loyalty tags to the cards, and turns user actions
 * into tracking calls, state changes and one-shot navigation events. All screen data lives in one
 * MutableStateFlow of GiftCardsHomeState, which every loader changes through copy, while
 * navigation goes out through a Channel read as a flow. Construction injects dependencies, starts
 * observing content cards, resolves the country and the underage flag, then starts two concurrent
 * loads. The categories load starts the featured-card load when a FEATURED category exists, and
 * each card list then gets a second request that sets its tags.
 */
package com.ralvivel.consumer.giftcards.home

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver
import com.ralvivel.consumer.contentcard.models.ContentCardLocation
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.consumer.giftcards.home.models.toGiftCardUi
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.Discount
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.HierarchyLevelType
import com.ralvivel.shared.giftcards.api.models.UnderagePermissionStatus
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The application component is used to build the feature's Dagger component. The error handler
 * goes to BaseViewModel and is also called directly when a bottom-sheet brand lookup fails. The
 * SavedStateHandle is read once, for an overriding country.
 */
class GiftCardsHomeViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {

        /**
         * Last-resort country, used when neither the saved state nor the stored preference gives a
         * country.
         */
        private const val DEFAULT_COUNTRY = "IT"

        /**
         * Pause after a bottom-sheet brand is fetched and before the navigation event is sent and
         * the sheet is hidden.
         */
        private const val BOTTOM_SHEET_DISMISS_DELAY_MS = 200L

        const val BUY_AGAIN_LIMIT = 10
        /**
         * Page size for the purchases request. Duplicate brands are collapsed afterwards, so the
         * buy-again row can show fewer cards than this.
         */
        private const val NUMBER_OF_ELEMENTS_TO_RETRIEVE = 20


        /**
         * Page size for the single featured-category request made by fetchGiftCards; no further
         * pages are requested.
         */
        private const val TOTAL_NUMBER_OF_ELEMENT_TO_RETRIEVE = 100

        /**
         * Suffix for small-card discount tags, so a discount of "5" shows as "5%".
         */
        private const val DEFAULT_PERCENTAGE_SUFFIX = "%"

        /**
         * Suffix used for the featured cards instead, giving "5% percentage" for the same
         * discount.
         */
        private const val EXTENDED_PERCENTAGE_SUFFIX = "% percentage"

        /**
         * Only this exact string counts as no discount. Null or empty discounts are rejected
         * separately in calculateTagType.
         */
        private const val ZERO_DISCOUNT = "0"

        /**
         * Threshold above which a loyalty discount multiplier is considered significant
         * and should be shown as a tag.
         */
        private const val LOYALTY_MULTIPLIER_THRESHOLD = 100L

    }

    /**
     * All lateinit fields below are set by the inject call in the first init block; reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contentCardsLifecycleObserver: ContentCardsLifecycleObserver

    @Inject
    lateinit var giftCardsRepository: GiftCardsRepository

    @Inject
    lateinit var giftCardsTracker: GiftCardsTracker

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Single holder of screen state. Every change goes through update with copy, so concurrent
     * loaders each apply their change to the latest value.
     */
    private val _state = MutableStateFlow(GiftCardsHomeState())

    val state: StateFlow<GiftCardsHomeState> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event; that
     * is why every send runs inside a coroutine. receiveAsFlow hands each event to one collector
     * only.
     */
    private val _events = Channel<GiftCardsEvent>()
    val events = _events.receiveAsFlow()

    // Injection has to happen before the preferences are read below
    init {
        // Fills every lateinit field. observeContentCards has to come after this because it uses
        // the injected observer, and _state and _events are already initialized because they are
        // declared above.
        DaggerGiftCardsComponent.factory().create(applicationComponent).inject(this)
        observeContentCards()
    }

    /**
     * Property initializers and init blocks run in declaration order, so this runs after
     * injection. The saved-state value wins as given, even if empty. Otherwise a non-empty stored
     * preference is used, else IT; for example, no saved value and an empty preference gives IT.
     */
    private val currentCountry: String =
        savedStateHandle["CURRENT_COUNTRY"] ?: preferences.servicesSelectedCountry
            ?.takeIf { it.isNotNullOrEmpty() }
            ?: DEFAULT_COUNTRY

    /**
     * Read once at construction. It decides which featured cards are hidden and is copied into the
     * categories state.
     */
    private var isUnderage: Boolean = false

    init {
        // A missing current profile counts as not underage.
        isUnderage = sessionVariables.profile.current?.isEnabledUnderage() ?: false
        // The loyalty getter is read only here, so the state keeps the value it had at
        // construction time.
        _state.update { it.copy(isLoyaltyEnabled = isLoyaltyEnabled) }
        // Starts both loads last, so the country, the underage flag and the loyalty flag are
        // already set when the requests read them.
        loadGiftCards()
    }

    /**
     * A getter with no backing field, so the init block above can read it even though it is
     * declared later.
     */
    private val isLoyaltyEnabled: Boolean
        get() = sessionVariables.profile.userEnabledForLoyaltyProgram

    private fun observeContentCards() {
        // Tells the observer which placement to serve before its uiState is collected. Each
        // emission replaces contentCardUiState, and collection lasts as long as viewModelScope.
        contentCardsLifecycleObserver.init(ContentCardLocation.GIFT_CARDS_PAGE)
        contentCardsLifecycleObserver.uiState
            .onEach { uiState ->
                _state.update { it.copy(contentCardUiState = uiState) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Maps every screen action to tracking, a state change or an event. Most tracking calls run
     * synchronously before any coroutine starts.
     */
    fun onAction(action: GiftCardsHomeAction) {
        when (action) {
            is GiftCardsHomeAction.CardClicked -> {
                // Small cards belong to the buy-again row and big cards to the featured row, which
                // picks the origin flow.
                giftCardsTracker.trackGiftCardSelected(
                    originFlow = if (action.isSmallCard) OriginFlow.BUY_AGAIN else OriginFlow.FEATURED,
                    componentName = action.card.label
                )
                handleCardClick(
                    brandId = action.card.brandId,
                    label = action.card.label,
                    imageUrl = action.card.imageUrl,
                    serviceType = action.card.serviceType,
                    isSmallCard = action.isSmallCard
                )
            }

            is GiftCardsHomeAction.NavigateToCategory -> {
                // Only tracked here; this method does not send any navigation event for
                // categories.
                giftCardsTracker.trackGiftCardInteraction("category_tap", action.categoryName)
            }

            is GiftCardsHomeAction.BottomSheetItemClicked -> {
                handleBottomSheetItemClick(action.brandId)
            }

            GiftCardsHomeAction.DismissBottomSheet -> {
                // Clears the data together with the flag, so the next showBottomSheet starts from
                // fresh data.
                _state.update { it.copy(showBottomSheet = false, bottomSheetData = null) }
            }

            GiftCardsHomeAction.BackClicked -> {
                viewModelScope.launch { _events.send(GiftCardsEvent.NavigateBack) }
            }

            GiftCardsHomeAction.NavigateToAmazonBalance -> {
                viewModelScope.launch {
                    giftCardsTracker.trackAmazonCheckBalance(originFlow = OriginFlow.GIFT_CARD_SECTION)
                    // Navigation events carry the country as resolved, while repository brand
                    // lookups below use a lowercased copy.
                    _events.send(GiftCardsEvent.NavigateToAmazonBalance(currentCountry))
                }
            }

            is GiftCardsHomeAction.NavigateToAllCards -> {
                giftCardsTracker.trackGiftCardInteraction("search_bar_tap")
                // Passes the non-featured categories held in state at tap time; if the categories
                // request has not finished, that is whatever list the state currently holds.
                viewModelScope.run(
                    block = {
                        _events.send(
                            GiftCardsEvent.NavigateToAllCards(
                                categoryId = action.categoryId,
                                currentCountry = currentCountry,
                                categories = _state.value.categoriesUiState.list,
                                navigatedFromSearch = action.navigatedFromSearch
                            )
                        )
                    }
                )
            }

            GiftCardsHomeAction.NavigateToYourPurchases -> {
                giftCardsTracker.trackGiftCardInteraction("history_tap")
                viewModelScope.launch {
                    _events.send(GiftCardsEvent.NavigateToYourPurchases(currentCountry))
                }
            }

            is GiftCardsHomeAction.OnContentCardClicked -> {
                giftCardsTracker.trackGiftCardInteraction("cta_tap")
                viewModelScope.launch { _events.send(GiftCardsEvent.NavigateToContentCard) }
            }

            is GiftCardsHomeAction.OnContentCardDismissed -> {
                // Dismissal goes to the observer; the resulting uiState reaches the state through
                // the collection started in observeContentCards.
                contentCardsLifecycleObserver.dismiss()
            }

            // Scroll tracking only; state is not touched.
            GiftCardsHomeAction.BuyThemAgainScrolled ->
                giftCardsTracker.trackGiftCardInteraction(
                    componentType = "carosello_scroll",
                    componentName = "carosello_buy_again"
                )

            GiftCardsHomeAction.FeaturedCardsScrolled ->
                giftCardsTracker.trackGiftCardInteraction(
                    componentType = "carosello_scroll",
                    componentName = "carosello_featured"
                )
        }
    }

    private fun loadGiftCards() {
        // The two child coroutines run concurrently, so categories (and the featured cards they
        // lead to) and purchases load independently and update separate sections.
        viewModelScope.launch {
            launch { loadGiftCardsCategories() }
            launch { loadMyPurchasesWithDiscounts() }
        }
    }

    /**
     * Validates that loyalty multiplier should be displayed for the current user.
     *
     * Loyalty logic applies only if:
     * - Loyalty multiplier is present
     * - Loyalty multiplier is greater than threshold
     * - User is involved in loyalty program
     */
    private fun isLoyaltyMultiplierValid(loyaltyMultiplier: Long?): Boolean {
        // The threshold is strict, so 100 fails and 101 passes, and null always fails. The user
        // must also be involved in the loyalty program, which is a separate check from the
        // userEnabledForLoyaltyProgram flag copied into state.
        return loyaltyMultiplier != null &&
                loyaltyMultiplier > LOYALTY_MULTIPLIER_THRESHOLD &&
                sessionVariables.profile.isUserInvolvedInLoyaltyProgram()
    }

    private fun formatLoyaltyMultiplier(multiplier: Long): String {
        // The multiplier is passed as a cent amount, so it is printed the way Money prints cents,
        // with x appended.
        return Money(amountInCents = multiplier)
            .toStringWithoutCurrency() +
                "x"
    }

    private fun calculateLoyaltyMultiplier(loyaltyMultiplier: Long?): String {
        // Returns the formatted multiplier only when it is valid. Otherwise it returns the empty
        // string, which is what cards store when no multiplier should show.
        return loyaltyMultiplier
            ?.let { multiplier ->
                if (isLoyaltyMultiplierValid(multiplier)) multiplier else null
            }
            ?.let(::formatLoyaltyMultiplier)
            ?: ""

    }

    private fun calculateTagType(
        discountInfo: Discount?,
        percentageSuffix: String = DEFAULT_PERCENTAGE_SUFFIX
    ): CardTagType {
        val loyalty = discountInfo?.loyalty
        val loyaltyMultiplier = loyalty?.multiplier

        // Loyalty wins over a percentage discount: a multiplier of 200 for an involved user yields
        // a Loyalty tag even if the discount is "10". Otherwise a discount of "10" with the
        // default suffix gives "10%", while null, empty or "0" gives None.
        return when {
            isLoyaltyMultiplierValid(loyaltyMultiplier) -> {
                // The validity check returns false for null, so this branch only sees a non-null
                // multiplier.
                val formatted = formatLoyaltyMultiplier(loyaltyMultiplier!!)
                CardTagType.Loyalty(formatted)
            }

            discountInfo?.discount.isNotNullOrEmpty() && discountInfo?.discount != ZERO_DISCOUNT -> {
                val formatted = discountInfo?.discount.orEmpty() + percentageSuffix
                CardTagType.Discount(formatted)
            }

            else -> CardTagType.None
        }
    }

    /**
     * Generic function to apply discounts to cards in state.
     *
     * @param shopIds List of shop IDs to fetch discounts for
     * @param isSmallCard Whether this applies to small cards (my purchases) or big cards (featured gift cards)
     * @param percentageSuffix the suffix to be added to the discount (e.g. 2% or 2% percentage)
     */
    private fun applyDiscountsToCards(
        shopIds: List<String>,
        isSmallCard: Boolean,
        percentageSuffix: String = DEFAULT_PERCENTAGE_SUFFIX
    ) {
        // Discounts are keyed by shopId; if the response repeats a shopId, associateBy keeps the
        // last entry. The update maps whatever list is in state at that moment, so a card with no
        // matching entry gets tag None and an empty multiplier string. On failure every card in
        // the section gets None, and both paths clear isTagLoading.
        viewModelScope.run(
            block = {
                val discountsResponse = giftCardsRepository.checkDiscountsForStores(
                    storeIds = shopIds
                )

                val discountMap = discountsResponse.data.associateBy { it.shopId }

                _state.update { state ->
                    state.updateCardsList(isSmallCard, isTagLoading = false) { card ->
                        val discountInfo = discountMap[card.shopId]
                        val loyaltyMultiplier = discountInfo?.loyalty?.multiplier

                        val tagType = calculateTagType(discountInfo, percentageSuffix)

                        card.copy(
                            loyaltyMultiplier = calculateLoyaltyMultiplier(loyaltyMultiplier),
                            tagType = tagType
                        )
                    }
                }
            },
            onError = {
                _state.update { state ->
                    state.updateCardsList(isSmallCard, isTagLoading = false) { card ->
                        card.copy(tagType = CardTagType.None)
                    }
                }
            }
        )
    }

    /**
     * Helper function to update cards list in state.
     *
     * @param isSmallCard Whether to update my purchases (true) or featured gift cards (false)
     * @param transform Transformation function to apply to each card
     */
    private fun GiftCardsHomeState.updateCardsList(
        isSmallCard: Boolean,
        isTagLoading: Boolean = if (isSmallCard) {
            // The default keeps the section's current tag-loading flag, so callers such as
            // setCardLoading change cards without touching it.
            smallGiftCardsUiState.isTagLoading
        } else {
            bigGiftCardsUiState.isTagLoading
        },
        transform: (GiftCardUi) -> GiftCardUi
    ): GiftCardsHomeState {
        // Only the chosen section is rebuilt; the other section and the rest of the state are
        // copied unchanged.
        return if (isSmallCard) {
            copy(
                smallGiftCardsUiState = smallGiftCardsUiState.copy(
                    isTagLoading = isTagLoading,
                    list = smallGiftCardsUiState.list.map(transform)
                )
            )
        } else {
            copy(
                bigGiftCardsUiState = bigGiftCardsUiState.copy(
                    isTagLoading = isTagLoading,
                    list = bigGiftCardsUiState.list.map(transform)
                )
            )
        }
    }

    /**
     * Helper function to fetch gift cards with common parameters.
     */
    private suspend fun fetchGiftCards(
        categoryId: String
    ) = giftCardsRepository.getGiftCards(
        currentCountry = currentCountry,
        type = null,
        startingAfter = null,
        limit = TOTAL_NUMBER_OF_ELEMENT_TO_RETRIEVE,
        categoryId = categoryId
    ).data

    /**
     * Loads user's recent gift card purchases and applies discounts to the cards.
     * Simple approach: Load cards first, then add discount tags after.
     */
    @VisibleForTesting
    internal fun loadMyPurchasesWithDiscounts() {
        // Marks the small section loading, with tags pending, before the request. On success the
        // cards appear first and their tags arrive through a second request. On failure both flags
        // become false and the list is left as it was.
        viewModelScope.run(
            block = {
                updateSmallCardsLoading(isLoading = true, isTagLoading = true)

                val purchasesResponse = giftCardsRepository.getGiftCardPurchases(
                    currentCountry = currentCountry,
                    startingAfter = null,
                    limit = NUMBER_OF_ELEMENTS_TO_RETRIEVE
                )

                val uniquePurchases = purchasesResponse.data.distinctBy { it.brand?.shopId }

                _state.update {
                    // distinctBy keeps the first purchase per shopId, and all purchases without a
                    // brand share the null key. For example, shops [a, a, null, null, b] become
                    // three cards: a, the first brandless one, and b.
                    it.copy(
                        smallGiftCardsUiState = it.smallGiftCardsUiState.copy(
                            isLoading = false,
                            list = uniquePurchases.map { purchase -> purchase.toGiftCardUi() }
                        )
                    )
                }
                val shopIds = uniquePurchases.mapNotNull { it.brand?.shopId }
                    .filter { it.isNotEmpty() }
                    .distinct()

                if (shopIds.isNotEmpty()) {
                    // Brandless or empty shopIds are left out of the discount request; those cards
                    // still end up with tag None when the response is applied.
                    applyDiscountsToCards(shopIds, isSmallCard = true)
                } else {
                    // isLoading stays at the false set above. Only the pending tag state is
                    // cleared, because no discount call will run.
                    updateSmallCardsLoading(isLoading = null, isTagLoading = false)
                }
            },
            onError = {
                updateSmallCardsLoading(isLoading = false, isTagLoading = false)
            }
        )
    }

    /**
     * Null for either flag means keep the current value, so callers can change one flag without
     * reading state first.
     */
    private fun updateCardsLoading(
        isSmallCard: Boolean,
        isLoading: Boolean? = null,
        isTagLoading: Boolean? = null
    ) {
        _state.update {
            if (isSmallCard) {
                it.copy(
                    smallGiftCardsUiState = it.smallGiftCardsUiState.copy(
                        isLoading = isLoading ?: it.smallGiftCardsUiState.isLoading,
                        isTagLoading = isTagLoading ?: it.smallGiftCardsUiState.isTagLoading,
                    )
                )

            } else {
                it.copy(
                    bigGiftCardsUiState = it.bigGiftCardsUiState.copy(
                        isLoading = isLoading ?: it.bigGiftCardsUiState.isLoading,
                        isTagLoading = isTagLoading ?: it.bigGiftCardsUiState.isTagLoading,
                    )
                )
            }
        }
    }

    private fun updateSmallCardsLoading(
        isLoading: Boolean? = null,
        isTagLoading: Boolean? = null
    ) {
        updateCardsLoading(isSmallCard = true, isLoading = isLoading, isTagLoading = isTagLoading)
    }

    private fun updateBigCardsLoading(
        isLoading: Boolean? = null,
        isTagLoading: Boolean? = null
    ) {
        updateCardsLoading(isSmallCard = false, isLoading = isLoading, isTagLoading = isTagLoading)
    }

    /**
     * Only cards whose brandId matches change; if several cards share that brandId, they all
     * change.
     */
    private fun setCardLoading(brandId: String, isLoading: Boolean, isSmallCard: Boolean) {
        _state.update { state ->
            state.updateCardsList(isSmallCard) { card ->
                card.copy(isNavigationLoading = if (card.brandId == brandId) isLoading else card.isNavigationLoading)
            }
        }
    }

    /**
     * Loads gift card categories from the repository.
     * Stores the featured category id and the remaining categories in the state.
     * Automatically loads featured cards with discounts for the featured category.
     */
    @VisibleForTesting
    internal fun loadGiftCardsCategories() {
        // Set before the request starts, so the spinner shows before the call is made.
        _state.update {
            it.copy(categoriesUiState = it.categoriesUiState.copy(isLoading = true))
        }
        // Categories are fetched with a fixed page of 20. The first category named exactly
        // FEATURED supplies the featured id, and every category with that name is dropped from the
        // list shown. The featured-card load starts only after the state update, so
        // featuredCategoryId is stored first. With no featured category the id stays empty and the
        // big section just stops loading. On failure both categories and big cards stop loading.
        viewModelScope.run(
            block = {
                val categories = giftCardsRepository.getGiftCardsCategories(
                    currentCountry = currentCountry,
                    startingAfter = null,
                    limit = 20
                ).data

                val featuredCategory = categories.firstOrNull { it.name == "FEATURED" }
                val featuredCategoryId = featuredCategory?.id ?: ""
                val nonFeaturedCategories = categories.filter { it.name != "FEATURED"}

                _state.update {
                    it.copy(
                        featuredCategoryId = featuredCategoryId,
                        categoriesUiState = it.categoriesUiState.copy(
                            isLoading = false,
                            list = nonFeaturedCategories,
                            isUnderage = isUnderage
                        )
                    )
                }
                if (featuredCategoryId.isNotEmpty()) {
                    loadFeaturedCardsWithDiscounts(categoryId = featuredCategoryId)
                } else {
                    updateBigCardsLoading(isLoading = false, isTagLoading = null)
                }
            },
            onError = {
                _state.update {
                    it.copy(categoriesUiState = it.categoriesUiState.copy(isLoading = false))
                }
                updateBigCardsLoading(isLoading = false, isTagLoading = null)
            }
        )
    }

    /**
     * Marks the tapped card loading and fetches the brand, plus its sub-brands for any brand that
     * is not a leaf. A non-empty sub-brand list or an Amazon gift card opens the bottom sheet, so
     * an Amazon leaf brand shows a sheet with no sub-brands; any other card sends
     * NavigateToPayment. Because send waits for the screen to receive the event, the card's
     * loading flag clears only after that. On failure the flag is cleared and no event is sent.
     */
    private fun handleCardClick(
        brandId: String,
        label: String?,
        imageUrl: String?,
        serviceType: GiftCardServiceType?,
        isSmallCard: Boolean
    ) {
        setCardLoading(brandId, isLoading = true, isSmallCard)

        viewModelScope.run(
            block = {
                val selectedBrand = giftCardsRepository.getGiftCardBrand(
                    currentCountry = currentCountry.lowercase(),
                    brandId = brandId
                )

                val hasBottomSheet = serviceType == GiftCardServiceType.AMAZON_GIFT_CARD
                val subBrands = if (selectedBrand.hierarchyLevel == HierarchyLevelType.LEAF) {
                    emptyList()
                } else {
                    giftCardsRepository.getSubBrands(
                        currentCountry = currentCountry.lowercase(),
                        brandId = brandId
                    ).data
                }

                if (subBrands.isNotEmpty() || hasBottomSheet) {
                    showBottomSheet(
                        shopId = brandId,
                        name = label,
                        logoUrl = imageUrl,
                        subBrands = subBrands
                    )
                } else {
                    _events.send(
                        GiftCardsEvent.NavigateToPayment(selectedBrand, currentCountry)
                    )
                }
                setCardLoading(brandId, isLoading = false, isSmallCard)
            },
            onError = {
                setCardLoading(brandId, isLoading = false, isSmallCard)
            }
        )
    }

    /**
     * After the brand is fetched, this waits BOTTOM_SHEET_DISMISS_DELAY_MS, sends the payment
     * event, then hides the sheet and drops its data. Dropping the data also discards the item's
     * loading flag, so success does not reset it. On failure the flag is reset and the error goes
     * to activityErrorHandler, a path handleCardClick does not take.
     */
    private fun handleBottomSheetItemClick(brandId: String) {
        setBottomSheetItemLoading(brandId, isLoading = true)

        viewModelScope.run(
            block = {
                val selectedBrand = giftCardsRepository.getGiftCardBrand(
                    currentCountry = currentCountry.lowercase(),
                    brandId = brandId
                )

                delay(BOTTOM_SHEET_DISMISS_DELAY_MS)

                _events.send(GiftCardsEvent.NavigateToPayment(selectedBrand, currentCountry))
                _state.update { it.copy(showBottomSheet = false, bottomSheetData = null) }
            },
            onError = { exception ->
                setBottomSheetItemLoading(brandId, isLoading = false)
                activityErrorHandler.invoke(ExceptionData(exception))
            }
        )
    }

    private fun setBottomSheetItemLoading(brandId: String, isLoading: Boolean) {
        // Leaves bottomSheetData null when it already is, for example after the sheet was
        // dismissed during the request.
        _state.update { state ->
            val updatedBottomSheetData = state.bottomSheetData?.let { data ->
                data.copy(
                    subBrands = data.subBrands.map { card ->
                        card.copy(
                            isNavigationLoading = if (card.brandId == brandId) {
                                isLoading
                            } else {
                                card.isNavigationLoading
                            }
                        )
                    }
                )
            }
            state.copy(bottomSheetData = updatedBottomSheetData)
        }
    }


    private fun showBottomSheet(
        shopId: String,
        name: String?,
        logoUrl: String?,
        subBrands: List<GiftCardBrand>
    ) {
        // A null name or logo becomes an empty string. The tapped card's brandId is stored as the
        // sheet's brandId, and sub-brands are mapped to the same card model as the lists.
        _state.update { currentState ->
            currentState.copy(
                showBottomSheet = true,
                bottomSheetData = BottomSheetData(
                    brandId = shopId,
                    label = name.orEmpty(),
                    imageUrl = logoUrl.orEmpty(),
                    subBrands = subBrands.map { brand -> brand.toGiftCardUi() }
                )
            )
        }
    }


    /**
     * A fetched card is hidden only when it is NOT_ALLOWED for underage users and this user is
     * underage. Because applyDiscountsToCards maps the cards in state, discounts fetched for
     * hidden cards never reach the screen. Tags here use the extended suffix, and on failure both
     * loading flags are cleared.
     */
    private fun loadFeaturedCardsWithDiscounts(categoryId: String) {
        viewModelScope.run(
            block = {
                updateBigCardsLoading(isLoading = true, isTagLoading = true)

                val giftCards = fetchGiftCards(categoryId)
                val brands = giftCards.filter {
                    !(it.underagePermission == UnderagePermissionStatus.NOT_ALLOWED && isUnderage)
                }

                _state.update {
                    it.copy(
                        bigGiftCardsUiState = it.bigGiftCardsUiState.copy(
                            isLoading = false,
                            list = brands.map { brand -> brand.toGiftCardUi() }
                        )
                    )
                }

                // Discounts are requested for every fetched card, filtered or not
                val shopIds = giftCards.map { it.shopId }.filter { it.isNotEmpty() }.distinct()

                if (shopIds.isNotEmpty()) {
                    applyDiscountsToCards(
                        shopIds = shopIds,
                        isSmallCard = false,
                        percentageSuffix = EXTENDED_PERCENTAGE_SUFFIX
                    )
                } else {
                    // Cards are already shown; only the pending tag flag is cleared.
                    updateBigCardsLoading(isLoading = null, isTagLoading = false)
                }
            },
            onError = {
                updateBigCardsLoading(isLoading = false, isTagLoading = false)
            }
        )
    }

}
