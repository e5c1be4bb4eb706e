package com.ralvivel.server

/*
 * Stands in for the gateway's periodic review (the KYC refresh) that PeriodicReviewActivity calls on
 * the Auth+ client: a user whose required actions hold "periodic_review" has one review open, which
 * lists the user's details as the store holds them, each REQUESTED until the user confirms it (the
 * same value) or updates it (the e-mail and phone change through their own confirmation codes
 * first). The review is DONE once no detail is left REQUESTED; it then leaves the required actions.
 */

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/** A user's open periodic review: the confirmation status of each detail, by its field name. */
class Review(val due: Instant, user: User) {
    /** The e-mail, phone and citizenship as they were when the review opened. */
    val opened = mapOf("email" to user.email, "phone_number" to user.phone, "citizenship" to citizenshipOf(user))
    val id: String = UUID.randomUUID().toString()
    var status = "PENDING"
    var done: Instant? = null
    var citizenship: String? = null
    val details = mutableMapOf("address" to "REQUESTED", "email" to "REQUESTED", "phone_number" to "REQUESTED", "citizenship" to "REQUESTED")
    /** REQUESTED when the document on file must be replaced. */
    var document = "NOT_NEEDED"
}

fun Routes.periodicReview() {
    authPlus("GET", "gateway/v3/active/profiles/{id}/reviews") {
        val user = reviewing(params[0])
        mapOf("has_more" to false, "data" to listOfNotNull(reviewOf(user)))
    }

    authPlus("PATCH", "gateway/v3/active/profiles/{id}/reviews/{reviewId}") {
        val user = reviewing(params[0])
        val review = reviewOf(user)?.let { user.review }?.takeIf { it.id == params[1] } ?: Refuse.notFound("review ${params[1]}")
        val request = json()
        fun text(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim()
        // a new e-mail or phone is the user's own once its code came back
        text("email")?.let { if (!it.equals(user.email, ignoreCase = true)) Refuse.badRequest("E-mail not confirmed"); review.confirm("email", user.email) }
        text("phone_number")?.let { if (it.replace(" ", "") != user.phone) Refuse.badRequest("Phone number not confirmed"); review.confirm("phone_number", user.phone) }
        text("citizenship")?.let {
            if (!Regex("[A-Z]{2}").matches(it)) Refuse.badRequest("Citizenship not valid")
            review.citizenship = it
            review.confirm("citizenship", it)
        }
        request.getAsJsonObject("address")?.let { review.details["address"] = address(user, it) }
        request.getAsJsonObject("identity_document")?.let {
            user.identityDocument ?: Refuse.badRequest("Document not uploaded")
            review.document = "UPDATED"
        }
        if (text("status") == "DONE") {
            if ("REQUESTED" in review.details.values || review.document == "REQUESTED") Refuse.badRequest("Details still to confirm")
            review.status = "DONE"
            review.done = Instant.now()
            user.requiredActions.remove("periodic_review")
        }
        dto(user, review)
    }
}

/** The value as the review opened confirms a detail; another one updates it. */
private fun Review.confirm(name: String, value: String) {
    details[name] = if (value == opened[name]) "CONFIRMED" else "UPDATED"
}

private fun Call.reviewing(id: String): User = user.takeIf { id == "me" || id == it.id } ?: Refuse.notFound("profile $id")

/** The open review, made when the required action asks for one; a done review stays listed. */
private fun reviewOf(user: User): Map<String, Any?>? {
    if ("periodic_review" in user.requiredActions && user.review?.status != "PENDING") user.review = Review(Instant.now().plusSeconds(30L * 24 * 3600), user)
    return user.review?.let { dto(user, it) }
}

private fun citizenshipOf(user: User): String = user.review?.citizenship ?: user.birth?.citizenship ?: "IT"

/** The same address confirms it, another one replaces the user's. */
private fun address(user: User, request: JsonObject): String {
    fun field(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
    val old = user.address
    if (old != null && field("address").equals(old.line1, true) && field("street_number") == old.number && field("zip_code") == old.zip && field("city").equals(old.city, true))
        return "CONFIRMED"
    if (listOf("address", "street_number", "zip_code", "city").any { field(it).isEmpty() }) Refuse.badRequest("Address incomplete")
    user.address = Address(field("address"), field("street_number"), field("zip_code"), field("city"), old?.district, field("nation").ifEmpty { "IT" })
    return "UPDATED"
}

private fun dto(user: User, review: Review): Map<String, Any?> {
    fun field(value: String, name: String?) = mapOf("value" to value, "verified" to true, "confirmation_status" to name?.let { review.details[it] })
    val address = user.address
    return mapOf(
        "id" to review.id,
        "name" to field(user.name, null),
        "surname" to field(user.surname, null),
        "address" to mapOf("nation" to (address?.country ?: "IT"), "city" to address?.city.orEmpty(), "address" to address?.line1.orEmpty(),
            "street_number" to address?.number.orEmpty(), "zip_code" to address?.zip.orEmpty(), "confirmation_status" to review.details["address"]),
        "email" to field(user.email, "email"),
        "phone_number" to field(user.phone, "phone_number"),
        "citizenship" to field(citizenshipOf(user), "citizenship"),
        "identity_document" to mapOf("id" to user.identityDocument?.imageKeys?.firstOrNull(), "expired" to (review.document == "REQUESTED"),
            "new_id" to null, "confirmation_status" to review.document),
        "consumer_due_date" to review.due.toString(),
        "consumer_done_date" to review.done?.toString(),
        "status" to review.status,
    )
}
