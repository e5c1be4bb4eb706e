/*
 * Turns share-menu actions from the UI into share states for one donation that is read from saved
 * state. onUser sends each ShareMenuAction to a private builder. The text-based shares format the
 * donations_share_message resource with the donation name and a link. The Instagram story and
 * WhatsApp status shares carry the donation itself. Every result is emitted on a replay-1 shared
 * flow returned by getState, so a collector that subscribes late still gets the latest state.
 */
package com.ralvivel.consumer.donations.share

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.profile.ProfileFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ShareMenuViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((exceptionData: BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var profile: ProfileFlow

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Read once at construction; if saved state holds no DONATION entry, the !! throws and the
     * view model is never created.
     */
    private val donation: DonationResponse = savedStateHandle["DONATION"]!!

    /**
     * replay = 1 keeps only the newest state, so Init followed by SmsInvite leaves a new collector
     * seeing just SmsInvite.
     */
    private val _state: MutableSharedFlow<ShareMenuState> = MutableSharedFlow(replay = 1)
    fun getState(): SharedFlow<ShareMenuState> = _state

    /**
     * Runs after the property initializers and fills the lateinit profile and sessionVariables
     * fields; reading them before this would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerDonationComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(
        action: ShareMenuAction,
    ) {
        when (action) {
            ShareMenuAction.Init -> viewModelScope.launch {
                _state.emit(ShareMenuState.Init)
            }

            ShareMenuAction.InviteLinkedin -> inviteLinkedin()
            ShareMenuAction.ShareInstagramStory -> shareInstagramStory()
            ShareMenuAction.GenericInvite -> genericInvite()
            ShareMenuAction.SmsInvite -> smsInvite()
            ShareMenuAction.ShareWhatsappStatus -> shareWhatsappStatus()
            ShareMenuAction.ShareWhatsapp -> shareWhatsapp()
        }
    }

    /**
     * Returns the same fixed link for every donation, so all text shares point to one page
     * whatever donation is shown.
     */
    private fun getDonationLink():String{
        return "https://web.donations.example/app/view/donations"
    }
    private fun genericInvite() {
        viewModelScope.launch {
            val donationLink = getDonationLink()
            val text = applicationComponent.applicationContext().getString(
                R.string.donations_share_message, donation.name, donationLink)
            val subject = applicationComponent.applicationContext().getString(R.string.invite_stores_share_social_email_subject)
            // Both strings are resolved from the application context, so they follow its locale
            // rather than any activity's.
            _state.emit(ShareMenuState.GenericInvite(title = subject, msg = text))
        }
    }

    private fun shareWhatsapp() {
        viewModelScope.launch {
            val donationLink = getDonationLink()
            val text = applicationComponent.applicationContext().getString(
                R.string.donations_share_message, donation.name, donationLink)
            _state.emit(ShareMenuState.ShareWhatsapp(text))
        }
    }

    private fun smsInvite() {
        // Unlike the other text shares, the message is formatted on the calling thread before the
        // coroutine starts; only the emit is launched.
        val donationLink = getDonationLink()
        val text = applicationComponent.applicationContext().getString(
            R.string.donations_share_message, donation.name, donationLink)
        viewModelScope.launch {
            _state.emit(ShareMenuState.SmsInvite(text))
        }
    }

    private fun shareInstagramStory() {
        viewModelScope.launch {
            // Carries the whole donation rather than a formatted message, leaving any rendering to
            // whoever collects the state.
            _state.emit(ShareMenuState.ShareInstagramStory(donation))
        }
    }

    private fun shareWhatsappStatus() {
        viewModelScope.launch {
            _state.emit(ShareMenuState.ShareWhatsappStatus(donation))
        }
    }

    private fun inviteLinkedin() {
        viewModelScope.launch {
            val donationLink = getDonationLink()
            val text = applicationComponent.applicationContext().getString(
                R.string.donations_share_message, donation.name, donationLink)
            _state.emit(ShareMenuState.InviteLinkedin(text))
        }
    }
}
