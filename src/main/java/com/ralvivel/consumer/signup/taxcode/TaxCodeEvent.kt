/*
 * Sealed set of outputs; its only case carries the Int destination id to navigate to.
 */
package com.ralvivel.consumer.signup.taxcode

sealed interface TaxCodeEvent {
    data class NavigateNext(val destId: Int) : TaxCodeEvent
}
