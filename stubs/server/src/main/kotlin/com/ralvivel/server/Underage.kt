package com.ralvivel.server

/*
 * Stands in for the gateway's underage accounts. A minor's signup names a guardian (name, surname,
 * phone); a user of that phone is the guardian, VERIFIED at once and asked to sign the minor's terms
 * ("guardian_document_sign" among the guardian's required actions). Signing accepts the minor
 * (GUARDIAN_ACCEPTED: the minor's "parent_info" is done and the account ENABLED), rejecting refuses
 * the minor (REJECTED: the signup asks for a guardian again).
 */

import java.time.Instant
import java.time.LocalDate
import java.util.UUID

/** The guardian that [minor]'s signup named: REQUESTED, VERIFIED (a user of that phone), GUARDIAN_ACCEPTED or REJECTED. */
class Guardianship(val minor: User, val name: String, val surname: String, val phone: String) {
    val id: String = UUID.randomUUID().toString()
    var status = "REQUESTED"
    var signedAt: Instant? = null
    /** The minor's account: REVIEW until the guardian signs, then ENABLED or REJECTED. */
    var underageStatus = "REVIEW"
}

private const val TERMS_VERSION = 3

fun Routes.underage() {
    authPlus("POST", "gateway/v3/active/profiles/{id}/guardian_infos") {
        val minor = self(params[0])
        if (!minor.isUnderage()) Refuse.badRequest("Not an underage account")
        val request = json()
        fun text(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val phone = text("guardian_phone_number").replace(" ", "").let { if (it.startsWith("+")) it else "+39$it" }
        if (text("guardian_name").length < 2 || text("guardian_surname").length < 2 || phone.length < 8) Refuse.badRequest("Guardian incomplete")
        if (phone == minor.phone) Refuse.badRequest("A minor can't be their own guardian")
        minor.guardianship = Guardianship(minor, text("guardian_name"), text("guardian_surname"), phone).also { asked ->
            store.userByPhone(phone)?.takeUnless { it.isUnderage() }?.let { guardian ->
                asked.status = "VERIFIED"
                if ("guardian_document_sign" !in guardian.requiredActions) guardian.requiredActions += "guardian_document_sign"
            }
        }
        null
    }

    // the minors' terms that the guardian has still to sign
    authPlus("GET", "gateway/v3/active/profiles/{id}/guardian_document_signs") {
        val guardian = self(params[0])
        store.bucket.getOrPut("documents/underage_terms_it.pdf") { pdf("Condizioni per i minori, versione $TERMS_VERSION") }
        store.bucket.getOrPut("documents/underage_terms_en.pdf") { pdf("Terms for minors, version $TERMS_VERSION") }
        fun terms(language: String) = mapOf("url" to "https://${header("Host")}/bucket/documents/underage_terms_$language.pdf",
            "key" to "documents/underage_terms_$language.pdf")
        mapOf("data" to store.toSign(guardian).map { asked ->
            mapOf("id" to asked.id, "status" to asked.status, "version" to TERMS_VERSION,
                "underage_consumer" to mapOf("consumer_id" to asked.minor.id, "name" to asked.minor.name, "surname" to asked.minor.surname,
                    "phone_number" to asked.minor.phone, "profile_picture" to null),
                "document_template" to mapOf("id" to "underage-terms", "type" to "UNDERAGE_TERMS_AND_CONDITIONS", "format" to "PDF",
                    "version" to TERMS_VERSION, "languages" to mapOf("IT" to terms("it"), "EN" to terms("en"))))
        })
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/guardian_document_signs/{signId}/sign") {
        val guardian = self(params[0])
        val asked = store.toSign(guardian).firstOrNull { it.id == params[1] } ?: Refuse.notFound("document sign ${params[1]}")
        if (json().get("version")?.asInt != TERMS_VERSION) Refuse.badRequest("Terms version not valid")
        asked.status = "GUARDIAN_ACCEPTED"
        asked.signedAt = Instant.now()
        asked.underageStatus = "ENABLED"
        asked.minor.requiredActions.remove("parent_info")
        enableWhenDone(asked.minor)
        store.doneAsking(guardian)
        null
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/underages/{consumerId}/reject") {
        val guardian = self(params[0])
        val asked = store.toSign(guardian).firstOrNull { it.minor.id == params[1] } ?: Refuse.notFound("underage ${params[1]}")
        asked.status = "REJECTED"
        asked.underageStatus = "REJECTED"
        store.doneAsking(guardian)
        null
    }
}

/** The profile's underage part: a minor's guardian, or a guardian's minors. */
fun Store.underageOf(user: User): Map<String, Any?> {
    val minors = users.values.mapNotNull { it.guardianship }.filter { it.phone == user.phone && it.status != "REQUESTED" }
    val mine = user.guardianship
    val guardian = mine?.takeIf { it.status != "REQUESTED" }?.let { userByPhone(it.phone) }
    return mapOf(
        "underage" to mine?.let {
            mapOf("status" to it.underageStatus,
                "guardian_info" to mapOf("guardian_phone_number" to it.phone, "guardian_name" to it.name, "guardian_surname" to it.surname),
                "guardians" to listOfNotNull(guardian?.let { g -> member(it, g) }))
        },
        "guardian" to minors.takeIf { it.isNotEmpty() }?.let { mapOf("underages" to it.map { asked -> member(asked, asked.minor) }) },
    )
}

private fun Store.member(asked: Guardianship, who: User) = mapOf("id" to who.id, "consumer_underage_id" to asked.minor.id, "name" to who.name,
    "surname" to who.surname, "phone_number" to who.phone, "relationship_status" to asked.status, "underage_status" to asked.underageStatus,
    "status" to asked.underageStatus, "consumer_guardian_id" to userByPhone(asked.phone)?.id, "guardian_tnc_sign_date" to asked.signedAt?.toString())

private fun Store.toSign(guardian: User) = users.values.mapNotNull { it.guardianship }.filter { it.phone == guardian.phone && it.status == "VERIFIED" }

/** No minor left to answer: the guardian's required action is done. */
private fun Store.doneAsking(guardian: User) {
    if (toSign(guardian).isEmpty()) guardian.requiredActions.remove("guardian_document_sign")
}

private fun User.isUnderage(): Boolean = birth?.date?.plusYears(18)?.isAfter(LocalDate.now()) == true

private fun Call.self(id: String): User = user.takeIf { id == "me" || id == it.id } ?: Refuse.notFound("profile $id")
