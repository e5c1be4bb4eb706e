package com.ralvivel.server

/*
 * Stands in for the gateway's group collections (shared money boxes, Auth+ client): the list of those
 * that the user takes part in, newest first, as the accounts tab and the fundraising home ask for it;
 * a new one with its goal and privacy, its details and contributions, the owner's edits and archive,
 * each contributor's own privacy; and the money put in (by anyone who has its link, who takes part
 * from then on) or taken out to the owner's balance, through the saving plan paths that the payment
 * screen calls. A collection's code (the link that invites contributors) is its id.
 */

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

private const val COLLECTIONS = "gateway/v3/active/services/group_collections"
private const val PLANS = "gateway/v3/active/saving/saving_plans"

fun Routes.fundraising() {
    authPlus("GET", COLLECTIONS) {
        val archived = query("archived")?.toBooleanStrictOrNull()
        val role = query("role")
        val mine = store.groupCollections.filter {
            user.id in it.members && (archived == null || it.archived == archived) && (role == null || roleOf(it) == role)
        }.sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { collectionOf(it) })
    }

    authPlus("POST", COLLECTIONS) {
        val request = json()
        val name = request.text("name")?.trim()
        if (name.isNullOrEmpty()) Refuse.badRequest("name missing")
        val target = request.get("target_amount_unit")?.takeUnless { it.isJsonNull }?.asLong
        if (target != null && target < 0) Refuse.invalidAmount()
        val collection = GroupCollection(UUID.randomUUID().toString(), user, name, Instant.now())
        collection.description = request.text("description")
        collection.target = target?.takeIf { it > 0 }
        collection.image = request.text("image_url")
        collection.amountPublic = request.text("amount_unit_policy") != "PRIVATE"
        collection.transactionsPublic = request.text("transactions_policy") != "PRIVATE"
        collection.notifications = request.get("notifications_active")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        store.groupCollections += collection
        collectionOf(collection)
    }

    // anyone with the collection's link sees it; only those who take part see it listed
    authPlus("GET", "$COLLECTIONS/{uid}") { collectionOf(collection(params[0])) }

    // the owner edits the collection, archives it or takes it back; anyone with its link sets their own privacy (before putting money in)
    authPlus("PATCH", "$COLLECTIONS/{id}") {
        val collection = collection(params[0])
        val request = json()
        fun flag(name: String) = request.get(name)?.takeUnless { it.isJsonNull }?.asBoolean
        flag("public_name")?.let { collection.publicName[user.id] = it }
        flag("public_amount")?.let { collection.publicAmount[user.id] = it }
        val ownerFields = listOf("name", "description", "image_url", "target_amount_unit", "amount_unit_policy",
            "transactions_policy", "notifications_active", "archived").filter { request.has(it) && !request.get(it).isJsonNull }
        if (ownerFields.isNotEmpty() && collection.owner != user) Refuse.paymentNotAllowed()
        request.text("name")?.trim()?.let { if (it.isEmpty()) Refuse.badRequest("name missing") else collection.name = it }
        request.text("description")?.let { collection.description = it }
        request.text("image_url")?.let { collection.image = it }
        request.get("target_amount_unit")?.takeUnless { it.isJsonNull }?.asLong?.let {
            if (it < 0) Refuse.invalidAmount()
            collection.target = it.takeIf { target -> target > 0 }
        }
        request.text("amount_unit_policy")?.let { collection.amountPublic = it != "PRIVATE" }
        request.text("transactions_policy")?.let { collection.transactionsPublic = it != "PRIVATE" }
        flag("notifications_active")?.let { collection.notifications = it }
        flag("archived")?.let { collection.archived = it }
        collectionOf(collection)
    }

    authPlus("GET", "$COLLECTIONS/{uid}/transactions") {
        val collection = collection(params[0])
        if (user.id !in collection.members) Refuse.notFound("group collection ${params[0]}")
        val moves = collection.moves.sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> moves.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = moves.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < moves.size), "data" to page.map { move ->
            // the owner and the contributor see everything; the others what the two of them let show
            val seesAll = move.user == user || collection.owner == user
            val amountShown = seesAll || (collection.transactionsPublic && collection.publicAmount[move.user.id] != false)
            val nameShown = seesAll || collection.publicName[move.user.id] != false
            mapOf("id" to move.id, "consumer_id" to move.user.id, "operation" to move.type, "currency" to "EUR",
                "amount_unit" to if (amountShown) move.amount else null, "insert_date" to move.date.toString(),
                "phone_number" to if (nameShown) move.user.phone else null,
                "contributor_name" to if (nameShown) "${move.user.name} ${move.user.surname}" else null)
        })
    }

    // the payment screen reads the collection as a saving plan
    authPlus("GET", "$PLANS/{plan_id}") {
        val collection = collection(params[0])
        mapOf("id" to collection.id, "name" to collection.name, "description" to collection.description,
            "images" to listOfNotNull(collection.image?.let { mapOf("id" to "ORIGINAL", "url" to it) }),
            "customer_uid" to collection.owner.id, "amount_unit" to amountFor(collection),
            "target_amount_unit" to collection.target, "complete_percentage_cents_unit" to percentageOf(collection),
            "currency" to "EUR", "insert_date" to collection.date.toString(), "qr_code_identifier" to collection.id,
            "type" to "FUNDRAISING")
    }

    authPlus("POST", "$PLANS/{plan_id}/transactions") {
        val collection = collection(params[0])
        val request = json()
        val amount = request.get("amount_unit")?.asLong ?: Refuse.badRequest("amount_unit missing")
        if (amount <= 0) Refuse.invalidAmount()
        if (collection.archived) Refuse.paymentNotAllowed()
        val type = request.text("operation")
        when (type) {
            "DEPOSIT" -> {
                if (amount > user.balanceWallet) throw Refusal(100, 400, "Insufficient availability")
                user.balanceWallet -= amount
                collection.amount += amount
                collection.members += user.id
            }
            "WITHDRAW" -> {
                if (collection.owner != user) Refuse.paymentNotAllowed()
                if (amount > collection.amount) throw Refusal(100, 400, "Insufficient availability")
                collection.amount -= amount
                user.balanceWallet += amount
            }
            else -> Refuse.badRequest("operation $type")
        }
        val move = GroupCollectionMove(UUID.randomUUID().toString(), user, type, amount, Instant.now())
        collection.moves += move
        // a move between the collection and the balance is listed in the user's payments, under the move's id (paymentKindOf)
        store.transactions += Transaction(move.id, if (type == "DEPOSIT") user.id else collection.id, if (type == "DEPOSIT") collection.id else user.id,
            amount, collection.name, move.date)
        mapOf("id" to move.id, "operation" to type, "saving_plan_id" to collection.id, "customer_uid" to user.id,
            "currency" to "EUR", "amount_unit" to amount, "source_payment_id" to null, "saving_payment_id" to null,
            "insert_date" to move.date.toString())
    }
}

