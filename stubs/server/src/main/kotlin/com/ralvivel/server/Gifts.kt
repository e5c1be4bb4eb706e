package com.ralvivel.server

/*
 * Stands in for the gateway's gifts ("red envelopes", Auth+ client) and for the GIPHY API that the
 * app's GIF picker and payment comments fetch (Wally side, no certificate: the GIPHY stand-in's
 * address is this server's giphy/). An envelope takes its money from the sender when it is made
 * and holds it: the receiver opens it from its date on (the money and the payment reach him), or
 * the sender deletes it before (the money comes back); the sender may change its message and theme
 * meanwhile. The GIFs are a small catalogue, searched by title and tags, each drawn as one solid
 * colour.
 */

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import javax.imageio.ImageIO

/** An envelope of [amount] cents from [sender] to [receiver]: CREATED, then OPENED, or CANCELED by its sender. */
class RedEnvelope(val id: String, val sender: User, val receiver: User, val amount: Long, var message: String?, var layout: String, val availableFrom: Instant, val date: Instant) {
    var status = "CREATED"
    var openedAt: Instant? = null
    var transaction: Transaction? = null
    var version = 1L
}

/** A GIF of the GIPHY stand-in's catalogue, drawn in [color]. */
class Gif(val id: String, val title: String, val tags: List<String>, val color: Int)

fun Routes.gifts() {
    authPlus("POST", "gateway/v3/active/services/red_envelopes") {
        val request = json()
        val receiver = request.get("receiver_uid")?.asString?.let { store.users[it] } ?: Refuse.notFound("receiver")
        if (receiver == user || receiver.status != "ENABLE") throw Refusal(162, 400, "The consumer cannot receive a red envelope")
        val amount = request.get("amount_unit")?.asLong ?: Refuse.badRequest("amount_unit missing")
        if (amount <= 0) Refuse.invalidAmount()
        // the welcome bonus can't be given: the wallet's own balance must hold it
        if (amount > user.balanceWallet) {
            if (amount <= user.balanceWallet + user.balancePromo) throw Refusal(161, 400, "The Welcome Bonus can't be used for a gift")
            Refuse.invalidAmount()
        }
        val availableFrom = request.get("available_date")?.takeUnless { it.isJsonNull }?.asString
            ?.let { runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull() } ?: Instant.now()
        user.balanceWallet -= amount
        val envelope = RedEnvelope(UUID.randomUUID().toString(), user, receiver, amount, request.textOf("message"),
            request.textOf("layout").orEmpty(), availableFrom, Instant.now())
        store.redEnvelopes[envelope.id] = envelope
        envelopeOf(envelope, user)
    }

    // the user's envelopes, received (IN) or sent (OUT), newest first
    authPlus("GET", "gateway/v3/active/services/red_envelopes") {
        val direction = query("direction")
        val mine = store.redEnvelopes.values.filter {
            (direction != "OUT" && it.receiver == user) || (direction != "IN" && it.sender == user)
        }.sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { envelopeOf(it, user) })
    }

    authPlus("GET", "gateway/v3/active/services/red_envelopes/{uid}") { envelopeOf(ownEnvelope(params[0]), user) }

    // OPEN: the receiver takes the money; EDIT: the sender changes the message and the theme
    authPlus("PATCH", "gateway/v3/active/services/red_envelopes/{uid}") {
        val envelope = ownEnvelope(params[0])
        val request = json()
        if (envelope.status != "CREATED") Refuse.paymentNotAllowed()
        when (request.get("action")?.asString) {
            "OPEN" -> {
                if (envelope.receiver != user) Refuse.paymentNotAllowed()
                if (envelope.availableFrom.isAfter(Instant.now())) throw Refusal(163, 400, "The red envelope cannot be opened")
                user.balanceWallet += envelope.amount
                envelope.transaction = Transaction(UUID.randomUUID().toString(), envelope.sender.id, user.id, envelope.amount, envelope.message.orEmpty(), Instant.now())
                    .also { store.transactions += it }
                envelope.status = "OPENED"
                envelope.openedAt = Instant.now()
            }
            "EDIT" -> {
                if (envelope.sender != user) Refuse.paymentNotAllowed()
                request.textOf("message")?.let { envelope.message = it }
                request.textOf("layout")?.let { envelope.layout = it }
            }
            else -> Refuse.badRequest("action must be OPEN or EDIT")
        }
        envelope.version++
        envelopeOf(envelope, user)
    }

    // the sender takes back an envelope not yet opened
    authPlus("DELETE", "gateway/v3/active/services/red_envelopes/{uid}") {
        val envelope = ownEnvelope(params[0])
        if (envelope.sender != user || envelope.status != "CREATED") Refuse.paymentNotAllowed()
        envelope.status = "CANCELED"
        user.balanceWallet += envelope.amount
        null
    }

    wally("GET", "giphy/v1/gifs/trending") { gifsOf(store.gifs) }

    wally("GET", "giphy/v1/gifs/search") {
        val words = query("q").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        gifsOf(store.gifs.filter { gif -> words.all { word -> word in gif.title.lowercase() || gif.tags.any { it.startsWith(word) } } })
    }

    wally("GET", "giphy/v1/gifs/{id}") {
        mapOf("data" to gifOf(store.gifs.firstOrNull { it.id == params[0] } ?: giphyNotFound(params[0])), "meta" to meta(200))
    }

    // the picture of a GIF: one frame of its colour
    wally("GET", "giphy/media/{file}") {
        val gif = store.gifs.firstOrNull { it.id == params[0].substringBefore('.') } ?: giphyNotFound(params[0])
        val image = BufferedImage(GIF_SIZE, GIF_SIZE, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(gif.color); fillRect(0, 0, GIF_SIZE, GIF_SIZE); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
    }
}

