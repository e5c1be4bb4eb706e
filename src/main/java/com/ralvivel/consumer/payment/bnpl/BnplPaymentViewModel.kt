/*
 * Holds the state of a pay-in-3 (BNPL) checkout widget and sends one-shot UI events for it. The
 * init block injects dependencies, then runs two combine pipelines: one derives
 * isBnplPaymentEnabled from a user flag and a store flag, and the other derives isButtonLoading
 * from two loading flags and logs eligibility analytics once both loads end. The screen drives
 * everything through onUser: InitBnpl loads user eligibility, the store actions supply the store
 * flag and limits, and AmountChanged recomputes the chips and whether the dual button is enabled.
 * Events go through a rendezvous Channel read with receiveAsFlow, so each send waits for a
 * collector and each event reaches exactly one collector.
 */
package com.ralvivel.consumer.payment.bnpl

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.bnpl.api.models.BnplEligibility
import com.ralvivel.bnpl.api.models.payIn3Status
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.bnpl.ui.models.toBnplPaymentSetup
import com.ralvivel.shared.bnpl.ui.toastStoreNotEnabled
import com.ralvivel.shared.bnpl.ui.toastUserNotEnabled
import com.ralvivel.shared.config.api.ConfigRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Takes the application component for Dagger and for context lookups. The error handler receives
 * failures from the network calls below.
 */
class BnplPaymentViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * This and the three lateinit fields below are filled by the component injection in init. Init
     * must inject before any other step reads them.
     */
    @Inject
    lateinit var bnplRepository: BnplRepository

    @Inject
    lateinit var bnplAnalytics: BnplAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var firebaseConfigRepository: ConfigRepository

    /**
     * Single source of truth for the UI, changed only with update so that concurrent copy calls do
     * not overwrite each other.
     */
    private val _state: MutableStateFlow<BnplPaymentState> = MutableStateFlow(BnplPaymentState())
    val state: StateFlow<BnplPaymentState> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so every send in this class suspends until the UI collects
     * the event.
     */
    internal val _events = Channel<BnplPaymentEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Resolved on each access rather than stored.
     */
    internal val appContext: Context
        get() = applicationComponent.applicationContext()

    /**
     * User-side flag, set from payIn3Status when eligibility loads. It stays false until then, or
     * if loading fails.
     */
    internal val isBnplCurrentAvailable: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Store-side flag, set only by the StoreDownloaded and StoreDataFetched actions. Null store
     * data counts as disabled.
     */
    internal val isStoreEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Starts true and is cleared only by the StoreDownloaded action.
     */
    private val storeIsLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Starts true and is cleared by getPaymentAvailability on both success and failure.
     */
    private val userIsLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    init {
        // Must run first, because the layout step at the end of init reads
        // firebaseConfigRepository directly.
        DaggerPaymentComponent.factory().create(this.applicationComponent).inject(this)

        // BNPL payment is enabled only when both the user and the store allow it
        isBnplCurrentAvailable
            .combine(
                isStoreEnabled,
            ) { isUserEnabled, isStoreEnabled ->
                _state.update {
                    it.copy(
                        isBnplPaymentEnabled = isUserEnabled && isStoreEnabled
                    )
                }
            }.launchIn(viewModelScope)

        // Both sources are StateFlows, so combine runs at once with (true, true). It then reruns
        // only when a value really changes, so the eligibility event is logged on the transition
        // to both loads being finished.
        storeIsLoading.combine(userIsLoading) { storeLoading, userLoading ->
            _state.update {
                it.copy(
                    isButtonLoading = storeLoading || userLoading
                )
            }
            if (!storeLoading && !userLoading) {
                // Reads the enabled flag at that moment from _state, which the other pipeline
                // maintains.
                bnplAnalytics.trackBnplPaymentEligibility(_state.value.isBnplPaymentEnabled)
            }
        }.launchIn(viewModelScope)

        // Any config value other than the dual-buttons setup falls back to the tabs layout, so
        // exactly one of the two layouts is visible.
        val isDualButtonsLayout = firebaseConfigRepository.bnplPaymentLayout.toBnplPaymentSetup() ==
            BnplPaymentState.BnplPaymentSetup.DUAL_BUTTONS_LAYOUT
        _state.update {
            it.copy(
                isTabsLayoutVisible = !isDualButtonsLayout,
                isDualButtonsLayoutVisible = isDualButtonsLayout
            )
        }
    }

    /**
     * Fetches the user's BNPL eligibility and keeps only the first instalment entry. If there are
     * no entries, maxValueBnpl and installmentNumber become 0 and currency becomes EUR. With
     * maxValueBnpl at 0, any positive amount later counts as over the user limit.
     */
    private fun getPaymentAvailability() {
        run(viewModelScope, {
            val result = bnplRepository.getBnplEligibilityInfo()

            val amount = result.installmentsAmounts.data.firstOrNull()
            val amountInCents = amount?.budget?.maxSpendAmount
            val currency = amount?.budget?.currency ?: "EUR"

            // Two different sources are used here. The enable flag comes from payIn3Status, while
            // the state's isBnplCurrentlyAvailable only means the status is not INELIGIBLE.
            isBnplCurrentAvailable.update { result.payIn3Status }
            val isUserEligibleBnpl = result.status != BnplEligibility.EligibilityStatus.INELIGIBLE

            val installmentNumber = amount?.installmentsNumber ?: 0
            _state.update {
                it.copy(
                    maxValueBnpl = amountInCents ?: 0,
                    currency = currency,
                    installmentNumber = installmentNumber,
                    isBnplCurrentlyAvailable = isUserEligibleBnpl
                )
            }

            // Cleared after the state update, so the eligibility analytics in init reads values
            // that are already filled in.
            userIsLoading.update { false }
        }, {
            // The second block receives the failure. It still clears loading so the button spinner
            // stops.
            userIsLoading.update { false }
            activityErrorHandler(BaseViewModel.ExceptionData(it))
        })
    }

    @Suppress("CognitiveComplexMethod")
    fun onUser(action: BnplPaymentAction) {
        when (action) {
            is BnplPaymentAction.AmountChanged -> updateBnplVisibility(action.amountInCents)
            BnplPaymentAction.InitBnpl -> getPaymentAvailability()
            BnplPaymentAction.PayNowClicked -> {
                // Tab 0 is the pay-now tab.
                _state.update { it.copy(selectedTabIndex = FIRST_ELEMENT) }
                run(viewModelScope) {
                    _events.send(BnplPaymentEvent.UpdatePaymentOptionsForPayNow)
                }
            }

            is BnplPaymentAction.PerformPaymentPreview -> {
                // Logged before the request, so it counts attempts even when the preview fails.
                bnplAnalytics.trackBnplReviewInstalments()
                run(viewModelScope, {
                    _events.send(BnplPaymentEvent.ShowLoading(true))
                    // The request sends the upper-cased language code of the default locale, for
                    // example "it" becomes "IT".
                    val language: String = Locale.getDefault().language.uppercase(Locale.getDefault())

                    val amount = action.amount

                    val result =
                        bnplRepository.getBnplEligibilityPreview(
                            language = language,
                            amount = amount
                        )

                    // termId becomes empty when the response has no terms, and so do the two URLs
                    // below.
                    _state.update { it.copy(termId = result.terms?.id.orEmpty(), isLoading = false) }
                    val termsAndConditionUrl = result.terms?.termsUrl.orEmpty()
                    val privacyPolicyLanguageUrl = result.terms?.policyUrl.orEmpty()
                    _events.send(
                        BnplPaymentEvent.ShowBnlPaymentPreviewBottomSheet(
                            result.toInstalmentDataList(applicationComponent.applicationContext()),
                            termsUrl = termsAndConditionUrl,
                            policyUrl = privacyPolicyLanguageUrl
                        )
                    )
                    // Loading is hidden only after the bottom sheet event has been collected,
                    // because each send suspends.
                    _events.send(BnplPaymentEvent.ShowLoading(false))
                }, {
                    // Hides the loader on failure too, so it is never left showing.
                    _events.send(BnplPaymentEvent.ShowLoading(false))
                    activityErrorHandler(BaseViewModel.ExceptionData(it))
                }
                )
            }

            is BnplPaymentAction.StoreDownloaded -> {
                // Only an explicit true enables BNPL for the store. Null limits mean no limit in
                // the checks that follow.
                storeIsLoading.update { false }
                isStoreEnabled.update {
                    action.store.paymentMethods?.bnpl == true
                }
                _state.update {
                    it.copy(
                        minAmountForStore = action.store.paymentMethods?.bnplMinAmountUnit,
                        maxAmountForStore = action.store.paymentMethods?.bnplMaxAmountUnit
                    )
                }
            }

            is BnplPaymentAction.StoreDataFetched -> {
                // Same result as StoreDownloaded from a different payload, but this branch does
                // not touch storeIsLoading.
                isStoreEnabled.update { action.storeData.acceptBnpl == true }
                _state.update {
                    it.copy(
                        maxAmountForStore = action.storeData.bnplMaxAmount,
                        minAmountForStore = action.storeData.bnplMinAmount
                    )
                }
            }

            BnplPaymentAction.StartShoppingClicked -> {
                // Stores the onboarding choice in the session as well as logging it.
                sessionVariables.isBnplEnabled = true
                bnplAnalytics.trackOnboardingStartShopping("bottom_sheet")
            }

            BnplPaymentAction.OnLearnMoreClicked -> bnplAnalytics.trackOnBoardingLearnMore("bottom_sheet")
            BnplPaymentAction.OnDismissClicked -> bnplAnalytics.trackBnplOnboardingBottomSheetClose()
            BnplPaymentAction.PayWithBnplClicked -> {
                bnplAnalytics.trackBnplPayIn3Toggle()
                run(viewModelScope) {
                    // Either switches to the BNPL tab or sends a toast explaining which side is
                    // disabled.
                    showToastErrorMessage()
                }
            }

            is BnplPaymentAction.OnDualButtonBnplPayClicked -> handleDualButtonBnplPayClick(action)

            is BnplPaymentAction.OnDualButtonPayNowClicked -> run(viewModelScope) {
                // The mode is set inside the launched coroutine, just before the event is sent.
                _state.update { it.copy(dualButtonPaymentMode = BnplPaymentState.PaymentMode.PAY_NOW) }
                _events.send(BnplPaymentEvent.DualButtonPayNowClicked)
            }

            is BnplPaymentAction.PerformOnDualButtonPaymentPreview -> {
                bnplAnalytics.trackBnplReviewInstalments()
                // Set before the request, so the mode stays PAY_IN_3 even if the preview fails.
                _state.update { it.copy(dualButtonPaymentMode = BnplPaymentState.PaymentMode.PAY_IN_3) }
                run(viewModelScope, {
                    _events.send(BnplPaymentEvent.ShowLoading(true))
                    val language: String = Locale.getDefault().language.uppercase(Locale.getDefault())

                    val amount = action.amount

                    val result =
                        bnplRepository.getBnplEligibilityPreview(
                            language = language,
                            amount = amount
                        )

                    // Clears isButtonLoading, whereas the single-preview branch clears isLoading.
                    _state.update {
                        it.copy(
                            termId = result.terms?.id.orEmpty(),
                            isButtonLoading = false
                        )
                    }
                    val instalmentList = result.toInstalmentDataList(applicationComponent.applicationContext())
                    val termsAndConditionUrl = result.terms?.termsUrl.orEmpty()
                    val privacyUrl = result.terms?.policyUrl.orEmpty()
                    _events.send(
                        BnplPaymentEvent.ShowBnlPaymentDualButtonPreviewBottomSheet(
                            withWelfare = action.withWelfare,
                            withPoints = action.withPoints,
                            withMealVoucher = action.withMealVoucher,
                            installmentData = instalmentList,
                            termsUrl = termsAndConditionUrl,
                            policyUrl = privacyUrl
                        )
                    )
                    _events.send(BnplPaymentEvent.ShowLoading(false))
                }, {
                    _events.send(BnplPaymentEvent.ShowLoading(false))
                    activityErrorHandler(BaseViewModel.ExceptionData(it))
                }
                )
            }

            is BnplPaymentAction.DualButtonsLoading -> {
                // Just mirrors the loading flag from the action into state.
                _state.update { it.copy(dualButtonsLoading = action.loading) }
            }
        }
    }

    /**
     * Decides whether a dual-button BNPL tap proceeds or shows a toast. Limits are read from a
     * state snapshot before the coroutine starts.
     */
    private fun handleDualButtonBnplPayClick(action: BnplPaymentAction.OnDualButtonBnplPayClicked) {
        val minAmount = state.value.minAmountForStore
        val maxAmountStore = state.value.maxAmountForStore
        val maxAmountUser = state.value.maxValueBnpl
        val amountSelected = action.amount

        // The minimum check here uses a strict less-than, so an amount of 0 counts as below the
        // minimum. updateBnplVisibility does not flag 0.
        val hasToShowAlertMinimumAmount =
            minAmount != null && (amountSelected < minAmount)
        val hasToShowAlertMaximumStoreAmount =
            maxAmountStore != null && (amountSelected > maxAmountStore)
        val hasToShowAlertMaximumUserAmount =
            amountSelected > maxAmountUser

        run(viewModelScope) {
            // Example: store limits 5000 to 100000, user limit 30000, amount 40000. Only the user
            // limit is exceeded, so the code takes the else path and, with both sides enabled,
            // reaches the last branch and sends the max-instalment toast.
            if (action.enabledBnpl && !hasToShowAlertMaximumStoreAmount && !hasToShowAlertMinimumAmount && !hasToShowAlertMaximumUserAmount) {
                _events.send(BnplPaymentEvent.DualButtonBnplClicked)
            } else {
                // Reasons are checked in a fixed priority: user disabled, store disabled, below
                // minimum, above store maximum, above user maximum. If none applies, no event is
                // sent.
                if (!isBnplCurrentAvailable.value && !state.value.isBnplPaymentEnabled) {
                    _events.send(BnplPaymentEvent.ShowToast(toastUserNotEnabled))
                } else if (isBnplCurrentAvailable.value && !state.value.isBnplPaymentEnabled) {
                    _events.send(BnplPaymentEvent.ShowToast(toastStoreNotEnabled))
                } else if (hasToShowAlertMinimumAmount && isStoreEnabled.value) {
                    val formattedMessage = formatAmountToast(
                        amountInCents = minAmount ?: 0,
                        stringResId = R.string.bnpl_payment_min_amount_toast_message
                    )
                    _events.send(BnplPaymentEvent.ShowToastMin(formattedMessage))
                } else if (hasToShowAlertMaximumStoreAmount && isStoreEnabled.value) {
                    val formattedMessage = formatAmountToast(
                        amountInCents = maxAmountStore ?: 0,
                        stringResId = R.string.bnpl_payment_max_amount_toast_message
                    )
                    _events.send(BnplPaymentEvent.ShowToastMax(formattedMessage))
                } else if (hasToShowAlertMaximumUserAmount && isStoreEnabled.value) {
                    val formattedMessage =
                        appContext.getString(R.string.bnpl_max_instalment_amount_reached)
                    _events.send(BnplPaymentEvent.ShowToastMax(formattedMessage))
                }
            }
        }
    }

    /**
     * Uses the profile currency, defaulting to EUR, not the currency held in state. The formatted
     * Money text is passed as the single format argument of the resource string.
     */
    internal fun formatAmountToast(
        amountInCents: Long,
        @StringRes stringResId: Int,
    ): String {
        val currency = sessionVariables.profile.current?.account?.currency ?: "EUR"
        val formattedAmount = Money(amountInCents, currency).toStringWithDecimals()
        return String.format(
            appContext.getString(stringResId),
            formattedAmount
        )
    }

    /**
     * Suspends because it sends on the unbuffered channel, so it must be called from a coroutine.
     */
    suspend fun showToastErrorMessage() {
        if (state.value.isBnplPaymentEnabled) {
            _state.update { it.copy(selectedTabIndex = SECOND_ELEMENT) }
            _events.send(BnplPaymentEvent.UpdatePaymentOptionsForBnpl)
        } else {
            // With BNPL disabled, a false user flag means the user side is the cause; otherwise
            // the store is blamed.
            val message = if (!isBnplCurrentAvailable.value) {
                toastUserNotEnabled
            } else {
                toastStoreNotEnabled
            }
            _events.send(BnplPaymentEvent.ShowToast(message))
        }
    }

    /**
     * Computes the displayed spending cap from the session profile, not from the BNPL eligibility
     * call.
     */
    fun setMaxSpend(paymentInfoFromIntent: PaymentInfo) {
        val profile = sessionVariables.profile.current
        val currency =
            profile?.account?.currency
                ?: "EUR"

        // The overload maxExposure is used only when the user has business-up enabled and the
        // payment options request the availability override.
        val maxAvailability =
            if (profile?.isBusinessUpEnabledForUser() == true &&
                paymentInfoFromIntent.options.availabilityOverride == true
            ) {
                profile.availability?.overload?.maxExposure
            } else {
                profile?.availability?.maxAvailability
            }

        // Negative values are clamped to 0. If the profile or availability is missing, or
        // formatting returns null, maxValue keeps its previous value.
        val money = maxAvailability?.coerceAtLeast(0L)?.let { Money(it, currency) }
        money?.let { value ->
            value.toStringWithDecimals(minDecimals = 0, maxDecimals = 0, truncate = true)?.let {
                _state.update { values -> values.copy(maxValue = it) }
            }
        }
    }

    /**
     * Checks if the amount is inside the store limits and inside the user limits
     */
    private fun updateBnplVisibility(amountInCents: Long) {
        // Example with minimum 1000, store maximum 50000 and user limit 30000. An amount of 500
        // sets the min flag. An amount of 40000 sets only the user-max flag. An amount of 0 sets
        // no flag, but the dual button stays disabled because the amount must be positive.
        val state = _state.value

        // Check if the pay-in-3 tab is selected or if the dual buttons layout is shown
        val layoutIsBnplVisible =
            state.isBnplPaymentEnabled && (state.selectedTabIndex == SECOND_ELEMENT || state.isDualButtonsLayoutVisible)

        // Checks if the amount is lower than the store minimum amount or higher than the store maximum amount
        val minAmount: Long? = state.minAmountForStore
        // The range starts at 1, so an amount of 0 is never below the minimum. A minimum of 1 or
        // less makes the range empty.
        val isMinimumAmountExceeded: Boolean = minAmount != null && amountInCents in 1..<minAmount
        val maxAmount: Long? = state.maxAmountForStore
        val isStoreMaxAmountExceeded: Boolean = maxAmount != null && amountInCents > maxAmount

        // Checks if the amount of the purchase exceeds the maximum payable amount for the user
        val isUserMaxAmountExceeded: Boolean = amountInCents > state.maxValueBnpl

        // Formatted store limits shown in the UI
        val bnplMinAmount = state.minAmountForStore?.let {
            // Store limits are formatted in the currency from the eligibility response. If a limit
            // is absent, the chip text is empty.
            Money(
                it,
                state.currency
            ).toStringWithDecimalsIfAny()
        } ?: ""
        val bnplMaxAmount = state.maxAmountForStore?.let {
            Money(
                it,
                state.currency
            ).toStringWithDecimalsIfAny()
        } ?: ""

        // The dual button needs BNPL enabled on both sides, a positive amount, and all three limit
        // checks to pass.
        val isBnplVisible = state.isBnplPaymentEnabled && amountInCents > 0 && !(isUserMaxAmountExceeded || isStoreMaxAmountExceeded || isMinimumAmountExceeded)

        // The dual-button flags are set whatever the layout, while the two chips appear only when
        // the BNPL tab or dual layout is showing.
        _state.update {
            it.copy(
                dualButtonShowMin = isMinimumAmountExceeded,
                dualButtonStoreShowMax = isStoreMaxAmountExceeded,
                dualButtonUserShowMax = isUserMaxAmountExceeded,
                showBnplMaxChip = isStoreMaxAmountExceeded && layoutIsBnplVisible,
                showBnplMinChip = layoutIsBnplVisible && isMinimumAmountExceeded,
                bnplMinChipFormatted = bnplMinAmount,
                bnplMaxChipFormatted = bnplMaxAmount,
                isDualButtonBnplEnabled = isBnplVisible
            )
        }
    }

    /**
     * Tab indices: 0 is pay now and 1 is pay-in-3, as used by PayNowClicked and
     * showToastErrorMessage.
     */
    companion object {
        private const val FIRST_ELEMENT = 0
        private const val SECOND_ELEMENT = 1
    }
}
