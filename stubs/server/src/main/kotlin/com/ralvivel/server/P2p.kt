package com.ralvivel.server

/*
 * Stands in for the gateway's services between users (Auth+ client): the phone book's numbers
 * matched to users, a payment to a user (the TO_CONSUMER type of the payments endpoint, which
 * Budget.kt routes here) and to a number that has no account yet, the comments (GIFs) of a payment,
 * payment requests asked, listed, accepted, declined or canceled and reminded, and recurring
 * transfers created, listed, changed and stopped. Each from the users' records in the store.
 */

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/** A request that [debtor] pay [creditor]: PENDING until the debtor accepts (DONE) or declines, or the creditor cancels it (CANCELED). */
class PaymentRequest(val id: String, val creditor: User, val debtor: User, val amount: Long, var comment: String?, val date: Instant) {
    var status = "PENDING"
    var lastReminder: Instant? = null
}

/** A transfer that [sender] makes to [receiver] at each [frequency] (a RecurringPaymentFrequency's fields), ACTIVE until stopped (DELETED). */
class RecurringTransfer(val id: String, val sender: User, var receiver: User, var amount: Long, var frequency: Map<String, Any?>, var comments: List<Map<String, Any?>>, val date: Instant) {
    var status = "ACTIVE"
    var updated: Instant = date
}

/** A payment to a number with no account: the money leaves the sender and waits for the number to join (REQUESTED). */
class PreActivationPayment(val id: String, val sender: User, val phone: String, val name: String?, val amount: Long, val date: Instant) {
    /** Refunded then, after the configuration's p2n_days_before_refund. */
    val expires: Instant get() = date.plus(14, ChronoUnit.DAYS)
}

private fun phoneAlreadyRegistered(): Nothing = throw Refusal(40, 400, "Phone number already registered")

