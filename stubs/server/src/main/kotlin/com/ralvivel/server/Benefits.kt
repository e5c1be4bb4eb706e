package com.ralvivel.server

/*
 * Stands in for the gateway's employer welfare services (Auth+ client): the pairing of the user with
 * an employer by the code that the employer handed out, the employers paired and their unpairing;
 * the meal vouchers and fringe-benefit credits that a paired employer gives, their totals in the
 * profile; the fringe benefits' affiliated merchants (physical, online), a merchant's shops, and the
 * gift cards that fringe credits buy. Each from the store and the user's record in it.
 */

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

/** Wrong pairing codes in a row before the pairing locks, and for how long. */
private const val WRONG_CODES_BEFORE_LOCK = 3
private const val PAIRING_LOCK_SECONDS = 300L

/**
 * An employer of the welfare services: each month it gives its employees [mealVouchers] meal vouchers
 * of [mealVoucherValue] cents each, and [fringeCredit] cents of fringe benefits (none when 0).
 */
class Employer(val id: String, val name: String, val mealVoucherValue: Long, val mealVouchers: Int, val fringeCredit: Long)

/** A code that [employer] handed to one employee, at their business e-mail address; [usedBy] once paired. */
class PairingCode(val code: String, val employer: Employer, val businessEmail: String) {
    var usedBy: User? = null
}

/** A user's pairing with an employer. */
class Employee(val id: String, val employer: Employer, val businessEmail: String)

/**
 * Meal vouchers (MEAL_VOUCHER: [number] vouchers of [amount] cents each) or a fringe-benefit credit
 * (WELFARE_FRINGE: [amount] cents) that an employer gave; [available] vouchers or cents are left.
 */
class BenefitCredit(val id: String, val kind: String, val employer: Employer, val amount: Long, val number: Int, val insertDate: Instant, val expiration: Instant) {
    var available = if (kind == "MEAL_VOUCHER") number.toLong() else amount
}

/** A merchant where fringe credits are spent: PHYSICAL (with its [shops]) or ONLINE (its [website]). */
class Affiliate(val id: String, val name: String, val type: String, val categories: List<String>, val shops: List<Shop>, val website: String?)

/** A user's welfare: the employers paired, the credits they gave, the wrong pairing codes in a row and the lock they led to. */
class Welfare {
    val employees = mutableListOf<Employee>()
    val credits = mutableListOf<BenefitCredit>()
    var wrongCodes = 0
    var lockedUntil: Instant? = null
}

fun Routes.benefits() {
    authPlus("PUT", "gateway/v3.1/active/services/me/employer/pairings") {
        val welfare = user.welfare
        val now = Instant.now()
        welfare.lockedUntil?.takeIf { it.isAfter(now) }?.let { tooManyWrongCodes(it) }
        val code = json().get("pairing_code")?.asString?.trim()?.uppercase() ?: Refuse.badRequest()
        val pairing = store.pairingCodes[code]
        if (pairing == null) {
            if (++welfare.wrongCodes >= WRONG_CODES_BEFORE_LOCK) {
                welfare.wrongCodes = 0
                tooManyWrongCodes(now.plusSeconds(PAIRING_LOCK_SECONDS).also { welfare.lockedUntil = it })
            }
            throw Refusal(239, 400, "The code you entered does not exist.")
        }
        welfare.wrongCodes = 0
        if (pairing.usedBy != null) throw Refusal(238, 400, "The code you entered has already been used.")
        if (user.status != "ENABLE") throw Refusal(242, 400, "Impossible to pair your account with Welfare")
        pairing.usedBy = user
        welfare.employees += Employee(UUID.randomUUID().toString(), pairing.employer, pairing.businessEmail)
        give(user, pairing.employer)
        null
    }

    authPlus("GET", "gateway/v3/active/services/me/employer/employees") {
        if (query("consumer_id") != user.id) Refuse.notFound("consumer ${query("consumer_id")}")
        mapOf("has_more" to false, "data" to user.welfare.employees.map {
            mapOf("id" to it.id, "business_email" to it.businessEmail, "employer" to mapOf("id" to it.employer.id, "name" to it.employer.name),
                "unpairing_enabled" to true)
        })
    }

    authPlus("PUT", "gateway/v3/active/services/me/employer/unpairings") {
        if (query("consumer_id") != user.id) Refuse.notFound("consumer ${query("consumer_id")}")
        val id = json().get("employee_id")?.takeUnless { it.isJsonNull }?.asString
        val employee = user.welfare.employees.firstOrNull { it.id == id } ?: Refuse.notFound("employee $id")
        user.welfare.employees -= employee
        null
    }

    authPlus("GET", "gateway/v3.1/active/services/me/meal_voucher/vouchers") { page(credits(user, "MEAL_VOUCHER")) { it["id"] as String } }
    authPlus("GET", "gateway/v3.1/active/services/me/welfare_fringe/credits") { page(credits(user, "WELFARE_FRINGE")) { it["id"] as String } }

    authPlus("GET", "gateway/v3/active/services/me/welfare_fringe/affiliates") {
        val type = query("type")
        page(store.affiliates.filter { it.type == type }.map { affiliateOf(it) }) { it["id"] as String }
    }

    authPlus("GET", "gateway/v3/active/services/me/welfare_fringe/affiliates/{merchantId}/shops") {
        val affiliate = store.affiliates.firstOrNull { it.id == params[0] } ?: Refuse.notFound("affiliate ${params[0]}")
        page(affiliate.shops.map { storeOf(it) + ("payment_methods" to mapOf("meal_voucher" to false, "welfare_fringe" to true, "bnpl" to false)) }) { it["id"] as String }
    }

    authPlus("GET", "gateway/v3/active/services/me/welfare_fringe/{country}/gift_cards/brands") {
        // the fringe benefits' brands read a FAQ link that the gift cards' own list leaves out; there is none
        page(brandsOf(params[0]).map { brandOf(it) + ("faq_url" to "") }) { it["id"] as String }
    }
}

