/*
 * One-shot phone screen effects: start SMS retrieval, navigate to a destination resource id, or
 * report a throwable.
 */
package com.ralvivel.consumer.login.presentation.dh.phone.model

import androidx.annotation.IdRes

sealed interface DhPhoneEvent {
    data object StartSmsRetriever : DhPhoneEvent
    data class NavigateNext(@IdRes val destId: Int) : DhPhoneEvent
    data class Error(val throwable: Throwable) : DhPhoneEvent
}
