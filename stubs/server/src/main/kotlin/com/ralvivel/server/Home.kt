package com.ralvivel.server

/*
 * Stands in for what the app asks of the gateway once a device is registered, up to its home: the
 * version check and the shop categories (Wally client); the device's details, the profile with the
 * user's name, status and balance, the certificate renewal, the offline-payment keys, the language,
 * the latest payments, services, and the savings, welfare and Plus states that the
 * home's cards read (Auth+ client).
 */

import java.time.Instant

fun Routes.home() {
    wally("GET", "gateway/v3/mobiles/{os}/versions/{version}") {
        val provided = params[1]
        mapOf("last_valid_version" to store.lastValidVersion, "latest_version" to store.latestVersion, "os" to params[0],
            "provided_version" to provided, "provided_version_is_obsolete" to (compareVersions(provided, store.lastValidVersion) < 0))
    }

    wally("GET", "wally-services/v2.0/explore/i18n/categories") {
        val english = query("language") == "en"
        CATEGORIES.map { (tag, italian, englishName) ->
            mapOf("tag" to tag, "name" to if (english) englishName else italian, "keywords" to listOf(italian.lowercase(), englishName.lowercase()))
        }
    }

    authPlus("PUT", "gateway/v3/active/devices/me") {
        val request = json()
        device.info = request.keySet().associateWith { request.get(it).takeUnless { v -> v.isJsonNull }?.asString }
        mapOf("os" to device.info["os"], "os_version" to device.info["os_version"], "push_token" to device.info["push_token"])
    }

    // with the id of the offline-payment keys that this device holds, which the app keeps using while it matches
    authPlus("GET", "gateway/v3.2/active/profiles/me") {
        profileOf(user) + store.loyaltyOf(user) + bnplProfileOf(user) + store.underageOf(user) + store.pendingContentsOf(user) + ("hotp_key" to device.hotpSecret?.let { "${device.accessKey}-hotp" })
    }

    authPlus("PATCH", "gateway/v3/active/profiles/{uid}/languages") {
        ownProfile(params[0]).language = json().get("language")?.asString ?: Refuse.badRequest("language missing")
        null
    }

    // the code that confirms the profile's e-mail address, sent again
    authPlus("GET", "gateway/v3/active/profiles/{uid}/resend_email/{email}") {
        val owner = ownProfile(params[0])
        if (params[1] != owner.email) Refuse.notFound("e-mail ${params[1]}")
        owner.emailCode = Crypto.code().also { store.email(owner.email, it) }
        null
    }

    authPlus("POST", "gateway/v3/active/hotp/{uid}/keys") {
        ownProfile(params[0])
        device.hotpSecret = ByteArray(20).also { Crypto.random.nextBytes(it) }
        mapOf("id" to "${device.accessKey}-hotp", "consumer_id" to user.id, "expiration_date" to Instant.now().plusSeconds(30L * 24 * 3600).toString(),
            "match_interval_cron" to "0 0/1 * * * ?", "secret" to Crypto.base64(device.hotpSecret!!), "status" to "ENABLED")
    }

    authPlus("GET", "gateway/v3.1/active/payments") {
        // the list's filters: the direction seen from the user, a category, a period (ISO instants)
        val direction = query("direction")
        val category = query("category")
        val from = query("from")?.let { Instant.parse(it) }
        val to = query("to")?.let { Instant.parse(it) }
        val mine = store.transactions.filter { it.from == user.id || it.to == user.id }
            .filter { direction == null || (if (it.from == user.id) "OUT" else "IN") == direction }
            .filter { category == null || category in store.categoriesOf(it, user) }
            .filter { (from == null || it.date >= from) && (to == null || it.date <= to) }
            .sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val limit = query("limit")?.toIntOrNull() ?: 20
        val page = mine.drop(after).take(limit)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { paymentOf(it, user) })
    }

    authPlus("GET", "gateway/v3/active/services/me/current") { services(SERVICES) }

    // the savings plans' products and totals (Savings.kt); the flexben credit (Flexben.kt); the Plus subscription (Plus.kt)
    authPlus("GET", "gateway/v3.2/active/invest/profile/me") { investProfileOf(user) }
    authPlus("GET", "gateway/v3.2/active/profiles/me/welfare_flexben") { flexbenProfileOf(user) }

    authPlus("POST", "gateway/v3/active/certificates") {
        val request = json()
        val ssl = issue(device, request.get("cert_ssl")?.asString, ssl = true)
        val app = issue(device, request.get("cert_app")?.asString, ssl = false)
        val plain = com.google.gson.Gson().toJson(mapOf("cert_ssl" to ssl, "cert_app" to app)).toByteArray()
        mapOf("encrypted" to Crypto.base64(Crypto.encrypt(device.keys(device.sequence).kSess, plain)))
    }
}

private val CATEGORIES = listOf(
    Triple("FOOD", "Ristoranti e bar", "Food and drinks"),
    Triple("SHOPPING", "Negozi", "Shopping"),
    Triple("SERVICES", "Servizi", "Services"),
    Triple("HEALTH", "Salute", "Health"),
)

