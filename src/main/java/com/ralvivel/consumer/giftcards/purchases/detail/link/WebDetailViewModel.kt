/*
 * Decides whether the detail screen shows its activation toast, at most once per transaction id
 * read from saved state. The constructor reads the id, then injects preferences through the gift
 * cards Dagger component. On ScreenCreated, onUser looks up the id in a persisted map of shown
 * flags, sends ShowActivatedToast if the flag is not true, and stores true so later openings skip
 * it.
 */
package com.ralvivel.consumer.giftcards.purchases.detail.link

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class WebDetailViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * The default channel is rendezvous, so send suspends until the screen collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<WebDetailEvent>()
    val events: Flow<WebDetailEvent> = _events.receiveAsFlow()

    private var giftCardTransactionId: String? = null

    init {
        // Stays null if the key is absent, and ScreenCreated then returns without doing anything.
        giftCardTransactionId = savedStateHandle["GIFT_CARD_LINK_CODE"]
        // Fills the lateinit preferences field that onUser reads.
        DaggerGiftCardsComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: WebDetailAction) {
        when (action) {
            WebDetailAction.ScreenCreated -> run(viewModelScope) {
                val map = preferences.giftCardActivationStatusMap.toMutableMap()
                val key = giftCardTransactionId ?: return@run

                // Show the activation toast only once per gift card
                if (map[key] == false || map[key] == null) {
                    // Because send waits for a collector, the flag is only saved after the screen
                    // has taken the event.
                    _events.send(WebDetailEvent.ShowActivatedToast)
                    // Rereads the stored map, sets only this id to true and writes it back, so
                    // flags for other ids are kept.
                    preferences.giftCardActivationStatusMap = preferences.giftCardActivationStatusMap.toMutableMap()
                        .also { it[key] = true }
                }
            }
        }
    }
}
