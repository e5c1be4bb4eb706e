/*
 * Enumerates eight store payment types as plain constants, NONE included.
 */
package com.ralvivel.consumer.models.stores

enum class StorePaymentType {
    QR_CODE,
    QR_CODE_PLUS_KEYPAD,
    HOTP_QRCODE,
    HOTP_QRCODE_PLUS_KEYPAD,
    SHOP_DETAILS,
    SHOP_DETAILS_NO_PAY,
    DENOMINATIONS,
    NONE
}
