/*
 * Fab sets button visibility from form validity, Navigate carries the saved guardian info, Error
 * marks a failed save.
 */
package com.ralvivel.consumer.signup.underage.edit

import com.ralvivel.consumer.models.dto.profile.GuardianInfo

sealed class UnderageEditState {

    data class Fab(val isVisible: Boolean) : UnderageEditState()

    data class Navigate(val guardianInfo: GuardianInfo) : UnderageEditState()

    data object Error : UnderageEditState()
}
