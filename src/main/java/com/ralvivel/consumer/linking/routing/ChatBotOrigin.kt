/*
 * Lists the places a chat bot can be opened from, each paired with a lowercase snake_case value,
 * for example SIGN_UP has the value sign_up.
 */
package com.ralvivel.consumer.linking.routing

/**
 * Read value, not name or toString(), since those give the uppercase constant name. Turning a
 * string back into an entry means matching it against value across entries.
 */
enum class ChatBotOrigin(val value: String) {
    PROFILE(value = "profile"),
    SETTINGS(value = "settings"),
    BANK_TRANSFER(value = "bank_transfer"),
    BUDGET(value = "budget"),
    FAQ(value = "faq"),
    AMAZON_GIFT_CARD(value = "amazon_gift_card"),
    GIFT_CARD(value = "gift_card"),
    INVITE(value = "invite"),
    MOBILE_TOP_UP(value = "mobile_top_up"),
    POSTAL_SLIP(value = "postal_slip"),
    SAVINGS(value = "savings"),
    INVESTMENT(value = "investment"),
    SIGN_UP(value = "sign_up"),
    DELETE_ACCOUNT(value = "delete_account"),
    PIN(value = "pin"),
    PROMO(value = "promo"),
    ADD_IBAN(value = "add_iban"),
    RALVIVEL_PLUS(value = "ralvivel_plus"),
    STORE(value = "store"),
    QR_CODE_OFFLINE(value = "qr_code_offline"),
    USER_RECEIPT(value = "user_receipt"),
    BNPL(value = "bnpl"),
}
