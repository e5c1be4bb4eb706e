package com.ralvivel.server

/*
 * Stands in for the gateway's investing (the invest profile, Auth+ client): the funds that plans
 * invest in (products of their own type beside the savings', Savings.kt, whose plan, deposit and
 * rule endpoints they share), what each fund holds and its documents; the investor's onboarding: the
 * US person declaration, the tax code, and the signup for a product, which activates it; and the
 * reports of a plan: its quarterly statements, written once asked for, and certificates of loss for
 * a period.
 */

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

/** A fund: its product, who manages it, what it holds (asset class, holdings, countries, sectors: percentages). */
class Fund(
    val product: SavingProduct,
    val manager: String,
    val website: String,
    val exposure: String,
    val allocation: List<Pair<String, Float>>,
    val holdings: List<Triple<String, String, Float>>,
    val countries: List<Pair<String, Float>>,
    val sectors: List<Pair<String, Float>>,
)

// A fund's description is a short label: the invest tab shows it as a badge beside the fund's name.
val FUNDS = listOf(
    Fund(SavingProduct("EQUITY_FUND", "Azionario Globale", "Azioni globali", 6.2f), "Alpina Asset Management",
        "https://funds.example/azionario-globale", "GLOBAL",
        listOf("EQUITY" to 97f, "CASH" to 3f),
        listOf(Triple("Apple", "AAPL", 4.8f), Triple("Microsoft", "MSFT", 4.5f), Triple("Nestlé", "NESN", 1.2f)),
        listOf("US" to 62f, "JP" to 6f, "GB" to 4f, "IT" to 3f), listOf("TECHNOLOGY" to 24f, "FINANCIALS" to 15f, "HEALTH_CARE" to 12f)),
    Fund(SavingProduct("BOND_FUND", "Obbligazionario Europa", "Obbligazioni europee", 3.4f), "Alpina Asset Management",
        "https://funds.example/obbligazionario-europa", "EUROPE",
        listOf("BONDS" to 92f, "CASH" to 8f),
        listOf(Triple("BTP 2030", "IT0005", 6.1f), Triple("Bund 2032", "DE0001", 5.4f), Triple("OAT 2031", "FR0014", 4.9f)),
        listOf("IT" to 28f, "DE" to 24f, "FR" to 21f, "ES" to 10f), listOf("GOVERNMENT" to 64f, "CORPORATE" to 28f)),
)

/** The documents that each fund gives, and the templates that the signup asks the investor to accept. */
private val FUND_DOCUMENTS = listOf("INVESTOR_INFORMATION", "RISK_DISCLOSURE", "EX_ANTE_COST", "FUND_PROSPECTUS", "SUBSCRIPTION_FORM")
private val SIGNUP_TEMPLATES = listOf("INVESTED_SAVING_TERMS_AND_CONDITIONS", "LOCAL_PAYING_AGENT_TAX_MANDATE")

/** An Italian tax code (codice fiscale): surname, name, birth date and place, check letter. */
private val TAX_CODE = Regex("[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]")

/** The user as an investor: the US person declaration, the products signed up for, the reports of the plans. */
class Investor {
    var usPerson: Boolean? = null
    val products = mutableSetOf<String>()
    val reports = mutableListOf<Report>()
}

/** A plan's report: a QUARTERLY_STATEMENT (its id names the plan and the quarter) or a CERTIFICATE_OF_LOSS, with its PDF in the bucket. */
class Report(val id: String, val planId: String, val type: String, val start: Instant, val end: Instant, val path: String)

private const val PROFILE = "gateway/v3.1/active/invest/profile/me"

