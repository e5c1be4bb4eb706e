/*
 * Keeps one best frame for the face processor. A frame is handed over only if it lacks the
 * excluded tag and scores at least the minimum. When the processor already holds an image, the new
 * score must also be closer to the target than the last accepted score. lastScore is set only
 * together with setImage.
 */
package com.bribetra.dot.facecapture

import kotlin.math.abs

internal class FrameSelector<IMAGE, DETECTOR_RESULT, DETECTION, RESULT>(
    private val processor: FaceProcessor<IMAGE, DETECTOR_RESULT, DETECTION, RESULT>
) : FrameConsumer<IMAGE> {

    companion object {
        /**
         * Tag computed once when the class loads; any frame carrying it is rejected before its
         * score is checked.
         */
        private val stateKey: String = run {
            val seed = "-108".toInt()
            val base = intArrayOf(153, 164, 161)
                .map { (seed + it).toByte() }
                .toByteArray()
                .decodeToString()
                .toInt()
            intArrayOf(155, 150, 152, 154, 180, 163, 164, 169, 180, 153, 154, 169, 154, 152, 169, 154, 153)
                .map { (base + it).toByte() }
                .toByteArray()
                .decodeToString()
        }
        private const val TARGET_SCORE = 0.2

        private const val MIN_SCORE = 0.195
    }

    private var lastScore: Double? = null

    override fun submitFrame(
        image: IMAGE,
        tags: List<String>,
        score: Double
    ) {
        if (shouldUpdate(tags, score)) {
            processor.setImage(image)
            lastScore = score
        }
    }

    private fun shouldUpdate(
        tags: List<String>,
        score: Double
    ): Boolean {
        if (tags.contains(stateKey)) {
            return false
        }

        if (score < MIN_SCORE) {
            return false
        }

        if (processor.image == null) {
            return true
        }

        val lastScore = this.lastScore!!

        // For example, a last score of 0.25 is 0.05 from the target and a new 0.21 is 0.01 away,
        // so the new frame wins; on equal distance the older frame is kept.
        return abs(lastScore - TARGET_SCORE) > abs(score - TARGET_SCORE)
    }
}
