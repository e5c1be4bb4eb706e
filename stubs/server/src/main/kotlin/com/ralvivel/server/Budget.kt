package com.ralvivel.server

/*
 * Stands in for the gateway's budget and top-up services (Auth+ client): the top-up details (what
 * each way of moving money between the user's IBANs and the wallet allows now: the budget, the
 * instant and standard top-ups, the withdrawal, the bank transfer in), the budget and its restore
 * rule set and changed, the remittance code of a bank transfer to the wallet, and the payments
 * between the wallet and an IBAN (top-ups and withdrawals), each from the user's record in the store.
 */

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/** The most that a budget, an instant top-up, a standard top-up and a withdrawal may move (cents). */
private const val BUDGET_MAX = 100_000L
private const val INSTANT_TOP_UP_MAX = 100_000L
private const val STANDARD_TOP_UP_MAX = 250_000L
private const val WITHDRAW_MAX = 500_000L

/** Where a bank transfer to the wallet goes. */
private const val COLLECTION_NAME = "Ralvivel S.p.A."
private const val COLLECTION_IBAN = "IT60X0542811101000000123456"
private const val COLLECTION_BIC = "BPMOIT22XXX"

private fun ibanMandateNotSigned(): Nothing = throw Refusal(223, 400, "IBAN SEPA mandate not signed")
private fun topUpRefused(): Nothing = throw Refusal(72, 400, "Unable to fulfill topup request")

fun Routes.budget() {
    authPlus("GET", "gateway/v3.0/active/top_up_details") { topUpDetails(user) }

    authPlus("PUT", "gateway/v3/active/profiles/{uid}/account/top_up_balance") {
        owner()
        val request = json()
        val amount = request.get("top_up_unit")?.asLong ?: Refuse.badRequest()
        if (debitIban(user) == null) ibanMandateNotSigned()
        if (amount < 0 || amount > BUDGET_MAX) topUpRefused()
        val budget = user.budget
        // a restore with no frequency (the first budget's sheet sends one) sets no rule
        val restore = request.getAsJsonObject("restore")?.takeIf { it.has("frequency") }
        if (restore != null) {
            val frequency = restore.getAsJsonObject("frequency")
            val rate = frequency?.get("rate")?.takeUnless { it.isJsonNull }?.asString
            val day = frequency?.get("day")?.takeUnless { it.isJsonNull }?.asString
            if (rate !in listOf("WEEK", "MONTH") || (rate == "MONTH" && day != "LAST" && day?.toIntOrNull() !in 1..28)) {
                Refuse.badRequest("Frequency not valid")
            }
            val threshold = restore.get("threshold_amount_unit")?.takeUnless { it.isJsonNull }?.asInt
            if (threshold != null && (threshold < 0 || threshold >= amount)) Refuse.badRequest("Threshold not below the budget")
            budget.rate = rate
            budget.day = day.takeIf { rate == "MONTH" }
            budget.threshold = threshold
        }
        budget.amount = amount
        if (user.accountState == "BUDGET_FRST") user.accountState = "ACTIVE"
        mapOf("top_up_unit" to budget.amount, "currency" to "EUR")
    }

    authPlus("POST", "gateway/v3/active/profiles/{uid}/ibans/{ibanId}/inbound_topup_codes") {
        owner()
        val iban = user.ibans.firstOrNull { it.id == params[1] } ?: Refuse.notFound("iban ${params[1]}")
        val code = user.budget.remittanceCodes.getOrPut(iban.id) { "RLV" + UUID.randomUUID().toString().filter { it.isLetterOrDigit() }.take(9).uppercase() }
        ibanOf(iban) + mapOf("inbound_topup_code" to mapOf(
            "id" to code, "availability" to "AVAILABLE", "remittance_code" to code,
            "beneficiary" to mapOf("name" to COLLECTION_NAME, "iban" to COLLECTION_IBAN, "bic" to COLLECTION_BIC)))
    }

    // the payments between the wallet and one of the user's IBANs, to another user (P2p.kt) and to a shop (Donations.kt); other payment types are refused here
    authPlus("POST", "gateway/v3/active/payments") {
        val request = json()
        when (request.get("payment_type")?.asString) {
            "IBAN_TO_WALLET", "IBAN_TO_WALLET_INSTANT", "IBAN_TO_WALLET_STANDARD", "WALLET_TO_IBAN" -> ibanPayment(request)
            "TO_CONSUMER" -> userPayment(request)
            "TO_BUSINESS" -> shopPayment(request)
            else -> Refuse.badRequest("payment_type not valid")
        }
    }
}

/** The active IBAN whose SEPA mandate is signed: the one that the top-ups debit. */
private fun debitIban(user: User): Iban? = user.ibans.firstOrNull { it.active && it.mandates.any { m -> m.status == "SIGNED" } }