fun Routes.invest() {
    authPlus("GET", "$PROFILE/products") {
        val types = queryAll("product_types")
        val funds = FUNDS.filter { types.isEmpty() || it.product.type in types }
        val after = query("starting_after")?.let { id -> funds.indexOfFirst { it.product.type == id } + 1 } ?: 0
        val page = funds.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < funds.size), "data" to page.map { productOf(it.product, user) })
    }

    authPlus("GET", "$PROFILE/products/{product_id}/composition") { compositionOf(fund(params[0])) }

    authPlus("GET", "$PROFILE/products/{product_id}/documents") {
        val product = SAVING_PRODUCTS.firstOrNull { it.type == params[0] } ?: Refuse.notFound("product ${params[0]}")
        val documents = FUND_DOCUMENTS.map { documentOf(it, product.name, language()) }
        val after = query("starting_after")?.let { id -> documents.indexOfFirst { it["id"] == id } + 1 } ?: 0
        val page = documents.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < documents.size), "data" to page)
    }

    authPlus("GET", "$PROFILE/document_templates") {
        val product = SAVING_PRODUCTS.firstOrNull { it.type == query("product_id") } ?: Refuse.notFound("product ${query("product_id")}")
        mapOf("has_more" to false, "data" to SIGNUP_TEMPLATES.map { documentOf(it, product.name, language()) })
    }

    // the US person declaration: a US person can not invest
    authPlus("POST", "$PROFILE/declarations") {
        val request = json()
        if (request.get("type")?.asString != "US_DECLARATION") Refuse.badRequest("type ${request.get("type")}")
        user.investor.usPerson = request.getAsJsonObject("payload")?.get("value")?.asString?.toBooleanStrictOrNull() ?: Refuse.badRequest("payload missing")
        null
    }

    authPlus("POST", "gateway/v3/active/invest/profile/{consumer_id}/tax_information") {
        if (params[0] != user.id) Refuse.notFound("profile ${params[0]}")
        val request = json()
        val country = request.get("tax_residency_country")?.asString.orEmpty().ifEmpty { user.address?.country ?: "IT" }
        val code = request.get("tax_identification_code")?.asString?.trim()?.uppercase().orEmpty()
        if (country != "IT" || !TAX_CODE.matches(code)) Refuse.badRequest("Tax code not valid")
        user.taxCode = code
        null
    }

    // signing up for a product activates it: once the declaration says no US person and the tax code is known
    authPlus("POST", "$PROFILE/signup") {
        val id = json().get("product_id")?.asString
        val product = SAVING_PRODUCTS.firstOrNull { it.type == id } ?: Refuse.notFound("product $id")
        when {
            user.investor.usPerson == null -> Refuse.badRequest("Declaration missing")
            user.investor.usPerson == true -> Refuse.paymentNotAllowed()
            user.taxCode == null -> Refuse.badRequest("Tax information missing")
        }
        user.investor.products += product.type
        null
    }

    // the plan's quarterly statements, from its first full quarter to the last one ended
    authPlus("GET", "$PROFILE/savings/{id}/reports") {
        val plan = ownPlan(params[0])
        val type = query("type")
        mapOf("has_more" to false, "data" to reportsOf(plan).filter { type == null || it["type"] == type })
    }

    authPlus("GET", "$PROFILE/savings/{id}/reports/{report_id}") {
        reportsOf(ownPlan(params[0])).firstOrNull { it["id"] == params[1] } ?: Refuse.notFound("report ${params[1]}")
    }

    // a statement asked for is written into the bucket
    authPlus("POST", "$PROFILE/savings/{id}/reports/generate_periodic") {
        val plan = ownPlan(params[0])
        val id = json().get("id")?.asString ?: Refuse.badRequest("id missing")
        val quarter = quartersOf(plan).firstOrNull { it.first == id } ?: Refuse.notFound("report $id")
        if (user.investor.reports.none { it.id == id }) {
            val path = "invest/reports/$id.pdf"
            store.bucket[path] = pdf("${plan.name}: ${movesIn(plan, quarter.second, quarter.third)}")
            user.investor.reports += Report(id, plan.id, "QUARTERLY_STATEMENT", quarter.second, quarter.third, path)
        }
        reportsOf(plan).first { it["id"] == id }
    }

    // a certificate of the losses of a period: the money put in and taken out then
    authPlus("POST", "$PROFILE/savings/{saving_id}/reports/generate_ad_hoc") {
        val plan = ownPlan(params[0])
        val request = json()
        if (request.get("type")?.asString != "CERTIFICATE_OF_LOSS") Refuse.badRequest("type ${request.get("type")}")
        val period = request.getAsJsonObject("period") ?: Refuse.badRequest("period missing")
        val start = period.get("start_date")?.takeUnless { it.isJsonNull }?.asString?.let { Instant.parse(it) } ?: plan.date
        // a period that runs on past today (this year, this month) ends today
        val end = minOf(Instant.now(), period.get("end_date")?.takeUnless { it.isJsonNull }?.asString?.let { Instant.parse(it) } ?: Instant.now())
        if (start > end) Refuse.badRequest("Period not valid")
        val id = UUID.randomUUID().toString()
        val path = "invest/reports/$id.pdf"
        store.bucket[path] = pdf("${plan.name}: ${movesIn(plan, start, end)}")
        user.investor.reports += Report(id, plan.id, "CERTIFICATE_OF_LOSS", start, end, path)
        reportsOf(plan).first { it["id"] == id }
    }
}

/** What the profile lacks before the user may invest. */
fun missingDataOf(user: User): List<String> = listOfNotNull("TAX_INFORMATION".takeIf { user.taxCode == null })

/** A product's status for the user: PLAN_CREATED once a plan holds it, ACTIVATED once signed up for (a money box needs no signup). */
fun productStatusOf(product: SavingProduct, user: User, plans: List<SavingPlan>): String = when {
    plans.any { it.product == product.type } -> "PLAN_CREATED"
    product.type == "LIQUIDITY_PLAN" || product.type in user.investor.products -> "ACTIVATED"
    else -> "PENDING_SIGNUP"
}

