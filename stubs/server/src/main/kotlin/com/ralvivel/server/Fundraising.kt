package com.ralvivel.server

/*
 * Stands in for the gateway's group collections (shared money boxes): the list of those that the
 * user takes part in, newest first, as the accounts tab asks for it (Auth+ client).
 */

fun Routes.fundraising() {
    authPlus("GET", "gateway/v3/active/services/group_collections") {
        val archived = query("archived")?.toBooleanStrictOrNull()
        val mine = store.groupCollections.filter { user.id in it.members && (archived == null || it.archived == archived) }
            .sortedByDescending { it.date }
        val after = query("starting_after")?.let { id -> mine.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20)
        mapOf("has_more" to (after + page.size < mine.size), "data" to page.map { collection ->
            mapOf("id" to collection.id, "name" to collection.name, "consumer_owner_id" to collection.owner.id, "amount_unit" to collection.amount,
                "currency" to "EUR", "insert_date" to collection.date.toString(), "archived" to collection.archived,
                "role" to if (collection.owner == user) "OWNER" else "CONTRIBUTOR")
        })
    }
}
