package com.ralvivel.consumer.models

import com.ralvivel.consumer.models.images.RemoteImages

fun PaymentRequestResponse.toRequestPaymentItem(): RequestPaymentItem {
    // Throws IllegalStateException if the creditor or its id is missing.
    val creditor = creditor ?: throw IllegalStateException("Missing creditor id")
    val creditorId = creditor.id ?: throw IllegalStateException("Missing creditor id")
    // Missing fields fall back: currency to "EUR", timestamp to now, reminder dates to 0, debtor
    // id to empty; status is always "REQUEST".
    return RequestPaymentItem (
        id = id,
        amount_unit = amount_unit,
        currency = currency ?: "EUR",
        insert_date = insert_date?.time ?: System.currentTimeMillis(),
        operation_direction = direction,
        local_state = status.orEmpty(),
        comments = comment,
        creditor_phone_number = creditor.phone_number,
        debtor_name = debtor?.name,
        debtor_surname = debtor?.surname,
        debtor_phone_number = debtor?.phone_number,
        debtor_thumb = debtor?.profile_pictures?.let { RemoteImages.from(it).p.firstOrNull()?.url },
        debtor_actor_type = debtor?.actor_type,
        creditor_id = creditorId,
        creditor_name = creditor.name,
        creditor_surname = creditor.surname,
        creditor_thumb = creditor.profile_pictures?.let { RemoteImages.from(it).p.firstOrNull()?.url },
        creditor_actor_type = creditor.actor_type,
        debtor_id = debtor?.id.orEmpty(),
        actor_type = "REQUEST",
        first_comment_text = comment,
        last_reminder_date = last_reminder_date?.time ?: 0L,
        next_reminder_date = next_reminder_date?.time ?: 0L
    )
}

// Groups the elements at the same index of every list, up to the size of the shortest list.
fun <T> zip(vararg lists: List<T>): List<List<T>> = zip(*lists, transform = { it })

// Groups the elements at the same index of every list, up to the size of the shortest list,
// and maps each group with transform.
inline fun <T, V> zip(vararg lists: List<T>, transform: (List<T>) -> V): List<V> {
    // Passing no lists returns an empty list.
    val minSize = lists.map { it.size }.minOrNull() ?: return emptyList()
    val list = ArrayList<V>(minSize)
    val iterators = lists.map { it.iterator() }
    for (i in 0 until minSize) {
        // One next() per iterator per round yields element i of each list; e.g. [1,2,3] and [4,5]
        // give [[1,4],[2,5]].
        list.add(transform(iterators.map { it.next() }))
    }
    return list
}
