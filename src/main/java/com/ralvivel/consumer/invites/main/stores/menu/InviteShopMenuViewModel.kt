/*
 * Backs the invite-shops share menu: it keeps a QR code in UI state and turns each user action
 * into a one-shot navigation event for the screen. The view model injects its lateinit fields in
 * init before the collector that reads sessionVariables starts. Each button action logs an
 * analytics share event tagged with the bottom-sheet origin and a channel label, then sends an
 * event. InviteContact sends an event without logging. All share texts come from
 * getCorrectStringLinkForStores, which picks one of four strings from the campaign flag and the
 * reminder argument.
 */
package com.ralvivel.consumer.invites.main.stores.menu

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.commons.encodeUrl
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.buildQrCodeBitmap
import com.ralvivel.consumer.invites.InvitesAnalytics
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuAction
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuAction.EmailButtonClicked
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuAction.InviteContact
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuAction.OtherButtonClicked
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuAction.SmsButtonClicked
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuAction.WhatsAppButtonClicked
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuEvent
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuEvent.NavigateToContactSelection
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuEvent.NavigateToIntent
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuEvent.NavigateToUri
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuEvent.OpenSharePicker
import com.ralvivel.consumer.invites.main.stores.menu.models.InviteShopMenuState
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.ComponentLabel.MAIL
import com.ralvivel.shared.core.api.models.ComponentLabel.OTHER
import com.ralvivel.shared.core.api.models.ComponentLabel.SMS
import com.ralvivel.shared.core.api.models.ComponentLabel.WHATSAPP
import com.ralvivel.shared.core.api.models.OriginFlow.INVITE_SHOPS_BOTTOMSHEET

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InviteShopMenuViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    @Inject lateinit var sessionVariables: SessionVariables
    @Inject lateinit var analytics: InvitesAnalytics

    private val _uiState = MutableStateFlow(InviteShopMenuState())
    val uiState = _uiState.asStateFlow()

    /**
     * The default Channel capacity is rendezvous, so each send suspends until the screen collects
     * it. receiveAsFlow hands each event to a single collector, not to all of them.
     */
    private val _events = Channel<InviteShopMenuEvent>()
    val events = _events.receiveAsFlow()

    /**
     * A missing key or a null value counts as false, since only an exact true passes the
     * comparison.
     */
    private val isReminder = savedStateHandle.get<Boolean>("IS_REMINDER") == true

    init {
        // This must run before the launch below and before any onUser call, because reading the
        // lateinit fields unset throws.
        DaggerInvitesComponent.factory().create(applicationComponent).inject(this)
        viewModelScope.launch {
            // Collection lasts as long as the view model's scope, so the QR code is rebuilt for
            // every URL the flow emits.
            sessionVariables.promoCgmUrlFlow.collect { promoCgmUrl ->
                // QR code points to the promo link, falling back to the no-promo signup form
                val qrBitmap = buildQrCodeBitmap(
                    text = promoCgmUrl.takeIf { !it.isNullOrEmpty() }
                        ?: sessionVariables.config.inviteStores.noPromoFormUrl
                        ?: "https://shop.example/merchant-signup",
                    width = 256,
                    height = 256
                )

                // Only qrCode is replaced and the other state fields are kept, so a later emission
                // overwrites an earlier code.
                _uiState.update { it.copy(qrCode = qrBitmap) }
            }
        }
    }

    /**
     * The code is read once on first use and then cached, so later profile changes never reach the
     * promo message.
     */
    private val promoCode by lazy { sessionVariables.profile.current?.promo?.code }

    fun onUser(action: InviteShopMenuAction) {
        when (action) {
            WhatsAppButtonClicked -> viewModelScope.launch {
                analytics.inviteShare(INVITE_SHOPS_BOTTOMSHEET, WHATSAPP)
                _events.send(NavigateToContactSelection)
            }
            EmailButtonClicked -> viewModelScope.launch {
                analytics.inviteShare(INVITE_SHOPS_BOTTOMSHEET, MAIL)
                // ACTION_SENDTO with a bare mailto: scheme restricts the chooser to apps that
                // handle email.
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        applicationComponent.applicationContext().getString(R.string.invite_stores_share_social_email_subject)
                    )
                    putExtra(Intent.EXTRA_TEXT, getCorrectStringLinkForStores())
                    // The send runs inside apply, after both extras are set, so the event carries
                    // the complete intent.
                    _events.send(NavigateToIntent(this))
                }
            }
            SmsButtonClicked -> viewModelScope.launch {
                analytics.inviteShare(INVITE_SHOPS_BOTTOMSHEET, SMS)
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).apply {
                    // SMS uses the sms_body extra, not EXTRA_TEXT, for the prefilled message.
                    putExtra("sms_body", getCorrectStringLinkForStores())
                    _events.send(NavigateToIntent(this))
                }
            }
            OtherButtonClicked -> viewModelScope.launch {
                analytics.inviteShare(INVITE_SHOPS_BOTTOMSHEET, OTHER)
                _events.send(OpenSharePicker(getCorrectStringLinkForStores()))
            }
            is InviteContact -> viewModelScope.launch {
                // Only digits are kept, so "+34 600-111" becomes "34600111", the bare number form
                // the wa.me path uses.
                val phone = action.contact.phone.filter { it.isDigit() }
                val baseUrl = "https://wa.me/$phone?text="
                val text = getCorrectStringLinkForStores().encodeUrl()
                val url = baseUrl + text
                _events.send(NavigateToUri(Uri.parse(url)))
            }
        }
    }

    /**
     * For example, an active campaign and no reminder give the promo message filled with promoCode
     * and promoCgmUrl. No campaign and no reminder give the no-promo message with the configured
     * form URL. Either reminder string takes no arguments.
     */
    private fun getCorrectStringLinkForStores(): String {
        val applicationContext = applicationComponent.applicationContext()

        // A null campaign counts as inactive.
        return if (sessionVariables.cgmCampaign?.isActive == true) {
            if (isReminder) {
                applicationContext.getString(
                    R.string.cgm_invite_send_reminder_promo_message,
                )
            } else {
                applicationContext.getString(
                    R.string.invite_stores_share_message_with_promo_v2,
                    promoCode,
                    sessionVariables.promoCgmUrl
                )
            }
        } else {
            if (isReminder) {
                applicationContext.getString(
                    R.string.cgm_invite_send_reminder_no_promo_message,
                )
            } else {
                applicationContext.getString(
                    R.string.invite_stores_share_message_no_promo_v2,
                    sessionVariables.config.inviteStores.noPromoFormUrl
                )
            }
        }
    }
}
