/*
 * One text range from start to end, tagged by a type such as ITALIC or STRONG; data may be null.
 */
package com.ralvivel.consumer.models.dto.faq

import java.io.Serializable

data class Spans(
    val start: Int,
    val end: Int,
    val type: String,
    val data: SpansLink?
) : Serializable {
    companion object {
        const val ITALIC = "em"
        const val STRONG = "strong"
    }
}
