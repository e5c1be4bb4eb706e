/*
 * Holds display details of a user payment: its date, the actor, owner, description, direction and
 * the wrapped list of comments, all nullable.
 */
package com.ralvivel.customer.newpayment.data

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.payment.Actor
import com.ralvivel.consumer.models.payment.Comment
import java.util.Date

data class UserPaymentResponseUiModel(
    val transactionDate: Date?,
    val actor: Actor?,
    val owner: String?,
    val description: String?,
    val operationDirection: String?,
    val transactionComments: GenericListResponse<Comment>?
)
