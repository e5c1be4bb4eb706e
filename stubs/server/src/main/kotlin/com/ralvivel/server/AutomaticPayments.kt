package com.ralvivel.server

/*
 * Stands in for the gateway's automatic payments (Auth+ client): the shops' proposals to charge the
 * user automatically (PENDING) and the ones accepted (ACCEPTED), listed by status; a proposal is
 * accepted, or deleted: declined while pending, revoked once accepted.
 */

fun Routes.automaticPayments() {
    authPlus("GET", "gateway/v3.0/active/services/pre_authorized_payment_tokens") {
        val status = query("status")
        val mine = store.preAuthorizations.values.filter { it.user == user && (status == null || it.status == status) }.sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { preAuthorizationOf(it) })
    }

    authPlus("GET", "gateway/v3.0/active/services/pre_authorized_payment_tokens/{token_uid}") { preAuthorizationOf(ownPreAuthorization(params[0])) }

    authPlus("PATCH", "gateway/v3.0/active/services/pre_authorized_payment_tokens/{token_uid}") {
        val token = ownPreAuthorization(params[0])
        if (json().get("action")?.asString != "ACCEPT") Refuse.badRequest("action must be ACCEPT")
        if (token.status != "PENDING") Refuse.paymentNotAllowed()
        token.status = "ACCEPTED"
        preAuthorizationOf(token)
    }

    authPlus("DELETE", "gateway/v3.0/active/services/pre_authorized_payment_tokens/{token_uid}") {
        store.preAuthorizations.remove(ownPreAuthorization(params[0]).id)
        null
    }
}

private fun Call.ownPreAuthorization(id: String): PreAuthorization =
    store.preAuthorizations[id]?.takeIf { it.user == user } ?: Refuse.notFound("automatic payment $id")

/** A proposal or an accepted automatic payment (PreAuthorizedPaymentsResponse). */
fun preAuthorizationOf(token: PreAuthorization): Map<String, Any?> = mapOf(
    "id" to token.id,
    "insert_date" to token.date.toString(),
    "shop" to shopActorOf(token.shop),
    "max_amount_unit" to token.maxAmount,
    "currency" to "EUR",
    "status" to token.status,
)
