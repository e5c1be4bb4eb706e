/*
 * One-off email-check outcomes: a general or PIN failure carrying its cause, or navigation.
 */
package com.ralvivel.consumer.login.presentation.dh.checkemail.model

import androidx.annotation.IdRes

sealed interface DhEmailCheckEvent {
    data class Error(val throwable: Throwable) : DhEmailCheckEvent
    data class PinError(val throwable: Throwable) : DhEmailCheckEvent
    data class NavigateNext(@IdRes val destId: Int) : DhEmailCheckEvent
}
