/*
 * Screen state with one enabled flag per notification type plus loading and save flags, all false
 * by default.
 */
package com.ralvivel.consumer.settings.notifications.model

data class NotificationsState(
    val isLoading: Boolean = false,
    val saveEnabled: Boolean = false,
    val promoPushEnabled: Boolean = false,
    val promoEmailEnabled: Boolean = false,
    val eduPushEnabled: Boolean = false,
    val eduEmailEnabled: Boolean = false
)
