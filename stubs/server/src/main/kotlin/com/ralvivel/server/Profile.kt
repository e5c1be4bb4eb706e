package com.ralvivel.server

/*
 * Stands in for what the profile tab asks of the gateway beside the profile and the payments (Auth+
 * client): the message that explains an account state or a required action to the user, in the
 * user's language; a state with nothing to explain has no message.
 */

/** The messages by code (an account state or a required action), Italian and English. */
private val ACCOUNT_MESSAGES = mapOf(
    "ERROR_FREEZE" to ("Il conto è sospeso: conferma il tuo indirizzo e-mail per sbloccarlo." to
        "Your account is on hold: confirm your e-mail address to unlock it."),
    "ERROR_REARM" to ("L'addebito sul tuo IBAN non è riuscito: imposta di nuovo il budget." to
        "The debit from your IBAN failed: set your budget again."),
    "ERROR_FRST" to ("Il primo addebito sul tuo IBAN non è riuscito: imposta di nuovo il budget." to
        "The first debit from your IBAN failed: set your budget again."),
    "verify_email" to ("Conferma il tuo indirizzo e-mail con il link che ti abbiamo inviato." to
        "Confirm your e-mail address with the link that we sent you."),
    "identity_document_requested" to ("Invia una foto del tuo documento d'identità." to
        "Send a photo of your identity document."),
    "sign_mandate" to ("Firma il mandato SEPA per ricaricare dal tuo IBAN." to
        "Sign the SEPA mandate to top up from your IBAN."),
)

fun Routes.profile() {
    authPlus("GET", "gateway/v3/active/messages") {
        val code = query("code") ?: Refuse.badRequest("code missing")
        val reason = query("reason") ?: Refuse.badRequest("reason missing")
        val language = query("language") ?: user.language
        val message = ACCOUNT_MESSAGES[code].takeIf { reason == "ACCOUNT_STATE" }
        mapOf("has_more" to false, "data" to listOfNotNull(message?.let {
            mapOf("reason" to reason, "code" to code, "message" to if (language == "it") it.first else it.second, "language" to language)
        }))
    }
}
