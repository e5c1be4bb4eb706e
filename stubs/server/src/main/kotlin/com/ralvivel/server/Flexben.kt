/*
 * Keeps a user's flexben credit in memory and answers the app's flexben routes from it; the routes
 * look the credit up through account(), which refuses with not found when the user has none. A
 * product payment raises burned and records a move plus a store transaction; a fringe conversion
 * also raises fringeBurned and adds a fringe credit to the user's welfare. Reimbursements and
 * beneficiaries start as DRAFT, and their submit needs each document's status to be CREATED, which
 * takes an uploaded bucket key. A reimbursement's submit then checks its amount against the
 * available or fringe credit and holds it in burned.
 */
package com.ralvivel.server

/*
 * Stands in for the gateway's flexible benefits (flexben, Auth+ client): the welfare credit that an
 * employer gives a user, its products (conversion to fringe benefits, reimbursements, pension funds,
 * direct purchases from providers' activities), the payments made with it, the reimbursement
 * requests with their documents' files (uploaded to the bucket), and the family members whom the
 * user names as beneficiaries, with a certificate where one is needed. Each from the user's record.
 */

import com.google.gson.JsonElement
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import javax.imageio.ImageIO

/**
 * The flexben credit that [employer] gave the user: [total] cents, of which at most [fringeLimit] may
 * be converted to fringe benefits; [burned] is spent or held by a pending request.
 */
class FlexbenAccount(val employer: Employer, val total: Long, val fringeLimit: Long, val pensionFundLimit: Long, val expiration: Instant) {
    var burned = 0L
    var fringeBurned = 0L
    val moves = mutableListOf<FlexbenMove>()
    val reimbursements = mutableListOf<FlexbenReimbursement>()
    val beneficiaries = mutableListOf<FlexbenBeneficiary>()
    /** The providers' sessions that the user opened, by activity id. */
    val providerSessions = mutableListOf<Pair<String, String>>()
    val available get() = total - burned
    val fringeAvailable get() = minOf(fringeLimit - fringeBurned, available)

    init {
        moves += FlexbenMove(UUID.randomUUID().toString(), "TOPUP", "Welfare credit from ${employer.name}", total, "IN", "APPROVED", Instant.now())
    }
}

/** A movement of the credit: its TOPUP (IN), or a payment of a product (OUT) with its pension fund. */
class FlexbenMove(val id: String, val type: String, val label: String, val amount: Long, val direction: String, val status: String, val date: Instant,
    val product: String? = null, val fund: PensionFund? = null)

class PensionFund(val id: String, val name: String, val fullName: String)

/** A document that a request asks for: REQUESTED until its files are sent in (CREATED); the files are bucket keys. */
class FlexbenDocument(val id: String, val type: String, val selfDeclaration: Boolean = false) {
    var status = "REQUESTED"
    val files = mutableListOf<String>()
}

/** A reimbursement of [type]'s expense: DRAFT while the user fills it in, then PENDING. */
class FlexbenReimbursement(val id: String, val type: ReimbursementType, var amount: Long, var paymentDate: JsonElement?, var beneficiary: FlexbenBeneficiary?,
    val date: Instant) {
    var status = "DRAFT"
    var version = 1L
    var updated: Instant = date
    val documents = mutableListOf(FlexbenDocument(UUID.randomUUID().toString(), "PROOF_OF_PAYMENT"))
}

class ReimbursementType(val id: String, val type: String, val label: String, val description: String, val fringeOnly: Boolean = false)

/** A category of reimbursements, its picture a rectangle of [color]. */
class ReimbursementCategory(val id: String, val type: String, val label: String, val suggested: Boolean, val color: Int, val types: List<ReimbursementType>)

/**
 * A family member named as beneficiary: DRAFT, then APPROVED once submitted, or PENDING while the
 * certificate that a member who is not self-sufficient needs is checked.
 */
class FlexbenBeneficiary(val id: String, val name: String, val surname: String, val taxCode: String, val gender: String?, val birthDate: JsonElement?,
    val birthPlace: String?, val relationshipType: String, val relationshipStatus: String?) {
    var status = "DRAFT"
    var version = 1
    val documents = if (relationshipStatus == "NOT_SELF_SUFFICIENT") mutableListOf(FlexbenDocument(UUID.randomUUID().toString(), "MEDICAL_CERTIFICATE"))
        else mutableListOf()
}

/** A direct purchase from a provider, in an activity category. */
class FlexbenActivity(val id: String, val label: String, val description: String, val category: Triple<String, String, String>)

