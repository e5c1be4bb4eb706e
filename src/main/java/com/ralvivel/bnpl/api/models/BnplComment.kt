package com.ralvivel.bnpl.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Represents a comment
 *
 * @property id The comment id
 * @property text The text
 * @property type The type
 * @property commentDate The date and time of the comment
 * @property actorId The ID of the actor that added the comment
 */
@Serializable
data class BnplComment(
    val id: String?,
    val text: String?,
    val type: BnplCommentType?,
    @Serializable(with = LocalDateTimeSerializer::class)
    val commentDate: LocalDateTime?,
    val actorId: String?
)
