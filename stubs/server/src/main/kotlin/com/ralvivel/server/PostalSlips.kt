package com.ralvivel.server

/*
 * Stands in for the gateway's postal slips (Auth+ client): the postal current accounts that take
 * slips (their holder and the slip types they accept), a pre-printed slip's code line read to its
 * account, type and amount, the fee of a slip, the payers that the user keeps, and a slip filled in
 * (COMPILED) and paid (DONE): the user's balance falls by its amount and fee, and the payment is
 * listed.
 */

import java.time.Instant
import java.util.UUID

/** What a postal slip costs on top of its amount (cents). */
private const val POSTAL_SLIP_FEE = 150L

private fun accountNotFound(): Nothing = throw Refusal(168, 404, "Beneficiary invalid or not supported")
private fun slipCodeWrong(): Nothing = throw Refusal(166, 400, "Error in the postal slip code")
private fun slipCodeLength(): Nothing = throw Refusal(167, 400, "Error in postal slip code length")
private fun reasonInvalid(): Nothing = throw Refusal(169, 400, "The reason is invalid")
private fun slipAlreadyPaid(): Nothing = throw Refusal(170, 400, "The postal slip is already payed")
private fun slipOverBalance(): Nothing = throw Refusal(165, 400, "Insufficient availability")
private fun slipOperationInvalid(): Nothing = throw Refusal(151, 400, "Invalid operation on postal slip session")

/** Pre-printed slips (674, 896) carry an 18-digit code; blank ones (123, 451) a reason and the payer. */
private val PRINTED = listOf("674", "896")

fun Routes.postalSlips() {
    authPlus("GET", "gateway/v3/active/services/postal_slips/beneficiaries/{cc}") { accountOf(account(params[0])) }

    // a pre-printed slip's code line: <18-digit code><12-digit account><amount in cents, 10 digits><type>
    authPlus("GET", "gateway/v3/active/services/postal_slips/barcodes/{barcode}") {
        val line = params[0].filter { it.isDigit() }
        if (line.length != 43) slipCodeLength()
        val type = line.substring(40)
        val account = account(line.substring(18, 30))
        if (type !in PRINTED || type !in account.types) slipCodeWrong()
        mapOf("beneficiary" to accountOf(account), "amount_unit" to line.substring(30, 40).toLong(), "postal_slip_type" to type,
            "postal_slip_code" to line.take(18), "currency" to "EUR")
    }

    authPlus("GET", "gateway/v3/active/fee_previews") {
        val amount = query("amount")?.toLongOrNull() ?: Refuse.badRequest("amount missing")
        if (query("service") != "POSTAL_SLIP") Refuse.badRequest("service not valid")
        mapOf("service" to "POSTAL_SLIP", "amount_unit" to amount, "fee_amount_unit" to POSTAL_SLIP_FEE, "currency" to "EUR")
    }

    authPlus("GET", "gateway/v3/active/services/postal_slips/clients") {
        mapOf("has_more" to false, "data" to user.postalClients.map { clientOf(it) })
    }
    authPlus("POST", "gateway/v3/active/services/postal_slips/clients") {
        val client = PostalClient(UUID.randomUUID().toString(), null, null, null, null, null, null, null)
        update(client)
        user.postalClients += client
        clientOf(client)
    }
    authPlus("PATCH", "gateway/v3/active/services/postal_slips/clients/{client_uid}") { clientOf(ownClient(params[0]).also { update(it) }) }
    authPlus("DELETE", "gateway/v3/active/services/postal_slips/clients/{client_uid}") {
        user.postalClients.remove(ownClient(params[0]))
        null
    }

    authPlus("POST", "gateway/v3/active/services/postal_slips/sessions") {
        val request = json()
        fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
        val account = account(field("beneficiary_bank_account_number").orEmpty())
        val type = field("postal_slip_type")?.takeIf { it in account.types } ?: Refuse.badRequest("postal_slip_type not accepted")
        val amount = request.get("amount_unit")?.takeUnless { it.isJsonNull }?.asLong?.takeIf { it > 0 } ?: Refuse.invalidAmount()
        val code = field("postal_slip_code")
        val reason = field("reason")
        val client = field("client_uid")?.let { ownClient(it) }
        if (type in PRINTED) {
            if (code == null || code.length != 18) slipCodeLength()
            if (!code.all { it.isDigit() }) slipCodeWrong()
        } else {
            if (reason == null || reason.length > 100) reasonInvalid()
            if (client == null) Refuse.badRequest("client_uid missing")
        }
        val slip = PostalSlipSession(UUID.randomUUID().toString(), user, account, client, type, code, reason, amount, POSTAL_SLIP_FEE, Instant.now())
        store.postalSlips[slip.id] = slip
        slipOf(slip)
    }

    // PAY pays a COMPILED slip from the balance: a pre-printed slip once only
    authPlus("PATCH", "gateway/v3/active/services/postal_slips/sessions/{session_uid}") {
        val slip = store.postalSlips[params[0]]?.takeIf { it.user == user } ?: Refuse.notFound("session ${params[0]}")
        if (json().get("action")?.asString != "PAY" || slip.status != "COMPILED") slipOperationInvalid()
        if (slip.code != null && store.postalSlips.values.any { it.status == "DONE" && it.code == slip.code && it.account == slip.account }) slipAlreadyPaid()
        val total = slip.amount + slip.fee
        if (total > user.balanceWallet + user.balancePromo) slipOverBalance()
        user.balanceWallet -= total
        slip.transaction = Transaction(UUID.randomUUID().toString(), user.id, slip.account.number, total,
            "${slip.account.name}: ${slip.reason ?: slip.code}", Instant.now()).also { store.transactions += it }
        slip.status = "DONE"
        slipOf(slip)
    }
}

