package com.bribetra.dot.camera2

import android.os.Build
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.util.valueHash
import java.security.MessageDigest

class CaptureResultTracker(
    val cameraId: String?,
    val cameraInfo: FrameDimensions?,
    val viewport: RectangleDouble?,
    val config: CaptureResultTrackerConfig,
    val frameCache: FrameHolder
) : CaptureController {

    val recentDigests = BoundedHistory<TimedFrame>()
    val historyByKey = mutableMapOf<String, BoundedHistory<Int>>()

    override fun dispatch(frame: CaptureController.CaptureFrame) {
        if (frame.flag) {
            val imageData = frame.data
            val snapshotCapturedAt = frame.timestamp
            // Fingerprint the frame from two slices: one at its start and one at its middle
            val sampleLength = imageData.size / 32
            val messageDigest = MessageDigest.getInstance("")
            messageDigest.update(imageData, 0, sampleLength)
            messageDigest.update(imageData, imageData.size / 2, sampleLength)
            val digestSamples = messageDigest.digest()
            val digest = TimedFrame(digestSamples, snapshotCapturedAt)
            if (recentDigests.firstItems.size < recentDigests.capacity) {
                recentDigests.firstItems.add(digest)
            } else if (recentDigests.lastItems.size < recentDigests.capacity) {
                recentDigests.lastItems.add(digest)
            } else {
                recentDigests.lastItems.removeFirst()
                recentDigests.lastItems.add(digest)
            }
        }

        val metadata = frame.result

        if (metadata != null) {
            metadata.keys.forEach { key ->
                val sampleValue = metadata.get(key) ?: return@forEach
                val offset = "-40".toInt()
                val repeated = (offset + 100).toByte()
                val keyPrefix = byteArrayOf(
                    (offset + 137).toByte(), (offset + 150).toByte(), repeated, (offset + 154).toByte(),
                    (offset + 151).toByte(), (offset + 145).toByte(), repeated, (offset + 86).toByte()
                ).decodeToString()
                if (key.name.startsWith(keyPrefix)) {
                    val timelineKey = valueHash(sampleValue)
                    val history = historyByKey.getOrPut(key.name) { BoundedHistory() }
                    if (history.firstItems.size < history.capacity) {
                        history.firstItems.add(timelineKey)
                    } else if (history.lastItems.size < history.capacity) {
                        history.lastItems.add(timelineKey)
                    } else {
                        history.lastItems.removeFirst()
                        history.lastItems.add(timelineKey)
                    }
                }
            }
        }

        if (frameCache.data == null) {
            frameCache.data = frameCache.source.data
        }
    }

    override fun execute(signal: CaptureController.CaptureConfig): CaptureController.Detection {
        val abiList = Build.SUPPORTED_ABIS.asList()
        val deviceName = Build.DEVICE
        val frameHistory = recentDigests.firstItems + recentDigests.lastItems
        val metadataHistory = historyByKey.mapValues { it.value.firstItems + it.value.lastItems }

        val capturedFrame = frameCache.data ?: frameCache.source.data

        val profileInfo = signal.info

        return CaptureController.Detection(
            title = cameraId,
            tags = abiList,
            label = deviceName,
            frame = cameraInfo,
            bounds = viewport,
            points = frameHistory,
            index = metadataHistory,
            payload = capturedFrame,
            info = profileInfo
        )
    }
}
