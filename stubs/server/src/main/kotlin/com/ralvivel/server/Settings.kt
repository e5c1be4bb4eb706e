/*
 * Every route whose path carries a profile id resolves it through me(), which accepts only "me" or
 * the caller's own id and refuses any other as not found. Generated files are written into the
 * store's bucket map: mandate pages when a mandate is created, exports when they are asked for,
 * and legal documents on their first request through getOrPut. Each returned URL points at bucket/
 * on the https address named by the request's Host header.
 */
package com.ralvivel.server

/*
 * Stands in for the gateway's profile-settings services that the app's settings screens call on the
 * Auth+ client: personal data (address, e-mail and phone changes confirmed by a code, tax code,
 * identity documents and the uploads they point at), the IBANs with their SEPA mandates, the PIN
 * change, communication preferences, the primary wallet, promo codes, the legal documents, the
 * average-balance exports, and the support messages (an account deletion is asked for through
 * them). Each answer is read from the user's record in the store, and each change is kept there.
 */

import com.google.gson.Gson
import java.math.BigInteger
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

fun Routes.settings() {
    // personal data
    authPlus("POST", "gateway/v3/active/profiles/{id}/addresses") {
        val user = me(params[0])
        val request = json()
        fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        if (listOf("address_ln1", "st_number", "zip", "city").any { field(it).isEmpty() }) Refuse.badRequest("Address incomplete")
        user.address = Address(field("address_ln1"), field("st_number"), field("zip"), field("city"), field("district").ifEmpty { null }, field("country").ifEmpty { "IT" })
        user.requiredActions.removeAll(listOf("addresses", "addresses_requested"))
        null
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/emails") {
        val user = me(params[0])
        val email = json().get("email")?.asString?.trim().orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) Refuse.badRequest("E-mail not valid")
        if (store.users.values.any { it !== user && it.email.equals(email, ignoreCase = true) }) throw Refusal(99, 400, "Email already registered")
        user.pendingEmail = email
        user.emailCode = Crypto.code().also { store.email(email, it) }
        null
    }

    authPlus("GET", "gateway/v3/active/profiles/{id}/verify_email/{code}") {
        val user = me(params[0])
        val email = user.pendingEmail ?: user.email
        if (params[1] != user.emailCode) Refuse.tokenNotValid()
        user.email = email
        user.pendingEmail = null
        user.emailCode = null
        user.requiredActions.remove("verify_email")
        null
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/phone_numbers") {
        val user = me(params[0])
        val phone = json().get("phone_number")?.asString?.replace(" ", "").orEmpty()
        if (!Regex("\\+[1-9][0-9]{7,14}").matches(phone)) throw Refusal(39, 400, "Invalid phone number")
        if (store.users.values.any { it !== user && it.phone == phone }) throw Refusal(40, 400, "Phone number already registered")
        user.pendingPhone = phone
        user.phoneCode = Crypto.code().also { store.sms(phone, it) }
        null
    }

    authPlus("GET", "gateway/v3/active/profiles/{id}/verify_phone_number/{code}") {
        val user = me(params[0])
        val phone = user.pendingPhone ?: Refuse.smsCodeIncorrect()
        if (params[1] != user.phoneCode) Refuse.smsCodeIncorrect()
        user.phone = phone
        user.pendingPhone = null
        user.phoneCode = null
        null
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/tax_codes") {
        val user = me(params[0])
        val taxCode = json().get("tax_code")?.asString?.trim()?.uppercase().orEmpty()
        if (!isTaxCode(taxCode)) throw Refusal(5, 400, "TaxCode not valid")
        if (store.users.values.any { it !== user && it.taxCode == taxCode }) throw Refusal(130, 400, "Tax code already registered")
        user.taxCode = taxCode
        user.requiredActions.removeAll(listOf("tax_codes", "tax_codes_requested"))
        mapOf("admitted_identity_document" to IDENTITY_DOCUMENT_TYPES)
    }

    authPlus("GET", "gateway/v3/active/uploads/{id}/reasons/{reason}") {
        me(params[0])
        val key = "uploads/${params[0]}/${params[1]}/${query("group-id") ?: "none"}/${UUID.randomUUID()}"
        mapOf("url" to "${baseUrl()}bucket/$key", "bucket" to "bucket", "key" to key, "http_method" to "PUT",
            "expire_in_sec" to 900, "expiration_date" to Instant.now().plusSeconds(900).toString())
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/identity_documents") {
        val user = me(params[0])
        val request = json()
        val type = request.get("type")?.asString.orEmpty()
        if (type !in IDENTITY_DOCUMENT_TYPES) Refuse.badRequest("Document type not valid")
        val keys = request.getAsJsonArray("images")?.map { it.asJsonObject.get("key").asString }.orEmpty()
        if (keys.isEmpty() || keys.any { it !in store.bucket }) Refuse.badRequest("Document images not uploaded")
        if (type != "PASSPORT" && keys.size < 2) Refuse.badRequest("Both sides of the document are needed")
        user.identityDocument = IdentityDocument(type, keys, Instant.now())
        user.requiredActions.removeAll(listOf("identity_document", "identity_document_requested"))
        null
    }

    // IBANs and SEPA mandates
    authPlus("GET", "gateway/v3/active/banks/iban/{iban}") { bankDetails(ibanOrRefuse(params[0])) }

    authPlus("GET", "gateway/v3/active/profiles/{id}/ibans") {
        val user = me(params[0])
        val after = query("starting_after")
        val rest = if (after == null) user.ibans else user.ibans.dropWhile { it.id != after }.drop(1)
        val limit = query("limit")?.toIntOrNull() ?: rest.size
        mapOf("has_more" to (rest.size > limit), "data" to rest.take(limit).map { ibanOf(it) })
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/ibans") {
        val user = me(params[0])
        val request = json()
        val iban = ibanOrRefuse(request.get("iban")?.asString.orEmpty())
        if (user.ibans.any { it.iban == iban }) throw Refusal(73, 400, "Iban already registered")
        val added = Iban(UUID.randomUUID().toString(), iban, active = user.ibans.none { it.active })
        // the SEPA mandate that the user accepted with the IBAN that the top-ups debit (another one's is signed when it is chosen)
        if (added.active && request.get("sepa_mandate_signed")?.takeUnless { it.isJsonNull }?.asBoolean == true) {
            newMandate(user, added).apply { status = "SIGNED"; signedAt = Instant.now() }
        }
        user.ibans += added
        user.requiredActions.removeAll(listOf("iban", "skippable_iban"))
        ibanOf(added)
    }

    authPlus("GET", "gateway/v3/active/profiles/{id}/ibans/{ibanId}") { ibanOf(ibanOf(me(params[0]), params[1])) }

    authPlus("PATCH", "gateway/v3/active/profiles/{id}/ibans/{ibanId}") {
        val user = me(params[0])
        val chosen = ibanOf(user, params[1])
        if (json().get("active")?.asBoolean != false) user.ibans.forEach { it.active = it === chosen }
        mapOf("has_more" to false, "data" to user.ibans.map { ibanOf(it) })
    }

    authPlus("DELETE", "gateway/v3/active/profiles/{id}/ibans/{ibanId}") {
        val user = me(params[0])
        val iban = ibanOf(user, params[1])
        if (iban.active) throw Refusal(211, 400, "The IBAN in use can't be removed")
        user.ibans -= iban
        null
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/ibans/{ibanId}/mandates") {
        val user = me(params[0])
        val iban = ibanOf(user, params[1])
        mandateOf(iban.mandates.firstOrNull { it.status == "PENDING" } ?: newMandate(user, iban))
    }

    authPlus("GET", "gateway/v3/active/profiles/{id}/ibans/{ibanId}/mandates/{mandateId}") {
        mandateOf(mandateOf(ibanOf(me(params[0]), params[1]), params[2]))
    }

    authPlus("PATCH", "gateway/v3/active/profiles/{id}/ibans/{ibanId}/mandates/{mandateId}") {
        val mandate = mandateOf(ibanOf(me(params[0]), params[1]), params[2])
        if (json().get("status")?.asString != "SIGNED") Refuse.badRequest("Only a signature can change a mandate")
        if (mandate.status != "PENDING") Refuse.stepNotValid()
        mandate.status = "SIGNED"
        mandate.signedAt = Instant.now()
        mandateOf(mandate)
    }

    // the PIN: the new one sealed with the wally key and the session keys, with the nonce of the last unlock
    authPlus("POST", "gateway/v3/pin/change/{accessKey}") {
        if (params[0] != device.accessKey) Refuse.unauthorized()
        val request = json()
        val keys = device.keys(device.sequence)
        val sealed = try {
            Crypto.decrypt(keys.kSess, Crypto.unbase64(request.get("encrypted").asString))
        } catch (e: Exception) {
            Refuse.decodingError()
        }
        if (Crypto.base64(Crypto.hmacSha256(keys.kAuth, sealed)) != request.get("hmac")?.asString) Refuse.decodingError()
        val change = Gson().fromJson(Crypto.openWithWallyKey(Crypto.base64(sealed)), com.google.gson.JsonObject::class.java)
        if (device.unlockNonce == null || change.get("nonce")?.asString != device.unlockNonce) Refuse.nonceIncorrect()
        val pin = change.get("pin")?.asString.orEmpty()
        if (!Regex("[0-9]{5}").matches(pin)) Refuse.badRequest("The PIN has five digits")
        user.pin = pin
        device.unlockNonce = null
        null
    }

    // preferences
    authPlus("GET", "gateway/v3/active/profiles/{id}/communication_preferences") { communicationOf(me(params[0])) }

    authPlus("PATCH", "gateway/v3/active/profiles/{id}/communication_preferences") {
        val user = me(params[0])
        val request = json()
        for (category in listOf("educational", "promotional")) for (channel in listOf("email", "push")) {
            request.getAsJsonObject(category)?.getAsJsonObject(channel)?.get("subscribed")?.let {
                user.subscriptions["$category.$channel"] = it.asBoolean
            }
        }
        communicationOf(user)
    }

    authPlus("GET", "gateway/v3/active/profiles/{id}/account/primary_wallet") { mapOf("primary_wallet" to me(params[0]).primaryWallet) }

    authPlus("PATCH", "gateway/v3/active/profiles/{id}/account/primary_wallet") {
        val user = me(params[0])
        val wallet = json().get("primary_wallet")?.asString.orEmpty()
        if (wallet !in listOf("E_MONEY", "MEAL_VOUCHER", "WELFARE_FRINGE")) Refuse.badRequest("Wallet not valid")
        user.primaryWallet = wallet
        null
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/promos") {
        val user = me(params[0])
        val code = json().get("promo_code")?.asString?.trim()?.uppercase().orEmpty()
        if (user.promo != null) throw Refusal(227, 400, "Promo code not editable")
        if (Instant.now().isAfter(promoDeadline(user))) throw Refusal(226, 400, "Promo inserted too late after signup")
        val promo = store.promos[code] ?: store.acceptInvitation(code, user) ?: throw Refusal(38, 400, "Alias promo code doesn't exist")
        user.promo = promo
        promoOf(user)
    }

    // documents and exports
    authPlus("GET", "gateway/v3/active/documents") {
        val group = query("group_name")
        val language = query("language")?.takeIf { it in DOCUMENT_LANGUAGES } ?: "en"
        val documents = store.documents.filter { it.group == group }
        mapOf("has_more" to false, "data" to documents.map { document ->
            val path = "documents/${document.id}_$language.${document.format.lowercase()}"
            store.bucket.getOrPut(path) {
                if (document.format == "PDF") pdf(document.titles[language].orEmpty())
                else "<html><body><h1>${document.titles[language]}</h1></body></html>".toByteArray()
            }
            mapOf("id" to document.id, "title" to document.titles[language], "original_uid" to document.id, "type" to document.type,
                "format" to document.format, "language" to language, "pre_signed_url" to mapOf("url" to "${baseUrl()}bucket/$path"))
        })
    }

    authPlus("GET", "gateway/v3/active/services/me/export_eligible_years") {
        val type = query("document_type")
        if (type == "INVESTMENT_CERTIFICATE") return@authPlus listOf(investmentCertificateOf(user))
        val first = user.createdAt.atZone(ZoneOffset.UTC).year
        val last = LocalDate.now(ZoneOffset.UTC).year
        listOf(mapOf("can_export" to (type == "AVERAGE_ANNUAL_BALANCE"), "document_type" to type, "data" to mapOf("from" to first, "to" to last)))
    }

    authPlus("POST", "gateway/v3.1/active/services/me/average_annual_balance_exports") {
        val year = json().get("year")?.asInt ?: Refuse.badRequest()
        if (year !in user.createdAt.atZone(ZoneOffset.UTC).year..LocalDate.now(ZoneOffset.UTC).year) Refuse.badRequest("Year not exportable")
        val id = UUID.randomUUID().toString()
        store.bucket["exports/$id.pdf"] = averageBalancePdf(user, year, averageBalance(store, user, year))
        user.exports += id
        exportOf(id)
    }

    authPlus("GET", "gateway/v3.1/active/services/me/average_annual_balance_exports/{exportId}") {
        if (params[0] !in user.exports) Refuse.notFound("export ${params[0]}")
        exportOf(params[0])
    }

    // support messages, as the contact form (and the account deletion through it) sends them
    authPlus("POST", "gateway/v3/support/messages") {
        val request = json()
        val message = request.get("message")?.asString.orEmpty()
        if (message.isBlank()) Refuse.badRequest("Empty message")
        store.supportMessages += SupportMessage(user.id, request.get("reason")?.asString.orEmpty(), message, Instant.now())
        null
    }
}

