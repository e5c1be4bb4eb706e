package com.ralvivel.consumer.settings.edit.verify.states

import com.ralvivel.consumer.models.DocumentResponse

/**
 * What SignMandateViewModel tells SignMandateActivity: the documents to sign, the page and button
 * changes, and the end of the signing flow.
 */
sealed class SignMandateState {
    data class MandatesReady(val documents: List<DocumentResponse>) : SignMandateState()
    data class UpdateButton(val document: DocumentResponse) : SignMandateState()
    data class Error(val error: Throwable? = null) : SignMandateState()
    object Next : SignMandateState()
    object Sign : SignMandateState()
    object Signing : SignMandateState()
    object FirmCanceled : SignMandateState()
    object Finish : SignMandateState()
}