/** A product that the credit pays for, of a type that the app knows. */
private class Product(val id: String, val type: String, val label: String, val description: String)

private val PRODUCTS = listOf(
    Product("flexben-fringe", "CONVERSION_TO_FRINGE", "Convert to fringe benefits", "Spend part of your credit in the fringe benefits' shops"),
    Product("flexben-reimbursement", "REIMBURSEMENT", "Reimbursements", "Get back what you paid for school, family care and transport"),
    Product("flexben-pension", "PENSION_FUND", "Pension fund", "Pay part of your credit into your pension fund"),
    Product("flexben-provider", "PROVIDER", "Direct purchases", "Sport, travel and culture from our providers"),
)

private val PENSION_FUNDS = listOf(
    PensionFund("fund-cometa", "Cometa", "Fondo Pensione Nazionale Cometa"),
    PensionFund("fund-fonchim", "Fonchim", "Fondo Pensione Complementare Fonchim"),
    PensionFund("fund-fondapi", "Fondapi", "Fondo Pensione Fondapi"),
    PensionFund("fund-previdenza", "Previdenza Cooperativa", "Fondo Pensione Previdenza Cooperativa"),
)

private val SPORT = Triple("activity-sport", "SPORT", "Sport")
private val TRAVEL = Triple("activity-travel", "TRAVEL", "Travel")
private val CULTURE = Triple("activity-culture", "CULTURE", "Culture")
private val ACTIVITIES = listOf(
    FlexbenActivity("gym-pass", "Gym membership", "A year at any Palestra Fit gym", SPORT),
    FlexbenActivity("swimming-course", "Swimming course", "Ten lessons at the city pool", SPORT),
    FlexbenActivity("spa-weekend", "Spa weekend", "Two nights at the thermal baths", TRAVEL),
    FlexbenActivity("museum-pass", "Museum pass", "A year of the city's museums", CULTURE),
    FlexbenActivity("theatre-season", "Theatre season", "Eight evenings at the theatre", CULTURE),
)

private val CATEGORIES = listOf(
    ReimbursementCategory("category-learning", "LEARNING", "Education", true, 0x1E88E5, listOf(
        ReimbursementType("type-textbooks", "TEXTBOOKS", "Textbooks", "School and university books"),
        ReimbursementType("type-canteens", "SCHOOL_CANTEENS", "School canteen", "Meals at school"),
        ReimbursementType("type-university", "UNIVERSITY_EXPENSES", "University fees", "Enrolment and tuition fees"))),
    ReimbursementCategory("category-care", "FAMILY_CARE", "Family care", false, 0xD81B60, listOf(
        ReimbursementType("type-babysitter", "BABYSITTER", "Babysitter", "Childcare at home"),
        ReimbursementType("type-nursery", "NURSERY", "Nursery", "Nursery school fees"))),
    ReimbursementCategory("category-transport", "TRANSPORT", "Transport", false, 0x43A047, listOf(
        ReimbursementType("type-transport-pass", "TRANSPORT_PASS", "Public transport pass", "Season tickets for buses and trains"))),
)