private val IDENTITY_DOCUMENT_TYPES = listOf("IDENTITY_CARD", "DRIVING_LICENSE", "PASSPORT")
private val DOCUMENT_LANGUAGES = listOf("it", "en")

/** The user that the path names ("me" or their id), who must be the caller. */
private fun Call.me(id: String): User = user.takeIf { id == "me" || id == it.id } ?: Refuse.notFound("profile $id")

private fun Call.baseUrl(): String = "https://${header("Host")}/"

private fun Call.ibanOf(user: User, id: String): Iban = user.ibans.firstOrNull { it.id == id } ?: Refuse.notFound("iban $id")

private fun Call.mandateOf(iban: Iban, id: String): Mandate = iban.mandates.firstOrNull { it.id == id } ?: Refuse.notFound("mandate $id")

private fun Call.mandateOf(mandate: Mandate): Map<String, Any?> = mapOf(
    "id" to mandate.id, "type" to "SEPA", "umr" to mandate.umr, "status" to mandate.status,
    "signature_date" to mandate.signedAt?.toString(), "format" to "HTML", "language" to mandate.language,
    "pre_signed_url" to mapOf("url" to "${baseUrl()}bucket/mandates/${mandate.id}.html"),
)

fun Call.ibanOf(iban: Iban): Map<String, Any?> = bankDetails(iban.iban) + mapOf(
    "id" to iban.id, "iban" to iban.iban, "status" to "VALID", "active" to iban.active, "verified" to true,
    "pending_verifications" to mapOf("has_more" to false, "data" to emptyList<Any>()),
    "mandates" to mapOf("has_more" to false, "data" to iban.mandates.map { mandateOf(it) }),
)

