package com.ralvivel.server

/*
 * Stands in for the gateway's payments to shops (Auth+ client): the user's charges (e-commerce and
 * POS charge links) paid or declined, the pending payment that a POS code shows, approved or
 * canceled, and the codes that the QR reader reads, each resolved to what it stands for. A payment
 * moves the money from the user's balance to the shop's and lists the transaction for both, less what
 * the loyalty points that the user chose pay. The payment screen reads the shop's details.
 */

import com.google.gson.Gson
import java.util.UUID

fun Routes.payments() {
    // the shop of a payment screen: its ways of payment (the instalments it offers)
    authPlus("GET", "gateway/v3/active/shops/{shop_id}") { storeOf(store.shops[params[0]] ?: Refuse.notFound("shop ${params[0]}")) }

    // the charges still to pay (a POS's code is read at its till, not listed)
    authPlus("GET", "gateway/v3/active/charges") {
        mapOf("has_more" to false, "data" to store.charges.values.filter { it.user == user && it.status == "REQUIRED" && !it.pos }.sortedByDescending { it.date }.map { chargeOf(it) })
    }

    authPlus("GET", "gateway/v3/active/charges/{charge_id}") { chargeOf(ownCharge(params[0])) }

    authPlus("PUT", "gateway/v3/active/charges/{charge_id}") {
        val charge = ownCharge(params[0])
        val request = json()
        when (request.get("status")?.asString) {
            "SUCCESS" -> settle(charge, request.getAsJsonObject("bnpl_details")?.get("installment_number")?.asInt)
            "FAILURE" -> decline(charge, request.get("action_reason")?.takeUnless { it.isJsonNull }?.asString)
            else -> Refuse.badRequest("status must be SUCCESS or FAILURE")
        }
        chargeOf(charge)
    }

    // a POS's pending payment: APPROVED pays it, CANCELED declines it
    authPlus("PUT", "gateway/v3/active/payments/{transaction_id}") {
        val charge = ownCharge(params[0])
        val request = json()
        when (request.get("state")?.asString) {
            "APPROVED" -> settle(charge, request.getAsJsonObject("bnpl_details")?.get("installment_number")?.asInt)
            "CANCELED" -> decline(charge, "DECLINED_BY_PAYER")
            else -> Refuse.badRequest("state must be APPROVED or CANCELED")
        }
        pendingPaymentOf(charge)
    }

    // what a scanned code stands for: a POS's pending payment, an automatic payment's proposal, a user
    authPlus("GET", "gateway/v3/active/entity_identifier_links/{identifier}") {
        val id = params[0]
        val gson = Gson()
        store.charges[id]?.takeIf { it.user == user }?.let { return@authPlus mapOf("id" to id, "type" to "PAYMENT", "entity" to gson.toJsonTree(pendingPaymentOf(it))) }
        store.preAuthorizations[id]?.takeIf { it.user == user }?.let {
            return@authPlus mapOf("id" to id, "type" to "PRE_AUTHORIZED_PAYMENTS_TOKEN", "entity" to gson.toJsonTree(preAuthorizationOf(it)))
        }
        // a group collection's link, which invites contributors
        groupCollectionLink(id)?.let { return@authPlus it }
        store.users[id]?.let { mapOf("id" to id, "type" to "CONSUMER", "entity" to it.id) } ?: Refuse.notFound("code $id")
    }
}

private fun Call.ownCharge(id: String): Charge = store.charges[id]?.takeIf { it.user == user } ?: Refuse.notFound("charge $id")

/** Pays a REQUIRED charge, whole or in instalments. */
private fun Call.settle(charge: Charge, instalments: Int?) {
    if (charge.status != "REQUIRED") Refuse.paymentNotAllowed()
    charge.transaction = payShop(charge.shop, charge.amount, charge.description, instalments)
    charge.status = "SUCCESS"
}

/**
 * Pays [shop] [amount] from the user's balance, or its first instalment when [instalments] is given
 * (a purchase in instalments at a shop that offers them, within the user's BNPL budget).
 */