fun Routes.flexben() {
    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/products") {
        account()
        mapOf("has_more" to false, "data" to PRODUCTS.map { productOf(it) })
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/products/{id}") {
        account()
        productOf(PRODUCTS.firstOrNull { it.id == params[0] } ?: Refuse.notFound("product ${params[0]}"))
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare_flexben/products/{id}/payments") {
        val account = account()
        val product = PRODUCTS.firstOrNull { it.id == params[0] } ?: Refuse.notFound("product ${params[0]}")
        val request = json()
        val amount = request.get("amount_unit")?.asLong ?: Refuse.badRequest()
        if (amount <= 0) Refuse.invalidAmount()
        val move = when (product.type) {
            "CONVERSION_TO_FRINGE" -> {
                if (amount > account.fringeAvailable) Refuse.invalidAmount()
                account.fringeBurned += amount
                // the fringe benefits' credit that the conversion gives (Benefits.kt)
                val now = Instant.now()
                user.welfare.credits += BenefitCredit(UUID.randomUUID().toString(), "WELFARE_FRINGE", account.employer, amount, 1, now, account.expiration)
                FlexbenMove(UUID.randomUUID().toString(), product.type, product.label, amount, "OUT", "APPROVED", now, product.id)
            }
            "PENSION_FUND" -> {
                val id = request.getAsJsonObject("payload")?.get("pension_fund_id")?.asString
                val fund = PENSION_FUNDS.firstOrNull { it.id == id } ?: Refuse.notFound("pension fund $id")
                if (amount > account.available || amount > account.pensionFundLimit - account.moves.filter { it.fund != null }.sumOf { it.amount }) Refuse.invalidAmount()
                FlexbenMove(UUID.randomUUID().toString(), product.type, fund.name, amount, "OUT", "PENDING", Instant.now(), product.id, fund)
            }
            else -> Refuse.badRequest("Product not payable")
        }
        account.burned += amount
        account.moves += move
        // listed in the user's payments too, under the move's id (the flexben receipt); the balance stays, the credit pays
        store.transactions += Transaction(move.id, user.id, move.fund?.id ?: product.id, amount, move.label, move.date)
        mapOf("id" to move.id, "status" to if (move.status == "APPROVED") "ACCEPTED" else move.status, "amount_unit" to amount, "currency" to "EUR",
            "product" to mapOf("id" to product.id, "name" to product.label, "payload" to mapOf("pension_fund_id" to move.fund?.id)),
            "transaction_payment_id" to move.id, "insert_date" to move.date.toString(), "update_date" to move.date.toString())
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/payments") {
        page(account().moves.sortedByDescending { it.date }.map { moveOf(it) }) { it["id"] as String }
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/payments/{id}") {
        moveOf(account().moves.firstOrNull { it.id == params[0] } ?: Refuse.notFound("payment ${params[0]}"))
    }

    // the pension funds, all of them or those whose name holds q
    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/pension_funds") {
        account()
        val q = query("q")?.trim()?.lowercase().orEmpty()
        mapOf("has_more" to false, "data" to PENSION_FUNDS.filter { q in it.name.lowercase() }
            .map { mapOf("id" to it.id, "name" to it.name, "fullname" to it.fullName) })
    }

    // the providers' activities: one of each category on the home (HOMEPAGE), or a category's, or those whose label holds q (LIST)
    authPlus("GET", "gateway/v3/active/services/me/welfare_flexben/activities/categories") {
        account()
        mapOf("has_more" to false, "data" to ACTIVITIES.map { it.category }.distinct().map { categoryOf(it) })
    }

    authPlus("GET", "gateway/v3/active/services/me/welfare_flexben/activities") {
        account()
        val q = query("q")?.trim()?.lowercase().orEmpty()
        val activities = if (query("mode") == "HOMEPAGE") ACTIVITIES.distinctBy { it.category } else ACTIVITIES
            .filter { query("category_id") == null || it.category.first == query("category_id") }
            .filter { q in it.label.lowercase() || q in it.description.lowercase() }
        page(activities.map { mapOf("id" to it.id, "label" to it.label, "description" to it.description, "category" to categoryOf(it.category), "images" to emptyList<Any>()) }) { it["id"] as String }
    }

    authPlus("POST", "gateway/v3/active/services/me/welfare_flexben/activities/{id}/access") {
        val account = account()
        val activity = ACTIVITIES.firstOrNull { it.id == params[0] } ?: Refuse.notFound("activity ${params[0]}")
        val session = UUID.randomUUID().toString()
        account.providerSessions += activity.id to session
        mapOf("redirect_url" to "https://${header("Host")}/flexben/providers/${activity.id}?session=$session")
    }

    // reimbursements: the categories and their types first, as their paths are also those of a reimbursement's id
    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/categories") {
        account()
        page(CATEGORIES.map { category ->
            mapOf("id" to category.id, "type" to category.type, "label" to category.label, "suggested" to category.suggested,
                "types" to mapOf("has_more" to false, "data" to category.types.map { typeOf(it) }),
                "images" to listOf(mapOf("url" to "https://${header("Host")}/flexben/images/${category.id}.png", "color" to category.color, "width" to 180, "height" to 136)))
        }) { it["id"] as String }
    }

    // a category's picture, which the app shows before it takes the category's tap
    wally("GET", "flexben/images/{file}") {
        val category = CATEGORIES.firstOrNull { "${it.id}.png" == params[0] } ?: Refuse.notFound("image ${params[0]}")
        val image = BufferedImage(180, 136, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(category.color); fillRect(0, 0, 180, 136); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/categories/{id}/types") {
        account()
        val category = CATEGORIES.firstOrNull { it.id == params[0] } ?: Refuse.notFound("category ${params[0]}")
        page(category.types.map { typeOf(it) }) { it["id"] as String }
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/types") {
        account()
        page(CATEGORIES.flatMap { it.types }.map { typeOf(it) }) { it["id"] as String }
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements") {
        val statuses = queries("status")
        page(account().reimbursements.filter { statuses.isEmpty() || it.status in statuses }.sortedByDescending { it.date }.map { reimbursementOf(it) }) { it["id"] as String }
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements") {
        val account = account()
        val request = json()
        val type = CATEGORIES.flatMap { it.types }.firstOrNull { it.id == request.get("type_id")?.asString } ?: Refuse.notFound("reimbursement type")
        val reimbursement = FlexbenReimbursement(UUID.randomUUID().toString(), type, 0, null, null, Instant.now())
        fill(account, reimbursement, request)
        account.reimbursements += reimbursement
        reimbursementOf(reimbursement)
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{id}") { reimbursementOf(reimbursement(params[0])) }

    authPlus("PATCH", "gateway/v3/active/services/me/welfare_flexben/reimbursements/{id}") {
        val reimbursement = draft(params[0])
        fill(account(), reimbursement, json())
        reimbursement.version++
        reimbursement.updated = Instant.now()
        reimbursementOf(reimbursement)
    }

    authPlus("DELETE", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{id}") {
        account().reimbursements -= draft(params[0])
        null
    }

    authPlus("GET", "gateway/v3/active/services/me/welfare_flexben/reimbursements/{id}/documents") {
        mapOf("has_more" to false, "data" to reimbursement(params[0]).documents.map { documentOf(it) })
    }

    authPlus("GET", "gateway/v3/active/services/me/welfare_flexben/reimbursements/{id}/documents/{documentId}") {
        documentOf(document(reimbursement(params[0]).documents, params[1]))
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{id}/documents/{documentId}/files") {
        val reimbursement = draft(params[0])
        document(reimbursement.documents, params[1]).files += uploaded()
        reimbursementOf(reimbursement)
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{id}/documents/{documentId}/submit") {
        submit(document(draft(params[0]).documents, params[1]))
        null
    }

    // a self-declaration that the user signed and sent in with the request
    authPlus("POST", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{id}/documents") {
        val reimbursement = draft(params[0])
        val files = json().getAsJsonArray("files")?.map { it.asJsonObject.get("key")?.asString.orEmpty() }.orEmpty()
        if (files.isEmpty() || files.any { it !in store.bucket }) Refuse.badRequest("Document file not uploaded")
        reimbursement.documents += FlexbenDocument(UUID.randomUUID().toString(), "SELF_DECLARATION", selfDeclaration = true).apply {
            this.files += files
            status = "CREATED"
        }
        null
    }

    // sent: every document in, the amount within the credit left (within the fringe part for a fringe-only type), which it holds
    authPlus("POST", "gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{id}/submit") {
        val account = account()
        val reimbursement = draft(params[0])
        if (reimbursement.documents.any { it.status != "CREATED" }) Refuse.badRequest("Documents missing")
        if (reimbursement.amount > if (reimbursement.type.fringeOnly) account.fringeAvailable else account.available) Refuse.invalidAmount()
        account.burned += reimbursement.amount
        reimbursement.status = "PENDING"
        reimbursement.updated = Instant.now()
        null
    }

    // family members
    authPlus("GET", "gateway/v3.1/active/services/me/welfare/beneficiaries") {
        val statuses = queries("status")
        page(account().beneficiaries.filter { statuses.isEmpty() || it.status in statuses }.map { beneficiaryOf(it) }) { it["id"] as String }
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare/beneficiaries") {
        val account = account()
        val request = json()
        fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim()
        val taxCode = field("tax_code")?.uppercase()
        if (taxCode == null || !Regex("[A-Z0-9]{16}").matches(taxCode)) throw Refusal(5, 400, "TaxCode not valid")
        if (taxCode == user.taxCode || account.beneficiaries.any { it.taxCode == taxCode }) throw Refusal(130, 400, "Tax code already registered")
        val beneficiary = FlexbenBeneficiary(UUID.randomUUID().toString(), field("name") ?: Refuse.badRequest(), field("surname") ?: Refuse.badRequest(), taxCode,
            field("gender"), request.get("birth_date"), field("birth_place"), field("relationship_type") ?: Refuse.badRequest(), field("relationship_status"))
        account.beneficiaries += beneficiary
        beneficiaryOf(beneficiary)
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare/beneficiaries/{id}") { beneficiaryOf(beneficiary(params[0])) }

    authPlus("DELETE", "gateway/v3.1/active/services/me/welfare/beneficiaries/{id}") {
        account().beneficiaries -= beneficiary(params[0])
        null
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare/beneficiaries/{id}/submit") {
        val beneficiary = beneficiary(params[0])
        if (beneficiary.status != "DRAFT") Refuse.stepNotValid()
        if (beneficiary.documents.any { it.status != "CREATED" }) Refuse.badRequest("Documents missing")
        beneficiary.status = if (beneficiary.documents.isEmpty()) "APPROVED" else "PENDING"
        null
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare/beneficiaries/{id}/documents") {
        mapOf("has_more" to false, "data" to beneficiary(params[0]).documents.map { documentOf(it) })
    }

    authPlus("GET", "gateway/v3.1/active/services/me/welfare/beneficiaries/{id}/documents/{documentId}") {
        documentOf(document(beneficiary(params[0]).documents, params[1]))
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare/beneficiaries/{id}/documents/{documentId}/files") {
        val document = document(beneficiary(params[0]).documents, params[1])
        val key = uploaded()
        document.files += key
        mapOf("id" to key, "url" to "https://${header("Host")}/bucket/$key", "version" to document.files.size)
    }

    authPlus("POST", "gateway/v3.1/active/services/me/welfare/beneficiaries/{id}/documents/{documentId}/submit") {
        val document = document(beneficiary(params[0]).documents, params[1])
        submit(document)
        documentOf(document)
    }
}

/** Luca's employer gives him this year's flexben credit: 1,000.00 EUR, of which 300.00 may become fringe benefits. */
fun giveFlexben(user: User, employer: Employer) {
    val expiration = LocalDate.now(ZoneOffset.UTC).withDayOfYear(1).plusYears(1).atStartOfDay().toInstant(ZoneOffset.UTC)
    user.flexben = FlexbenAccount(employer, 100_000, 30_000, 50_000, expiration)
}

/** The profile's welfare_flexben: ENROLLED with the credit of a user whose employer gave one. */
fun flexbenProfileOf(user: User): Map<String, Any?> {
    val account = user.flexben ?: return mapOf("status" to "NOT_ENROLLED", "credits" to mapOf("has_more" to false, "data" to emptyList<Any>()))
    val credit = mapOf("status" to "ACTIVE", "expiration_date" to account.expiration.toString(), "status_date" to account.expiration.toString(),
        "total_amount_unit" to account.total, "burned_amount_unit" to account.burned, "available_amount_unit" to account.available,
        "fringe_available_amount_unit" to account.fringeAvailable, "fringe_burned_amount_unit" to account.fringeBurned, "currency" to "EUR",
        "employer" to mapOf("name" to account.employer.name), "allocations" to mapOf("ccnl_amount_unit" to account.total, "pdr_amount_unit" to 0, "currency" to "EUR"),
        "constraints" to mapOf("block_type" to "STRICT", "fringe_limit_default_amount_unit" to account.fringeLimit, "fringe_limit_children_amount_unit" to 0,
            "fringe_limit_amount_unit" to account.fringeLimit, "pension_fund_limit_amount_unit" to account.pensionFundLimit, "currency" to "EUR"),
        "for_suspension" to false)
    return mapOf("status" to "ENROLLED", "tax_code_status" to "MATCH", "credits" to mapOf("has_more" to false, "data" to listOf(credit)))
}

private fun Call.account(): FlexbenAccount = user.flexben ?: Refuse.notFound("flexben of ${user.id}")

/** Every value of a query parameter that the app repeats (status=A&status=B). */
private fun Call.queries(name: String): List<String> = exchange.requestURI.rawQuery?.split('&')
    ?.map { it.split('=', limit = 2) }?.filter { it[0] == name }?.map { java.net.URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) }.orEmpty()

private fun Call.reimbursement(id: String) = account().reimbursements.firstOrNull { it.id == id } ?: Refuse.notFound("reimbursement $id")

/** A reimbursement that the user may still change: a draft. */
private fun Call.draft(id: String) = reimbursement(id).takeIf { it.status == "DRAFT" } ?: Refuse.stepNotValid()

private fun Call.beneficiary(id: String) = account().beneficiaries.firstOrNull { it.id == id } ?: Refuse.notFound("beneficiary $id")

private fun document(documents: List<FlexbenDocument>, id: String) = documents.firstOrNull { it.id == id } ?: Refuse.notFound("document $id")

private fun submit(document: FlexbenDocument) {
    if (document.files.isEmpty()) Refuse.badRequest("Document file not uploaded")
    document.status = "CREATED"
}

/** The bucket key of a file that the app put into the bucket through its pre-signed address. */
private fun Call.uploaded(): String = json().get("key")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it in store.bucket }
    ?: Refuse.badRequest("Document file not uploaded")

