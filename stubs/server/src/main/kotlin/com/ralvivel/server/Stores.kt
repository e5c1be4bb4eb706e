package com.ralvivel.server

/*
 * Stands in for the gateway's directory of shops (Auth+ client): the shops that have a place,
 * nearest first to the position that the x-ralvivel-lat and x-ralvivel-lon headers give, a page at
 * a time, each with its distance; a shop's page (Payments.kt answers it, with the place's address,
 * position, way of payment, services, contacts and socials); its contacts, socials and external
 * links paged; the reviews of its payers, one a payment. The shops of the directory are placed at
 * start in Milan, Rome and Naples.
 */

import java.util.UUID

/**
 * Where a shop of the directory stands and what its page shows: [paymentType] is the app's
 * StorePaymentType (null: the payment keypad), [services] those of BOOKING, DELIVERY and TAKEAWAY that
 * it offers, asked for through its [contacts].
 */
class Place(val street: String, val number: String, val zip: String, val latitude: Double, val longitude: Double,
    val paymentType: String? = null, val services: Set<String> = emptySet(), val contacts: List<ShopContact> = emptyList(),
    val socials: List<ShopContact> = emptyList()) {
    /** What its payers thought of it, a review a payment. */
    val reviews = mutableListOf<ShopReview>()
}

/** A payer's review of a shop: [rating] from 0 to 100, and a comment. */
class ShopReview(val user: User, val transactionId: String, val rating: Int, val comment: String)

/**
 * A way to reach a shop: [name] WEBSITE, PUBLIC_EMAIL, PUBLIC_PHONE, WHATSAPP, TELEGRAM, MESSENGER,
 * INSTAGRAM...; [type] URL, EMAIL, PHONE_NUMBER or USERNAME; [purposes] among INFO, TAKEAWAY, DELIVERY, BOOKING.
 */
class ShopContact(val name: String, val type: String, val value: String, val purposes: Set<String> = setOf("INFO")) {
    val id: String = UUID.randomUUID().toString()
}

/** The directory's places for the shops made at start, and a few shops of its own. */
fun Store.directory() {
    fun place(name: String, place: Place) = shops.values.first { it.name == name && it.place == null }.also { it.place = place }
    place("Bar Centrale", Place("Piazza del Duomo", "1", "20122", 45.4642, 9.1900,
        contacts = listOf(ShopContact("PUBLIC_PHONE", "PHONE_NUMBER", "+390286001122"))))
    place("Libreria Dante", Place("Via del Corso", "120", "00186", 41.9009, 12.4801, paymentType = "SHOP_DETAILS",
        contacts = listOf(ShopContact("WEBSITE", "URL", "https://libreriadante.example"), ShopContact("PUBLIC_EMAIL", "EMAIL", "ordini@libreriadante.example", setOf("INFO", "TAKEAWAY"))),
        services = setOf("TAKEAWAY")))
    place("Elettronica Sud", Place("Via Toledo", "256", "80134", 40.8441, 14.2486))
    place("Palestra Fit", Place("Ripa di Porta Ticinese", "33", "20143", 45.4516, 9.1746, paymentType = "SHOP_DETAILS_NO_PAY",
        contacts = listOf(ShopContact("WEBSITE", "URL", "https://palestrafit.example"))))
    // twice the loyalty points a euro
    shop("Pizzeria Da Gino", "FOOD", "Milano").apply { loyaltyMultiplier = 200 }.place = Place("Corso di Porta Ticinese", "58", "20123", 45.4567, 9.1817, paymentType = "SHOP_DETAILS",
        services = setOf("BOOKING", "DELIVERY", "TAKEAWAY"),
        contacts = listOf(
            ShopContact("PUBLIC_EMAIL", "EMAIL", "ordini@dagino.example", setOf("INFO", "BOOKING", "DELIVERY", "TAKEAWAY")),
            ShopContact("WHATSAPP", "PHONE_NUMBER", "+393401234567", setOf("BOOKING", "DELIVERY", "TAKEAWAY")),
            ShopContact("PUBLIC_PHONE", "PHONE_NUMBER", "+390258101010"),
            ShopContact("WEBSITE", "URL", "https://dagino.example"),
        ),
        socials = listOf(ShopContact("INSTAGRAM", "USERNAME", "pizzeriadagino")))
    // paid at its till's code, or with the amount typed in when the code can't be read
    shop("Farmacia Brera", "HEALTH", "Milano").place = Place("Via Solferino", "12", "20121", 45.4750, 9.1860, paymentType = "QR_CODE_PLUS_KEYPAD")
}

