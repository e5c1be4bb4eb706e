/*
 * Holds one ChallengeSession, exposed as the source property.
 */
package com.bribetra.dot.autocapture

internal class SourceHolder(
    val source: ChallengeSession
)
