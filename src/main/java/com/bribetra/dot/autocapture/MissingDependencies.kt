package com.bribetra.dot.autocapture

/**
 * The first validator whose dependencies are not all among the configured validators, with those it
 * lacks; no [validatorIdentifier] when none lacks any.
 */
data class MissingDependencies(
    val validatorIdentifier: String? = null,
    val missingDependencyIdentifiers: Set<String> = emptySet(),
)
