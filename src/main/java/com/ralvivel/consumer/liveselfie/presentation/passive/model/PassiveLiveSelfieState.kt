/*
 * Immutable state with a single loading flag that defaults to false; changes produce new instances
 * through data class copy.
 */
package com.ralvivel.consumer.liveselfie.presentation.passive.model

data class PassiveLiveSelfieState(
    val loading: Boolean = false,
)
