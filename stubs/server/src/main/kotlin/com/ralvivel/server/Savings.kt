package com.ralvivel.server

/*
 * Stands in for the gateway's savings plans (the invest profile's savings, Auth+ client): the products
 * that a plan is opened on (a money box, and a money market fund that earns interest), the user's
 * plans with their name, image and rules (goal, recurring deposit, spare change, sharing), money put
 * in from the balance and taken back to it, each move listed in its plan, and closing an empty plan.
 */

import com.google.gson.JsonObject
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

/** A product that plans are opened on, described in Italian and English; [apy] is its annual percentage yield. */
class SavingProduct(val type: String, val name: String, val description: String, val apy: Float, val descriptionEn: String = description)

val SAVING_PRODUCTS = listOf(
    SavingProduct("LIQUIDITY_PLAN", "Salvadanaio", "Metti da parte per un obiettivo, e riprendi quando vuoi", 0f,
        "Set money aside for a goal, and take it back whenever you like"),
    SavingProduct("MONEY_MARKET_FUND", "Conto interessi", "Un fondo monetario che matura interessi ogni giorno", 3.1f,
        "A money market fund that earns interest every day"),
) + FUNDS.map { it.product }

/** Rules that only one of a user's plans may hold; another plan takes one only when the app forces it. */
private val SINGLE_RULES = setOf("SPARE_CHANGE", "CASHBACK", "REMAINING_BALANCE")

private const val SAVINGS = "gateway/v3.1/active/invest/profile/me/savings"

