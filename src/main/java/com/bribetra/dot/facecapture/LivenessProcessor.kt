/*
 * Defines how recorded liveness challenge entries, an optional bitmap, the current detection and
 * the detection history are combined into a byte array. ChallengeEntry ties one challenge item to
 * its bytes and timestamp.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem

interface LivenessProcessor {
    /**
     * The bitmap may be null, but a non-null array must always be returned.
     */
    fun process(
        entries: List<ChallengeEntry>,
        bitmap: ByteArray?,
        detection: CaptureController.Detection,
        history: AutoCaptureController.DetectionHistory
    ): ByteArray

    data class ChallengeEntry(
        val item: MultiRangeLivenessChallengeItem,
        val bytes: ByteArray,
        val timeMillis: Long
    ) {
        // The byte array is compared and hashed by content, not by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ChallengeEntry

            // Cheap field checks run first, so the byte content is compared only when they all
            // match.
            if (timeMillis != other.timeMillis) return false
            if (item != other.item) return false
            if (!bytes.contentEquals(other.bytes)) return false

            return true
        }

        override fun hashCode(): Int {
            // This mixes the same three fields that equals compares, so entries that are equal
            // always hash equally.
            var result = timeMillis.hashCode()
            result = 31 * result + item.hashCode()
            result = 31 * result + bytes.contentHashCode()
            return result
        }

        override fun toString(): String = ""
    }
}
