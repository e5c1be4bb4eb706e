/*
 * Turns a ChallengeFrame into a ChallengeEntry, JPEG-encoding its image and keeping its challenge
 * and timestamp.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.LivenessProcessor

suspend fun MultiRangeLivenessAnalyzer.processResultCoroutine(output: ChallengeFrame) =
    LivenessProcessor.ChallengeEntry(
        output.challenge,
        jpegEncoder.encode(output.image),
        output.timestamp
    )