/** The amount, payment date and beneficiary (SELF, or an approved family member) of a request. */
private fun Call.fill(account: FlexbenAccount, reimbursement: FlexbenReimbursement, request: com.google.gson.JsonObject) {
    val amount = request.get("requested_amount_unit")?.asLong ?: Refuse.badRequest()
    if (amount <= 0) Refuse.invalidAmount()
    val beneficiary = request.getAsJsonObject("beneficiary")
    reimbursement.beneficiary = if (beneficiary?.get("type")?.asString == "BENEFICIARY") {
        val id = beneficiary.get("id")?.asString
        account.beneficiaries.firstOrNull { it.id == id && it.status == "APPROVED" } ?: Refuse.notFound("beneficiary $id")
    } else null
    reimbursement.amount = amount
    reimbursement.paymentDate = request.get("payment_date")
}

private fun productOf(product: Product) = mapOf("id" to product.id, "type" to product.type, "label" to product.label,
    "description" to product.description, "images" to emptyList<Any>())

private fun categoryOf(category: Triple<String, String, String>) = mapOf("id" to category.first, "name" to category.second, "label" to category.third)

private fun typeOf(type: ReimbursementType) = mapOf("id" to type.id, "type" to type.type, "label" to type.label, "description" to type.description,
    "fringe_only" to type.fringeOnly, "images" to emptyList<Any>())