private fun tooManyWrongCodes(until: Instant): Nothing = throw Refusal(237, 400, "You have entered the wrong code too many times in a row.",
    mapOf("lock" to true, "lock_until_date" to until.toString(), "lock_expire_in" to until.epochSecond - Instant.now().epochSecond))

/** This month's meal vouchers and fringe credit of [employer], given to [user]; they expire at the end of the year. */
private fun give(user: User, employer: Employer) {
    val now = Instant.now()
    val expiration = LocalDate.now(ZoneOffset.UTC).withDayOfYear(1).plusYears(1).atStartOfDay().toInstant(ZoneOffset.UTC)
    if (employer.mealVouchers > 0) {
        user.welfare.credits += BenefitCredit(UUID.randomUUID().toString(), "MEAL_VOUCHER", employer, employer.mealVoucherValue, employer.mealVouchers, now, expiration)
    }
    if (employer.fringeCredit > 0) {
        user.welfare.credits += BenefitCredit(UUID.randomUUID().toString(), "WELFARE_FRINGE", employer, employer.fringeCredit, 1, now, expiration)
    }
}

/** The user's credits of [kind], the latest first, as the app's BenefitActivityDto reads them. */
private fun credits(user: User, kind: String): List<Map<String, Any?>> = user.welfare.credits.filter { it.kind == kind }.sortedByDescending { it.insertDate }.map {
    val vouchers = kind == "MEAL_VOUCHER"
    val availableAmount = if (vouchers) it.available * it.amount else it.available
    mapOf("id" to it.id, "status" to if (it.available > 0) "AVAILABLE" else "COMPLETED", "amount_unit" to it.amount, "currency" to "EUR",
        "available_amount_unit" to availableAmount, "expired_amount_unit" to 0, "burned_amount_unit" to (if (vouchers) it.number * it.amount else it.amount) - availableAmount,
        "insert_date" to it.insertDate.toString(), "expiration_date" to it.expiration.toString(), "employer" to mapOf("name" to it.employer.name),
        "total_number" to it.number, "available_number" to if (vouchers) it.available else null, "expired_number" to 0,
        "burned_number" to if (vouchers) it.number - it.available else null, "source" to if (vouchers) null else "WELFARE_FRINGE")
}

/**
 * The profile's meal_voucher and welfare_fringe: ENROLLED while an employer paired with the user
 * gives it, with the total left of the credits given.
 */
fun welfareOf(user: User): Map<String, Any?> {
    val welfare = user.welfare
    fun enrolled(given: (Employer) -> Boolean) = if (welfare.employees.any { given(it.employer) }) "ENROLLED" else "NOT_ENROLLED"
    val vouchers = welfare.credits.filter { it.kind == "MEAL_VOUCHER" }.sumOf { it.available * it.amount }
    val fringe = welfare.credits.filter { it.kind == "WELFARE_FRINGE" }.sumOf { it.available }
    return mapOf(
        "meal_voucher" to mapOf("voucher_total_available_amount_unit" to vouchers, "currency" to "EUR", "status" to enrolled { it.mealVouchers > 0 }),
        "welfare_fringe" to mapOf("credit_total_available_amount_unit" to fringe, "currency" to "EUR", "status" to enrolled { it.fringeCredit > 0 }),
    )
}

private fun affiliateOf(affiliate: Affiliate): Map<String, Any?> = mapOf(
    "id" to affiliate.id, "name" to affiliate.name, "brand" to affiliate.name, "type" to affiliate.type, "categories" to affiliate.categories,
    "images" to mapOf("has_more" to false, "data" to emptyList<Any>()), "website_url" to affiliate.website)
