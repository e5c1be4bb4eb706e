/*
 * Actions for mandate signing: three commands with no data, plus one that carries a
 * DocumentResponse.
 */
package com.ralvivel.consumer.settings.edit.verify.actions

import com.ralvivel.consumer.models.DocumentResponse

sealed class SignMandateAction {
    data object Cancel : SignMandateAction()
    data object Sign : SignMandateAction()
    data object Next : SignMandateAction()

    data class UpdateButton(val document: DocumentResponse) : SignMandateAction()
}