private fun Call.account(number: String): PostalAccount =
    store.postalAccounts.firstOrNull { it.number == number.filter { c -> c.isDigit() }.padStart(12, '0') } ?: accountNotFound()

private fun Call.ownClient(uid: String): PostalClient = user.postalClients.firstOrNull { it.uid == uid } ?: Refuse.notFound("client $uid")

private fun Call.update(client: PostalClient) {
    val request = json()
    fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString
    field("first_name")?.let { client.firstName = it }
    field("last_name")?.let { client.lastName = it }
    field("address")?.let { client.address = it }
    field("street_number")?.let { client.streetNumber = it }
    field("zip")?.let { client.zip = it }
    field("city")?.let { client.city = it }
    field("nation")?.let { client.nation = it }
    if (client.firstName.isNullOrBlank() || client.lastName.isNullOrBlank()) Refuse.badRequest("first_name and last_name are needed")
}

/** An account as PostalSlipBeneficiaryResponse reads it: a blank slip asks for its payer. */
private fun accountOf(account: PostalAccount): Map<String, Any?> = mapOf(
    "id" to account.number,
    "name" to account.name,
    "accepted_postal_slip_types" to account.types.map { mapOf("type" to it, "mandatory_fields" to if (it in PRINTED) emptyList() else listOf("client")) },
)

private fun clientOf(client: PostalClient): Map<String, Any?> = mapOf(
    "uid" to client.uid, "first_name" to client.firstName, "last_name" to client.lastName, "address" to client.address,
    "street_number" to client.streetNumber, "zip" to client.zip, "city" to client.city, "nation" to client.nation,
)

private fun slipOf(slip: PostalSlipSession): Map<String, Any?> = mapOf(
    "id" to slip.id,
    "consumer_uid" to slip.user.id,
    "postal_slip_code" to slip.code,
    "postal_slip_type" to slip.type,
    "beneficiary_name" to slip.account.name,
    "beneficiary_bank_account_number" to slip.account.number,
    "payer" to slip.client?.let { clientOf(it) },
    "reason" to slip.reason,
    "postal_slip_amount_unit" to slip.amount,
    "fee_amount_unit" to slip.fee,
    "settlement_date" to slip.transaction?.date?.toString(),
    "status" to slip.status,
    "currency" to "EUR",
)
