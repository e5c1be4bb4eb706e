package com.ralvivel.shared.notificatiions.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Publishes the unread notification count; collectors always receive the latest value.
 */
interface BotpressNotificationsObserver {
    val notificationsReceivedFlow: StateFlow<Int>
    fun setNotifications(storedNotificationsNumber: Int)
    fun onNotificationReceived()
    fun resetNotificationsData()
}