/** The IBAN without spaces, upper case, if its check digits are right; else the refusal that the app shows. */
fun ibanOrRefuse(text: String): String {
    val iban = text.replace(" ", "").uppercase()
    if (!Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}").matches(iban)) throw Refusal(25, 400, "IBAN not valid")
    val digits = (iban.drop(4) + iban.take(4)).map { if (it.isDigit()) it.toString() else (it - 'A' + 10).toString() }.joinToString("")
    if (BigInteger(digits).mod(BigInteger.valueOf(97)) != BigInteger.ONE) throw Refusal(25, 400, "IBAN not valid")
    if (!iban.startsWith("IT") && !iban.startsWith("SM")) throw Refusal(26, 400, "IBAN Country Code not valid")
    return iban
}

/** An Italian IBAN's parts: check digits, CIN, bank (ABI) and branch (CAB) codes, account number, and the bank's name. */
private fun bankDetails(iban: String): Map<String, Any?> {
    val abi = iban.substring(5, 10)
    return mapOf("bank" to BANKS[abi], "branch" to null, "check_digits" to iban.substring(2, 4), "cin" to iban.substring(4, 5),
        "national_bank_code" to abi, "branch_code" to iban.substring(10, 15), "account_number" to iban.substring(15))
}

/** The banks that the server knows by their ABI code. */
private val BANKS = mapOf(
    "03069" to "Intesa Sanpaolo",
    "02008" to "UniCredit",
    "05034" to "Banco BPM",
    "03032" to "Credem",
    "01030" to "Monte dei Paschi di Siena",
    "12345" to "Banca di Prova",
)

