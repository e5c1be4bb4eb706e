/*
 * Holds one frame's face-analysis arguments until later: invoking the instance suspends while
 * MultiRangeLivenessAnalyzer.analyzeAsync runs with the stored owner, frame, face, region and
 * candidate list.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.face.lite.detection.FaceDetector

private class FaceProcessingLambda(private val owner: MultiRangeLivenessAnalyzer,
                                   private val session: ChallengeFrame,
                                   private val face: FaceDetector.Face,
                                   private val region: ImageAnchor,
                                   private val candidates: List<ChallengeFrame>) {

  suspend operator fun invoke() = MultiRangeLivenessAnalyzer.analyzeAsync(owner, session, face, region, candidates)
}
