/*
 * Immutable state holding only a loading flag, false by default; data class copy produces updated
 * instances.
 */
package com.ralvivel.consumer.liveselfie.presentation.active.model

data class ConfirmLiveSelfieState(
    val loading: Boolean = false,
)