/** The Italian tax code's form (six letters, two digits, a month letter, day, place) and its check letter. */
private fun isTaxCode(code: String): Boolean {
    if (!Regex("[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]").matches(code)) return false
    val odd = intArrayOf(1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23)
    val sum = code.take(15).withIndex().sumOf { (i, c) ->
        val n = if (c.isDigit()) c - '0' else c - 'A'
        if (i % 2 == 0) odd[n] else n
    }
    return code[15] == 'A' + sum % 26
}

private fun communicationOf(user: User): Map<String, Any?> {
    fun channel(key: String) = mapOf("id" to "${user.id}.$key", "subscribed" to (user.subscriptions[key] ?: false))
    return mapOf(
        "educational" to mapOf("email" to channel("educational.email"), "push" to channel("educational.push")),
        "promotional" to mapOf("email" to channel("promotional.email"), "push" to channel("promotional.push")),
        "push_explicit_optin" to true, "email_explicit_optin" to true,
    )
}

/** A promo code can be entered within thirty days of the signup. */
fun promoDeadline(user: User): Instant = user.createdAt.plusSeconds(30L * 24 * 3600)

/** The promo the user is entitled to, as profiles/me and the promo call give it. */
fun promoOf(user: User): Map<String, Any?> = mapOf(
    "promo_code" to user.promo?.code, "reward_amount" to user.promo?.reward, "reward_currency" to "EUR",
    "match_date" to null, "match_max_date" to promoDeadline(user).toString(),
    "reward_issuing_mode" to user.promo?.let { "FIRST_PAYMENT" },
    "conditions" to user.promo?.let { mapOf("payment_count_min" to 1) },
)

