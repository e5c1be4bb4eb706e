/*
 * User inputs for the notification settings screen: a save click, a toggle change and the answer
 * to an uncheck prompt.
 */
package com.ralvivel.consumer.settings.notifications.model

sealed interface NotificationsAction {

    data object SaveClicked : NotificationsAction
    /**
     * Carries both the toggle's type and its new checked value.
     */
    data class ToggleCheckChanged(val type: NotificationsType, val checked: Boolean) : NotificationsAction
    /**
     * Confirm and cancel each name the type the prompt concerned.
     */
    data class ToggleUncheckConfirmed(val type: NotificationsType) : NotificationsAction
    data class ToggleUncheckCanceled(val type: NotificationsType) : NotificationsAction
}