/** A fund's own fields, beside those of every product; none for the savings' products. */
fun fundFieldsOf(type: String): Map<String, Any?> {
    val fund = FUNDS.firstOrNull { it.product.type == type } ?: return emptyMap()
    return mapOf(
        "provider" to mapOf("name" to fund.manager, "image" to ""),
        "asset_manager_data" to mapOf("name" to fund.manager, "url" to fund.website),
        "website" to fund.website,
        "exposure" to fund.exposure,
        "composition_description" to fund.allocation.joinToString { "${it.first} ${it.second}%" },
        "tax_withheld" to true,
        "features" to listOf(mapOf("image_url" to "", "description" to fund.product.description)),
        "asset_composition" to compositionOf(fund),
    )
}

/** What the fund holds, each percentage as the fraction that the app shows as a percentage. */
private fun compositionOf(fund: Fund) = mapOf(
    "allocation" to fund.allocation.map { mapOf("asset_class" to it.first, "percentage" to it.second / 100) },
    "top_holdings" to fund.holdings.map { mapOf("name" to it.first, "image" to "", "ticker" to it.second, "percentage" to it.third / 100) },
    "geographic_exposure" to fund.countries.map { mapOf("country_code" to it.first, "percentage" to it.second / 100) },
    "sector_exposure" to fund.sectors.map { mapOf("sector_code" to it.first, "percentage" to it.second / 100) },
)

private fun Call.fund(id: String): Fund = FUNDS.firstOrNull { it.product.type == id } ?: Refuse.notFound("product $id")

private fun Call.ownPlan(id: String): SavingPlan = store.savingPlans.firstOrNull { it.id == id && it.user === user } ?: Refuse.notFound("saving $id")

/** The language of the documents asked for (IT or EN). */
private fun Call.language() = query("language")?.uppercase()?.takeIf { it in listOf("IT", "EN") } ?: "IT"

/** A document of [type] about [subject], put into the bucket in [language] and given by its address. */
private fun Call.documentOf(type: String, subject: String, language: String): Map<String, Any?> {
    val path = "invest/documents/${subject.replace(' ', '_')}_${type}_$language.pdf"
    store.bucket.getOrPut(path) { pdf("$subject - ${type.replace('_', ' ').lowercase()} ($language)") }
    return mapOf("id" to "$type-$language", "type" to type, "language" to language, "pre_signed" to mapOf("url" to "https://${header("Host")}/bucket/$path"))
}

/** The quarters that ended since the plan opened: the statement's id, start and end. */
private fun quartersOf(plan: SavingPlan): List<Triple<String, Instant, Instant>> {
    val opened = plan.date.atZone(ZoneOffset.UTC).toLocalDate()
    var start = LocalDate.of(opened.year, (opened.monthValue - 1) / 3 * 3 + 1, 1)
    val quarters = mutableListOf<Triple<String, Instant, Instant>>()
    while (start.plusMonths(3) <= LocalDate.now(ZoneOffset.UTC)) {
        val end = start.plusMonths(3)
        quarters += Triple("${plan.id}-${start.year}Q${(start.monthValue + 2) / 3}", start.atStartOfDay().toInstant(ZoneOffset.UTC), end.atStartOfDay().toInstant(ZoneOffset.UTC))
        start = end
    }
    return quarters
}

/** The plan's reports as the app reads them: the statements of the quarters (AVAILABLE until written), the certificates. */
private fun Call.reportsOf(plan: SavingPlan): List<Map<String, Any?>> {
    val written = user.investor.reports.filter { it.planId == plan.id }
    val statements = quartersOf(plan).map { (id, start, end) ->
        written.firstOrNull { it.id == id } ?: Report(id, plan.id, "QUARTERLY_STATEMENT", start, end, "")
    }
    return (statements + written.filter { it.type == "CERTIFICATE_OF_LOSS" }).map { report ->
        mapOf("id" to report.id, "type" to report.type, "status" to if (report.path.isEmpty()) "AVAILABLE" else "CREATED",
            "period" to mapOf("start_date" to report.start.toString(), "end_date" to report.end.toString()), "language" to "IT",
            "pre_signed" to report.path.takeIf { it.isNotEmpty() }?.let { mapOf("url" to "https://${header("Host")}/bucket/$it") })
    }
}

/** The plan's deposits and withdrawals of a period (cents, as euros). */
private fun movesIn(plan: SavingPlan, start: Instant, end: Instant): String {
    val moves = plan.moves.filter { it.date >= start && it.date < end }
    fun euro(type: String) = moves.filter { it.type == type }.sumOf { it.amount }.let { "%d,%02d EUR".format(it / 100, it % 100) }
    return "versati ${euro("DEPOSIT")}, ritirati ${euro("WITHDRAW")}"
}
