package com.ralvivel.server

/*
 * Stands in for the gateway's public payments (Auth+ client): pagoPA notices found by their body's
 * tax code and number (typed, or read from the notice's QR code) or, for the road tax, by a kept
 * vehicle's plate or frame number in the road tax register; each found within a payment session that
 * the app names, paid (the user's balance falls by the notice's amount and the payment is listed) or
 * canceled; the sessions listed and shown; the user's vehicles kept, changed and removed. Shops'
 * discounts: none is offered, so a preview gives the amount unchanged, with the loyalty points
 * that may pay it (Loyalty.kt).
 */

import com.google.gson.JsonObject
import java.time.Instant
import java.time.Year
import java.util.UUID

private fun unknownNotice(): Nothing = throw Refusal(95, 400, "Pagopa Model3 payment is unknown")
private fun noticeAlreadyPaid(): Nothing = throw Refusal(91, 400, "Pagopa Model3 payment is duplicate")
private fun roadTaxAlreadyPaid(): Nothing = throw Refusal(177, 400, "Road tax already paid")
private fun vehicleNotFound(): Nothing = throw Refusal(181, 400, "Road tax vehicle not found")
private fun invalidVehicle(): Nothing = throw Refusal(134, 400, "Invalid vehicle data")

/** Where the road tax goes. */
private const val ROAD_TAX_CREDITOR = "Regione Lombardia"
private const val ROAD_TAX_CREDITOR_TAX_CODE = "80050050154"

fun Routes.pagoPa() {
    authPlus("POST", "gateway/v3/active/pagopa/payments/sessions/{sessionUid}/requests") {
        val request = json()
        fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString
        val (notice, kind) = when (field("request_type")) {
            "MANUAL" -> findNotice(field("id_dominio"), field("numero_avviso")) to "PAGOPA"
            // the notice's QR code: PAGOPA|002|<notice number>|<body's tax code>|<amount>
            "BARCODE" -> field("barcode").orEmpty().split('|').let { findNotice(it.getOrNull(3), it.getOrNull(2)) } to "PAGOPA"
            "SERVICE" -> roadTaxNotice(field("license_plate") ?: field("frame_number")) to "ROAD_TAX"
            else -> Refuse.badRequest("request_type not valid")
        }
        if (notice.paid) if (kind == "ROAD_TAX") roadTaxAlreadyPaid() else noticeAlreadyPaid()
        val session = NoticeSession(UUID.randomUUID().toString(), params[0], user, notice, kind, Instant.now())
        store.noticeSessions[session.sessionId] = session
        noticeRequestOf(session)
    }

    // APPROVED pays the session's notice from the balance; CANCELED drops it
    authPlus("PATCH", "gateway/v3/active/pagopa/payments/sessions/{sessionUid}") {
        val session = store.noticeSessions[params[0]]?.takeIf { it.user == user } ?: Refuse.notFound("session ${params[0]}")
        if (session.state != "PENDING") Refuse.paymentNotAllowed()
        when (json().get("state")?.asString) {
            "APPROVED" -> {
                val notice = session.notice
                if (notice.paid) noticeAlreadyPaid()
                if (notice.amount > user.balanceWallet + user.balancePromo) Refuse.invalidAmount()
                user.balanceWallet -= notice.amount
                session.transaction = Transaction(UUID.randomUUID().toString(), user.id, notice.creditorTaxCode, notice.amount,
                    "${notice.creditor}: ${notice.reason}", Instant.now()).also { store.transactions += it }
                notice.paid = true
                session.state = "APPROVED"
            }
            "CANCELED" -> session.state = "CANCELED"
            else -> Refuse.badRequest("state must be APPROVED or CANCELED")
        }
        sessionPaymentOf(session)
    }

    authPlus("GET", "gateway/v3/active/services/me/pagopa/payment_sessions") {
        val kind = query("kind") ?: "PAGOPA"
        val status = query("status")
        val mine = store.noticeSessions.values.filter { it.user == user && it.kind == kind && it.state != "CANCELED" }
            .map { sessionOf(it) }.filter { status == null || it["status"] == status }.sortedByDescending { it["date"] as String }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it["id"] == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page)
    }

    authPlus("GET", "gateway/v3/active/services/{id}/pagopa/payment_sessions") {
        sessionOf(store.noticeSessions.values.firstOrNull { it.id == params[0] && it.user == user } ?: Refuse.notFound("session ${params[0]}"))
    }

    // the user's vehicles, for the road tax
    authPlus("GET", "gateway/v3/active/consumer_vehicles") {
        mapOf("has_more" to false, "data" to user.vehicles.sortedByDescending { it.date }.map { vehicleOf(it) })
    }
    authPlus("GET", "gateway/v3/active/consumer_vehicles/{vehicle_uid}") { vehicleOf(ownVehicle(params[0])) }
    authPlus("POST", "gateway/v3/active/consumer_vehicles") {
        val vehicle = Vehicle(UUID.randomUUID().toString(), "", null, null, null, null, Instant.now())
        update(vehicle, json())
        if (user.vehicles.any { (it.plate ?: it.frameNumber) == (vehicle.plate ?: vehicle.frameNumber) }) invalidVehicle()
        user.vehicles += vehicle
        vehicleOf(vehicle)
    }
    authPlus("PATCH", "gateway/v3/active/consumer_vehicles/{vehicle_uid}") { vehicleOf(ownVehicle(params[0]).also { update(it, json()) }) }
    authPlus("DELETE", "gateway/v3/active/consumer_vehicles/{vehicle_uid}") {
        user.vehicles.remove(ownVehicle(params[0]))
        null
    }

    // no shop offers a discount here: the amount stays as it is, and the loyalty points that may pay it are told apart
    val discount: Call.() -> Any? = {
        val amount = query("amount_unit")?.toLongOrNull() ?: 0L
        val shopId = params.firstOrNull().orEmpty()
        mapOf("shop_id" to shopId, "amount_unit" to amount, "currency" to "EUR", "discounted_amount_unit" to amount,
            "loyalty" to store.shops[shopId]?.let { store.loyaltyDiscountOf(user, it, amount) })
    }
    authPlus("GET", "gateway/v3/active/discounts/{shop_id}", discount)
    // a payment to no shop (a postal slip, a top-up) asks with an empty shop id: the amount as it is, no points
    authPlus("GET", "gateway/v3/active/discounts", discount)
    authPlus("POST", "gateway/v3.1/active/discounts/searches") { mapOf("has_more" to false, "data" to emptyList<Any>()) }
}

