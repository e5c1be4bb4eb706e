package com.ralvivel.server

/*
 * Stands in for the gateway's buy now, pay later (Auth+ client): whether the user may pay in
 * instalments and up to what, the plan that a purchase would follow, the purchases (settlements) and
 * their instalments, and the wallet that pays them. A purchase in instalments is made by paying a
 * charge with bnpl_details (Payments.kt): the first instalment at once, the others a month apart.
 */

import java.time.Instant
import java.time.ZoneOffset

/** The instalment counts on offer. */
val BNPL_INSTALMENTS = listOf(3)

/** What a user may owe in instalments still to pay, cents. */
private const val BNPL_LIMIT = 100_000L

private val TERMS = mapOf("id" to "bnpl-terms-1", "language" to "it", "terms_url" to "https://www.wallet.example/bnpl/terms",
    "policy_url" to "https://www.wallet.example/bnpl/privacy", "version" to 1)

/** The instalments of [amount]: equal parts, the first with the cents that don't divide. */
private fun instalments(amount: Long, count: Int): List<Long> = List(count) { if (it == 0) amount - amount / count * (count - 1) else amount / count }

fun firstInstalment(amount: Long, count: Int): Long = instalments(amount, count).first()

private fun dueDate(from: Instant, instalment: Int): Instant = from.atOffset(ZoneOffset.UTC).plusMonths(instalment - 1L).toInstant()

private fun Store.settlementsOf(user: User) = settlements.filter { it.user == user }

/** What [user] still owes in instalments. */
private fun Store.dueOf(user: User) = settlementsOf(user).sumOf { s -> instalments(s.amount, s.instalments).drop(s.paid).sum() }

fun Call.bnplBudgetLeft(user: User): Long = BNPL_LIMIT - store.dueOf(user)

/**
 * The service in profiles/me, for a user offered it: ONBOARDING before the first purchase, IN_PROGRESS
 * while instalments are due, COMPLETED once all are paid; its product, what may be spent in three.
 */
fun Call.bnplProfileOf(user: User): Map<String, Any?> {
    if (!user.bnpl) return emptyMap()
    val status = when {
        store.settlementsOf(user).isEmpty() -> "ONBOARDING"
        store.dueOf(user) > 0 -> "IN_PROGRESS"
        else -> "COMPLETED"
    }
    val product = mapOf("name" to "PAY_IN_3", "max_spend_amount" to bnplBudgetLeft(user) * 3 / 2, "currency" to "EUR")
    return mapOf("bnpl" to mapOf("status" to status, "products" to mapOf("has_more" to false, "data" to listOf(product))))
}

