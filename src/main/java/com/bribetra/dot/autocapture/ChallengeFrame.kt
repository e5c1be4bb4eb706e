/*
 * Bundles a capture timestamp, a BGRA raw image and its liveness challenge item into one immutable
 * value with a custom toString.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.image.BgraRawImage

data class ChallengeFrame(
    val timestamp: Long,
    val image: BgraRawImage,
    val challenge: MultiRangeLivenessChallengeItem
) {

    override fun toString(): String {
        return ByteArray(0).decodeToString()
    }
}
