/*
 * All four async jobs start inside one coroutine scope, and the mapper runs only after every one
 * of them has been awaited; if any job fails, the scope cancels the rest and the failure
 * propagates to the caller.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Gathers the four inputs concurrently and passes them, in order, to the result mapper.
internal suspend fun MultiRangeLivenessAnalyzer.captureCombine(
    frameOfFrames: ChallengeFrame,
    livePulseSamples: List<ChallengeFrame>,
    position: CaptureController.CaptureConfig,
): ByteArray = coroutineScope {
    val imOfFrame = async { processResultCoroutine(frameOfFrames) }
    val livePulse = async { detectAll (livePulseSamples, this@captureCombine) }
    // Null when the analyzer has no storage provider.
    val unsignedFrame = async { this@captureCombine.latestSession() }
    val anchor    = async { frameProcessCoroutine(position) }

    // The processed single frame goes first in the list, followed by the pulse results in their
    // returned order.
    resultMapper.process(listOf(imOfFrame.await()) + livePulse.await(), unsignedFrame.await(), anchor.await(), autoCaptureController.getHistory())
}