fun Routes.stores() {
    // the shops near the place of the headers (lat, lon), nearest first, each with its distance from the phone (rlat, rlon) when sent
    authPlus("GET", "gateway/v3/active/shops") {
        val latitude = header("x-ralvivel-lat")?.toDoubleOrNull() ?: Refuse.badRequest("x-ralvivel-lat missing")
        val longitude = header("x-ralvivel-lon")?.toDoubleOrNull() ?: Refuse.badRequest("x-ralvivel-lon missing")
        val realLatitude = header("x-ralvivel-rlat")?.toDoubleOrNull() ?: latitude
        val realLongitude = header("x-ralvivel-rlon")?.toDoubleOrNull() ?: longitude
        val near = store.shops.values.mapNotNull { shop -> shop.place?.let { shop to it } }
            .sortedBy { (_, place) -> distanceKm(latitude, longitude, place.latitude, place.longitude) }
        page(near.map { (shop, place) ->
            storeOf(shop) + ("geo_location" to mapOf("latitude" to place.latitude, "longitude" to place.longitude,
                "distance" to distanceKm(realLatitude, realLongitude, place.latitude, place.longitude)))
        }) { it["id"] as String }
    }

    // a payer's review of the shop, once a payment
    authPlus("POST", "gateway/v3/active/shops/{shop_id}/reviews") {
        val place = listedPlace(params[0])
        val request = json()
        val source = request.get("source_id")?.asString
        val payment = store.transactions.firstOrNull { it.id == source && it.from == user.id && it.to == params[0] } ?: Refuse.notFound("payment $source")
        val rating = request.get("rating")?.asInt?.takeIf { it in 0..100 } ?: Refuse.badRequest("rating must be from 0 to 100")
        if (place.reviews.any { it.transactionId == payment.id }) Refuse.badRequest("payment already reviewed")
        place.reviews += ShopReview(user, payment.id, rating, request.get("comment")?.asString.orEmpty())
        null
    }

    authPlus("GET", "gateway/v3/active/shops/{shop_id}/contacts") { page(listedPlace(params[0]).contacts.map(::contactOf)) { it["id"] as String } }
    authPlus("GET", "gateway/v3/active/shops/{shop_id}/socials") { page(listedPlace(params[0]).socials.map(::contactOf)) { it["id"] as String } }
    authPlus("GET", "gateway/v3/active/shops/{shop_id}/external_links") {
        page(listedPlace(params[0]).contacts.filter { it.type == "URL" }.map(::contactOf)) { it["id"] as String }
    }
}

private fun Call.listedPlace(id: String): Place = store.shops[id]?.place ?: Refuse.notFound("shop $id")

/** What a shop's page adds for a shop of the directory (StoreDto): address, position, way of payment, services, contacts and socials. */
fun placeOf(shop: Shop): Map<String, Any?> {
    val place = shop.place ?: return emptyMap()
    return mapOf(
        "address" to mapOf("address" to place.street, "st_number" to place.number, "zip_code" to place.zip, "city" to shop.city, "country" to "IT",
            "latitude" to place.latitude, "longitude" to place.longitude),
        "geo_location" to mapOf("latitude" to place.latitude, "longitude" to place.longitude, "distance" to null),
        "preferred_payment_type" to place.paymentType,
        "has_detail" to (place.paymentType?.startsWith("SHOP_DETAILS") == true),
        "services" to mapOf("booking" to ("BOOKING" in place.services), "agent" to false, "delivery" to ("DELIVERY" in place.services),
            "takeaway" to ("TAKEAWAY" in place.services)),
        "contacts" to mapOf("has_more" to false, "data" to place.contacts.map(::contactOf)),
        "socials" to mapOf("has_more" to false, "data" to place.socials.map(::contactOf)),
        "phone_number" to place.contacts.firstOrNull { it.name == "PUBLIC_PHONE" }?.value,
        "review" to mapOf("enabled" to true, "external_link_enabled" to false),
    )
}

/** A contact as the app's StoreContactDto reads it (a social reads its id, name and value). */
private fun contactOf(contact: ShopContact): Map<String, Any?> = mapOf(
    "id" to contact.id, "name" to contact.name, "type" to contact.type, "value" to contact.value,
    "purpose" to mapOf("info" to ("INFO" in contact.purposes), "takeaway" to ("TAKEAWAY" in contact.purposes),
        "delivery" to ("DELIVERY" in contact.purposes), "booking" to ("BOOKING" in contact.purposes)),
)

/** The great-circle distance in km. */
private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}
