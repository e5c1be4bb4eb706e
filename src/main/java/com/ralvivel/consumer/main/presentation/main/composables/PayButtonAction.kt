/*
 * Names five actions tied to the pay button, one of which is closing.
 */
package com.ralvivel.consumer.main.presentation.main.composables

enum class PayButtonAction {
    PAY,
    STORES,
    QR_CODE,
    CONTACTS,
    CLOSE,
}
