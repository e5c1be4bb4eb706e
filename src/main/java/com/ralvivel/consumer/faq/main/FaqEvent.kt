/*
 * Sealed event type whose only case, GoToFaqDetail, carries the uid of the FAQ item to open.
 */
package com.ralvivel.consumer.faq.main

sealed interface FaqEvent {
    data class GoToFaqDetail(val uid: Long) : FaqEvent
}