/** The notice of the body's tax code (11 digits) and its number (18 digits). */
private fun Call.findNotice(creditorTaxCode: String?, number: String?): Notice =
    store.notices.firstOrNull { it.creditorTaxCode == creditorTaxCode?.trim() && it.number == number?.filter { c -> !c.isWhitespace() } } ?: unknownNotice()

/**
 * This year's road tax of a registered vehicle that the user keeps: 2.58 EUR a kW up to 100 kW,
 * 3.87 EUR each kW above.
 */
private fun Call.roadTaxNotice(plateOrFrame: String?): Notice {
    val id = plateOrFrame?.uppercase()?.filter { it.isLetterOrDigit() } ?: invalidVehicle()
    val kw = store.roadTaxRegister[id] ?: vehicleNotFound()
    val number = "$id-${Year.now()}"
    return store.notices.firstOrNull { it.number == number }
        ?: Notice(ROAD_TAX_CREDITOR_TAX_CODE, number, ROAD_TAX_CREDITOR, minOf(kw, 100) * 258L + maxOf(kw - 100, 0) * 387L,
            "Tassa automobilistica ${Year.now()} $id").also { store.notices += it }
}

private fun Call.ownVehicle(id: String): Vehicle = user.vehicles.firstOrNull { it.id == id } ?: Refuse.notFound("vehicle $id")

/** Sets what the request gives: a plate for a car, motorcycle or trailer, a frame number and owner for a moped or quadricycle. */
private fun update(vehicle: Vehicle, request: JsonObject) {
    fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString
    field("type")?.let { vehicle.type = it }
    field("name")?.let { vehicle.name = it }
    field("license_plate")?.let { vehicle.plate = it.uppercase() }
    field("frame_number")?.let { vehicle.frameNumber = it.uppercase() }
    field("tax_code_owner")?.let { vehicle.ownerTaxCode = it.uppercase() }
    request.get("road_tax_reminder")?.takeUnless { it.isJsonNull }?.let { vehicle.reminder = it.asBoolean }
    field("road_tax_expire_date")?.let { vehicle.expireDate = it }
    val byPlate = vehicle.type in listOf("MOTORVEHICLE", "MOTORCYCLE", "TRAILER")
    if (if (byPlate) vehicle.plate.isNullOrBlank() else vehicle.frameNumber.isNullOrBlank() || vehicle.ownerTaxCode.isNullOrBlank()) invalidVehicle()
}

private fun Call.vehicleOf(vehicle: Vehicle): Map<String, Any?> = mapOf(
    "id" to vehicle.id, "consumer_uid" to user.id, "type" to vehicle.type, "name" to vehicle.name, "license_plate" to vehicle.plate,
    "frame_number" to vehicle.frameNumber, "tax_code_owner" to vehicle.ownerTaxCode, "insert_date" to vehicle.date.toString(),
    "road_tax_reminder" to vehicle.reminder, "road_tax_expire_date" to vehicle.expireDate,
)

/** A found notice as the app's PagopaNewResponse reads it. */
private fun noticeRequestOf(session: NoticeSession): Map<String, Any?> = mapOf(
    "id" to session.id,
    "session_id" to session.sessionId,
    "state" to session.state,
    "amount_unit" to session.notice.amount,
    "currency" to "EUR",
    "id_dominio" to session.notice.creditorTaxCode,
    "identificativo_univoco_versamento" to session.notice.number,
    "codice_contesto_pagamento" to session.id.take(8),
    "causale_versamento" to listOf(mapOf("causale" to session.notice.reason, "amount_unit" to session.notice.amount, "currency" to "EUR")),
    "fee_amount_unit" to 0,
)

/** A session's payment, as both the app's Transaction and PagopaSessionResponse read it. */
private fun sessionPaymentOf(session: NoticeSession): Map<String, Any?> = mapOf(
    "id" to (session.transaction?.id ?: session.id),
    "amount_unit" to session.notice.amount,
    "currency" to "EUR",
    "state" to session.state,
    "transaction_date" to (session.transaction?.date ?: session.date).toString(),
    "type" to "C2B",
    "operation_direction" to "OUT",
    "owner" to session.user.id,
    "description" to session.transaction?.description,
    "actor" to mapOf("id" to session.notice.creditorTaxCode, "name" to session.notice.creditor, "actor_type" to session.kind),
)

/** A session as the list and the detail give it (PagoPaResponse): DONE once paid, else PENDING. */
private fun sessionOf(session: NoticeSession): Map<String, Any?> = mapOf(
    "id" to session.id,
    "amount_unit" to session.notice.amount,
    "currency" to "EUR",
    "status" to if (session.state == "APPROVED") "DONE" else "PENDING",
    "date" to session.date.toString(),
    "payment" to mapOf("id" to (session.transaction?.id ?: session.id), "date" to (session.transaction?.date ?: session.date).toString(),
        "receiver" to mapOf("id" to session.notice.creditorTaxCode, "name" to session.notice.creditor, "type" to "SHOP")),
)
