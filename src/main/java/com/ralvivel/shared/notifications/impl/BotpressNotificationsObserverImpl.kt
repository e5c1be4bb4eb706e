package com.ralvivel.shared.notifications.impl

import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Singleton so every caller shares one counter and one flow.
 */
@Singleton
internal class BotpressNotificationsObserverImpl @Inject constructor() : BotpressNotificationsObserver {
    @Inject
    lateinit var preferences: PreferencesDataSource

    private val _notificationsReceived = MutableStateFlow(0)
    override val notificationsReceivedFlow: StateFlow<Int> = _notificationsReceived.asStateFlow()

    private val lock = Any()

    /**
     * Updates only the flow; the stored preference counter is left as it is.
     */
    override fun setNotifications(storedNotificationsNumber: Int) {
        synchronized(lock) {
            _notificationsReceived.value = storedNotificationsNumber
        }
    }

    /**
     * The lock makes increment-then-publish atomic, so concurrent receipts neither lose a count
     * nor publish an older value.
     */
    override fun onNotificationReceived() {
        synchronized(lock) {
            preferences.apply {
                botpressUnReadMessageCounter += 1
                _notificationsReceived.value = botpressUnReadMessageCounter
            }
        }
    }

    override fun resetNotificationsData() {
        synchronized(lock) {
            // Clears the stored counter too, so a later read cannot bring back the old count.
            preferences.botpressUnReadMessageCounter = 0
            _notificationsReceived.value = 0
        }
    }
}
