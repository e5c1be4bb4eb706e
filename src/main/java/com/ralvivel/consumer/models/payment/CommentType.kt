/*
 * Lists the three kinds a comment's content can take.
 */
package com.ralvivel.consumer.models.payment

enum class CommentType {
    TEXT,
    REACTION,
    GIF
}
