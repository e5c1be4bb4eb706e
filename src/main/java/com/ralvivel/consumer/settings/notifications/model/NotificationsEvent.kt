/*
 * One-off outputs for the notifications screen: close it, show an error, or ask to confirm
 * disabling a type.
 */
package com.ralvivel.consumer.settings.notifications.model

sealed interface NotificationsEvent {

    data object Close : NotificationsEvent
    data class ShowErrorDialog(val throwable: Throwable) : NotificationsEvent
    data class ShowConfirmationDialog(val type: NotificationsType) : NotificationsEvent
}
