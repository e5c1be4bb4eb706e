/*
 * Runs each challenge frame's CaptureLambda concurrently and returns the entries in input order;
 * if any one throws, coroutineScope cancels the others.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.LivenessProcessor
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun detectAll(
    challengeFrames: List<ChallengeFrame>,
    analyzer: MultiRangeLivenessAnalyzer
): List<LivenessProcessor.ChallengeEntry> = coroutineScope {
    challengeFrames.map { challenge ->
        async {
            // Each async child invokes a new CaptureLambda.
            CaptureLambda(challenge, analyzer)()
        }
    }.awaitAll()
}
