/*
 * Drives the invite-friends screen by turning each InviteFriendsAction into screen states and
 * one-off events. States go out on a replaying shared flow and events through a channel. Init
 * shows the profile's promo code, then loads the promo from the repository. Refresh and
 * ShowPastInvites download every page of promo matches in a background job, pair each match with a
 * local contact by phone, and keep the result in invitedList. The pending and completed lists are
 * always derived from invitedList, and refreshJob lets later actions cancel or wait for the
 * running download.
 */
package com.ralvivel.consumer.invites.main.friends

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.commons.getCgmCampaign
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState.LoadingPromo
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState.NoPromoCode
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState.PromoCode
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState.PromoStatus
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState.ShowInvitationsList
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState.SwitchTab
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState.UpdateInvitationsList
import com.ralvivel.consumer.invites.main.friends.list.InvitesItem
import com.ralvivel.consumer.invites.mapper.toInvitesItem
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoMatchResponse
import com.ralvivel.consumer.models.dto.promo.PromoMatchStatus
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies arrive through field injection in init, so every lateinit field is set once
 * construction returns.
 */
class InviteFriendsViewModel(
    internal val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var analytics: InvitesAnalytics

    /**
     * Set only by a successful Init; while it is null the REFERRAL instruction sends no bottom
     * sheet.
     */
    private var promoStatus: PromoResponse? = null

    /**
     * The latest download started by downloadList; Refresh cancels it before starting another, and
     * ShowPastInvites waits on it.
     */
    private var refreshJob: Job? = null

    /**
     * A replay of three lets a collector that subscribes late still get all three states Init
     * emits (PromoCode or NoPromoCode, then LoadingPromo, then PromoStatus).
     */
    private val _state = MutableSharedFlow<InviteFriendsState>(replay = 3)
    val state: SharedFlow<InviteFriendsState> = _state.asSharedFlow()

    /**
     * Events are not replayed, and each one reaches a single collector; send suspends until that
     * collector takes it.
     */
    private val _events = Channel<InviteFriendEvent>()
    val events: Flow<InviteFriendEvent> = _events.receiveAsFlow()

    /**
     * Read once on first use, so later profile changes are not seen here, unlike Init, which reads
     * the profile each time.
     */
    private val profilePromo by lazy { sessionVariables.profile.current?.promo }

    /**
     * Fetched from the repository once, on the first share message, and then reused.
     */
    private val downloadLink by lazy { repository.getPromoDownloadUrl() }

    /**
     * Injection runs after the property initializers above, but the lazy values read injected
     * fields only on first access, so they see them set.
     */
    init {
        DaggerInvitesComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    /**
     * pendingList and completeList are recomputed from invitedList on every read. For rewards with
     * statuses DONE, another status and null, completed holds one item and pending holds two; a
     * missing reward counts as pending.
     */
    private var invitedList: List<InvitesItem> = emptyList()
    private val pendingList: List<InvitesItem> get() = invitedList.filterNot { it.reward?.status == PromoMatchStatus.DONE }
    private val completeList: List<InvitesItem> get() = invitedList.filter { it.reward?.status == PromoMatchStatus.DONE }

    /**
     * Each branch returns something different (a Job, a run result or Unit); the trailing let
     * discards it, so onUser returns Unit.
     */
    fun onUser(action: InviteFriendsAction) = when (action) {
        is InviteFriendsAction.Init -> run(
            viewModelScope,
            {
                // The code already held in the profile is shown at once, before the network call
                // for the promo status.
                val code = sessionVariables.profile.current?.promo?.code
                if (code != null) {
                    _state.emit(
                        PromoCode(
                            promoCode = code,
                            shareMessage = getShareMessage(applicationComponent.applicationContext()),
                            remainingTime = sessionVariables.promo?.remainingTime,
                        ),
                    )
                } else {
                    _state.emit(NoPromoCode)
                }
                _state.emit(LoadingPromo)
                val promo = repository.getPromo()
                promoStatus = promo
                // A missing amount becomes 0 and a missing currency becomes EUR.
                val reward = Money(promo.rewardAmountUnit ?: 0L, promo.currency ?: "EUR")
                // Countdown is shown only when the promo ends within the threshold
                val isCountDownVisible = promo.remainingTime > 0 && TimeUnit.DAYS.convert(promo.remainingTime, TimeUnit.MILLISECONDS) < PROMO_COUNTDOWN_THRESHOLD_DAYS
                // For the countdown, 29 days 23 hours of remaining time truncates to 29 days,
                // which is below 30, so it is shown. Exactly 30 days, or a remaining time of zero
                // or less, hides it.
                _state.emit(PromoStatus(promo, reward, isCountDownVisible))
                // The flag is cleared before the menu event is sent, so one request opens the menu
                // only once.
                if (sessionVariables.currentInviteTabShowShare) {
                    sessionVariables.currentInviteTabShowShare = false
                    _events.send(InviteFriendEvent.OpenInvitesMenu)
                }
            },
            { error ->
                _state.emit(InviteFriendsState.Error(error))
                activityErrorHandler(BaseViewModel.ExceptionData(error))
            },
        )

        is InviteFriendsAction.Refresh -> run(
            viewModelScope,
            {
                // Waiting for the previous download to finish cancelling stops it from writing a
                // stale invitedList after the reset below.
                refreshJob?.cancelAndJoin()
                workManager.getCgmCampaign()
                // Clearing the list first shows empty pending and completed lists, with the total
                // bonus, while the new download runs.
                invitedList = emptyList()
                _state.emit(
                    UpdateInvitationsList(
                        pendingList,
                        completeList,
                        Money(sessionVariables.promo?.totalBonusAmountUnit ?: 0L, sessionVariables.promo?.currency ?: "EUR").toStringWithDecimalsIfAny(),
                    ),
                )
                // Starts the download without waiting for it; its results arrive later as another
                // UpdateInvitationsList.
                downloadList()
            },
            { error ->
                _state.emit(InviteFriendsState.Error(error))
                activityErrorHandler(BaseViewModel.ExceptionData(error))
            },
        )

        is InviteFriendsAction.Tab -> viewModelScope.launch {
            // Tab 0 shows pending invites; any other index shows completed ones.
            if (action.tab == 0) {
                _state.emit(SwitchTab(pendingList))
            } else {
                _state.emit(SwitchTab(completeList))
            }
        }

        is InviteFriendsAction.OnInstructionClicked -> viewModelScope.launch {
            when (action.instruction) {
                // If the profile has no promo code, an empty string is sent with the promo.
                Instruction.REFERRAL -> promoStatus?.let {
                    _events.send(InviteFriendEvent.ShowReferralBottomSheet(profilePromo?.code ?: "", it))
                }
                Instruction.REASON -> _events.send(InviteFriendEvent.ShowReasonBottomSheet)
                Instruction.SUGGESTIONS ->
                    when {
                        // Without contacts permission, the screen is told the permission is denied
                        // instead of opening the suggestions sheet.
                        !userPermissionManager.hasContact() ->
                            _events.send(InviteFriendEvent.ContactsPermissionDenied)
                        else ->
                            _events.send(InviteFriendEvent.ShowSuggestionsBottomSheet)
                    }
            }
        }

        is InviteFriendsAction.ShowPastInvites -> run(viewModelScope) {
            // The download starts first and is then joined, so the list emitted below reflects the
            // finished download.
            downloadList()
            refreshJob?.join()
            _state.emit(ShowInvitationsList(pendingList))
        }

        is InviteFriendsAction.InviteWhatsapp -> {
            analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.WHATSAPP)
            // Logged as a WhatsApp share before the invite event carrying the share message is
            // sent.
            inviteContact(action.contact)
        }

        is InviteFriendsAction.InviteFriendsPressed -> viewModelScope.launch {
            analytics.trackInviteFriendsButtonPressed()
            _events.send(InviteFriendEvent.OpenInvitesMenu)
        }

        is InviteFriendsAction.ShareOtherButtonPressed -> viewModelScope.launch {
            analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.OTHER)
            _events.send(
                InviteFriendEvent.GenericInvite(
                    applicationComponent.applicationContext().getString(R.string.invite_friends),
                    getShareMessage(applicationComponent.applicationContext()),
                ),
            )
        }

        is InviteFriendsAction.ShareWhatsAppPressed -> viewModelScope.launch {
            analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.WHATSAPP)
            _events.send(InviteFriendEvent.OpenWhatsAppContactSelection)
        }

        is InviteFriendsAction.GrantContactsSavingPermissions -> run(
            viewModelScope,
            {
                // Consent is sent to the backend once. The flag is set only after the call
                // returns, and the failure handler clears it so the next attempt sends it again.
                if (!preferences.hasAlreadyGrantedContactsSaving) {
                    repository.grantConsentDetails()
                    preferences.hasAlreadyGrantedContactsSaving = true
                }
            },
            { preferences.hasAlreadyGrantedContactsSaving = false },
        )
    }.let {}

    private fun downloadList() {
        refreshJob = run(
            viewModelScope,
            {
                // All paging and contact lookups run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    _state.emit(InviteFriendsState.Loading)
                    var promoMatches: List<PromoMatchResponse> = listOf()
                    // Pages are read with a cursor: each request asks for items after the last id
                    // of the previous page, until hasMore is false. For example, 120 matches come
                    // back as pages of 50, 50 and 20.
                    var promoInvites = repository.getPromoMatches(startingAfter = null, limit = PROMO_MATCHES_PAGE_SIZE)
                    while (true) {
                        val idLastInvite = promoInvites.data?.lastOrNull()?.id
                        promoMatches += (promoInvites.data ?: listOf())
                        if (!promoInvites.hasMore) {
                            break
                        }
                        promoInvites = repository.getPromoMatches(startingAfter = idLastInvite, limit = PROMO_MATCHES_PAGE_SIZE)
                    }

                    // One lookup covers all phone numbers; matches without a phone number are left
                    // out of it.
                    val matchingContacts = activeLocalDataSource.getContactsWithMatchingPhone(promoMatches.mapNotNull { it.phoneNumber })
                    // Each match takes the first contact whose phone equals its number exactly, or
                    // no contact if none matches.
                    invitedList = promoMatches.map { promoMatch ->
                        promoMatch.toInvitesItem(
                            applicationComponent.applicationContext(),
                            matchingContacts.firstOrNull { contact ->
                                contact.phone == promoMatch.phoneNumber
                            },
                        )
                    }
                    _state.emit(
                        UpdateInvitationsList(
                            pendingList,
                            completeList,
                            Money(sessionVariables.promo?.totalBonusAmountUnit ?: 0L, sessionVariables.promo?.currency ?: "EUR").toStringWithDecimalsIfAny(),
                        ),
                    )
                }
            },
            { error, _ ->
                viewModelScope.launch {
                    // The error state is emitted from a new coroutine in viewModelScope rather
                    // than inside the handler itself.
                    _state.emit(InviteFriendsState.Error(error))
                }
                false
            },
        )
    }

    private fun inviteContact(contact: Contact) = viewModelScope.launch {
        _events.send(InviteFriendEvent.InviteContact(contact, getShareMessage(applicationComponent.applicationContext())))
    }

    /**
     * When the guest reward is above zero, the message includes its formatted amount and the
     * download link. Otherwise, for instance when there is no promo or the reward is 0, it falls
     * back to the email title followed by the link.
     */
    private fun getShareMessage(context: Context): String =
        if ((sessionVariables.promo?.guestRewardAmountUnit ?: 0L) > 0L) {
            applicationComponent.applicationContext().getString(
                R.string.invite_share_message_v5,
                Money(
                    sessionVariables.promo?.guestRewardAmountUnit ?: 0L,
                    sessionVariables.promo?.currency ?: "EUR",
                ).toStringWithDecimalsIfAny(),
                downloadLink,
            )
        } else {
            "${context.getString(R.string.invite_email_title)} $downloadLink"
        }

    companion object {
        /**
         * The number of promo matches requested per page during download.
         */
        private const val PROMO_MATCHES_PAGE_SIZE = 50
        /**
         * The countdown appears only when fewer than this many whole days remain.
         */
        private const val PROMO_COUNTDOWN_THRESHOLD_DAYS = 30
    }
}
