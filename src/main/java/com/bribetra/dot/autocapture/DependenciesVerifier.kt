package com.bribetra.dot.autocapture

/**
 * Checks that the validators of a capture configuration bring the validators they depend on.
 */
interface DependenciesVerifier
