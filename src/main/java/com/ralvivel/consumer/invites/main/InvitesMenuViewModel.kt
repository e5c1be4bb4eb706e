/*
 * Turns the invites menu's user actions into one-shot UI states and events for sharing
 * invitations. onUser hands each action to a private handler that launches a coroutine on
 * viewModelScope. Share actions emit a payload state and then Idle on a shared flow that replays
 * the last value, while a contact invite is sent as an event through a channel. Dependencies are
 * field-injected in init, and lazy properties read the promo code, campaign promo and download
 * link on first use, after injection. Invite texts are built from application string resources.
 */
package com.ralvivel.consumer.invites.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.action.InvitesMenuAction
import com.ralvivel.consumer.invites.main.state.InvitesMenuState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginFlow
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class InvitesMenuViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var profile: ProfileFlow

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: InvitesAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Lazy caches the first value it reads, so later changes to the session profile's promo are
     * not seen by this view model.
     */
    private val promoCode: String? by lazy {
        sessionVariables.profile.current?.promo?.code
    }

    private val campaignPromo: PromoResponse? by lazy {
        sessionVariables.promo
    }

    private val downloadLink: String by lazy {
        activeRepository.getPromoDownloadUrl()
    }

    /**
     * Injection must finish before any lateinit field or lazy property is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    init {
        DaggerInvitesComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * With replay = 1, a new collector gets only the last emitted state. Emitting Idle right after
     * each payload means a collector that subscribes later, such as after a configuration change,
     * replays Idle rather than the share request.
     */
    private val _state = MutableSharedFlow<InvitesMenuState>(replay = 1)
    val state: SharedFlow<InvitesMenuState> = _state.asSharedFlow()

    /**
     * A rendezvous channel: send suspends until a collector receives, and each event reaches
     * exactly one collector once.
     */
    private val _events = Channel<InvitesMenuEvent>()
    val events: Flow<InvitesMenuEvent> = _events.receiveAsFlow()

    fun onUser(action: InvitesMenuAction) {
        when (action) {
            is InvitesMenuAction.InviteContact -> {
                inviteContact(action.contact)
            }

            InvitesMenuAction.InviteLinkedin -> {
                inviteLinkedin()
            }

            InvitesMenuAction.ShareInstagramStory -> {
                shareInstagramStory()
            }

            InvitesMenuAction.GenericInvite -> {
                genericInvite()
            }

            InvitesMenuAction.ShareWhatsappStatus -> {
                shareWhatsappStatus()
            }

            // In this view model, only this branch records an analytics share event.
            InvitesMenuAction.Copy -> {
                viewModelScope.launch {
                    analytics.inviteShare(OriginFlow.INVITE_FRIENDS, ComponentLabel.LINK)
                    _state.emit(InvitesMenuState.Copy(downloadLink))
                    _state.emit(InvitesMenuState.Idle)
                }
            }
        }
    }

    private fun genericInvite() {
        viewModelScope.launch {
            val subject = applicationComponent.applicationContext()
                .getString(R.string.invite_friends)
            val message = getInviteMessage()
            _state.emit(InvitesMenuState.GenericInvite(subject, message))
            _state.emit(InvitesMenuState.Idle)
        }
    }

    private fun getCorrectStringLinkForStores(): String {
        val ctx = applicationComponent.applicationContext()
        // A null campaign or a null isActive counts as inactive and selects the no-promo message.
        val inviteStoresMessage = if (sessionVariables.cgmCampaign?.isActive == true) {
            ctx.getString(
                R.string.invite_stores_share_message_with_promo_v2,
                promoCode,
                sessionVariables.promoCgmUrl
            )
        } else {
            ctx.getString(
                R.string.invite_stores_share_message_no_promo_v2,
                sessionVariables.config.inviteStores.noPromoFormUrl
            )
        }
        return inviteStoresMessage
    }

    private fun shareInstagramStory() {
        viewModelScope.launch {
            // An empty promo code becomes null, so the state carries either null or a non-empty
            // code.
            val promo = promoCode.takeIf { !it.isNullOrEmpty() }
            val instagramBackgroundAsset = sessionVariables.config.instagramSharingBackground
            _state.emit(InvitesMenuState.ShareInstagramStory(promo, instagramBackgroundAsset))
            _state.emit(InvitesMenuState.Idle)
        }
    }

    private fun shareWhatsappStatus() {
        viewModelScope.launch {
            val promo = promoCode.takeIf { !it.isNullOrEmpty() }
            // The WhatsApp status uses the same background asset as the Instagram story.
            val instagramBackgroundAsset = sessionVariables.config.instagramSharingBackground
            _state.emit(InvitesMenuState.ShareWhatsappStatus(promo, instagramBackgroundAsset))
            _state.emit(InvitesMenuState.Idle)
        }
    }

    private fun inviteLinkedin() {
        viewModelScope.launch {
            _state.emit(InvitesMenuState.InviteLinkedin(downloadLink))
            _state.emit(InvitesMenuState.Idle)
        }
    }

    private fun inviteContact(contact: Contact) {
        viewModelScope.launch {
            // A contact invite goes through the events channel rather than the state flow, so it
            // is not replayed.
            _events.send(
                InvitesMenuEvent.InviteContact(
                    contact,
                    getInviteMessage()
                )
            )
        }
    }

    /**
     * Example: guestRewardAmountUnit 500 with currency null gives Money(500 cents, "EUR")
     * formatted into the v5 message with the download link. A reward of 0, a negative reward, a
     * null reward or a null campaign falls through to the plain title-plus-link text.
     */
    private fun getInviteMessage(): String {
        return campaignPromo?.guestRewardAmountUnit
            ?.takeIf { it > 0 }
            ?.let {
                applicationComponent.applicationContext()
                    .getString(
                        R.string.invite_share_message_v5,
                        Money(
                            amountInCents = campaignPromo?.guestRewardAmountUnit ?: 0L,
                            currencyCode = campaignPromo?.currency ?: "EUR"
                        ).toStringWithDecimalsIfAny(),
                        downloadLink
                    )
            } ?: run {
            // Joins the invite title, a single space and the download link.
            val notValidPromo = applicationComponent.applicationContext()
                .getString(R.string.invite_email_title) + " " + downloadLink
            notValidPromo
        }
    }
}
