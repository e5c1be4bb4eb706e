package com.ralvivel.server

/*
 * Stands in for the gateway's registration services that SignupActivity's steps call on the Auth+
 * client once the handshake has made the account: the personal data (name, identity document,
 * address, birth details) that each step sends, the legal documents to accept, the document's
 * extraction (which this server does not do), the profile picture, the IBAN or its skip. Each step
 * clears its required action; when none is left the account is enabled.
 */

import com.google.gson.JsonObject
import java.time.LocalDate

fun Routes.signup() {
    authPlus("PATCH", "gateway/v3/active/profiles/{id}/personal_data") {
        val user = own(params[0])
        val request = json()
        fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        if (request.has("name") || request.has("surname")) {
            if (request.text("name").isEmpty() || request.text("surname").isEmpty()) Refuse.badRequest("Name and surname are needed")
            user.name = request.text("name")
            user.surname = request.text("surname")
            user.requiredActions.remove("full_names")
        }
        request.getAsJsonObject("address")?.let { address ->
            if (listOf("address_ln1", "st_number", "zip", "city").any { address.text(it).isEmpty() }) Refuse.badRequest("Address incomplete")
            user.address = Address(address.text("address_ln1"), address.text("st_number"), address.text("zip"), address.text("city"),
                address.text("district").ifEmpty { null }, address.text("country").ifEmpty { "IT" })
            user.requiredActions.remove("addresses")
        }
        request.getAsJsonObject("birth_date")?.let { date ->
            // the app's Gson writes a LocalDate by its fields
            val born = LocalDate.of(date.get("year").asInt, date.get("month").asInt, date.get("day").asInt)
            if (born.isAfter(LocalDate.now())) Refuse.badRequest("Birth date not valid")
            if (request.text("city").isEmpty() || request.text("country").isEmpty() || request.text("gender") !in listOf("M", "F"))
                Refuse.badRequest("Birth details incomplete")
            user.birth = Birth(born, request.text("city"), request.text("country"), request.text("gender"), request.text("citizenship").ifEmpty { request.text("country") })
            user.requiredActions.remove("birth_details")
            if (born.plusYears(18).isAfter(LocalDate.now()) && "parent_info" !in user.requiredActions) user.requiredActions += "parent_info"
        }
        request.getAsJsonObject("identity_document")?.let { document ->
            val type = document.text("type")
            if (type !in listOf("IDENTITY_CARD", "DRIVING_LICENSE", "PASSPORT")) Refuse.badRequest("Document type not valid")
            val keys = document.getAsJsonArray("images")?.map { it.asJsonObject.get("key").asString }.orEmpty()
            if (keys.isEmpty() || keys.any { it !in store.bucket }) Refuse.badRequest("Document images not uploaded")
            user.identityDocument = IdentityDocument(type, keys, java.time.Instant.now())
            user.requiredActions.remove("identity_document")
        }
        request.get("registration_flow_version")?.takeUnless { it.isJsonNull }?.let { user.registrationFlowVersion = it.asString }
        enableWhenDone(user)
        null
    }

    // the terms and the privacy policy, each to accept once
    authPlus("GET", "gateway/v3/active/profiles/{id}/legal_documents") {
        val user = own(params[0])
        val language = query("language")?.takeIf { it == "en" } ?: "it"
        mapOf("has_more" to false, "data" to LEGAL_DOCUMENTS.map { (group, name) ->
            mapOf("id" to "$name-$language", "title" to name, "url" to "https://${header("Host")}/bucket/documents/${name}_$language.html",
                "status" to if (group in user.acceptedDocuments) "ACCEPTED" else "PENDING_ACCEPTANCE", "group" to group, "format" to "HTML",
                "language" to language)
        })
    }

    authPlus("PATCH", "gateway/v3/active/profiles/{id}/legal_documents/{documentId}") {
        val user = own(params[0])
        // the terms that a minor come of age signs: the last step of becoming an adult
        store.documents.firstOrNull { it.id == params[1] && it.group == "CONSUMER_TERMS_AND_CONDITIONS" }?.let { terms ->
            if (json().get("status")?.asString != "ACCEPTED" || !user.requiredActions.remove("sign_adult_t_and_c")) Refuse.badRequest("No terms to sign")
            return@authPlus mapOf("id" to terms.id, "title" to terms.titles["it"], "url" to "", "status" to "ACCEPTED", "group" to terms.group, "format" to terms.format, "language" to "it")
        }
        val (group, name) = LEGAL_DOCUMENTS.firstOrNull { params[1].startsWith("${it.second}-") } ?: Refuse.notFound("document ${params[1]}")
        if (json().get("status")?.asString != "ACCEPTED") Refuse.badRequest("Only an acceptance can change a document")
        user.acceptedDocuments += group
        mapOf("id" to params[1], "title" to name, "url" to "", "status" to "ACCEPTED", "group" to group, "format" to "HTML", "language" to params[1].substringAfterLast('-'))
    }

    // reading the document's fields off its photos is not done here
    authPlus("GET", "gateway/v3/active/profiles/{id}/identity_document_extractions") {
        own(params[0])
        throw Refusal(262, 403, "This feature is currently disabled")
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/pictures") {
        val user = own(params[0])
        val key = json().get("key")?.asString.orEmpty()
        if (key !in store.bucket) Refuse.badRequest("Picture not uploaded")
        user.pictures += key
        user.requiredActions.removeAll(listOf("profile_picture", "profile_picture_bribetra"))
        enableWhenDone(user)
        mapOf("x" to key)
    }

    authPlus("POST", "gateway/v3/active/profiles/{id}/iban") {
        val user = own(params[0])
        val iban = ibanOrRefuse(json().get("iban")?.asString.orEmpty())
        user.ibans.forEach { it.active = false }
        user.ibans += Iban(java.util.UUID.randomUUID().toString(), iban, active = true)
        user.requiredActions.removeAll(listOf("iban", "skippable_iban"))
        enableWhenDone(user)
        mapOf("iban" to iban, "verified" to true, "status" to "VALID")
    }

    // the face-capture library's licence for the live selfie: a licence server stand-in, which always refuses
    authPlus("GET", "gateway/v1/licenses/bribetra") {
        throw Refusal(262, 403, "This feature is currently disabled")
    }

    // a step that may be skipped (the IBAN): skipping it clears it
    authPlus("PATCH", "gateway/v3/active/profiles/{id}/required_actions/{key}") {
        val user = own(params[0])
        val key = params[1].lowercase()
        if (key !in SKIPPABLE || !user.requiredActions.remove(key)) Refuse.notFound("required action ${params[1]}")
        enableWhenDone(user)
        mapOf("key" to key)
    }
}

private val LEGAL_DOCUMENTS = listOf("TERMS_AND_CONDITIONS" to "terms", "PRIVACY_POLICY" to "privacy")
private val SKIPPABLE = listOf("iban", "skippable_iban")

private fun Call.own(id: String): User = user.takeIf { id == "me" || id == it.id } ?: Refuse.notFound("profile $id")

/** A registration with no required action left is an enabled account. */
fun enableWhenDone(user: User) {
    if (user.status == "REGISTRATION" && user.requiredActions.isEmpty()) user.status = "ENABLE"
}
