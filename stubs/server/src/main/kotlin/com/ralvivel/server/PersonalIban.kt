package com.ralvivel.server

/*
 * Stands in for the gateway's personal IBAN (Auth+ client): whether the user may have one (an
 * enabled account with a tax code), its terms, accepted, and the IBAN issued in the user's name (an
 * Italian IBAN whose check digits are computed), listed afterwards.
 */

import java.math.BigInteger
import java.util.UUID

private const val TERMS_ID = "personal-iban-terms-2026"
private const val BANK_CODE = "03069"
private const val BRANCH_CODE = "09606"
private const val BIC = "BCITITMMXXX"
private const val BANK_NAME = "Banca Partner S.p.A."
private const val BANK_ADDRESS = "Piazza San Carlo 156, 10121 Torino"

fun Routes.personalIban() {
    authPlus("GET", "gateway/v3/active/profiles/me/personal_ibans/eligibility") {
        mapOf("consumer_id" to user.id, "status" to eligibility(user))
    }

    authPlus("GET", "gateway/v3/active/profiles/me/personal_ibans") { mapOf("has_more" to false, "data" to user.personalIbans) }

    authPlus("GET", "gateway/v3/active/profiles/me/personal_ibans/terms") {
        // the document, put into the bucket that its link names
        store.bucket.getOrPut("legal/$TERMS_ID.pdf") { pdf("$BANK_NAME - Personal IBAN terms and conditions") }
        mapOf("id" to TERMS_ID, "terms_url" to "https://${header("Host")}/bucket/legal/$TERMS_ID.pdf")
    }

    authPlus("PUT", "gateway/v3/active/profiles/me/personal_ibans/terms/{term_id}/accept") {
        if (params[0] != TERMS_ID) Refuse.notFound("terms ${params[0]}")
        user.acceptedDocuments += TERMS_ID
        null
    }

    authPlus("POST", "gateway/v3/active/profiles/me/personal_ibans") {
        if (eligibility(user) != "ELIGIBLE") Refuse.paymentNotAllowed()
        if (TERMS_ID !in user.acceptedDocuments) Refuse.badRequest("Terms not accepted")
        val account = user.phone.filter { it.isDigit() }.takeLast(12).padStart(12, '0')
        val iban = mapOf("id" to UUID.randomUUID().toString(), "consumer_id" to user.id, "account_id" to account,
            "beneficiary_name" to "${user.name} ${user.surname}", "iban_code" to italianIban(account), "bic" to BIC,
            "bank_name" to BANK_NAME, "bank_address" to BANK_ADDRESS, "status" to "ENABLED")
        user.personalIbans += iban
        iban
    }
}

private fun eligibility(user: User): String = when {
    user.personalIbans.isNotEmpty() -> "ISSUED"
    user.status == "ENABLE" && user.taxCode != null -> "ELIGIBLE"
    else -> "NOT_ELIGIBLE"
}

/** IT, the check digits (ISO 13616, mod 97), the national check letter (CIN), bank, branch and account. */
private fun italianIban(account: String): String {
    val bban = cin(BANK_CODE + BRANCH_CODE + account) + BANK_CODE + BRANCH_CODE + account
    val digits = (bban + "IT00").map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
    val check = 98 - BigInteger(digits).mod(BigInteger.valueOf(97)).toInt()
    return "IT" + check.toString().padStart(2, '0') + bban
}

/** The Italian BBAN's check letter over bank, branch and account (22 characters). */
private fun cin(code: String): String {
    val odd = intArrayOf(1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23)
    val sum = code.mapIndexed { i, c ->
        val value = if (c.isDigit()) c - '0' else c - 'A'
        if (i % 2 == 0) odd[value] else value
    }.sum()
    return ('A' + sum % 26).toString()
}
