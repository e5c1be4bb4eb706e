package com.bribetra.dot.autocapture

class SourceHolder(
    val source: ChallengeSession
)