private const val GIF_SIZE = 200

private fun JsonObject.textOf(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

private fun giphyNotFound(id: String): Nothing = throw Refusal(404, 404, "GIF $id not found")

private fun Call.ownEnvelope(id: String): RedEnvelope =
    store.redEnvelopes[id]?.takeIf { it.sender == user || it.receiver == user } ?: Refuse.notFound("red envelope $id")

/** An envelope as [viewer] sees it (RedEnvelopeResponse): the other user as its actor. */
private fun envelopeOf(envelope: RedEnvelope, viewer: User): Map<String, Any?> {
    val incoming = envelope.receiver == viewer
    val other = if (incoming) envelope.sender else envelope.receiver
    return mapOf(
        "id" to envelope.id,
        "actor" to mapOf("id" to other.id, "name" to other.name, "surname" to other.surname, "phone_number" to other.phone,
            "actor_type" to "RED_ENVELOPE", "payload" to mapOf("uid" to envelope.id, "status" to envelope.status, "direction" to if (incoming) "IN" else "OUT",
                "insert_date" to envelope.date.toString(), "open_date" to envelope.openedAt?.toString())),
        "payment_uid" to envelope.transaction?.id,
        "direction" to if (incoming) "IN" else "OUT",
        "status" to envelope.status,
        "layout" to envelope.layout,
        "message" to envelope.message,
        "comments" to mapOf("has_more" to false, "data" to envelope.transaction?.comments.orEmpty().map { commentOf(it) }),
        "amount_unit" to envelope.amount,
        "currency" to "EUR",
        "insert_date" to envelope.date.toString(),
        "availability_date" to envelope.availableFrom.toString(),
        "opening_date" to envelope.openedAt?.toString(),
        "expiration_date" to envelope.availableFrom.plus(30, ChronoUnit.DAYS).toString(),
        "version" to envelope.version,
    )
}

private fun meta(status: Int) = mapOf("status" to status, "msg" to "OK", "response_id" to UUID.randomUUID().toString())

/** A GIF as GIPHY's Media reads it, its renditions the picture that giphy/media gives. */
private fun Call.gifOf(gif: Gif): Map<String, Any?> {
    val url = "https://${header("Host")}/giphy/media/${gif.id}.gif"
    val rendition = mapOf("url" to url, "width" to "$GIF_SIZE", "height" to "$GIF_SIZE")
    return mapOf("id" to gif.id, "type" to "gif", "title" to gif.title, "url" to url, "tags" to gif.tags,
        "images" to mapOf("original" to rendition, "fixed_width" to rendition, "fixed_height" to rendition, "downsized" to rendition,
            "fixed_width_downsampled" to rendition, "fixed_height_small" to rendition, "preview_gif" to rendition))
}

private fun Call.gifsOf(gifs: List<Gif>): Map<String, Any?> = mapOf(
    "data" to gifs.map { gifOf(it) },
    "pagination" to mapOf("total_count" to gifs.size, "count" to gifs.size, "offset" to 0),
    "meta" to meta(200),
)