/** The collection that the path names, whoever asks: its link is what lets one in. */
private fun Call.collection(id: String): GroupCollection =
    store.groupCollections.firstOrNull { it.id == id } ?: Refuse.notFound("group collection $id")

/** The collection of the link that [id] names, as a scanned code stands for it (entity_identifier_links). */
fun Call.groupCollectionLink(id: String): Map<String, Any?>? = store.groupCollections.firstOrNull { it.id == id }
    ?.let { mapOf("id" to it.id, "type" to "SAVING_PLAN", "entity" to mapOf("id" to it.id, "name" to it.name, "type" to "FUNDRAISING")) }

private fun Call.roleOf(collection: GroupCollection) = when {
    collection.owner == user -> "OWNER"
    user.id in collection.members -> "CONTRIBUTOR"
    else -> "NONE"
}

/** The total, unless the owner keeps it from the others. */
private fun Call.amountFor(collection: GroupCollection): Long? = collection.amount.takeIf { collection.amountPublic || collection.owner == user }

/** How far the goal is, in hundredths of a percent. */
private fun percentageOf(collection: GroupCollection): Long? = collection.target?.let { minOf(10_000L, collection.amount * 10_000 / it) }

private fun Call.collectionOf(collection: GroupCollection): Map<String, Any?> = mapOf(
    "id" to collection.id, "name" to collection.name, "description" to collection.description, "image_url" to collection.image,
    "consumer_owner_id" to collection.owner.id, "amount_unit" to amountFor(collection), "currency" to "EUR",
    "insert_date" to collection.date.toString(), "target_amount_unit" to collection.target,
    "complete_percentage_cents_unit" to percentageOf(collection), "qr_code_identifier" to collection.id,
    "role" to roleOf(collection), "archived" to collection.archived,
    "transactions_policy" to if (collection.transactionsPublic) "PUBLIC" else "PRIVATE",
    "amount_unit_policy" to if (collection.amountPublic) "PUBLIC" else "PRIVATE",
    "public_amount" to collection.publicAmount[user.id], "public_name" to collection.publicName[user.id],
    "notifications_active" to collection.notifications,
)

private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
