package com.ralvivel.server

/*
 * Stands in for the gateway's fidelity cards (the consumer_loyalty_cards service, Auth+ client): the
 * cards that the user keeps, listed oldest first, added with their code, encoding, label and colour,
 * changed (a favourite, a note) and deleted. A card needs its code and label.
 */

import java.util.UUID

private const val CARDS = "active/services/{consumer}/consumer_loyalty_cards/loyalty_cards"

fun Routes.loyaltyCards() {
    authPlus("GET", "gateway/v3/$CARDS") {
        val cards = owner().loyaltyCards
        val after = query("starting_after")?.let { id -> cards.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = cards.drop(after).take(query("limit")?.toIntOrNull() ?: 50)
        mapOf("has_more" to (after + page.size < cards.size), "data" to page.map { cardOf(it) })
    }

    authPlus("POST", "gateway/v3/$CARDS") {
        val card = LoyaltyCard(UUID.randomUUID().toString(), "", "", "", "", null, false)
        edit(card)
        owner().loyaltyCards += card
        cardOf(card)
    }

    authPlus("GET", "gateway/v3/$CARDS/{card}") { cardOf(card()) }

    authPlus("PATCH", "gateway/v3/$CARDS/{card}") { card().also { edit(it) }.let { cardOf(it) } }

    authPlus("DELETE", "gateway/v3.0/$CARDS/{card}") {
        owner().loyaltyCards -= card()
        null
    }
}

/** The user of the path ({uid}): only one's own (loyalty cards, satistags, the budget's top-ups). */
fun Call.owner(): User = user.takeIf { it.id == params[0] } ?: Refuse.notFound("profile ${params[0]}")

private fun Call.card(): LoyaltyCard = owner().loyaltyCards.firstOrNull { it.id == params[1] } ?: Refuse.notFound("loyalty card ${params[1]}")

/** Sets the card's fields from the request; a card with no code or label is refused. */
private fun Call.edit(card: LoyaltyCard) {
    val request = json()
    fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString
    val code = field("code")?.trim().orEmpty()
    val label = field("label")?.trim().orEmpty()
    if (code.isEmpty()) Refuse.badRequest("code missing")
    if (label.isEmpty()) Refuse.badRequest("label missing")
    card.code = code
    card.label = label
    card.encoding = field("encoding_type")?.takeIf { it.isNotEmpty() } ?: "CODE_128"
    card.color = field("color_code").orEmpty()
    card.note = field("note")
    card.favourite = request.get("favourite")?.asBoolean ?: false
}

private fun cardOf(card: LoyaltyCard) = mapOf("id" to card.id, "code" to card.code, "encoding_type" to card.encoding, "label" to card.label,
    "color_code" to card.color, "note" to card.note, "favourite" to card.favourite)
