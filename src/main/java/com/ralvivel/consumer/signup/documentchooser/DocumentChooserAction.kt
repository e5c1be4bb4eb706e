/*
 * Inputs to the document chooser: open promo-code dialog or save code.
 */
package com.ralvivel.consumer.signup.documentchooser

sealed class DocumentChooserAction {
    object EditPromoCodeDialog : DocumentChooserAction()
    data class SavePromoCode(val promoCode: String) : DocumentChooserAction()
}
