/*
 * Holds the 300 ms duration shared by the sliding navigation transitions.
 */
package com.ralvivel.consumer.composables

object NavigationDefaults {
    const val TRANSITION_DEFAULT_DURATION_MILLIS: Int = 300
}
