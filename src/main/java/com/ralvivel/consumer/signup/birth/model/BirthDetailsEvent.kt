/*
 * One-off outcomes for the UI: navigate to a destination id, or show an error dialog.
 */
package com.ralvivel.consumer.signup.birth.model

import androidx.annotation.IdRes

sealed interface BirthDetailsEvent {
    data class NavigateNext(@IdRes val destId: Int) : BirthDetailsEvent
    data class ShowErrorDialog(val throwable: Throwable) : BirthDetailsEvent
}
