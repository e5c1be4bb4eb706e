package com.ralvivel.server

/*
 * Stands in for the gateway's satistags (Auth+ client): the public tag by which users find each other.
 * A user holds one ACTIVE tag at a time; those of before stay the user's (INACTIVE) and may be taken
 * back, and a user has at most MAX_SATISTAGS in all. A tag is free unless another user holds it (in
 * either case) or the moderation keeps out a word in it; suggestions are free tags made from the
 * user's name. Whether others find the user by the tag is the user's preference.
 */

private const val MAX_SATISTAGS = 3
private val MODERATED_WORDS = listOf("admin", "support", "ralvivel", "official")
private val SATISTAG = Regex("^[a-zA-Z0-9_]{5,32}$")

private fun satistagRefused(): Nothing = throw Refusal(324, 500, "Error on patch satistag")
private fun noSatistagsLeft(): Nothing = throw Refusal(44, 403, "Unable to fulfill request")

fun Routes.satistag() {
    authPlus("POST", "gateway/v3/active/profiles/{uid}/satistags/check") {
        owner()
        mapOf("status" to store.satistagStatus(json().get("satistag")?.asString ?: Refuse.badRequest("satistag missing")))
    }

    authPlus("POST", "gateway/v3/active/profiles/{uid}/satistags") {
        val owner = owner()
        val tag = json().get("satistag")?.asString ?: Refuse.badRequest("satistag missing")
        if (!SATISTAG.matches(tag)) Refuse.badRequest("Invalid satistag")
        if (store.satistagStatus(tag) != "AVAILABLE") satistagRefused()
        if (satistagsOf(owner).size >= MAX_SATISTAGS) noSatistagsLeft()
        owner.satistag?.let { owner.oldSatistags += it }
        owner.satistag = tag
        mapOf("profile" to mapOf("name" to owner.name, "surname" to owner.surname, "satistag" to tag))
    }

    authPlus("GET", "gateway/v3/active/profiles/{uid}/satistags") {
        val owner = owner()
        mapOf("satistags" to satistagsOf(owner).map { mapOf("satistag" to it, "status" to if (it == owner.satistag) "ACTIVE" else "INACTIVE") },
            "max_satistag_count" to MAX_SATISTAGS)
    }

    // before satistags/{satistag}, whose shape it has
    authPlus("GET", "gateway/v3/active/profiles/{uid}/satistags/suggestions") {
        val owner = owner()
        val name = owner.name.lowercase().filter { it.isLetterOrDigit() }
        val surname = owner.surname.lowercase().filter { it.isLetterOrDigit() }
        val year = owner.birth?.date?.year ?: owner.createdAt.atZone(java.time.ZoneOffset.UTC).year
        val candidates = listOf("${name}_$surname", "$name$surname", "${surname}_$name", "${name.take(1)}$surname", "${name}_$surname$year")
        mapOf("suggestions" to candidates.filter { SATISTAG.matches(it) && store.satistagStatus(it) == "AVAILABLE" }.distinct().take(3))
    }

    // another user found by the tag, while it is active and the user lets others find it
    authPlus("GET", "gateway/v3/active/profiles/{uid}/satistags/{satistag}") {
        owner()
        val found = store.users.values.firstOrNull { it.satistagDiscoverable && it.satistag.equals(params[1], ignoreCase = true) }
            ?: Refuse.notFound("satistag ${params[1]}")
        mapOf("consumer_id" to found.id, "satistag" to found.satistag, "profile_picture_url" to found.pictures.lastOrNull()?.let { "bucket/$it" })
    }

    // a tag of before taken back: the active one becomes one of before
    authPlus("PATCH", "gateway/v3/active/profiles/{uid}/satistags/{satistag}") {
        val owner = owner()
        if (json().get("status")?.asString != "ACTIVE") Refuse.badRequest("status must be ACTIVE")
        val tag = owner.oldSatistags.firstOrNull { it == params[1] } ?: Refuse.notFound("satistag ${params[1]}")
        owner.oldSatistags -= tag
        owner.satistag?.let { owner.oldSatistags += it }
        owner.satistag = tag
        mapOf("satistag" to tag, "status" to "ACTIVE")
    }

    authPlus("GET", "gateway/v3/active/profiles/{uid}/satistag_preferences") {
        mapOf("satistag_discoverable" to owner().satistagDiscoverable)
    }

    authPlus("PATCH", "gateway/v3/active/profiles/{uid}/satistag_preferences") {
        val owner = owner()
        owner.satistagDiscoverable = json().get("satistag_discoverable")?.takeUnless { it.isJsonNull }?.asBoolean ?: Refuse.badRequest("satistag_discoverable missing")
        mapOf("satistag_discoverable" to owner.satistagDiscoverable, "consumer_id" to owner.id)
    }
}

/** The user's tags, those of before first, the active one last. */
private fun satistagsOf(user: User): List<String> = user.oldSatistags + listOfNotNull(user.satistag)

/** AVAILABLE, TAKEN (another user's, now or before) or MODERATED, as the check answers it; the user's own are taken too. */
private fun Store.satistagStatus(tag: String): String = when {
    MODERATED_WORDS.any { tag.contains(it, ignoreCase = true) } -> "MODERATED"
    users.values.any { other -> satistagsOf(other).any { it.equals(tag, ignoreCase = true) } } -> "TAKEN"
    else -> "AVAILABLE"
}
