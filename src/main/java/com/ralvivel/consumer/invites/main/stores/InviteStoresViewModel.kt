/*
 * Drives a screen that lists a consumer's store invites, split into pending and completed,
 * together with campaign reward figures and a share link. Screen actions come in through onUser.
 * Loads and campaign updates both copy the single uiState value and re-emit it whole on state.
 * One-off events go out through a channel. Dependencies are injected during construction, and Init
 * must be sent before campaign data can reach the screen, because only Init starts the campaign
 * collector.
 */
package com.ralvivel.consumer.invites.main.stores

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.commons.getCgmCampaign
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.friends.list.StoreInvitesItem
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresAction
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresEvent
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresState
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresUiState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.consumer.models.stores.StoreStatus
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class InviteStoresViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * These are filled by the Dagger injection in init, which runs inside the constructor, so they
     * are set before any onUser call.
     */
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var activeRepository: ActiveRepository
    @Inject lateinit var sessionVariables: SessionVariables
    @Inject lateinit var analytics: InvitesAnalytics

    /**
     * A replay of 1 hands each new collector only the most recent state (Loading, UpdateUi, Error
     * or PromoCode), not the whole history.
     */
    private val _state = MutableSharedFlow<InviteStoresState>(1)
    val state = _state.asSharedFlow()

    /**
     * This is a rendezvous channel, so send suspends until the screen receives. Each event reaches
     * one collector once and is not replayed.
     */
    private val _events = Channel<InviteStoresEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Every successful load overwrites this, Init and Refresh included. A failed fetch leaves it
     * unchanged, because the assignment comes after the repository call.
     */
    private var startAfter: String? = null

    /**
     * Matches and campaign data each copy only their own fields, so values set by one source
     * survive updates from the other.
     */
    private var uiState = InviteStoresUiState()

    init {
        DaggerInvitesComponent.factory().create(applicationComponent).inject(this)
    }


    fun onUser(action: InviteStoresAction) {
        when (action) {
            is InviteStoresAction.Init -> {
                // Campaign collection runs alongside the first page load of 20.
                startCollectingCgmCampaign()
                initMatches(limit = 20)
            }

            is InviteStoresAction.Refresh -> {
                // Refresh does not update the campaign itself. Campaign changes reach the screen
                // only through setCgmData, which is called only from the collector that Init
                // starts.
                workManager.getCgmCampaign()

                // No cursor is passed here, so this reloads from the first page.
                initMatches(limit = 20)
            }

            is InviteStoresAction.LoadMore -> {
                // startAfter holds the id of the previous page's last item, or null if that page
                // had no data.
                initMatches(startAfter, limit = 20)
            }

            is InviteStoresAction.TabSelected -> {
                // Only the tab position changes, and the rest of uiState is re-emitted as it is.
                viewModelScope.launch {
                    uiState = uiState.copy(selectedTab = action.position)
                    _state.emit(InviteStoresState.UpdateUi(uiState))
                }
            }

            InviteStoresAction.InviteStoreButtonPressed -> {
                // The analytics call runs before the event is sent, and send suspends until the
                // screen collects it.
                run(viewModelScope) {
                    analytics.inviteStoreTapped()
                    _events.send(InviteStoresEvent.ShowShareBottomSheet)
                }
            }
        }
    }

    private fun startCollectingCgmCampaign() {
        viewModelScope.launch {
            // Null campaigns are skipped, so the screen keeps the last non-null campaign's
            // figures.
            sessionVariables.cgmCampaignFlow.collectLatest { cgmCampaign ->
                cgmCampaign?.let {
                    setCgmData(it)
                }
            }
        }
    }

    /**
     * Emits Loading, then fetches a page, using an empty consumer id if there is no profile. Each
     * call replaces pending and completed with this page's items only. For example, a page of 20
     * with 12 CREATED, 5 DONE and 3 of other statuses gives 12 pending and 5 completed, and the
     * other 3 are dropped.
     */
    private fun initMatches(startingAfter: String? = null, limit: Int? = null) {
        run(
            scope = viewModelScope,
            action = {
                _state.emit(InviteStoresState.Loading)
                val consumerId = sessionVariables.profile.current?.id ?: ""
                val matches =
                    activeRepository.getCgmDataMatches(consumerId, startingAfter, limit)
                startAfter = matches.data?.lastOrNull()?.id
                val pendingStores =
                    matches
                        .data
                        ?.filter { it.status == StoreStatus.CREATED }
                        ?.map { StoreInvitesItem(it) } ?: emptyList()
                val confirmationStores =
                    matches
                        .data
                        ?.filter { it.status == StoreStatus.DONE }
                        ?.map { StoreInvitesItem(it) } ?: emptyList()

                uiState = uiState.copy(
                    pending = pendingStores,
                    completed = confirmationStores
                )
                _state.emit(InviteStoresState.UpdateUi(uiState))
            },
            exceptionBlock = { throwable, _ ->
                viewModelScope.launch {
                    // The lists are cleared in uiState, but only Error is emitted. The empty lists
                    // show up at the next UpdateUi from any source.
                    uiState = uiState.copy(pending = emptyList(), completed = emptyList())
                    _state.emit(InviteStoresState.Error(throwable))
                }
                false
            }
        )
    }

    /**
     * Missing amounts and currencies default to 0 and EUR. singleReward stays null when the
     * campaign is inactive. PromoCode is emitted right after UpdateUi, and because state replays
     * only 1, a collector that subscribes later sees just the PromoCode.
     */
    private fun setCgmData(cgm: CgmCampaign) {
        run(
            scope = viewModelScope,
            action = {
                val formattedTotalAmount =
                    Money(cgm.totalAmount ?: 0L, cgm.totalAmountCurrency ?: "EUR").toStringWithDecimalsIfAny()
                var formattedAmount: String? = null
                if (cgm.isActive) {
                    formattedAmount =
                        Money(cgm.amount ?: 0L, cgm.amountCurrency ?: "EUR").toStringWithDecimalsIfAny()

                    val promoCode = sessionVariables.profile.current?.promo?.code
                    val consumerId = sessionVariables.profile.current?.id
                    if (cgm.landingPageUrl.isNullOrEmpty() == false && promoCode != null && consumerId != null) {
                        // The result has the form
                        // <landingPageUrl>?referral_code=<code>&consumer_id=<id>. With no landing
                        // page, code or id, the earlier promoCgmUrl is kept and sent in PromoCode.
                        sessionVariables.promoCgmUrl =
                            "${cgm.landingPageUrl}?referral_code=${URLEncoder.encode(promoCode, "UTF-8")}&consumer_id=${URLEncoder.encode(consumerId, "UTF-8")}"
                        // Other collectors of promoCgmUrlFlow receive the new link as well as this
                        // screen.
                        sessionVariables.promoCgmUrlFlow.emit(sessionVariables.promoCgmUrl)
                    }
                }
                uiState = uiState.copy(
                    pendingNumber = cgm.pendingInvitesNumber,
                    completedAmount = formattedTotalAmount,
                    singleReward = formattedAmount
                )
                _state.emit(InviteStoresState.UpdateUi(uiState))

                val code = sessionVariables.profile.current?.promo?.code
                val url = sessionVariables.promoCgmUrl
                _state.emit(
                    InviteStoresState.PromoCode(
                        promoCode = code,
                        downloadLink = url ?: "",
                        showStorePromoCode = cgm.isActive
                    )
                )
            },
            exceptionBlock = { throwable, _ ->
                Timber.e(throwable)
                viewModelScope.launch {
                    // Unlike a failed match load, this leaves uiState untouched.
                    _state.emit(InviteStoresState.Error(throwable))
                }
                false
            }
        )
    }

}
