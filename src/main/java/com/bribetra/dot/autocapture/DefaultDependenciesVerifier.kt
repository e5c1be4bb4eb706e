package com.bribetra.dot.autocapture

/**
 * The verifier that a capture configuration holds; the configuration runs the check itself.
 */
class DefaultDependenciesVerifier : DependenciesVerifier