fun Routes.savings() {
    authPlus("POST", SAVINGS) {
        val request = json()
        val product = SAVING_PRODUCTS.firstOrNull { it.type == request.get("product_id")?.asString } ?: Refuse.notFound("product ${request.get("product_id")}")
        if (product.type != "LIQUIDITY_PLAN" && plansOf(user).any { it.product == product.type }) Refuse.badRequest("A plan of ${product.type} exists")
        val name = request.get("name")?.takeUnless { it.isJsonNull }?.asString.orEmpty().ifEmpty { product.name }
        val plan = SavingPlan(UUID.randomUUID().toString(), user, product.type, name, Instant.now())
        // every plan can be shared: its QR code lets others put money in
        plan.rules = listOf(SavingRule(UUID.randomUUID().toString(), "SHARING", null))
        store.savingPlans += plan
        savingOf(plan)
    }

    authPlus("GET", SAVINGS) {
        val types = queryAll("product_types")
        val mine = plansOf(user).filter { types.isEmpty() || it.product in types }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { savingOf(it) })
    }

    authPlus("GET", "$SAVINGS/{saving_id}") { savingOf(plan(params[0])) }

    authPlus("PATCH", "$SAVINGS/{saving_id}") {
        val name = json().get("name")?.asString?.trim()
        if (name.isNullOrEmpty()) Refuse.badRequest("name missing")
        plan(params[0]).name = name
        null
    }

    // closing a plan: only an empty one
    authPlus("DELETE", "$SAVINGS/{saving_id}") {
        val plan = plan(params[0])
        if (plan.amount > 0) throw Refusal(313, 409, "Plan should be empty before archiving")
        store.savingPlans -= plan
        null
    }

    authPlus("PUT", "$SAVINGS/{saving_id}/images") {
        val plan = plan(params[0])
        plan.image = json().get("url")?.asString ?: Refuse.badRequest("url missing")
        listOf(mapOf("url" to plan.image))
    }

    authPlus("PUT", "$SAVINGS/{saving_id}/configurations") {
        val plan = plan(params[0])
        val rules = try {
            com.google.gson.JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonArray.map { it.asJsonObject }
        } catch (e: Exception) {
            Refuse.badRequest()
        }.map { rule ->
            val type = rule.get("type")?.takeUnless { it.isJsonNull }?.asString ?: Refuse.badRequest("type missing")
            val settings = rule.get("settings")?.takeUnless { it.isJsonNull }?.asJsonObject
            checkRule(type, settings)
            SavingRule(rule.get("id")?.takeUnless { it.isJsonNull }?.asString ?: UUID.randomUUID().toString(), type, settings)
        }
        if (rules.map { it.type }.toSet().size < rules.size) Refuse.badRequest("A rule is given twice")
        val others = plansOf(user).filter { it !== plan }
        val taken = rules.filter { rule -> rule.type in SINGLE_RULES && others.any { other -> other.rules.any { it.type == rule.type } } }
        if (taken.isNotEmpty()) {
            if (query("force") != "true") throw Refusal(101, 400, "Saving plan configuration duplicate rule")
            others.forEach { other -> other.rules = other.rules.filter { rule -> taken.none { it.type == rule.type } } }
        }
        // the sharing code is the server's: it stays when the app sends its own rules only
        plan.rules = rules + plan.rules.filter { it.type == "SHARING" && rules.none { rule -> rule.type == "SHARING" } }
        mapOf("has_more" to false, "data" to plan.rules.map { ruleOf(plan, it) })
    }

    // money in from the balance (or a bank account), money out to the balance
    authPlus("POST", "$SAVINGS/{saving_id}/transactions") {
        val plan = plan(params[0])
        val request = json()
        val amount = request.get("amount_unit")?.asLong ?: Refuse.badRequest("amount_unit missing")
        if (amount <= 0) Refuse.invalidAmount()
        val type = request.get("type")?.asString
        val source = request.getAsJsonObject("fund_method")?.get("type")?.takeUnless { it.isJsonNull }?.asString ?: "WALLET"
        when (type) {
            "DEPOSIT" -> {
                if (source == "WALLET") {
                    if (amount > user.balanceWallet) throw Refusal(100, 400, "Insufficient availability")
                    user.balanceWallet -= amount
                } else if (user.ibans.none { it.id == request.getAsJsonObject("fund_method")?.get("id")?.asString }) {
                    Refuse.notFound("IBAN")
                }
                plan.amount += amount
            }
            "WITHDRAW" -> {
                if (amount > plan.amount) throw Refusal(100, 400, "Insufficient availability")
                plan.amount -= amount
                user.balanceWallet += amount
            }
            else -> Refuse.badRequest("type $type")
        }
        val move = SavingMove(UUID.randomUUID().toString(), type, amount, source, Instant.now())
        plan.moves += move
        // a move between the plan and the balance is listed in the user's payments, under the move's id (the savings receipt)
        if (source == "WALLET") store.transactions += Transaction(move.id, if (type == "DEPOSIT") user.id else plan.id,
            if (type == "DEPOSIT") plan.id else user.id, amount, plan.name, move.date)
        mapOf("id" to move.id, "saving_id" to plan.id, "consumer_id" to user.id, "type" to type, "status" to "COMPLETED",
            "amount_unit" to amount, "currency" to "EUR", "transaction_payment_id" to move.id, "date" to move.date.toString())
    }

    authPlus("GET", "$SAVINGS/{saving_id}/transactions") {
        val plan = plan(params[0])
        val moves = plan.moves.sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> moves.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = moves.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < moves.size), "data" to page.map { move ->
            mapOf("id" to move.id, "saving_id" to plan.id, "consumer_id" to user.id, "type" to move.type, "status" to "COMPLETED",
                "source" to mapOf("type" to move.source, "detail" to null), "amount_unit" to move.amount, "currency" to "EUR",
                "transaction_payment_id" to move.id, "insert_date" to move.date.toString(), "update_date" to move.date.toString())
        })
    }
}

/** The invest profile: the products that the user may open plans on (the interest fund once the tax code is given), and what the plans hold (cents). */
fun Call.investProfileOf(user: User): Map<String, Any?> {
    val plans = plansOf(user)
    val types = queryAll("product_types")
    fun total(type: String) = plans.filter { it.product == type }.sumOf { it.amount }
    return mapOf(
        "consumer_id" to user.id,
        "products" to mapOf("has_more" to false, "data" to SAVING_PRODUCTS.filter {
            (types.isEmpty() || it.type in types) && (it.type != "MONEY_MARKET_FUND" || missingDataOf(user).isEmpty()) }.map { productOf(it, user) }),
        "total_saved_amount_unit" to plans.sumOf { it.amount },
        "total_invested_amount_unit" to FUNDS.sumOf { total(it.product.type) },
        "total_amount_details" to mapOf("liquidity_plan_amount_unit" to total("LIQUIDITY_PLAN"),
            "money_market_fund_amount_unit" to total("MONEY_MARKET_FUND"), "other_investments_amount_unit" to FUNDS.sumOf { total(it.product.type) }),
        "profit_amount_details" to mapOf("money_market_fund_amount_unit" to 0, "other_investments_amount_unit" to 0),
        "currency" to "EUR",
        "required_missing_data" to missingDataOf(user),
    )
}

private fun Call.plansOf(user: User) = store.savingPlans.filter { it.user === user }