private fun moveOf(move: FlexbenMove) = mapOf("id" to move.id, "transaction_payment_id" to move.id, "label" to move.label, "description" to move.label,
    "operation_direction" to move.direction, "amount_unit" to move.amount, "currency" to "EUR", "status" to move.status, "images" to emptyList<Any>(),
    "insert_date" to move.date.toString(), "update_date" to move.date.toString(),
    "payload" to mapOf("type" to move.type, "id" to move.product, "pension_fund_id" to move.fund?.id, "pension_fund_name" to move.fund?.fullName,
        "payment_date" to move.date.toString()))

private fun Call.documentOf(document: FlexbenDocument) = mapOf("id" to document.id, "status" to document.status, "self_declaration" to document.selfDeclaration,
    "type" to document.type, "version" to document.files.size,
    "files" to mapOf("has_more" to false, "data" to document.files.mapIndexed { index, key -> mapOf("id" to key, "url" to "https://${header("Host")}/bucket/$key", "version" to index + 1) }),
    "templates" to emptyList<Any>())

private fun Call.beneficiaryOf(beneficiary: FlexbenBeneficiary) = mapOf("id" to beneficiary.id, "status" to beneficiary.status, "type" to "BENEFICIARY",
    "name" to beneficiary.name, "surname" to beneficiary.surname, "gender" to beneficiary.gender, "birth_date" to beneficiary.birthDate,
    "birth_place" to beneficiary.birthPlace, "tax_code" to beneficiary.taxCode, "relationship_type" to beneficiary.relationshipType,
    "relationship_status" to beneficiary.relationshipStatus, "version" to beneficiary.version,
    "documents" to mapOf("has_more" to false, "data" to beneficiary.documents.map { documentOf(it) }))

private fun Call.reimbursementOf(reimbursement: FlexbenReimbursement) = mapOf("id" to reimbursement.id, "status" to reimbursement.status,
    "type" to reimbursement.type.type, "label" to reimbursement.type.label, "requested_amount_unit" to reimbursement.amount, "amount_unit" to reimbursement.amount,
    "currency" to "EUR", "description" to reimbursement.type.description,
    // the expense that the request claims back: its amount and the day it was paid
    "payment" to mapOf("amount_unit" to reimbursement.amount, "payment_date" to reimbursement.paymentDate),
    "beneficiary" to (reimbursement.beneficiary?.let { beneficiaryOf(it) } ?: mapOf("type" to "SELF", "name" to user.name, "surname" to user.surname)),
    "documents" to mapOf("has_more" to false, "data" to reimbursement.documents.map { documentOf(it) }),
    "insert_date" to reimbursement.date.toString(), "update_date" to reimbursement.updated.toString(), "images" to emptyList<Any>(),
    "version" to reimbursement.version)
