package com.ralvivel.server

/*
 * Stands in for the gateway's PIN service (the app's AuthDataSource: status, nonce, verify), which
 * unlocks a registered device: the app proves the PIN with SHA-256 of the server's nonce, its own
 * nonce and the PIN, and gets back its half of kSafe and the sequence of a new session. Wrong PINs
 * count per user; each third in a row locks the PIN for a while (the anti-hammering data).
 */

import java.time.Instant

private const val WRONG_PINS_BEFORE_LOCK = 3
private const val LOCK_SECONDS = 60L

fun Routes.pin() {
    wally("GET", "gateway/v3/pin/status/{accessKey}") {
        val device = registered()
        mapOf("nonce" to device.pinNonce, "consumer_wrong_pin_response_bean" to lock(store.userOf(device)))
    }

    wally("GET", "gateway/v3/pin/nonce/{accessKey}") {
        val device = registered()
        device.pinNonce = Crypto.nonce()
        mapOf("nonce" to device.pinNonce, "consumer_wrong_pin_response_bean" to lock(store.userOf(device)))
    }

    wally("POST", "gateway/v3/pin/verify/{accessKey}") {
        val device = registered()
        val request = json()
        val serverNonce = device.pinNonce ?: Refuse.nonceIncorrect()
        device.pinNonce = null
        val clientNonce = request.get("nonce")?.asString.orEmpty()
        val proof = request.get("data")?.asString.orEmpty()
        store.checkPin(store.userOf(device)) { pin ->
            Crypto.base64(Crypto.sha256("${serverNonce}__${clientNonce}__$pin".toByteArray())) == proof
        }
        device.sequence++
        mapOf("type" to "PIN", "nonce" to Crypto.nonce().also { device.unlockNonce = it }, "k_safe" to device.kSafeHalf, "sequence" to device.sequence)
    }
}

/** The device of the path's access key, once the handshake has registered it. */
private fun Call.registered(): Device = store.devices[params[0]]?.takeIf { it.registered } ?: Refuse.unauthorized()

/** The anti-hammering data while the user's PIN is locked, else null. */
private fun lock(user: User): Map<String, Any>? = user.lockedUntil?.takeIf { it.isAfter(Instant.now()) }?.let {
    mapOf("lock" to true, "lock_until_date" to it.toString(), "lock_expire_in" to it.epochSecond - Instant.now().epochSecond)
}

/** Refuses while the PIN is locked or when [right] says no; a right PIN clears the count. */
fun Store.checkPin(user: User, right: (String) -> Boolean) {
    lock(user)?.let { Refuse.wrongPin(it) }
    if (user.pin != null && right(user.pin!!)) {
        user.wrongPins = 0
        user.lockedUntil = null
        return
    }
    user.wrongPins++
    if (user.wrongPins % WRONG_PINS_BEFORE_LOCK == 0) {
        user.lockedUntil = Instant.now().plusSeconds(LOCK_SECONDS * (user.wrongPins / WRONG_PINS_BEFORE_LOCK))
    }
    Refuse.wrongPin(lock(user))
}

fun Store.checkPin(user: User, pin: String) = checkPin(user) { it == pin }
