/*
 * Turns reader actions into one-shot toast events, each shown at most once per gift card
 * transaction id. onUser launches a coroutine for each action. The coroutine reads a Boolean map
 * from preferences and sends an event through the channel. It then writes the map back with that
 * id set to true. The lateinit preferences field must be injected before onUser runs.
 */
package com.ralvivel.consumer.pdfreader.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.pdfreader.model.PdfReaderAction
import com.ralvivel.consumer.pdfreader.model.PdfReaderEvent
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Manages PDF reader UI events and user actions.
 */
class PdfReaderViewModel @Inject constructor() : ViewModel() {

    /**
     * Field-injected: reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * A rendezvous channel, so send suspends until a collector of events receives the event; the
     * preference write after it waits too.
     */
    private val _events = Channel<PdfReaderEvent>()
    val events: Flow<PdfReaderEvent> = _events.receiveAsFlow()

    /**
     * Handles user actions.
     * A toast is shown only the first time for each transaction; the transaction is then marked in the preferences.
     *
     * @param action The user action to process
     */
    fun onUser(action: PdfReaderAction) {
        when (action) {
            is PdfReaderAction.PdfLoaded -> {
                viewModelScope.launch {
                    try {
                        val downloadStatusMap = preferences.giftCardDownloadStatusMap.toMutableMap()
                        // A missing key (null) or false both count as not yet shown, so a first
                        // load of id "A" sends the toast.
                        if (downloadStatusMap[action.giftCardTransactionId] == false || downloadStatusMap[action.giftCardTransactionId] == null) {
                            _events.send(PdfReaderEvent.ShowDownloadToast)
                            preferences.giftCardDownloadStatusMap = preferences.giftCardDownloadStatusMap.toMutableMap()
                                .also { it[action.giftCardTransactionId] = true }
                        }
                    } catch (e: Exception) {
                        // If send or a preference access throws, the id may stay unmarked, so the
                        // toast can appear again on a later load.
                        Timber.e(e)
                    }
                }
            }
            is PdfReaderAction.PdfActivated -> {
                viewModelScope.launch {
                    try {
                        val activationStatusMap = preferences.giftCardActivationStatusMap.toMutableMap()
                        // Uses the same missing-or-false rule as the download check, but with a
                        // separate activation map.
                        if (activationStatusMap[action.giftCardTransactionId] == false || activationStatusMap[action.giftCardTransactionId] == null) {
                            _events.send(PdfReaderEvent.ShowActivatedToast)
                            preferences.giftCardActivationStatusMap = preferences.giftCardActivationStatusMap.toMutableMap()
                                .also { it[action.giftCardTransactionId] = true }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
}
