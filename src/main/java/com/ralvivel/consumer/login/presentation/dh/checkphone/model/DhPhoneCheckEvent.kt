/*
 * The same failure and navigation events as email checking, plus a toggle for a confirmation
 * dialog.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone.model

import androidx.annotation.IdRes

sealed interface DhPhoneCheckEvent {
    data class Error(val throwable: Throwable) : DhPhoneCheckEvent
    data class PinError(val throwable: Throwable) : DhPhoneCheckEvent
    data class NavigateNext(@IdRes val destId: Int) : DhPhoneCheckEvent
    /**
     * The visible flag says whether to show or hide the dialog.
     */
    data class ChangeConfirmationDialogVisible(val visible: Boolean) : DhPhoneCheckEvent
}