/** What profiles/me tells of the user's personal data, IBAN, promo and wallet. */
fun personalDataOf(user: User): Map<String, Any?> = mapOf(
    "address" to user.address?.let {
        mapOf("address_ln1" to it.line1, "address_ln2" to null, "st_number" to it.number, "zip" to it.zip, "city" to it.city,
            "district" to it.district, "country" to it.country)
    },
    "tax_code" to user.taxCode,
    "tax_country" to user.taxCode?.let { "IT" },
    "iban" to user.ibans.firstOrNull { it.active }?.let {
        mapOf("id" to it.id, "iban" to it.iban, "verified" to true, "status" to "VALID", "bank" to BANKS[it.iban.substring(5, 10)],
            "pending_verifications" to mapOf("has_more" to false, "data" to emptyList<Any>()),
            "mandates" to mapOf("has_more" to false, "data" to emptyList<Any>()))
    },
    "entitled_promo" to promoOf(user),
    "promo" to invitationOf(user),
    "primary_wallet" to user.primaryWallet,
)

fun Call.exportOf(id: String) = mapOf("id" to id, "s3_url" to "${baseUrl()}bucket/exports/$id.pdf", "status" to "COMPLETED")

/** A new mandate of [iban], kept with it, its page in the bucket. */
private fun Call.newMandate(user: User, iban: Iban): Mandate = Mandate(
    UUID.randomUUID().toString(),
    "RLV" + BigInteger(64, java.security.SecureRandom()).toString(36).uppercase(),
    user.language,
).also {
    iban.mandates += it
    store.bucket["mandates/${it.id}.html"] = mandatePage(user, iban, it).toByteArray()
}

private fun mandatePage(user: User, iban: Iban, mandate: Mandate) =
    "<html><body><h1>SEPA Direct Debit Mandate ${mandate.umr}</h1><p>${user.name} ${user.surname}</p><p>${iban.iban}</p></body></html>"

/**
 * The average of the user's end-of-day balance (cents) over the days of [year] that the account was
 * open, up to today: today's balance, taken back through the transactions made since each day.
 */
private fun averageBalance(store: Store, user: User, year: Int): Long {
    val today = LocalDate.now(ZoneOffset.UTC)
    val first = maxOf(LocalDate.of(year, 1, 1), user.createdAt.atZone(ZoneOffset.UTC).toLocalDate())
    val last = minOf(LocalDate.of(year, 12, 31), today)
    if (first > last) return 0
    fun change(t: Transaction) = (if (t.to == user.id) t.amount else 0) - (if (t.from == user.id) t.amount else 0)
    val mine = store.transactions.filter { (it.from == user.id || it.to == user.id) && user.paidFromBalance(it) }
    var total = 0L
    var day = first
    while (day <= last) {
        val endOfDay = day.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)
        total += user.balanceWallet - mine.filter { it.date >= endOfDay }.sumOf { change(it) }
        day = day.plusDays(1)
    }
    return total / (java.time.temporal.ChronoUnit.DAYS.between(first, last) + 1)
}

/** A one-page statement of the average balance, written with PDFBox. */
private fun averageBalancePdf(user: User, year: Int, cents: Long): ByteArray = PDDocument().use { document ->
    val page = PDPage().also { document.addPage(it) }
    val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
    PDPageContentStream(document, page).use { text ->
        text.beginText()
        text.setFont(font, 14f)
        text.newLineAtOffset(72f, 720f)
        for (line in listOf("Average annual balance $year", "${user.name} ${user.surname}", "EUR %d.%02d".format(cents / 100, cents % 100))) {
            text.showText(line)
            text.newLineAtOffset(0f, -24f)
        }
        text.endText()
    }
    java.io.ByteArrayOutputStream().also { document.save(it) }.toByteArray()
}
