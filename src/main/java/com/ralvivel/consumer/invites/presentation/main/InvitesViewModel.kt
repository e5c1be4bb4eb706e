/*
 * Drives an invites screen with two tabs, one for inviting friends and one for stores. User
 * actions arrive through onUser. The first Resume starts collectors for the profile state and the
 * main event bus. Every Resume re-emits the starting tab and restarts the campaign collector. Tab
 * content goes out through a replayed shared flow of InvitesState, loyalty top-bar values through
 * a StateFlow, and one-off navigation through a channel. The selected tab and the promo URL live
 * in the shared SessionVariables, while the stores amount built from a campaign is kept here so
 * later tab changes can reuse it.
 */
package com.ralvivel.consumer.invites.presentation.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.SessionVariables.InviteTab
import com.ralvivel.consumer.extensions.toMapBundle
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.presentation.main.models.InvitesAction
import com.ralvivel.consumer.invites.presentation.main.models.InvitesEvent
import com.ralvivel.consumer.invites.presentation.main.models.InvitesState
import com.ralvivel.consumer.invites.presentation.main.models.InvitesUiState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Injected fields are filled in init, which runs after the property initializers above it, so
 * those initializers must not read them; the reward getters and the lazy inviteStores defer their
 * reads of sessionVariables until use.
 */
class InvitesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var activeRepository: ActiveRepository

    @Inject lateinit var analytics: InvitesAnalytics

    @Inject lateinit var profileRepository: ProfileRepository

    @Inject lateinit var sessionVariables: SessionVariables

    @Inject lateinit var workManager: WorkManager

    @Inject lateinit var mainEventBus: MainEventBus

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    /**
     * With replay = 1 a new collector receives only the latest state. Because ChangeTab emits
     * InviteFriends and then InviteStores back to back, a late subscriber sees only the
     * InviteStores one.
     */
    private val _state = MutableSharedFlow<InvitesState>(replay = 1)
    val state = _state.asSharedFlow()

    private val _uiState = MutableStateFlow(InvitesUiState())
    val uiState: StateFlow<InvitesUiState> = _uiState.asStateFlow()

    /**
     * With the channel's default capacity, send suspends until the UI receives the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _events = Channel<InvitesEvent>()
    val events = _events.receiveAsFlow()

    /**
     * setOf keeps insertion order, so index 0 is Friends and index 1 is Stores. An index outside
     * 0..1 makes elementAt throw IndexOutOfBoundsException.
     */
    private val tabItems = setOf(InviteTab.Friends, InviteTab.Stores)
    /**
     * The reward values are read from the current profile on every use; a missing promo gives 0
     * and "EUR". The inviteStores value is read once, on first use, and later config changes are
     * not reflected.
     */
    private val friendsReward get() = sessionVariables.profile.current?.promo?.rewardAmount ?: 0L
    private val friendsRewardCurrency get() = sessionVariables.profile.current?.promo?.rewardCurrency ?: "EUR"
    private val inviteStores by lazy { sessionVariables.config.inviteStores }

    /**
     * Stays null until setPromoData sees an active campaign, so stores states emitted before that
     * carry a null amount.
     */
    private var storesAmount: String? = null

    /**
     * Ensures the profile and event-bus collectors are started only once, however many times
     * Resume arrives.
     */
    private var observersStarted = false

    /**
     * Holds the running campaign collector so each Resume can cancel it before starting a new one,
     * which leaves at most one collector active.
     */
    private var cgmCampaignJob: Job? = null

    init {
        DaggerInvitesComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: InvitesAction) {
        when (action) {
            is InvitesAction.ChangeTab -> {
                // Both tab states are emitted on every change, and the active flags mark which one
                // is selected. For example, index 1 gives InviteFriends with active=false followed
                // by InviteStores with active=true.
                run(viewModelScope) {
                    analytics.inviteDestination(action.tabIndex)

                    val newTab = tabItems.elementAt(action.tabIndex)
                    sessionVariables.currentInviteTab = newTab

                    _state.emit(
                        InvitesState.InviteFriends(
                            promoAmount = friendsReward,
                            currency = friendsRewardCurrency,
                            active = newTab == InviteTab.Friends,
                            recreate = false,
                            promoCode = sessionVariables.profile.current?.promo?.code,
                        ),
                    )

                    _state.emit(
                        InvitesState.InviteStores(
                            promoAmountWithCurrency = storesAmount,
                            active = newTab == InviteTab.Stores,
                            recreate = false,
                            promoCode = sessionVariables.profile.current?.promo?.code,
                        ),
                    )
                }
            }
            InvitesAction.Resume -> {
                if (!observersStarted) {
                    observersStarted = true
                    observeProfileState()
                    observeHomeUiEvents()
                }
                initInitialTab()
                startCollectingCgmCampaign()
            }
            InvitesAction.OnViewCreated -> {
                val tab = getCurrentTab()
                sessionVariables.currentInviteTab = tab

                // The page view reports the campaign amount on the Stores tab and the friends
                // reward otherwise, in each case converted to Int and defaulting to 0 when absent.
                if (tab == InviteTab.Stores) {
                    analytics.invitePageView(
                        sessionVariables.cgmCampaignAmount?.toInt() ?: 0,
                    )
                } else {
                    analytics.invitePageView(
                        sessionVariables.profile.current?.promo
                            ?.rewardAmount
                            ?.toInt() ?: 0,
                    )
                }
            }
            InvitesAction.LoyaltyTopBarButtonPressed -> handleLoyaltyTopBarButtonPressed()
        }
    }

    private fun handleLoyaltyTopBarButtonPressed() {
        run(viewModelScope) {
            _events.send(InvitesEvent.NavigateToLoyalty)
        }
    }

    private fun initInitialTab() {
        run(viewModelScope) {
            val tab = getCurrentTab()
            sessionVariables.currentInviteTab = tab

            if (tab == InviteTab.Stores) {
                _state.emit(InvitesState.StoresTab)
            } else {
                _state.emit(InvitesState.FriendsTab)
            }
        }
    }

    private fun startCollectingCgmCampaign() {
        cgmCampaignJob?.cancel()
        cgmCampaignJob = viewModelScope.launch {
            // Null campaigns are skipped rather than clearing anything, so an earlier storesAmount
            // is kept. setPromoData only launches a coroutine and returns, so collectLatest rarely
            // has work left to cancel.
            sessionVariables.cgmCampaignFlow.collectLatest { cgm ->
                cgm?.let { setPromoData(it) }
            }
        }
    }

    private fun observeProfileState() {
        run(viewModelScope) {
            profileRepository.profileState.collect {
                updateLoyaltyUi(it)
            }
        }
    }

    internal fun updateLoyaltyUi(profile: Profile?) {
        // A null profile passes null loyalty to the use case, and whatever that returns is still
        // written into the UI state.
        val state = getLoyaltyTopBarStateUseCase(profile?.loyalty)

        _uiState.update { current ->
            current.copy(
                loyaltyPoints = state.loyaltyPoints,
                showLoyaltyButton = state.showLoyaltyButton,
            )
        }
    }

    private fun observeHomeUiEvents() {
        run(viewModelScope) {
            // Only NewIntentReceived events are handled. Their extras JSON is turned into a
            // bundle, and analytics fire only when the nested "KEY_EXTRA_BUNDLE" bundle holds
            // track=true. clear() is called after every such event, whether or not it was tracked.
            mainEventBus.events.collect {
                if (it is MainUiEvent.NewIntentReceived) {
                    val extras = it.extrasJson.toMapBundle()
                    val param = extras.getBundle("KEY_EXTRA_BUNDLE")
                    if (param?.getBoolean("track", false) == true) {
                        analytics.inviteFriends(sessionVariables.profile.current?.id ?: "")
                    }
                    mainEventBus.clear()
                }
            }
        }
    }

    internal fun getCurrentTab(): InviteTab {
        val tabStored = sessionVariables.currentInviteTab
        // A stored tab always wins. With nothing stored, usesAsDefault=true picks Stores and false
        // picks Friends.
        return if (tabStored == null && inviteStores.usesAsDefault) {
            InviteTab.Stores
        } else {
            tabStored ?: InviteTab.Friends
        }
    }

    /**
     * Runs in its own coroutine, so callers do not wait for it. An inactive campaign leaves
     * storesAmount unchanged but still triggers an InviteStores emission at the end. A missing
     * amount formats as 0 and a missing currency falls back to "EUR".
     */
    internal fun setPromoData(cgm: CgmCampaign) {
        viewModelScope.launch {
            if (cgm.isActive) {
                storesAmount =
                    Money(
                        cgm.amount ?: 0L,
                        cgm.amountCurrency ?: "EUR",
                    ).toStringWithDecimalsIfAny()

                // The URL takes the form <landingPageUrl>?referral_code=<code>&consumer_id=<id>.
                // It is built only when a landing page, a promo code and a user id are present.
                if (!cgm.landingPageUrl.isNullOrEmpty()) {
                    val promoCode = sessionVariables.profile.current?.promo?.code
                    val value = sessionVariables.profile.current?.id
                    if (promoCode != null && value != null) {
                        // Both values go through URLEncoder's UTF-8 form encoding, so a space
                        // becomes '+'. The URL is stored first and then emitted on
                        // promoCgmUrlFlow, so anyone reading promoCgmUrl after the emission gets
                        // the same value.
                        sessionVariables.promoCgmUrl =
                            "${cgm.landingPageUrl}?referral_code=${URLEncoder.encode(promoCode, "UTF-8")}" +
                                "&consumer_id=${URLEncoder.encode(value, "UTF-8")}"
                        sessionVariables.promoCgmUrlFlow.emit(sessionVariables.promoCgmUrl)
                    }
                }
            }

            val tab = getCurrentTab()
            _state.emit(
                InvitesState.InviteStores(
                    promoAmountWithCurrency = storesAmount,
                    active = tab == InviteTab.Stores,
                    recreate = false,
                    promoCode = sessionVariables.profile.current?.promo?.code,
                ),
            )
        }
    }
}