fun Routes.p2p() {
    // the numbers of the phone book that belong to users, each with the user's name
    authPlus("POST", "gateway/v3/active/contacts") {
        val phones = json().getAsJsonArray("contacts")?.mapNotNull { it.asJsonObject.get("phone_number")?.asString } ?: Refuse.badRequest()
        val users = phones.distinct().mapNotNull { store.userByPhone(it) }.filter { it != user && it.status == "ENABLE" }
        mapOf("has_more" to false, "data" to users.map { mapOf("id" to it.id, "phone_number" to it.phone, "name" to it.name, "surname" to it.surname,
            "profile_pictures" to mapOf("has_more" to false, "data" to emptyList<Any>()), "satistag" to it.satistag) })
    }

    // the user lets the phone book's numbers be kept for the matching
    authPlus("POST", "gateway/v3/active/contacts/consent_details") {
        store.contactsConsents[user.id] = json().keySet().associateWith { json().get(it).asString }
        null
    }

    authPlus("POST", "gateway/v3/active/services/me/pre_activation_payments/payments") {
        val request = json()
        val phone = request.getAsJsonObject("receiver")?.get("phone_number")?.asString ?: Refuse.badRequest("receiver missing")
        val amount = amountOf(request)
        if (store.userByPhone(phone) != null) phoneAlreadyRegistered()
        debit(user, amount)
        val payment = PreActivationPayment(UUID.randomUUID().toString(), user, phone,
            request.getAsJsonObject("receiver").get("contact_name")?.takeUnless { it.isJsonNull }?.asString, amount, Instant.now())
        store.preActivationPayments += payment
        // listed in the sender's payments under the payment's id (paymentKindOf)
        store.transactions += Transaction(payment.id, user.id, phone, amount, request.get("comment")?.takeUnless { it.isJsonNull }?.asString.orEmpty(), payment.date)
        mapOf("id" to payment.id, "status" to "REQUESTED", "receiver" to mapOf("phone_number" to phone, "contact_name" to payment.name, "active" to false),
            "amount_unit" to amount, "currency" to "EUR", "insert_date" to payment.date.toString(), "expire_date" to payment.expires.toString())
    }

    // a comment (a text or a GIF's id) on one of the user's payments
    authPlus("POST", "gateway/v3/active/payments/{transaction_id}/comments") {
        val transaction = store.transactions.firstOrNull { it.id == params[0] && (it.from == user.id || it.to == user.id) } ?: Refuse.notFound("payment ${params[0]}")
        val request = json()
        val comment = TransactionComment(UUID.randomUUID().toString(), request.get("data")?.asString ?: Refuse.badRequest("data missing"),
            request.get("type")?.asString ?: "TEXT", Instant.now(), user.id)
        transaction.comments += comment
        commentOf(comment)
    }

    authPlus("POST", "gateway/v3.0/active/services/payment_requests") {
        val request = json()
        val debtor = request.get("debtor_id")?.takeUnless { it.isJsonNull }?.asString?.let { store.users[it] }
            ?: store.userByPhone(request.get("debtor_phone_number")?.takeUnless { it.isJsonNull }?.asString)
            ?: Refuse.notFound("debtor")
        if (debtor == user) Refuse.badRequest("A request to oneself")
        val paymentRequest = PaymentRequest(UUID.randomUUID().toString(), user, debtor, amountOf(request),
            request.get("comment")?.takeUnless { it.isJsonNull }?.asString, Instant.now())
        store.paymentRequests[paymentRequest.id] = paymentRequest
        requestOf(paymentRequest, user)
    }

    // the user's requests, asked and received, in one status (PENDING by default), newest first
    authPlus("GET", "gateway/v3.0/active/services/payment_requests") {
        val status = query("status") ?: "PENDING"
        val mine = store.paymentRequests.values.filter { (it.creditor == user || it.debtor == user) && it.status == status }.sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { requestOf(it, user) })
    }

    authPlus("GET", "gateway/v3.0/active/services/payment_requests/{uid}") { requestOf(ownRequest(params[0]), user) }

    // the debtor accepts (ACCEPT: the money moves) or either side comments
    authPlus("PATCH", "gateway/v3.0/active/services/payment_requests/{uid}") {
        val paymentRequest = ownRequest(params[0])
        val request = json()
        request.get("comment")?.takeUnless { it.isJsonNull }?.let { paymentRequest.comment = it.asString }
        when (request.get("status")?.takeUnless { it.isJsonNull }?.asString) {
            null -> Unit
            "ACCEPT" -> {
                if (paymentRequest.debtor != user || paymentRequest.status != "PENDING") Refuse.paymentNotAllowed()
                if (paymentRequest.amount > user.balanceWallet + user.balancePromo) Refuse.invalidAmount()
                store.transfer(user, paymentRequest.creditor, paymentRequest.amount, paymentRequest.comment.orEmpty())
                paymentRequest.status = "DONE"
            }
            else -> Refuse.badRequest("status not valid")
        }
        requestOf(paymentRequest, user)
    }

    // the debtor declines a request, or its creditor cancels it
    authPlus("DELETE", "gateway/v3.0/active/services/payment_requests/{uid}") {
        val paymentRequest = ownRequest(params[0])
        if (paymentRequest.status != "PENDING") Refuse.paymentNotAllowed()
        paymentRequest.status = "CANCELED"
        null
    }

    // the creditor reminds the debtor, once a day at most
    authPlus("POST", "gateway/v3.0/active/services/payment_requests/remind/{uid}") {
        val paymentRequest = ownRequest(params[0])
        if (paymentRequest.creditor != user || paymentRequest.status != "PENDING") Refuse.paymentNotAllowed()
        val now = Instant.now()
        if (paymentRequest.lastReminder?.isAfter(now.minus(1, ChronoUnit.DAYS)) == true) throw Refusal(176, 400, "Too many requests")
        paymentRequest.lastReminder = now
        requestOf(paymentRequest, user)
    }

    authPlus("POST", "gateway/v3/active/consumer_recurring_payments") {
        val request = json()
        val receiver = request.getAsJsonObject("receiver")?.get("id")?.asString?.let { store.users[it] } ?: Refuse.notFound("receiver")
        if (receiver == user) Refuse.badRequest("A transfer to oneself")
        val transfer = RecurringTransfer(UUID.randomUUID().toString(), user, receiver, amountOf(request), frequencyOf(request) ?: Refuse.badRequest("Frequency not valid"),
            commentsOf(request), Instant.now())
        store.recurringTransfers[transfer.id] = transfer
        recurringOf(transfer)
    }

    authPlus("GET", "gateway/v3/active/consumer_recurring_payments") {
        val mine = store.recurringTransfers.values.filter { it.sender == user && it.status != "DELETED" }.sortedBy { it.date }
        val after = query("start_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 50)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { recurringOf(it) })
    }

    authPlus("GET", "gateway/v3/active/consumer_recurring_payments/{id}") { recurringOf(ownRecurring(params[0])) }

    // a change of amount, frequency, comments or receiver, or the status: SUSPENDED, ACTIVE again, DELETED (stopped)
    authPlus("PATCH", "gateway/v3/active/consumer_recurring_payments/{id}") {
        val transfer = ownRecurring(params[0])
        val request = json()
        request.get("status")?.takeUnless { it.isJsonNull }?.asString?.let {
            if (it !in listOf("ACTIVE", "SUSPENDED", "DELETED")) Refuse.badRequest("status not valid")
            transfer.status = it
        }
        if (request.has("amount_unit")) transfer.amount = amountOf(request)
        if (request.has("frequency")) transfer.frequency = frequencyOf(request) ?: Refuse.badRequest("Frequency not valid")
        if (request.has("comments")) transfer.comments = commentsOf(request)
        request.getAsJsonObject("receiver")?.get("id")?.asString?.let { transfer.receiver = store.users[it] ?: Refuse.notFound("receiver") }
        transfer.updated = Instant.now()
        recurringOf(transfer)
    }
}

/**
 * A payment to another user (TO_CONSUMER): the money moves from the user's balance to the
 * receiver's, and both list the transaction.
 */