private fun topUpDetails(user: User): Map<String, Any?> {
    val budget = user.budget
    val active = user.ibans.firstOrNull { it.active }
    val debit = debitIban(user)
    val ibanInfo = active?.let { mapOf("id" to it.id, "iban" to it.iban) }
    val topUp = if (debit != null) "AVAILABLE" else "NOT_AVAILABLE"
    return mapOf(
        "iban_to_wallet_scheduled" to mapOf(
            // an active IBAN whose mandate waits for its signature is on its way
            "availability" to if (debit != null) "AVAILABLE" else if (active != null) "IN_PROGRESS" else "NOT_AVAILABLE",
            "configuration" to mapOf(
                "current_amount_unit" to budget.amount, "min_amount_unit" to 0,
                "restore" to mapOf("frequency" to budget.rate?.let { mapOf("rate" to it, "day" to budget.day) }, "threshold_amount_unit" to budget.threshold)),
            "currency" to "EUR", "fee_amount_unit" to 0, "max_amount_unit" to BUDGET_MAX, "iban" to ibanInfo),
        "wallet_to_iban_instant" to mapOf(
            "availability" to if (active != null) "AVAILABLE" else "NOT_AVAILABLE", "currency" to "EUR", "fee_amount_unit" to 0,
            "max_amount_unit" to minOf(user.balanceWallet, WITHDRAW_MAX).coerceAtLeast(0), "iban" to ibanInfo),
        "iban_to_wallet_instant" to mapOf("availability" to topUp, "currency" to "EUR", "fee_amount_unit" to 0, "max_amount_unit" to INSTANT_TOP_UP_MAX),
        "iban_to_wallet_inbound" to mapOf("availability" to "AVAILABLE", "fee_amount_unit" to 0,
            "configuration" to mapOf("personal_iban_eligibility" to if (user.personalIbans.isNotEmpty()) "ISSUED" else "NOT_ELIGIBLE")),
        "iban_to_wallet_standard" to mapOf("availability" to topUp, "fee_amount_unit" to 0, "max_amount_unit" to STANDARD_TOP_UP_MAX, "iban" to ibanInfo),
        "iban_to_wallet_investment" to null,
    )
}

/**
 * A payment between the wallet and one of the user's IBANs (the request's iban_id, else the active
 * one): an instant top-up or a withdrawal moves the balance now, a standard top-up (a SEPA debit,
 * days away) is kept pending.
 */
private fun Call.ibanPayment(request: JsonObject): Map<String, Any?> {
    val type = request.get("payment_type").asString
    val amount = request.get("amount_unit")?.asLong ?: Refuse.badRequest()
    if (amount <= 0) Refuse.badRequest("Amount not valid")
    val ibanId = request.get("iban_id")?.takeUnless { it.isJsonNull }?.asString
    val iban = (if (ibanId != null) user.ibans.firstOrNull { it.id == ibanId } else user.ibans.firstOrNull { it.active })
        ?: Refuse.notFound("iban $ibanId")
    val state = when (type) {
        "WALLET_TO_IBAN" -> {
            if (amount > minOf(user.balanceWallet, WITHDRAW_MAX)) throw Refusal(100, 400, "Insufficient availability")
            user.balanceWallet -= amount
            "APPROVED"
        }
        "IBAN_TO_WALLET_STANDARD" -> {
            if (iban.mandates.none { it.status == "SIGNED" }) ibanMandateNotSigned()
            if (amount > STANDARD_TOP_UP_MAX) topUpRefused()
            "PENDING"
        }
        else -> {
            if (iban.mandates.none { it.status == "SIGNED" }) ibanMandateNotSigned()
            if (amount > INSTANT_TOP_UP_MAX) topUpRefused()
            user.balanceWallet += amount
            "APPROVED"
        }
    }
    // the money moved now is listed in the user's payments (a bank transfer's receipt); a standard top-up's comes days away, kept till then
    val id = UUID.randomUUID().toString()
    if (state == "PENDING") user.budget.pendingTopUps[id] = amount
    if (state == "APPROVED") store.transactions += if (type == "WALLET_TO_IBAN") Transaction(id, user.id, iban.id, amount, iban.iban, Instant.now())
        else Transaction(id, iban.id, user.id, amount, iban.iban, Instant.now())
    return mapOf("id" to id, "amount_unit" to amount, "currency" to "EUR", "transaction_date" to Instant.now().toString(),
        "type" to type, "operation_direction" to if (type == "WALLET_TO_IBAN") "OUT" else "IN", "state" to state,
        "owner" to user.id, "description" to iban.iban)
}
