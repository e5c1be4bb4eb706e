package com.ralvivel.server

/*
 * Stands in for the gateway's loyalty programme (Auth+ client). A user ELIGIBLE for it joins by
 * signing its terms (a document template of the language asked for) and is then ENABLED. Points:
 * one a euro of each payment to a shop since joining, the points of the movements kept (those of
 * before, prizes claimed); the balance sets the level (the programme's six levels, by their lower
 * bound), and each level reached above the first offers its prize of points, claimed once. The
 * budget bonus: its tiers by the budget's amount, which the user joins (budget_status ENABLED).
 * A shop may give more points a euro (its multiplier, in hundredths); once the balance reaches the
 * first level, the points pay for a payment to a shop, [POINT_VALUE] cents each.
 */

import java.time.Instant
import java.util.UUID

/** A level of the programme: from [lowerBound] points to the next level's, with its prize of points on reaching it. */
class LoyaltyLevel(val sequence: Int, val name: String, val lowerBound: Long, val prize: Long?) {
    val id = "level-${name.lowercase()}"
    val prizeId = "prize-${name.lowercase()}"
}

val LOYALTY_LEVELS = listOf(
    LoyaltyLevel(0, "INITIAL", 0, null),
    LoyaltyLevel(1, "PEARL", 50, 10),
    LoyaltyLevel(2, "SAPPHIRE", 150, 25),
    LoyaltyLevel(3, "EMERALD", 400, 50),
    LoyaltyLevel(4, "RUBY", 1_000, 100),
    LoyaltyLevel(5, "DIAMOND", 2_500, 250),
)

/** The budget bonus's tiers: a budget (cents) from which the points a payment earns are multiplied by the reward. */
private val BUDGET_TIERS = listOf(5_000L to 2L, 15_000L to 3L, 30_000L to 5L)

