/*
 * Outcomes the IBAN options screen can receive: a failure with optional cause, a finished copy, or
 * nullable inbound transfer details.
 */
package com.ralvivel.consumer.settings.iban.options

import com.ralvivel.consumer.models.MultiIbanResponse

sealed class IbanOptionsState {

    data class Error(val error: Throwable? = null) : IbanOptionsState()
    object Copied : IbanOptionsState()
    data class Inbound(val inbound: MultiIbanResponse?) : IbanOptionsState()
}
