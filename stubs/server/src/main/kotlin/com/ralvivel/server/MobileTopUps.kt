package com.ralvivel.server

/*
 * Stands in for the gateway's mobile top-ups (Auth+ client): the phone operators and the credits
 * they sell; a credit bought for an Italian mobile number (the user's balance falls by it and the
 * payment is listed; a request repeated with its token is paid once); the recurring top-ups set up,
 * listed, changed (frequency, ACTIVE or SUSPENDED) and deleted.
 */

import java.time.Instant
import java.util.UUID

private fun invalidOperator(): Nothing = throw Refusal(67, 400, "Invalid mobile brand")
private fun invalidNumber(): Nothing = throw Refusal(68, 400, "Invalid mobile number")
private fun invalidCredit(): Nothing = throw Refusal(69, 400, "Invalid mobile denomination")

private val WEEK_DAYS = listOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")

fun Routes.mobileTopUps() {
    authPlus("GET", "gateway/v3.1/active/mobile_credits/topups") {
        store.operators.map { operator ->
            mapOf("id" to operator.id, "brand" to operator.brand, "image" to null, "type" to "PHONE", "denominations" to operator.credits.map {
                mapOf("id" to creditId(operator, it), "amount_unit" to it, "currency" to "EUR", "listable" to true)
            })
        }
    }

    authPlus("POST", "gateway/v3/active/mobile_credits/payments") {
        val request = json()
        fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString
        val token = field("idempotent_token") ?: Refuse.badRequest("idempotent_token missing")
        store.mobileTopUps[token]?.let { return@authPlus topUpOf(it, user) }
        val operator = operator(field("brand_id"))
        val amount = operator.credits.firstOrNull { creditId(operator, it) == field("denomination_id") } ?: invalidCredit()
        val phone = mobileNumber(field("number"))
        if (amount > user.balanceWallet + user.balancePromo) Refuse.invalidAmount()
        user.balanceWallet -= amount
        val transaction = Transaction(UUID.randomUUID().toString(), user.id, operator.id, amount, "${operator.brand} $phone", Instant.now())
        store.transactions += transaction
        store.mobileTopUps[token] = transaction
        topUpOf(transaction, user)
    }

    authPlus("GET", "gateway/v3.1/active/mobile_credits/recurring_topup_settings") {
        mapOf("has_more" to false, "data" to user.recurringTopUps.map { recurringOf(it) })
    }
    authPlus("POST", "gateway/v3.1/active/mobile_credits/recurring_topup_settings") {
        val request = json()
        val denomination = request.getAsJsonObject("denomination") ?: Refuse.badRequest("denomination missing")
        val operator = operator(denomination.getAsJsonObject("brand")?.get("id")?.asString)
        val amount = denomination.get("amount_unit")?.asLong?.takeIf { it in operator.credits } ?: invalidCredit()
        val phone = mobileNumber(request.getAsJsonObject("receiver")?.get("phone_number")?.takeUnless { it.isJsonNull }?.asString)
        val (rate, day) = frequency(request)
        user.recurringTopUps += RecurringTopUp(UUID.randomUUID().toString(), operator, amount, phone, rate, day)
        null
    }
    authPlus("PATCH", "gateway/v3.1/active/mobile_credits/recurring_topup_settings/{id}") {
        val topUp = user.recurringTopUps.firstOrNull { it.id == params[0] } ?: Refuse.notFound("recurring top-up ${params[0]}")
        val request = json()
        request.get("status")?.asString?.let { topUp.status = it.takeIf { s -> s in listOf("ACTIVE", "SUSPENDED") } ?: Refuse.badRequest("status not valid") }
        if (request.has("frequency")) frequency(request).let { (rate, day) -> topUp.rate = rate; topUp.day = day }
        null
    }
    authPlus("DELETE", "gateway/v3.1/active/mobile_credits/recurring_topup_settings/{id}") {
        if (!user.recurringTopUps.removeIf { it.id == params[0] }) Refuse.notFound("recurring top-up ${params[0]}")
        null
    }
}

private fun creditId(operator: Operator, amount: Long) = "${operator.id}-$amount"

private fun Call.operator(id: String?): Operator = store.operators.firstOrNull { it.id == id } ?: invalidOperator()

/** An Italian mobile number (3xx and 9 or 10 digits in all), as +39 and its digits. */
private fun mobileNumber(number: String?): String {
    val digits = number.orEmpty().filter { it.isDigit() || it == '+' }.removePrefix("+39").removePrefix("0039")
    if (!digits.startsWith("3") || digits.length !in 9..10 || !digits.all { it.isDigit() }) invalidNumber()
    return "+39$digits"
}

/** WEEK on a week day (MON to SUN) or MONTH on a day from 1 to 28 or LAST. */
private fun frequency(request: com.google.gson.JsonObject): Pair<String, String> {
    val frequency = request.getAsJsonObject("frequency") ?: Refuse.badRequest("frequency missing")
    val rate = frequency.get("rate")?.asString
    val day = frequency.get("day")?.asString
    val valid = when (rate) {
        "WEEK" -> day in WEEK_DAYS
        "MONTH" -> day == "LAST" || day?.toIntOrNull() in 1..28
        else -> false
    }
    if (!valid) Refuse.badRequest("Frequency not valid")
    return rate!! to day!!
}

/** A top-up as the app's Transaction reads it. */
private fun topUpOf(transaction: Transaction, user: User): Map<String, Any?> = mapOf(
    "id" to transaction.id, "amount_unit" to transaction.amount, "currency" to "EUR", "transaction_date" to transaction.date.toString(),
    "type" to "PHONE", "operation_direction" to "OUT", "state" to "APPROVED", "owner" to user.id, "description" to transaction.description,
)

private fun recurringOf(topUp: RecurringTopUp): Map<String, Any?> = mapOf(
    "id" to topUp.id,
    "status" to topUp.status,
    "status_detail" to null,
    "frequency" to mapOf("rate" to topUp.rate, "day" to topUp.day),
    "denomination" to mapOf("amount_unit" to topUp.amount, "currency" to "EUR",
        "brand" to mapOf("id" to topUp.operator.id, "brand" to topUp.operator.brand, "type" to "PHONE", "image" to null)),
    "receiver" to mapOf("id" to topUp.phone, "phone_number" to topUp.phone, "profile_picture" to null),
)