/** The user of the path's uid: only one's own. */
private fun Call.ownProfile(uid: String): User = user.takeIf { it.id == uid } ?: Refuse.notFound("profile $uid")

/**
 * The services of the services tab (the app's Service types), each with the type of its handler:
 * the public payments go through a technical shop, the others through the app's own screens. Gift
 * cards are sold in each country, the others in Italy only.
 */
private val SERVICES = listOf("PAGO_PA" to "TECHNICAL_SHOP", "ROAD_TAXES" to "TECHNICAL_SHOP", "POSTAL_SLIP" to "TECHNICAL_SHOP",
    "MOBILE_TOP_UP" to null, "GIFT_CARDS" to null)

/** A page of [services] in the country that the app names (Italy by default). */
private fun Call.services(services: List<Pair<String, String?>>): Map<String, Any> {
    val country = query("current_country") ?: "IT"
    return mapOf("has_more" to false, "data" to services.filter { country == "IT" || it.first == "GIFT_CARDS" }.map { (type, handler) ->
        mapOf("id" to "${type}__$country", "type" to type, "country" to country, "status" to "AVAILABLE", "version" to 1, "highlight" to false,
            "handler" to mapOf("id" to "$type-handler", "type" to handler))
    })
}

/**
 * A payment as [viewer] sees it: the other user as the actor, the direction from his side; a payment of
 * another kind (to a shop, of a notice, ...) has its own actor (paymentKindOf).
 */
fun Call.paymentOf(transaction: Transaction, viewer: User): Map<String, Any?> {
    val outgoing = transaction.from == viewer.id
    val other = store.users[if (outgoing) transaction.to else transaction.from]
    val payment = mapOf(
        "id" to transaction.id,
        "amount_unit" to transaction.amount,
        "currency" to "EUR",
        "transaction_date" to transaction.date.toString(),
        "type" to "P2P",
        "operation_direction" to if (outgoing) "OUT" else "IN",
        "state" to "APPROVED",
        "owner" to viewer.id,
        "description" to transaction.description,
        "balance_amount_unit" to transaction.balances[viewer.id],
        // between users, the words sent with the payment are its first comment, the payer's, as the receipt and the rows read them
        "transaction_comments" to mapOf("has_more" to false, "data" to listOfNotNull(transaction.description.takeIf { it.isNotBlank() && other != null }?.let {
            mapOf("id" to "${transaction.id}-comment", "data" to it, "type" to "TEXT", "comment_date" to transaction.date.toString(), "actor_id" to transaction.from)
        }) + transaction.comments.map { commentOf(it) }),
        "actor" to mapOf("id" to other?.id, "name" to other?.name, "surname" to other?.surname, "phone_number" to other?.phone,
            "actor_type" to "CUSTOMER", "payload" to mapOf("contact_capabilities" to listOf("SEND_PAYMENT", "REQUEST_PAYMENT"))),
    )
    return payment + paymentKindOf(transaction, viewer)
}

/** The profile as profiles/me gives it: the user's data, status, required actions and balances (cents). */
fun profileOf(user: User): Map<String, Any?> = mapOf(
    "id" to user.id,
    "name" to user.name,
    "surname" to user.surname,
    "phone_number" to user.phone,
    "email" to user.email,
    "email_verified" to ("verify_email" !in user.requiredActions),
    "profile_pictures" to mapOf("has_more" to false, "data" to user.pictures.map { mapOf("url" to "bucket/$it", "original" to true) }),
    // the app's Gson reads a LocalDate by its fields
    "birth_date" to user.birth?.date?.let { mapOf("year" to it.year, "month" to it.monthValue, "day" to it.dayOfMonth) },
    "birth_place" to user.birth?.city,
    "birth_country" to user.birth?.country,
    "gender" to user.birth?.gender,
    "citizenship" to user.birth?.citizenship,
    "status" to user.status,
    "required_actions" to user.requiredActions,
    "unseen_elements" to emptyList<String>(),
    "qr_code_identifier" to user.id,
    "satistag" to user.satistag,
    "account" to mapOf(
        "balance_wallet" to user.balanceWallet,
        "balance_promo" to user.balancePromo,
        "balance_saving" to 0,
        "currency" to "EUR",
        "can_pay" to (user.status == "ENABLE"),
        "can_receive" to (user.status == "ENABLE"),
        "status" to user.status,
        "state" to if (user.status == "ENABLE") user.accountState else "REGISTRATION",
        "has_ever_set_budget" to (user.status == "ENABLE" && user.accountState == "ACTIVE"),
        "can_change_top_up" to (user.status == "ENABLE"),
        "top_up_balance" to user.budget.amount,
        // how the wallet is topped up; none is set up here
        "top_up_type" to "NONE",
    ),
    "availability" to availabilityOf(user),
    "registration" to mapOf("position" to user.createdAt.epochSecond),
) + personalDataOf(user) + welfareOf(user)

/** Compares dotted versions number by number: "4.9.0" is before "4.26.0". */
private fun compareVersions(a: String, b: String): Int {
    val left = a.split('.').map { it.toIntOrNull() ?: 0 }
    val right = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(left.size, right.size)) {
        val order = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
        if (order != 0) return order
    }
    return 0
}
