/*
 * Drives the invite bottom sheet. The UI sends actions to onUser, and the view model either
 * rebuilds the state from the session's promo and campaign data and the profile, or logs an
 * analytics event and records the chosen invite tab. The state is exposed read-only through
 * uiState and is replaced whole on each load.
 */
package com.ralvivel.consumer.invites.main.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.models.Money
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.profile.api.ProfileRepository

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InviteBottomSheetViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: InvitesAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Injection runs in the constructor, so the lateinit fields are set before onUser can be
     * called.
     */
    init {
        DaggerInvitesComponent.factory().create(applicationComponent).inject(this)
    }

    private val _uiState = MutableStateFlow(InviteBottomSheetState())
    val uiState: StateFlow<InviteBottomSheetState> = _uiState.asStateFlow()

    fun onUser(action: InviteBottomSheetAction) {
        when (action) {
            is InviteBottomSheetAction.LoadData -> loadData()
            is InviteBottomSheetAction.InviteFriendsClicked -> handleInviteFriends()
            is InviteBottomSheetAction.InviteStoresClicked -> handleInviteStores()
            is InviteBottomSheetAction.CountdownViewed -> handleCountdownViewed()
        }
    }

    private fun loadData() {
        // Reads the session and profile once for each LoadData through the base class's run
        // helper. Only this method writes _uiState.
        run(viewModelScope) {
            val promo = sessionVariables.promo
            val account = profileRepository.profileState.value

            // A reward counts only if the profile has a promo code and the amount is positive. The
            // countdown needs positive remaining time whose whole-day count is under 30. For
            // example, 2 days (172,800,000 ms) converts to 2 and shows the countdown, while
            // exactly 30 days does not.
            val hasValidReward = account?.promo?.code != null && (promo?.rewardAmountUnit ?: 0L) > 0L
            // Countdown only when the promo expires in less than 30 days
            val showCountdown = promo?.remainingTime?.let { it > 0L } ?: false &&
                    TimeUnit.DAYS.convert(promo?.remainingTime ?: 0L, TimeUnit.MILLISECONDS) < 30L

            val promoReward = promo
                ?.rewardAmountUnit
                ?.let { Money(it, promo.currency ?: "EUR") }
                ?.toStringWithDecimalsIfAny()

            val cgmCampaign = sessionVariables.cgmCampaign
            // A missing or zero campaign amount gives null instead of a formatted zero. The
            // currency falls back to EUR, as it does for the promo reward.
            val cgmReward = (cgmCampaign?.amount ?: 0L)
                .takeIf { it > 0L }
                ?.let {
                    Money(it, sessionVariables.cgmCampaign?.amountCurrency ?: "EUR")
                        .toStringWithDecimalsIfAny()
                }

            _uiState.value = InviteBottomSheetState(
                promoResponse = promo,
                promoReward = promoReward,
                hasValidReward = hasValidReward,
                showCountdown = showCountdown,
                cgmReward = cgmReward,
            )
        }
    }

    /**
     * The selected tab is stored in SessionVariables rather than in uiState.
     */
    private fun handleInviteFriends() {
        analytics.invitationSelectorInviteFriendsClicked()
        sessionVariables.currentInviteTab = SessionVariables.InviteTab.Friends
    }

    private fun handleInviteStores() {
        analytics.invitationSelectorInviteStoresClicked()
        sessionVariables.currentInviteTab = SessionVariables.InviteTab.Stores
    }

    private fun handleCountdownViewed() {
        analytics.inviteCountdownViewFriends()
    }
}
