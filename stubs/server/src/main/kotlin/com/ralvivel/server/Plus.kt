package com.ralvivel.server

/*
 * Stands in for the gateway's Plus subscription (Auth+ client): the user's subscription, which the
 * home, the profile, the settings and the payment screens read, and the credentials of the Plus page:
 * the certificates that its web view presents to the subscription's site, sent encrypted with the
 * session's key, and the bearer token that the app hands to the page. The offers, subscribing and
 * cancelling are that site's web page, which the app shows but does not hold: no call of the app asks
 * for them. A subscriber may pay past the balance (Business Up), up to an exposure, free of its fee.
 */

import com.google.gson.Gson
import java.time.LocalDate

/** How far past the balance (cents) a Plus subscriber may pay. */
private const val PLUS_EXPOSURE = 5_000L

/** A user's subscription to [planId] since [validFrom], renewed each month while SUBSCRIBED. */
class PlusSubscription(val id: String, val planId: String, val validFrom: LocalDate) {
    var status = "SUBSCRIBED"
}

fun Routes.plus() {
    // the user's subscriptions, the latest first: at most the one that the user holds
    authPlus("GET", "gateway/v3/active/profiles/me/ralvivel_plus/subscriptions") {
        if (query("consumer_id") != user.id) Refuse.notFound("consumer ${query("consumer_id")}")
        val limit = query("limit")?.toIntOrNull() ?: 20
        mapOf("has_more" to false, "data" to listOfNotNull(user.plus).take(limit).map { subscriptionOf(user, it) })
    }

    // the web view's certificates, issued from its requests, and the page's bearer token
    authPlus("POST", "gateway/v3/active/auth_webview") {
        val request = json()
        val ssl = issue(device, request.get("cert_ssl")?.asString, ssl = false)
        val app = issue(device, request.get("cert_app")?.asString, ssl = false)
        val plain = Gson().toJson(mapOf("cert_ssl" to ssl, "cert_app" to app)).toByteArray()
        val token = Crypto.base64(ByteArray(32).also { Crypto.random.nextBytes(it) }).also { device.plusToken = it }
        mapOf("bearer_token" to token, "encrypted_certificates" to Crypto.base64(Crypto.encrypt(device.keys(device.sequence).kSess, plain)))
    }
}

/** How far past the balance (cents) the user may pay: a subscriber's exposure, or nothing. */
fun exposureOf(user: User): Long = if (user.plus?.status == "SUBSCRIBED") PLUS_EXPOSURE else 0L

/** The profile's availability: the balance, and past it a subscriber's exposure (free of its fee) or the user's overdraft (at no fee, where a shop allows it). */
fun availabilityOf(user: User): Map<String, Any?> {
    val available = mapOf("max_availability" to user.balanceWallet + user.balancePromo + exposureOf(user))
    if (exposureOf(user) > 0L) return available + ("overload" to mapOf("max_exposure" to exposureOf(user), "status" to "AVAILABLE", "fee" to mapOf("amount" to 0, "status" to "AVAILABLE")))
    if (user.overdraft == 0L) return available
    // what may be spent at a shop that allows it (max_exposure)
    return available + ("overload" to mapOf("max_exposure" to user.balanceWallet + user.balancePromo + user.overdraft, "status" to "AVAILABLE",
        "fee" to mapOf("amount" to 0, "status" to "NOT_AVAILABLE")))
}

/** A subscription as the app's SubscriptionDto reads it; the current month of it ends on valid_to. */
private fun subscriptionOf(user: User, plus: PlusSubscription): Map<String, Any?> {
    var validTo = plus.validFrom.plusMonths(1)
    while (validTo <= LocalDate.now()) validTo = validTo.plusMonths(1)
    // the app's Gson reads a LocalDate by its fields
    fun date(day: LocalDate) = mapOf("year" to day.year, "month" to day.monthValue, "day" to day.dayOfMonth)
    return mapOf("id" to plus.id, "consumer_id" to user.id, "plan_id" to plus.planId, "status" to plus.status,
        "valid_from" to date(plus.validFrom), "valid_to" to date(validTo))
}
