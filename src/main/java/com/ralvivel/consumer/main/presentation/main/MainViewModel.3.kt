package com.ralvivel.consumer.main.presentation.main

import android.R
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.formatPhone
import com.ralvivel.commons.refreshContact
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.tabs.models.MainTabsEvent
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// This file shows part 3 of the MainViewModel class. The part handles startup and resume,
// the notification refresh, tab selection, activation results and the pay button position.
// Members declared in other parts that this part uses:
//   val sessionVariables: SessionVariables
//   val activeRepository: ActiveRepository
//   val userPermissionManager: UserPermissionManager
//   val workManager: WorkManager
//   val analytics: MainAnalytics
//   val investRepository: InvestRepository
//   val preferences: PreferencesDataSource
//   val mainEventBus: MainEventBus
//   private val contactsDao: ContactsDao
//   private val appContext: Context
//   private fun hasPayButtonTooltipBeenShown(): Boolean
//   suspend fun checkIfGuardianShouldSetRecurringTopUp()
//   private fun getCharges()
//   private fun ensureConfigIsLoaded()
//   private fun observeConfigForDialogs()
//   private fun observeBottomNavUpdates()
//   private fun checkLoyaltyAndAddTabBar(profile: ProfileMeResponse)
//   private fun shouldShowSavingsProducts(investProfile: InvestProfile): Boolean
//   fun pickDialogToShow()
//   private fun updateUserLoyaltyEnrollmentStatus(destination: MainTabsDestination)
class MainViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(MainState())

    private var showWayfareTooltipAsUpdate: Boolean = false

    private var isDialogShowing: Boolean = false

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var mainEventBus: MainEventBus

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Stays null until the first pay button position is reported.
     */
    private val _payButtonTopInset = MutableStateFlow<Int?>(null)

    // Only sets the inset when it differs from the current one.
    private fun updatePayButtonPositionDebounced(yOffsetBottom: Int) {
        // Only a changed offset is written, so an identical layout pass leaves the inset
        // untouched.
        if (_payButtonTopInset.value != yOffsetBottom) {
            _payButtonTopInset.value = yOffsetBottom
        }
    }

    /**
     * Unlimited capacity means send never suspends. Tab events are buffered until collected, and
     * each one reaches a single collector.
     */
    private val _tabsEvents: Channel<MainTabsEvent> = Channel(Channel.UNLIMITED)

    private fun handleInit() {
        viewModelScope.run {
            // Refresh the contacts only if none are stored yet.
            if (userPermissionManager.hasContact()) {
                val contactsCount = contactsDao.getContactsCount()
                // A count of zero or less triggers the refresh. It is only reached when contact
                // permission is granted.
                if (contactsCount <= 0) {
                    workManager.refreshContact()
                }
            }

            // Initial content and the update observer are started separately, and neither waits
            // for the other.
            launch { loadInitialContent() }
            launch { observeInitialUpdates() }
        }
    }

    @Suppress("LongMethod")
    private fun handleResume() {
        viewModelScope.run {
            ensureConfigIsLoaded()

            observeConfigForDialogs()
            observeBottomNavUpdates()

            val profileMeResponse = activeRepository.getProfileMe()
            checkLoyaltyAndAddTabBar(profileMeResponse)

            // Read again on every resume, so the tooltip follows whether the pay button tooltip
            // has been shown.
            showWayfareTooltipAsUpdate = hasPayButtonTooltipBeenShown()

            // Check if the guardianShouldCheckForMoreMinors flag is true.
            if (sessionVariables.guardianShouldCheckForMoreMinors) {
                checkIfGuardianShouldSetRecurringTopUp()
                // The flag is cleared only after the check returns, so the check runs once per
                // setting of the flag rather than on every resume.
                sessionVariables.guardianShouldCheckForMoreMinors = false
            }

            // Get the charges.
            getCharges()
        }
    }

    fun handleDialogDismissed(pickNextDialog: Boolean) {
        // Cleared before picking the next dialog, so pickDialogToShow does not see the dismissed
        // one as still showing.
        isDialogShowing = false
        if (pickNextDialog) {
            pickDialogToShow()
        }
    }

    private fun handleRefreshNotifications() {
        viewModelScope.run(
            {
                if (!sessionVariables.isContactsAdditionalInfoEnabled(appContext)) {
                    // An early return leaves the stored gift count and gift list as they were.
                    return@run
                }

                val openedCards = activeRepository.redEnvelopeGetInCoroutines(null).data
                // Only gifts with status "CREATED" that can be opened count. If data is null, the
                // count is 0 and the stored list is empty.
                val filteredCards = openedCards?.filter { it.status == "CREATED" && it.canOpen() }

                // Update the gifts count.
                sessionVariables.unopenedGiftCount.emit(
                    filteredCards?.count() ?: 0,
                )

                // Resolve the sender name of each gift, then store the unopened gifts.
                filteredCards?.sortedWith(redEnvelopeComparator())
                    ?.map { redEnvelopeResponse ->
                        redEnvelopeResponse.apply {
                            // Fallback order is full name if not blank, then the local contact
                            // name by id, then the formatted phone, then the lowercased unknown
                            // label. For example, name "Anna" with a null surname gives "Anna".
                            this.name = redEnvelopeResponse.actor.let { actor ->
                                listOfNotNull(actor.name, actor.surname)
                                    .joinToString(separator = " ")
                                    .ifBlank { null }
                                    ?: actor.id?.let { id ->
                                        contactsDao.getContactByRalvivelId(id)?.localName
                                    }
                                    ?: formatPhone(actor.phoneNumber)
                                    ?: appContext.getString(R.string.unknownName).lowercase()
                            }
                        }
                    }
                    .also {
                        sessionVariables.unopenedGifts = filteredCards?.toMutableList() ?: mutableListOf()
                    }

                // Get the current recurring payments.
                activeRepository.getRecurringPayments()
            },
            { _, _ -> },
        )
    }

    private fun handleNotificationPermissionResult(permissionOutcome: Boolean) {
        // The stored value records both that the request happened and its outcome.
        preferences.notificationPermissionRequested =
            if (permissionOutcome) {
                "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED"
            } else {
                "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED"
            }

        analytics.trackUserPushNotificationAllowed(permissionOutcome)
    }

    @Suppress("LongMethod")
    private fun handleTabItemSelected(
        mainTabDestination: MainTabsDestination,
        reselect: Boolean,
    ) {
        viewModelScope.run {
            // The result is not awaited, so tab content loads alongside the steps below.
            async { loadTabContent(mainTabDestination) }

            updateUserLoyaltyEnrollmentStatus(mainTabDestination)

            // The savings flag is recomputed from the current invest state only when leaving for a
            // tab other than Savings.
            if (mainTabDestination != MainTabsDestination.Savings) {
                val investProfile = investRepository.getInvestState().value

                _uiState.update { mainState ->
                    val newMasterActivatedBankTile = shouldShowSavingsProducts(investProfile)
                    mainState.copy(shouldShowSavingsProducts = newMasterActivatedBankTile)
                }
            }

            // A reselect goes to the shared event bus, and a new selection goes through the tab
            // channel.
            if (reselect) {
                mainEventBus.emit(
                    MainUiEvent.TabItemReselected,
                )
            } else {
                _tabsEvents.send(MainTabsEvent.NavigateToTab(mainTabDestination))
            }
        }
    }

    private fun handleActivationResultReceived(activationResult: ActivityResult) {
        viewModelScope.run { onActivationResult(activationResult) }
    }
}
