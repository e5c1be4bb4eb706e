/*
 * Pairs non-null comment content with its CommentType, without id, date or actor.
 */
package com.ralvivel.consumer.models.payment

data class CommentRequest(
    val data: String,
    val type: CommentType
)