fun Call.userPayment(request: JsonObject): Map<String, Any?> {
    val receiver = request.get("receiver_id")?.takeUnless { it.isJsonNull }?.asString?.let { store.users[it] } ?: Refuse.notFound("receiver")
    if (receiver == user) Refuse.badRequest("A payment to oneself")
    val amount = amountOf(request)
    if (receiver.status != "ENABLE") Refuse.paymentNotAllowed()
    if (amount > user.balanceWallet + user.balancePromo) Refuse.invalidAmount()
    return paymentOf(store.transfer(user, receiver, amount, request.get("comment")?.takeUnless { it.isJsonNull }?.asString.orEmpty()), user)
}

private fun amountOf(request: JsonObject): Long {
    val amount = request.get("amount_unit")?.takeUnless { it.isJsonNull }?.asLong ?: Refuse.badRequest("amount_unit missing")
    if (amount <= 0) Refuse.invalidAmount()
    return amount
}

private fun debit(user: User, amount: Long) {
    if (amount > user.balanceWallet) Refuse.invalidAmount()
    user.balanceWallet -= amount
}

/** A comment as the app's Comment reads it. */
fun commentOf(comment: TransactionComment): Map<String, Any?> =
    mapOf("id" to comment.id, "data" to comment.data, "type" to comment.type, "comment_date" to comment.date.toString(), "actor_id" to comment.actorId)

/** The profile's count of the requests that wait for the user's answer (in) and for others' (out). */
fun Store.pendingContentsOf(user: User): Map<String, Any?> = mapOf("pending_contents" to mapOf(
    "pending_payment_requests_in" to paymentRequests.values.count { it.debtor == user && it.status == "PENDING" },
    "pending_payment_requests_out" to paymentRequests.values.count { it.creditor == user && it.status == "PENDING" },
))

private fun Call.ownRequest(id: String): PaymentRequest =
    store.paymentRequests[id]?.takeIf { it.creditor == user || it.debtor == user } ?: Refuse.notFound("payment request $id")

/** A user as a payment request names its creditor or debtor. */
private fun partyOf(user: User): Map<String, Any?> = mapOf("id" to user.id, "name" to user.name, "surname" to user.surname,
    "profile_pictures" to mapOf("has_more" to false, "data" to emptyList<Any>()), "phone_number" to user.phone, "actor_type" to "CUSTOMER")

/** A request as [viewer] sees it (PaymentRequestResponse): IN when it is his, the money to come in; OUT when he is to pay it. */
private fun requestOf(request: PaymentRequest, viewer: User): Map<String, Any?> = mapOf(
    "id" to request.id,
    "insert_date" to request.date.toString(),
    "creditor" to partyOf(request.creditor),
    "debtor" to partyOf(request.debtor),
    "direction" to if (request.creditor == viewer) "IN" else "OUT",
    "amount_unit" to request.amount,
    "currency" to "EUR",
    "status" to request.status,
    "comment" to request.comment,
    "last_reminder_date" to request.lastReminder?.toString(),
    "next_reminder_date" to request.lastReminder?.plus(1, ChronoUnit.DAYS)?.toString(),
)

private fun Call.ownRecurring(id: String): RecurringTransfer =
    store.recurringTransfers[id]?.takeIf { it.sender == user && it.status != "DELETED" } ?: Refuse.notFound("recurring payment $id")

/** The frequency of a request: DAILY, WEEKLY on a day (1 Sunday to 7), MONTHLY on a day (1 to 28) or the last one, YEARLY in a month (0 to 11). */
private fun frequencyOf(request: JsonObject): Map<String, Any?>? {
    val frequency = request.getAsJsonObject("frequency") ?: return null
    val type = frequency.get("frequency_type")?.asString
    val day = frequency.get("frequency")?.takeUnless { it.isJsonNull }?.asInt
    val last = frequency.get("last_day_of_the_month")?.takeUnless { it.isJsonNull }?.asBoolean == true
    val valid = when (type) {
        "DAILY" -> true
        "WEEKLY" -> day in 1..7
        "MONTHLY" -> last || day in 1..28
        "YEARLY" -> day in 0..11
        else -> false
    }
    return if (valid) mapOf("frequency_type" to type, "frequency" to day, "last_day_of_the_month" to last) else null
}

private fun commentsOf(request: JsonObject): List<Map<String, Any?>> =
    request.getAsJsonArray("comments")?.map { it.asJsonObject.let { c -> mapOf("comment" to c.get("comment").asString, "type" to c.get("type").asString) } }.orEmpty()

/** A recurring transfer as the app's RecurringPayment reads it. */
private fun recurringOf(transfer: RecurringTransfer): Map<String, Any?> = mapOf(
    "id" to transfer.id,
    "amount_unit" to transfer.amount,
    "currency" to "EUR",
    "status" to transfer.status,
    "status_details" to if (transfer.status == "ACTIVE") null else "MANUAL",
    "frequency" to transfer.frequency,
    "receiver" to mapOf("id" to transfer.receiver.id),
    "comments" to mapOf("has_more" to false, "data" to transfer.comments),
    "last_occurrence" to null,
    "insert_date" to transfer.date.toString(),
    "update_date" to transfer.updated.toString(),
)
