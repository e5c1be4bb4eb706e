package com.ralvivel.server

/*
 * Stands in for the gateway's donations (Auth+ client): the causes, each a shop that takes the
 * donations, with what it has received so far, and a payment to a shop (the TO_BUSINESS type of
 * the payments endpoint, which Budget.kt routes here): the money moves from the user's balance to
 * the shop's and both list the payment.
 */

import com.google.gson.JsonObject

/** A cause that users donate to through its [shop]. */
class Cause(val id: String, val shop: Shop, val description: String, val footer: String, val link: String, val color: String)

fun Routes.donations() {
    authPlus("GET", "gateway/v3/active/services/donations") { mapOf("has_more" to false, "data" to store.causes.map { causeOf(it) }) }

    authPlus("GET", "gateway/v3/active/services/donations/{donation_id}") {
        causeOf(store.causes.firstOrNull { it.id == params[0] } ?: Refuse.notFound("donation ${params[0]}"))
    }
}

/** A payment to a shop (TO_BUSINESS), a donation's cause among them; one with bnpl_details is a purchase in instalments. */
fun Call.shopPayment(request: JsonObject): Map<String, Any?> {
    val shop = request.get("receiver_id")?.takeUnless { it.isJsonNull }?.asString?.let { store.shops[it] } ?: Refuse.notFound("shop")
    val amount = request.get("amount_unit")?.asLong ?: Refuse.badRequest("amount_unit missing")
    if (amount <= 0) Refuse.invalidAmount()
    val transaction = payShop(shop, amount, request.get("comment")?.takeUnless { it.isJsonNull }?.asString ?: shop.name,
        request.getAsJsonObject("bnpl_details")?.get("installment_number")?.asInt,
        request.getAsJsonObject("loyalty_redeem")?.get("redeem_enabled")?.asBoolean == true)
    return mapOf("id" to transaction.id, "amount_unit" to amount, "currency" to "EUR", "transaction_date" to transaction.date.toString(),
        "type" to "TO_BUSINESS", "operation_direction" to "OUT", "state" to "APPROVED", "owner" to user.id, "description" to transaction.description,
        "actor" to shopActorOf(shop))
}

/** A cause as the app's DonationResponse reads it. */
private fun causeOf(cause: Cause): Map<String, Any?> = mapOf(
    "id" to cause.id,
    "name" to cause.shop.name,
    "shop_id" to cause.shop.id,
    "banner_url" to null,
    "logo_url" to null,
    "description" to cause.description,
    "footer" to cause.footer,
    "link" to cause.link,
    "background_color" to cause.color,
    "amount_unit_received" to cause.shop.balance,
    "currency" to "EUR",
)