fun Routes.loyalty() {
    authPlus("GET", "gateway/v3/active/profiles/me/loyalty/document_templates") {
        val type = query("type") ?: Refuse.badRequest("type missing")
        val language = query("language")?.takeIf { it in listOf("it", "en") } ?: "it"
        mapOf("id" to "loyalty-${type.lowercase()}-$language", "type" to type, "language" to language, "template_version" to "1",
            "presigned_url" to "https://${header("Host")}/loyalty/documents/${type.lowercase()}_$language.pdf", "version" to 1)
    }

    // the template's document, as its presigned address gives it
    wally("GET", "loyalty/documents/{name}") {
        val (type, language) = Regex("([a-z_]+)_(it|en)\\.pdf").matchEntire(params[0])?.destructured ?: Refuse.notFound(params[0])
        pdf(if (language == "it") "Programma fedelta: ${type.replace('_', ' ')}" else "Loyalty programme: ${type.replace('_', ' ')}")
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/loyalty/sign") {
        val member = member()
        if (params[0] != user.id) Refuse.notFound("profile ${params[0]}")
        val template = json().get("document_template_id")?.asString ?: Refuse.badRequest("document_template_id missing")
        if (!template.startsWith("loyalty-terms_and_conditions-")) Refuse.notFound("document template $template")
        if (member.status != "ELIGIBLE") Refuse.badRequest("not eligible to join")
        member.status = "ENABLED"
        member.since = Instant.now()
        null
    }

    authPlus("GET", "gateway/v3.1/active/profiles/me/loyalty/levels") {
        mapOf("has_more" to false, "data" to LOYALTY_LEVELS.mapIndexed { i, level ->
            val next = LOYALTY_LEVELS.getOrNull(i + 1)
            mapOf("id" to level.id, "sequence_number" to level.sequence, "name" to level.name,
                "previous_level_id" to LOYALTY_LEVELS.getOrNull(i - 1)?.id, "next_level_id" to next?.id,
                "lower_bound" to level.lowerBound, "upper_bound" to next?.lowerBound, "version" to 1,
                "prize" to level.prize?.let { mapOf("id" to level.prizeId, "type" to "POINTS", "amount" to it, "version" to 1) })
        })
    }

    authPlus("GET", "gateway/v3/active/profiles/me/loyalty/homepage") {
        val balance = enabled().let { balanceOf(it) }
        val level = levelOf(balance)
        mapOf("consumer_id" to user.id, "balance" to balance, "featured_services" to emptyList<Any>(),
            "tier" to mapOf("level" to level.sequence, "upper_bound" to LOYALTY_LEVELS.getOrNull(level.sequence + 1)?.lowerBound))
    }

    authPlus("GET", "gateway/v3.1/active/profiles/me/loyalty/consumer_prizes") {
        val status = query("status")
        mapOf("has_more" to false, "data" to prizesOf(enabled()).filter { status == null || it["status"] == status })
    }

    authPlus("POST", "gateway/v3.1/active/profiles/me/loyalty/consumer_prizes/{id}/claim") {
        val member = enabled()
        val prize = prizesOf(member).firstOrNull { it["id"] == params[0] } ?: Refuse.notFound("prize ${params[0]}")
        if (prize["status"] == "CLAIMED") Refuse.badRequest("prize already claimed")
        val level = LOYALTY_LEVELS.single { it.sequence == prize["level_sequence_number"] }
        member.claimed += level.sequence
        member.movements += LoyaltyMovement(UUID.randomUUID().toString(), "PRIZE", level.prize!!, Instant.now(), prize = prize)
        null
    }

    authPlus("GET", "gateway/v3/active/profiles/me/loyalty/movements") {
        val movements = movementsOf(enabled())
        val after = query("starting_after")?.let { id -> movements.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = movements.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < movements.size), "data" to page.map { movement ->
            mapOf("id" to movement.id, "movement_type" to movement.type, "multiplier" to (movement.shop?.loyaltyMultiplier ?: 100), "total_points" to movement.points,
                "discount_amount_unit" to 0, "prize" to movement.prize,
                "shop" to movement.shop?.let { mapOf("name" to it.name, "categories" to listOf(it.category), "image" to null) },
                "payment" to mapOf("date" to movement.date.toString(), "operation_direction" to if (movement.points < 0) "OUT" else "IN",
                    "amount_unit" to movement.amount, "currency" to "EUR"))
        })
    }

    authPlus("GET", "gateway/v3/active/profiles/me/loyalty/consumer_activities") {
        val movements = movementsOf(enabled())
        mapOf("has_more" to false, "data" to listOf(
            mapOf("id" to "${user.id}-earn", "consumer_id" to user.id, "entity_type" to "EARN", "metric_value" to movements.filter { it.points > 0 }.sumOf { it.points }),
            mapOf("id" to "${user.id}-redeem", "consumer_id" to user.id, "entity_type" to "REDEEM", "metric_value" to -movements.filter { it.points < 0 }.sumOf { it.points }),
        ))
    }

    authPlus("GET", "gateway/v3/active/profiles/me/loyalty/budget_bonuses") {
        val period = query("period") ?: Refuse.badRequest("period missing")
        val member = enabled()
        mapOf("has_more" to false, "data" to listOf(mapOf("status" to if (member.budgetBonus == "NOT_ALLOWED") "NOT_ALLOWED" else "ENABLED",
            "feature" to "BUDGET",
            "limitations" to mapOf("minimum_payment_amount" to 500, "maximum_monthly_payments" to 10, "maximum_daily_payments_per_shop" to 1),
            "tiers" to BUDGET_TIERS.map { (threshold, reward) ->
                mapOf("lower_threshold" to threshold, "period" to period, "reward_basis" to "FIXED", "reward_amount" to reward)
            })))
    }

    authPlus("POST", "gateway/v3.1/active/profiles/me/loyalty/bonus/activate") {
        val member = enabled()
        if (json().get("feature")?.asString != "BUDGET") Refuse.badRequest("feature unknown")
        if (member.budgetBonus == "NOT_ALLOWED") Refuse.badRequest("bonus not allowed")
        member.budgetBonus = "ENABLED"
        null
    }
}

