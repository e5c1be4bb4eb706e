/*
 * Declares a capture contract in which callers push raw frames through dispatch and obtain a
 * Detection from execute, optionally scoped by a CaptureConfig. The nested data classes override
 * generated equality so that byte arrays compare by content rather than by reference, and they
 * render as an empty string.
 */
package com.bribetra.dot.camera2

import android.hardware.camera2.TotalCaptureResult
import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.core.geometry.RectangleDouble

interface CaptureController {
  data class CaptureFrame(
    val data: ByteArray,
    val result: TotalCaptureResult?,
    val flag: Boolean,
    val timestamp: Long,
  ) {
    // The byte array is compared by content.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as CaptureFrame
      if (!data.contentEquals(other.data)) return false
      if (result != other.result) return false
      // Timestamp takes part in equality even though hashCode skips it. For example, two frames
      // that differ only in timestamps 1 and 2 share a hash but are not equal, which the hash
      // contract allows.
      return flag == other.flag && timestamp == other.timestamp
    }

    // The timestamp is not part of the hash.
    override fun hashCode(): Int {
      var hash = data.contentHashCode()
      hash = 31 * hash + (result?.hashCode() ?: 0)
      hash = 31 * hash + flag.hashCode()
      return hash
    }

    /**
     * The empty string means logs show nothing of the frame's bytes or result.
     */
    override fun toString(): String = ""
  }

  /**
   * With no argument, info is null, which is what execute's default config passes.
   */
  data class CaptureConfig(
    val info: ImageAnchor? = null,
  ) {
    override fun toString(): String = ""
  }

  data class Detection(
    val title: String?,
    val tags: List<String>,
    val label: String?,
    val frame: FrameDimensions?,
    val bounds: RectangleDouble?,
    val points: List<TimedFrame>,
    val index: Map<String, List<Int>>,
    val payload: ByteArray,
    val info: ImageAnchor?,
  ) {
    // The payload is compared by content.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as Detection
      if (title != other.title) return false
      if (tags != other.tags) return false
      if (label != other.label) return false
      if (frame != other.frame) return false
      if (bounds != other.bounds) return false
      if (points != other.points) return false
      if (index != other.index) return false
      if (!payload.contentEquals(other.payload)) return false
      if (info != other.info) return false
      return true
    }

    /**
     * Each field from equals feeds the hash, with the payload hashed by content, so equal
     * detections always hash alike.
     */
    override fun hashCode(): Int {
      var hash = title?.hashCode() ?: 0
      hash = 31 * hash + tags.hashCode()
      hash = 31 * hash + (label?.hashCode() ?: 0)
      hash = 31 * hash + (frame?.hashCode() ?: 0)
      hash = 31 * hash + (bounds?.hashCode() ?: 0)
      hash = 31 * hash + points.hashCode()
      hash = 31 * hash + index.hashCode()
      hash = 31 * hash + payload.contentHashCode()
      hash = 31 * hash + (info?.hashCode() ?: 0)
      return hash
    }

    override fun toString(): String = ""
  }

  /**
   * The default argument builds a new config with null info on each call.
   */
  fun execute(config: CaptureConfig = CaptureConfig()): Detection

  fun dispatch(frame: CaptureFrame)
}
