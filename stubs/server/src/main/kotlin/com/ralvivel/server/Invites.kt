package com.ralvivel.server

/*
 * Stands in for the gateway's invitations (Auth+ client): each user's own invitation code, which a new
 * user enters after the signup (then both take the reward once the guest has paid once); the
 * invitations' summary and the guests who entered the code; and the campaign for inviting shops, with
 * the shops that joined on the user's invitation and whether each has taken its first payment.
 */

import java.time.Instant

/** What an invitation gives the inviter and the guest (cents). */
const val INVITE_REWARD = 500L

/** The reward for a shop that joins on the user's invitation and takes its first payment (cents). */
private const val SHOP_INVITE_REWARD = 2_000L

/** A user's own invitation code: the first letters of their name and of their id. */
fun inviteCodeOf(user: User): String = (user.name.filter { it.isLetter() }.take(4) + user.id.filter { it.isLetterOrDigit() }.take(4)).uppercase()

/** The invitation's code as profiles/me gives it (its promo). */
fun invitationOf(user: User): Map<String, Any?> = mapOf("code" to inviteCodeOf(user), "reward_amount" to INVITE_REWARD, "reward_currency" to "EUR")

/** The user whose invitation code [code] is, who now has [guest] as a guest; null if it is nobody's. */
fun Store.acceptInvitation(code: String, guest: User): Promo? {
    val inviter = users.values.firstOrNull { inviteCodeOf(it) == code && it != guest } ?: return null
    inviteMatches += InviteMatch(java.util.UUID.randomUUID().toString(), inviter, guest, Instant.now())
    return Promo(code, INVITE_REWARD)
}

fun Routes.invites() {
    authPlus("GET", "gateway/v3/active/promo") {
        val matches = store.inviteMatches.filter { it.inviter == user }
        mapOf("id" to inviteCodeOf(user), "reward_amount_unit" to INVITE_REWARD, "invited" to matches.size,
            "subscribed" to matches.count { it.guest.status == "ENABLE" },
            "total_bonus_amount_unit" to matches.count { hasPaid(it.guest) } * INVITE_REWARD, "currency" to "EUR",
            "reward_issuing_mode" to "FIRST_PAYMENT", "guest_reward_amount_unit" to INVITE_REWARD,
            "campaign_end_date" to null, "reward_condition" to mapOf("payment_count_min" to 1))
    }

    authPlus("GET", "gateway/v3.2/active/promo_matches") {
        val matches = store.inviteMatches.filter { it.inviter == user }.sortedByDescending { it.date }
        page(matches, { it.id }) { match ->
            val paid = hasPaid(match.guest)
            mapOf("id" to match.id, "phone_number" to match.guest.phone, "match_date" to match.date.toString(),
                "registration" to mapOf("date" to match.guest.createdAt.toString(), "status" to if (match.guest.status == "ENABLE") "DONE" else "PENDING"),
                "reward" to mapOf("amount_unit" to INVITE_REWARD, "currency" to "EUR", "status" to if (paid) "DONE" else "PENDING",
                    "conditions" to mapOf("payment_count_min" to 1, "payment_count" to paymentsOf(match.guest))))
        }
    }

    // the campaign for inviting shops: the user's link for a shop, and the shops that joined on it
    authPlus("GET", "gateway/v3/active/cgm/{uid}") {
        val matches = shopMatchesOf(params[0])
        mapOf("id" to user.id,
            "active_campaign" to mapOf("id" to "invite-shops", "landing_page_url" to "https://web.payapp.example/business/invite",
                "reward" to mapOf("id" to "invite-shops", "type" to "CASHBACK", "amount_unit" to SHOP_INVITE_REWARD, "currency" to "EUR")),
            "pending_invites_number" to matches.count { firstPaymentOf(it) == null },
            "reward_total_amount_unit" to matches.count { firstPaymentOf(it) != null } * SHOP_INVITE_REWARD,
            "reward_total_amount_unit_currency" to "EUR",
            "matches" to mapOf("has_more" to false, "data" to matches.map { shopMatchOf(it) }))
    }

    authPlus("GET", "gateway/v3/active/cgm/{uid}/matches") { page(shopMatchesOf(params[0]), { it.id }) { shopMatchOf(it) } }

    authPlus("GET", "gateway/v3/active/cgm/{uid}/matches/{matchId}") {
        shopMatchOf(shopMatchesOf(params[0]).firstOrNull { it.id == params[1] } ?: Refuse.notFound("match ${params[1]}"))
    }
}

private fun Call.paymentsOf(user: User) = store.transactions.count { it.from == user.id }

private fun Call.hasPaid(user: User) = paymentsOf(user) > 0

/** The shops that joined on the invitation of the user that the path names, who must be the caller. */
private fun Call.shopMatchesOf(id: String): List<ShopMatch> {
    if (id != user.id && id != "me") Refuse.notFound("profile $id")
    return store.shopMatches.filter { it.inviter == user }.sortedByDescending { it.date }
}

/** The first payment that the shop took after it joined. */
private fun Call.firstPaymentOf(match: ShopMatch): Transaction? =
    store.transactions.filter { it.to == match.shop.id && it.date.isAfter(match.date) }.minByOrNull { it.date }

private fun Call.shopMatchOf(match: ShopMatch): Map<String, Any?> {
    val first = firstPaymentOf(match)
    return mapOf("id" to match.id, "merchant_id" to match.shop.id, "shop_id" to match.shop.id, "shop_name" to match.shop.name,
        "shop_address" to mapOf("city" to match.shop.city), "shop_image" to null, "match_date" to match.date.toString(),
        "enabled_date" to match.date.toString(), "first_transaction_date" to first?.date?.toString(),
        "reward" to mapOf("id" to match.id, "type" to "CASHBACK", "amount_unit" to SHOP_INVITE_REWARD, "currency" to "EUR"),
        "status" to if (first != null) "DONE" else "CREATED")
}

/** A page of [items] after the query's starting_after, as the app's lists read it. */
private fun <T> Call.page(items: List<T>, id: (T) -> String, map: (T) -> Map<String, Any?>): Map<String, Any?> {
    val after = query("starting_after")?.let { cursor -> items.indexOfFirst { id(it) == cursor } + 1 } ?: 0
    val page = items.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
    return mapOf("has_more" to (after + page.size < items.size), "data" to page.map(map))
}