/** The user's own plan of the path's id. */
private fun Call.plan(id: String): SavingPlan = store.savingPlans.firstOrNull { it.id == id && it.user === user } ?: Refuse.notFound("saving $id")

/** Every value of a repeated query parameter (product_types=A&product_types=B). */
fun Call.queryAll(name: String): List<String> = exchange.requestURI.rawQuery?.split('&')
    ?.map { it.split('=', limit = 2) }
    ?.filter { it[0] == name }
    ?.map { URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) }
    .orEmpty()

/** A goal and a recurring deposit need a positive amount; a recurring deposit, its frequency and day. */
private fun checkRule(type: String, settings: JsonObject?) {
    fun long(name: String) = settings?.get(name)?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    fun text(name: String) = settings?.get(name)?.takeUnless { it.isJsonNull }?.asString
    when (type) {
        "TARGET_AMOUNT" -> if (long("target_amount_unit") <= 0) Refuse.invalidAmount()
        "RECURRING_DEPOSIT" -> {
            if (long("deposit_amount_unit") <= 0) Refuse.invalidAmount()
            when (text("frequency")) {
                "DAILY" -> Unit
                "WEEKLY" -> text("frequency_week_day") ?: Refuse.badRequest("frequency_week_day missing")
                "MONTHLY" -> text("frequency_month_day") ?: Refuse.badRequest("frequency_month_day missing")
                else -> Refuse.badRequest("frequency ${text("frequency")}")
            }
        }
    }
}

/** A product's description in the language that the app's x-ralvivel-lang header names: Italian, else English. */
private fun Call.descriptionOf(product: SavingProduct) = if (header("x-ralvivel-lang").orEmpty().startsWith("it")) product.description else product.descriptionEn

fun Call.productOf(product: SavingProduct, user: User, amount: Long? = null): Map<String, Any?> = mapOf(
    "id" to product.type,
    "type" to product.type,
    "name" to product.name,
    "description" to descriptionOf(product),
    "long_description" to descriptionOf(product),
    "status" to productStatusOf(product, user, plansOf(user)),
    "tax_withheld" to (product.type == "MONEY_MARKET_FUND"),
    "features" to emptyList<Any>(),
    "images" to emptyList<Any>(),
    "provider" to mapOf("name" to "Ralvivel", "image" to ""),
    "metadata" to mapOf("annual_percentage_yield" to product.apy, "annual_percentage_yield_gross" to product.apy,
        "annual_percentage_service_fees" to 0f, "annual_percentage_ralvivel_fee" to 0f),
    "amount" to mapOf("type" to "STANDARD", "currency" to "EUR", "total_amount_unit" to (amount ?: 0L),
        "available_amount_unit" to (amount ?: 0L), "pending_amount_unit" to 0L),
) + fundFieldsOf(product.type)

private fun Call.savingOf(plan: SavingPlan): Map<String, Any?> = mapOf(
    "id" to plan.id,
    "name" to plan.name,
    "images" to listOfNotNull(plan.image?.let { mapOf("id" to "ORIGINAL", "url" to it, "width" to 512, "height" to 512) }),
    "amount_unit" to plan.amount,
    "currency" to "EUR",
    "profit" to listOf(mapOf("type" to "ALL_TIME", "amount_unit" to 0, "percentage" to 0f), mapOf("type" to "MONTHLY", "amount_unit" to 0, "percentage" to 0f)),
    "product" to productOf(SAVING_PRODUCTS.first { it.type == plan.product }, plan.user, plan.amount),
    "configurations" to mapOf("has_more" to false, "data" to plan.rules.map { ruleOf(plan, it) }),
    "consumer_id" to plan.user.id,
)

/** A rule as the app reads it, with what the server works out: how far the goal is, the sharing code. */
private fun ruleOf(plan: SavingPlan, rule: SavingRule): Map<String, Any?> {
    val target = rule.settings?.asJsonObject?.get("target_amount_unit")?.takeUnless { it.isJsonNull }?.asLong
    return mapOf(
        "id" to rule.id,
        "type" to rule.type,
        "status" to "ACTIVE",
        "settings" to rule.settings,
        "payload" to mapOf(
            "qr_code_identifier" to if (rule.type == "SHARING") plan.id else null,
            "completion_percentage" to target?.let { minOf(100f, plan.amount * 100f / it) },
            "last_deposit_time" to plan.moves.lastOrNull { it.type == "DEPOSIT" }?.date?.toString(),
        ),
    )
}