fun Call.payShop(shop: Shop, amount: Long, description: String, instalments: Int?, redeem: Boolean = false): Transaction {
    // the loyalty points that the user chose to pay with, as far as they reach
    val (discount, points) = if (redeem) store.pointsToPay(user, amount) else 0L to 0L
    val paidNow = (if (instalments == null) amount else firstInstalment(amount, instalments)) - discount
    if (instalments != null) {
        val range = shop.bnplRange ?: Refuse.bnplNotAvailable()
        if (instalments !in BNPL_INSTALMENTS || amount !in range) Refuse.bnplNotAvailable()
        if (amount - paidNow > bnplBudgetLeft(user)) Refuse.bnplInsufficientAvailability()
    }
    // past the balance as far as a subscriber's exposure reaches, and the user's overdraft at a shop that allows it
    if (paidNow > user.balanceWallet + user.balancePromo + exposureOf(user) + if (shop.availabilityOverride) user.overdraft else 0L) Refuse.invalidAmount()
    val transaction = store.pay(user, shop, amount, description, paidNow)
    if (points > 0) user.loyalty!!.movements += LoyaltyMovement(UUID.randomUUID().toString(), "REDEEM", -points, transaction.date, shop, discount)
    if (instalments != null) {
        store.settlements += Settlement(transaction.id, shop, user, amount, instalments, transaction.id, transaction.date)
    }
    return transaction
}

private fun decline(charge: Charge, reason: String?) {
    if (charge.status != "REQUIRED") Refuse.paymentNotAllowed()
    charge.status = "FAILURE"
    charge.reason = reason
}

/** A charge as the charges endpoints give it (ChargeResponse). */
fun chargeOf(charge: Charge): Map<String, Any?> = mapOf(
    "id" to charge.id,
    "description" to charge.description,
    "amount_unit" to charge.amount,
    "currency" to "EUR",
    "status" to charge.status,
    "action_reason" to charge.reason,
    "actor" to shopActorOf(charge.shop),
    "comment" to null,
)

/** A charge as the payments endpoints give it (Transaction): PENDING, APPROVED or CANCELED. */
fun pendingPaymentOf(charge: Charge): Map<String, Any?> = mapOf(
    "id" to charge.id,
    "amount_unit" to charge.amount,
    "currency" to "EUR",
    "transaction_date" to (charge.transaction?.date ?: charge.date).toString(),
    "type" to "TO_BUSINESS",
    "operation_direction" to "OUT",
    "state" to when (charge.status) {
        "SUCCESS" -> "APPROVED"
        "FAILURE" -> "CANCELED"
        else -> "PENDING"
    },
    "owner" to charge.user.id,
    "description" to charge.description,
    "actor" to shopActorOf(charge.shop),
)

/** A shop as the app's StoreDto reads it. */
fun storeOf(shop: Shop): Map<String, Any?> = mapOf(
    "id" to shop.id,
    "name" to shop.name,
    "address" to mapOf("city" to shop.city, "country" to "IT"),
    "categories" to listOf(shop.category),
    "profile_pictures" to mapOf("has_more" to false, "data" to emptyList<Any>()),
    "has_detail" to false,
    "payment_methods" to mapOf("meal_voucher" to false, "welfare_fringe" to false, "bnpl" to (shop.bnplRange != null),
        "bnpl_min_amount_unit" to shop.bnplRange?.first, "bnpl_max_amount_unit" to shop.bnplRange?.last),
    "permissions" to mapOf("underage" to "ALLOW"),
    "denominations" to mapOf("has_more" to false, "data" to emptyList<Any>()),
    "availability_override" to shop.availabilityOverride,
    "qr_code_identifier" to shop.id,
) + placeOf(shop)

/** A shop as the app's Actor reads it (actor_type SHOP, a ShopPayload). */
fun shopActorOf(shop: Shop): Map<String, Any?> = mapOf(
    "id" to shop.id,
    "name" to shop.name,
    "actor_type" to "SHOP",
    "city" to shop.city,
    "profile_pictures" to mapOf("has_more" to false, "data" to emptyList<Any>()),
    "payload" to mapOf(
        "merchant_name" to shop.name,
        "availability_override" to shop.availabilityOverride,
        "bnpl" to mapOf("bnpl_shop" to (shop.bnplRange != null), "bnpl_min_amount" to shop.bnplRange?.first, "bnpl_max_amount" to shop.bnplRange?.last),
    ),
)