/** The profile's loyalty, as profiles/me gives it: none for a user outside the programme. */
fun Store.loyaltyOf(user: User): Map<String, Any?> {
    val member = user.loyalty ?: return emptyMap()
    val balance = balanceOf(member)
    val level = levelOf(balance)
    return mapOf("loyalty" to mapOf("status" to member.status, "balance" to balance,
        "next_prize_id" to LOYALTY_LEVELS.firstOrNull { it.lowerBound > balance }?.prizeId,
        "level" to mapOf("id" to level.id, "sequence_number" to level.sequence, "name" to level.name, "lower_bound" to level.lowerBound),
        "bonus_features" to mapOf("budget_status" to member.budgetBonus)))
}

private fun Call.member(): LoyaltyMember = user.loyalty ?: Refuse.notFound("loyalty of ${user.id}")

/** The programme's member that has joined it. */
private fun Call.enabled(): LoyaltyMember = member().takeIf { it.status == "ENABLED" } ?: Refuse.notFound("loyalty of ${user.id}")

private fun Call.balanceOf(member: LoyaltyMember) = store.balanceOf(member)

private fun Store.balanceOf(member: LoyaltyMember) = movementsOf(member).sumOf { it.points }

private fun levelOf(balance: Long) = LOYALTY_LEVELS.last { it.lowerBound <= balance }

/** The movements kept and the points of each payment to a shop since joining, newest first. */
private fun Call.movementsOf(member: LoyaltyMember) = store.movementsOf(member)

private fun Store.movementsOf(member: LoyaltyMember): List<LoyaltyMovement> {
    val since = member.since ?: return member.movements.sortedByDescending { it.date }
    val payments = transactions.filter { it.from == member.user.id && it.date >= since && it.amount >= 100 }.mapNotNull { payment ->
        shops[payment.to]?.let { LoyaltyMovement(payment.id, "EARN", payment.amount / 100 * it.loyaltyMultiplier / 100, payment.date, it, payment.amount) }
    }
    return (member.movements + payments).sortedByDescending { it.date }
}

/** A prize for each level above the first that the points have reached: UNCLAIMED until claimed. */
private fun Call.prizesOf(member: LoyaltyMember): List<Map<String, Any?>> {
    val earned = movementsOf(member).filter { it.points > 0 }.sumOf { it.points }
    return LOYALTY_LEVELS.filter { it.prize != null && it.lowerBound <= earned }.map { level ->
        mapOf("id" to "${user.id}-${level.prizeId}", "consumer_id" to user.id, "prize_id" to level.prizeId, "prize_amount" to level.prize,
            "level_sequence_number" to level.sequence, "status" to if (level.sequence in member.claimed) "CLAIMED" else "UNCLAIMED")
    }
}

/** What a point pays (cents). */
const val POINT_VALUE = 10L

/** The cents that the member's points take off a payment of [amount], and the points that they cost: none below the first level. */
fun Store.pointsToPay(user: User, amount: Long): Pair<Long, Long> {
    val member = user.loyalty?.takeIf { it.status == "ENABLED" } ?: return 0L to 0L
    val balance = balanceOf(member)
    if (balance < LOYALTY_LEVELS[1].lowerBound) return 0L to 0L
    val discount = minOf(amount, balance * POINT_VALUE)
    return discount to (discount + POINT_VALUE - 1) / POINT_VALUE
}

/** The loyalty part of a payment of [amount] to [shop] (LoyaltyDiscountDto): none for a user outside the programme. */
fun Store.loyaltyDiscountOf(user: User, shop: Shop, amount: Long): Map<String, Any?>? {
    val member = user.loyalty ?: return null
    val (discount, points) = pointsToPay(user, amount)
    return mapOf("multiplier" to shop.loyaltyMultiplier, "balance" to balanceOf(member).takeIf { member.status == "ENABLED" }, "boost" to null,
        "satispoints" to points, "discount_amount_unit" to discount, "discounted_amount_unit" to amount - discount,
        "redeem_threshold" to LOYALTY_LEVELS[1].lowerBound)
}
