package com.ralvivel.consumer.main.presentation.main

import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainQrCodeEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentItemPayload
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.ShopPayload
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.toMillisOrNull
import com.ralvivel.shared.main.api.models.MainPage
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MainViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val _uiState = MutableStateFlow(MainState())
    /**
     * Buffered channels let sends return without waiting for a collector until the buffer is full.
     */
    private val _events = Channel<MainEvent>(Channel.BUFFERED)
    private val _qrCodeEvents = Channel<MainQrCodeEvent>(Channel.BUFFERED)

    private var showcasePayButtonJob: Job? = null
    private var setupNavBarJob: Job? = null

    companion object {
        private const val COLLAPSE_BUTTON_DELAY = 7000L
        private const val ONE_DAY = 1L
        private const val THREE_DAYS = 3L
        private const val NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED =
            "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED"
        private const val NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED =
            "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED"
    }

    private fun showcasePayButton() {
        // Cancelling the previous job restarts the 7 second timer on every call; otherwise an
        // older timer could collapse the button early.
        showcasePayButtonJob?.cancel()
        showcasePayButtonJob = viewModelScope.run {
            _uiState.update {
                it.copy(
                    payButtonState = PayButtonState.EXPANDED
                )
            }
            // Keeps the pay button expanded for 7000 ms (7 seconds) before collapsing it.
            delay(COLLAPSE_BUTTON_DELAY)
            collapsePayButton()
        }
    }

    private fun handlePageScrolled(position: Int) {
        viewModelScope.run {
            // A position that matches no page gives null, so the top instrument button is hidden
            // and no PageScrolled event is sent.
            val selectedPage = MainPage.entries.find { it.position == position }
            _uiState.update { state ->
                state.copy(isTopInstrumentButtonVisible = selectedPage == MainPage.HOME)
            }
            selectedPage?.let { _qrCodeEvents.send(MainQrCodeEvent.PageScrolled(it)) }
        }
    }

    suspend fun checkIfGuardianShouldSetRecurringTopUp() {

        val isGuardianNotifiedOnce = underageUtils.shouldShowRecurringTopUp
        // When the flag is off, the dialog is handled as dismissed without looking up underage
        // users.
        if (!isGuardianNotifiedOnce) {
            handleDialogDismissed(true)
            return
        }

        val underageUser: UnderageConsumer? = underageUtils.getUnderageListForRecurring()?.firstOrNull()
        val newNotifiedUnderageUser = underageUser

        newNotifiedUnderageUser?.let {
            _events.send(MainEvent.ShowSetRecurringPaymentBottomSheet(newNotifiedUnderageUser))

        } ?: run {
            // No underage user is left to notify, so the flag is cleared and later checks return
            // early.
            underageUtils.shouldShowRecurringTopUp = false
            handleDialogDismissed(true)
        }
    }

    private fun setupNavBar() {
        setupNavBarJob = viewModelScope.run {
            // Loyalty counts as enabled only for the exact status ENABLED; a missing profile or
            // status gives false.
            val isLoyaltyEnabled = activeRepository.profileState.value?.loyalty?.status == "ENABLED"
            val investProfileState = investRepository.investState.value
            val investProfile = investProfileState
            val navItems = bottomNavBuilder.buildNavItems(investProfile = investProfileState)

            _uiState.update { state ->
                state.copy(
                    isInvestVisible = shouldShowSavingsProducts(investProfile),
                    navItems = navItems,
                    isLoyaltyEnabled = isLoyaltyEnabled,
                    selectedTab = getStartDestinationOrDefault()
                )
            }
        }
    }

    private suspend fun setNextPeriodicReviewReminder() {
        val dueDateMillis = profileRepository.getProfileReview().consumerDueDate?.let {
            it.toMillisOrNull()
        }
        // With no due date, or one that cannot be converted, no reminder timestamp is stored.
        dueDateMillis?.let {
            val now = LocalDateTime.now()
            // If now cannot be converted, today is 0 and is never past the due date, so the
            // three-day reminder is used.
            val today = now.toMillisOrNull() ?: 0L
            // remind sooner when the review is already overdue
            val reminderDays = if (today > it) ONE_DAY else THREE_DAYS
            // The reminder counts from now, not from the due date. A review overdue since
            // yesterday is reminded at now + 1 day, and one due next week at now + 3 days.
            val reminderTime =  now
                .plusDays(reminderDays)
                .toMillisOrNull() ?: 0L
            preferences.setPeriodicReviewReminderTimeStamp(reminderTime)
        }
    }

    private fun checkNotificationPermission() {
        val hasNotifications = userPermissionManager.hasNotifications()
        val notificationPermissionRequested = preferences.notificationPermissionRequested
        // check if the permission is enabled and if it has been requested the first time
        when {
            // Each branch rewrites the stored value, so every change in the permission is tracked
            // once, not on every check.
            hasNotifications && notificationPermissionRequested.isNullOrEmpty() -> {
                preferences.notificationPermissionRequested = NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED
                analytics.trackUserPushNotificationAllowed(true)
            }
            // if the permission is already granted but in the preferences was NOT_GRANTED
            hasNotifications && notificationPermissionRequested == NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED -> {
                preferences.notificationPermissionRequested = NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED
                analytics.trackUserPushNotificationAllowed(true)
            }
            // if the permission is NOT_GRANTED but in the preferences was already APPROVED (Ex: User manually change notification settings through the App Settings Page )
            !hasNotifications && notificationPermissionRequested == NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED -> {
                preferences.notificationPermissionRequested = NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED
                analytics.trackUserPushNotificationAllowed(false)
            }
        }
    }

    private fun getCharges() {
        viewModelScope.run(
            block = {

                val charge = activeRepository.getCharges().data?.firstOrNull()

                charge?.let {

                    val chargePayload = if (charge.actor?.type == "SHOP" || charge.actor?.type == "SHOP_ONLINE") {
                        // A shop actor whose payload is not a ShopPayload yields a payload with a
                        // null name and null override.
                        val shopPayload = charge.actor?.payload as? ShopPayload
                        PaymentItemPayload(shopPayload?.merchantName, shopPayload?.availabilityOverride)
                    } else {
                        charge.actor?.payload as PaymentItemPayload
                    }

                    // Charges always have a fixed amount with empty description and note; each
                    // missing flag defaults to false.
                    val paymentInfo = PaymentInfo(
                        paymentType = PaymentType.Charge,
                        PaymentOptions(
                            amountUnit = charge.amount_unit,
                            isFixedAmount = true,
                            description = "",
                            note = "",
                            isChargeTicketEnabled = chargePayload?.availabilityOverride ?: false,
                            isStoreForbiddenForUnderage = chargePayload.permissions?.let { underageUtils.isStoreForbiddenForUnderage(it) } ?: false,
                            isMealVoucherEnabled = chargePayload?.mealVoucher == true,
                            isWelFareEnabled = chargePayload?.welfareFringe == true,
                            isBnplEnabled = chargePayload?.bnpl?.acceptBnpl == true,
                        ),
                        PaymentData(
                            id = charge.id,
                            name = charge.actor?.name ?: "",
                            null,
                            imageUrl = charge.actor?.profilePictures?.data?.firstOrNull()?.url,
                            null,
                            merchantId = charge.actor?.id
                        )
                    )
                    _events.send(MainEvent.NavigateToChargePayment(paymentInfo))
                }
            },
            errorBlock = {}
        )
    }

}
