/*
 * Pairs the text of a recurring payment comment with its kind, text or GIF.
 */
package com.ralvivel.consumer.models.contacts

import java.io.Serializable

data class RecurringPaymentComment(
    val comment: String,
    val type: RecurringPaymentCommentType
) : Serializable
