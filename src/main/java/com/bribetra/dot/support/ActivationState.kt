package com.bribetra.dot.support

/** Outcome of the license activation in [com.bribetra.dot.core.DotSdk.initialize]. */
internal enum class ActivationState {
    VALID,
    TOKEN_MISSING,
    TOKEN_REJECTED,
}
