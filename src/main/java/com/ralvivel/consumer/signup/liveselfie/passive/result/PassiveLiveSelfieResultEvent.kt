/*
 * One-shot navigation event carrying a destination id and optional error flag.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.result

internal sealed interface PassiveLiveSelfieResultEvent {
    data class NavigateNext(val destId: Int, val hasError: Boolean? = null) : PassiveLiveSelfieResultEvent
}
