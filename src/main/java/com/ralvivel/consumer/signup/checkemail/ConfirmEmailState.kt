/*
 * Closed set of confirm-email screen states, covering the initial profile data, loading, errors, a
 * timed counter, resend and success.
 */
package com.ralvivel.consumer.signup.checkemail

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

sealed class ConfirmEmailState {
    /**
     * current is nullable, so Init may arrive without any profile loaded.
     */
    data class Init(val current: ProfileMeResponse?) : ConfirmEmailState()
    /**
     * error defaults to null, so Error() can be emitted with no cause attached.
     */
    data class Error(val error: Throwable? = null) : ConfirmEmailState()
    data class EnableCounter(val seconds: Long, val showMessage: Boolean) : ConfirmEmailState()
    object DisableCounter : ConfirmEmailState()
    object Loading : ConfirmEmailState()
    object Success : ConfirmEmailState()
    object EmailResent : ConfirmEmailState()
}
