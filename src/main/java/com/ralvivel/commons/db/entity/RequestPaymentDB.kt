package com.ralvivel.commons.db.entity

import com.ralvivel.consumer.models.BaseEntity
import com.ralvivel.consumer.models.RequestPaymentItem

data class RequestPaymentDB(
        // empty string when the source item has no id
        val id: String,

        val amount_unit: Long,

        val currency: String,

        val insert_date: Long,

        val operation_direction: String?,

        val debtor_id: String?,
        val debtor_name: String?,
        val debtor_surname: String?,
        val debtor_phone_number: String?,
        val debtor_thumb: String?,
        val debtor_actor_type: String?,

        val creditor_id: String?,
        val creditor_name: String?,
        val creditor_surname: String?,
        val creditor_phone_number: String?,
        val creditor_thumb: String?,
        val creditor_actor_type: String?,

        val actor_type: String,

        val comments: String?,
        val local_token: String,
        val local_state: String,
        val first_comment_text: String?,
        val last_reminder_date: Long,
        val next_reminder_date: Long,
        val owner: String?
) : BaseEntity {

    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it. Two rows with equal fields compare equal whatever their row ids.
     */
    var _id: Long = 0

    /**
     * A non-null comment replaces the stored comments. Null falls back to them.
     */
    fun toModel(comment: String? = null): RequestPaymentItem {
        val item = RequestPaymentItem(
                id,
                amount_unit,
                currency,
                insert_date,
                operation_direction,
                debtor_id,
                debtor_name,
                debtor_surname,
                debtor_phone_number,
                debtor_thumb,
                debtor_actor_type,
                creditor_id,
                creditor_name,
                creditor_surname,
                creditor_phone_number,
                creditor_thumb,
                creditor_actor_type,
                actor_type,
                comment ?: comments,
                local_token,
                local_state,
                first_comment_text,
                last_reminder_date,
                next_reminder_date,
                owner
        )
        // The row id is set after construction. Without this, a model read from the database would
        // lose its row id.
        item._id = _id
        return item
    }

    companion object {
        /**
         * Not an exact inverse of toModel: a null id comes back as "" and a -1 row id as 0.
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
                // Otherwise _id keeps its default 0.
                _id = item._id
            }
        }
    }
}
