/*
 * Holds one comment's id, content, type, date and actor id, all nullable and Serializable.
 */
package com.ralvivel.consumer.models.payment

import java.io.Serializable
import java.util.Date

data class Comment(
    val id: String?,
    val data: String?,
    val type: CommentType?,
    val comment_date: Date?,
    val actor_id : String?
) : Serializable
