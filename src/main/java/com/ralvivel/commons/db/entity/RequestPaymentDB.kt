/*
 * Converts a payment request between the RequestPaymentItem model and this flat storage entity,
 * copying every field by position in both directions. The row id `_id` is kept outside the
 * constructor and carried over by hand after each conversion. `from` builds the entity from a
 * model, and `toModel` turns it back, optionally replacing the stored comments.
 */
package com.ralvivel.commons.db.entity

import com.ralvivel.consumer.models.BaseEntity
import com.ralvivel.consumer.models.RequestPaymentItem

/**
 * Both conversions pass arguments by position, so reordering these parameters or the model's
 * parameters would silently swap same-typed fields such as the debtor and creditor strings.
 */
data class RequestPaymentDB(
        // empty string when the source item has no id
        val id: String,

        val amountUnit: Long,

        val currency: String,

        val insertDate: Long,

        val operationDirection: String?,

        val debtorId: String?,
        val debtorName: String?,
        val debtorSurname: String?,
        val debtorPhoneNumber: String?,
        val debtorThumb: String?,
        val debtorActorType: String?,

        val creditorId: String?,
        val creditorName: String?,
        val creditorSurname: String?,
        val creditorPhoneNumber: String?,
        val creditorThumb: String?,
        val creditorActorType: String?,

        val actorType: String,

        val comments: String?,
        val localToken: String,
        val localState: String,
        val firstCommentText: String?,
        val lastReminderDate: Long,
        val nextReminderDate: Long,
        val owner: String?
) : BaseEntity {

    /**
     * Declared in the class body, so the data class equals, hashCode, toString and copy ignore it;
     * a `copy()` of this entity starts again at 0.
     */
    var _id: Long = 0

    /**
     * A non-null `comment` replaces the stored `comments` in the result; passing null keeps
     * `comments`, for example `toModel("hi")` yields comments "hi" and `toModel()` yields the
     * stored value.
     */
    fun toModel(comment: String? = null): RequestPaymentItem {
        val item = RequestPaymentItem(
                id,
                amountUnit,
                currency,
                insertDate,
                operationDirection,
                debtorId,
                debtorName,
                debtorSurname,
                debtorPhoneNumber,
                debtorThumb,
                debtorActorType,
                creditorId,
                creditorName,
                creditorSurname,
                creditorPhoneNumber,
                creditorThumb,
                creditorActorType,
                actorType,
                comment ?: comments,
                localToken,
                localState,
                firstCommentText,
                lastReminderDate,
                nextReminderDate,
                owner
        )
        // The model's `_id` is also set after construction, so the row id has to be copied
        // explicitly.
        item._id = _id
        return item
    }

    companion object {
        /**
         * An item whose `_id` is -1 keeps the entity default of 0, and one whose `_id` is 5 gives
         * an entity with `_id` 5.
         */
        fun from(item: RequestPaymentItem) = RequestPaymentDB(
                item.id ?: "",
                item.amount_unit,
                item.currency,
                item.insert_date,
                item.operation_direction,
                item.debtor_id,
                item.debtor_name,
                item.debtor_surname,
                item.debtor_phone_number,
                item.debtor_thumb,
                item.debtor_actor_type,
                item.creditor_id,
                item.creditor_name,
                item.creditor_surname,
                item.creditor_phone_number,
                item.creditor_thumb,
                item.creditor_actor_type,
                item.actor_type,
                item.comments,
                item.local_token,
                item.local_state,
                item.first_comment_text,
                item.last_reminder_date,
                item.next_reminder_date,
                item.owner
        ).apply {
            // -1 marks an item without a stored row id
            if (item._id != -1L) {
                _id = item._id
            }
        }
    }
}