fun Routes.bnpl() {
    authPlus("GET", "gateway/v3/active/consumers/me/bnpl/eligibility") {
        val left = bnplBudgetLeft(user)
        mapOf("consumer_id" to user.id, "status" to if (user.bnpl && user.status == "ENABLE") "ELIGIBLE" else "INELIGIBLE",
            "total_remaining_installments_amount" to store.dueOf(user),
            "installments_amounts" to mapOf("has_more" to false, "data" to BNPL_INSTALMENTS.map { count ->
                mapOf("installments_number" to count, "availability_status" to if (left > 0) "AVAILABLE" else "NOT_AVAILABLE",
                    "budget" to mapOf("max_spend_amount" to left * count / (count - 1), "currency" to "EUR"))
            }))
    }

    // the balance first, then the IBAN in use (Settings.kt), which the settings' change of IBAN moves
    authPlus("GET", "gateway/v3/active/consumers/me/bnpl/priority_wallet") {
        val iban = user.ibans.firstOrNull { it.active }?.let { mapOf("source" to "IBAN", "order" to "2", "iban" to it.iban, "name" to (ibanOf(it)["bank"] ?: it.iban), "iban_id" to it.id) }
        mapOf("consumer_id" to user.id, "wallet_priority" to listOfNotNull(mapOf("source" to "BALANCE", "order" to "1", "name" to "${user.name} ${user.surname}"), iban))
    }

    authPlus("GET", "gateway/v3/active/consumers/me/bnpl/preview") {
        val count = query("installments_number")?.toIntOrNull()?.takeIf { it in BNPL_INSTALMENTS } ?: Refuse.bnplNotAvailable()
        val amount = query("amount")?.toLongOrNull()?.takeIf { it > 0 } ?: Refuse.invalidAmount()
        val now = Instant.now()
        mapOf("terms" to TERMS, "installments" to instalments(amount, count).mapIndexed { i, part ->
            mapOf("sequence_number" to i + 1, "amount" to part, "original_amount" to part, "currency" to (query("currency") ?: "EUR"),
                "due_date" to dueDate(now, i + 1).toString(), "status" to "PENDING")
        })
    }

    authPlus("GET", "gateway/v3/active/consumers/me/bnpl/settlements") {
        val settled = query("status") == "SETTLED"
        page(store.settlementsOf(user).filter { (it.paid == it.instalments) == settled }.sortedByDescending { it.date }, { it.id }) { settlementOf(it) }
    }

    authPlus("GET", "gateway/v3/active/consumers/me/bnpl/settlements/{settlement_id}") {
        settlementOf(store.settlementsOf(user).firstOrNull { it.id == params[0] } ?: Refuse.notFound("settlement ${params[0]}"))
    }

    // the instalments still to pay, the next first
    authPlus("GET", "gateway/v3/active/consumers/me/bnpl/installments") {
        val due = store.settlementsOf(user).flatMap { s -> (s.paid + 1..s.instalments).map { s to it } }
        val ordered = due.sortedBy { (s, n) -> dueDate(s.date, n) }.let { if (query("order_by") == "DESC") it.reversed() else it }
        page(ordered, { (s, n) -> "${s.id}-$n" }) { (s, n) -> instalmentOf(s, n) }
    }
}

/** A page of [items] after the query's starting_after, as the paging sources read it. */
private fun <T> Call.page(items: List<T>, id: (T) -> String, render: (T) -> Any?): Map<String, Any?> {
    val after = query("starting_after")?.let { cursor -> items.indexOfFirst { id(it) == cursor } + 1 } ?: 0
    val page = items.drop(after).take(20)
    return mapOf("has_more" to (after + page.size < items.size), "data" to page.map(render))
}

private fun shopOf(shop: Shop) = mapOf("id" to shop.id, "name" to shop.name, "image" to null)

private fun instalmentOf(s: Settlement, number: Int): Map<String, Any?> {
    val part = instalments(s.amount, s.instalments)[number - 1]
    val paid = number <= s.paid
    return mapOf("id" to "${s.id}-$number", "consumer_uid" to s.user.id, "due_date" to dueDate(s.date, number).toString(),
        "settlement_id" to s.id, "shop" to shopOf(s.shop),
        "amount" to mapOf("total" to part, "paid" to if (paid) part else 0, "due" to if (paid) 0 else part, "original" to part, "currency" to "EUR"),
        "attempt" to 1, "installment_number" to number, "total_installments_number" to s.instalments,
        "status" to if (paid) "DONE" else "SCHEDULED", "status_reason" to "SETTLED", "version" to 1,
        "transaction_id" to if (number == 1) s.transactionId else null)
}

private fun settlementOf(s: Settlement): Map<String, Any?> {
    val paid = instalments(s.amount, s.instalments).take(s.paid).sum()
    return mapOf("id" to s.id, "consumer_uid" to s.user.id, "shop" to shopOf(s.shop),
        "amount" to mapOf("total" to s.amount, "paid" to paid, "due" to s.amount - paid, "original_amount" to s.amount, "currency" to "EUR"),
        "installments" to mapOf("total_count" to s.instalments, "failed_count" to 0, "due_count" to s.instalments - s.paid),
        "status" to if (s.paid == s.instalments) "SETTLED" else "PENDING", "terms" to TERMS, "insert_date" to s.date.toString(),
        "installments_list" to mapOf("has_more" to false, "data" to (1..s.instalments).map { instalmentOf(s, it) }),
        "transaction_id" to s.transactionId)
}
