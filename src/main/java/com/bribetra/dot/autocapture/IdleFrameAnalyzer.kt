/*
 * For each analysis input, wraps the timestamp, image and tilt in a FrameSnapshot and runs it
 * through the DefaultFrameEvaluator. When the result holds a face with a position, the image,
 * hints and the face's size ratio go to the FrameSelector. Every frame is then dispatched to the
 * CaptureController with its bytes, capture callback, a hint-based flag and its timestamp. The
 * returned detection wraps the evaluation, and its liveness status is fixed.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.facecapture.CaptureComponent
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisInput
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisResult
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.FrameSelector
import com.bribetra.dot.facecapture.LivenessStatus
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.support.NullableLong

// Analyzes camera frames for face auto capture and forwards each frame to the capture controller.
internal class IdleFrameAnalyzer(
    private val controller: AutoCaptureController,
    private val evaluator: DefaultFrameEvaluator,
    private val selector: FrameSelector<BgraRawImage?, FaceDetector.Face, FaceAutoCaptureDetection, MagnifEyeLivenessResult>,
    private val captureController: CaptureController
) : CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
    override fun process(input: AnalysisInput<BgraRawImage?>): AnalysisResult<FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
        // The cast has no null branch, so an input with a null image throws here before anything
        // is evaluated.
        val frame = FrameSnapshot(input.timestamp, input.image as BgraRawImage, input.tiltAngles)

        // Evaluate the frame; when a face is found, hand its relative size to the selector
        val observation = evaluator.evaluate(frame)
        // Frames with no face or no position skip the selector but still reach the dispatch below,
        // so the capture controller sees every frame.
        observation.parameters.face?.position?.let { selector.submitFrame(observation.image, observation.hints, it.sizeToImageShorterSideRatio) }

        val imageBytes = input.image.bytes
        // The bytes and the capture callback come from this same input, so the controller gets
        // them as a pair for one frame.
        val captureCallback = input.captureResult

        // The flag is false when the hints contain the encoded marker
        val seed = Integer.parseInt("1")
        captureController.dispatch(CaptureController.CaptureFrame(imageBytes, captureCallback, !observation.hints.contains(byteArrayOf((seed + 69).toByte(), (seed + 64).toByte(), (seed + 66).toByte(), (seed + 68).toByte(), (seed + 94).toByte(), (seed + 77).toByte(), (seed + 78).toByte(), (seed + 83).toByte(), (seed + 94).toByte(), (seed + 67).toByte(), (seed + 68).toByte(), (seed + 83).toByte(), (seed + 68).toByte(), (seed + 66).toByte(), (seed + 83).toByte(), (seed + 68).toByte(), (seed + 67).toByte()).decodeToString()), input.timestamp))

        // The detection carries the whole evaluation and a NullableLong that wraps null.
        val detection = FaceAutoCaptureDetection(observation, NullableLong(null))

        // Every frame reports CAN_CLOSE_NOW, whatever the evaluator found.
        return AnalysisResult(detection, LivenessStatus.CAN_CLOSE_NOW)
    }

    /**
     * Neither the evaluator nor the selector is touched; the only effect is to set the
     * controller's listener back to its own quality processor.
     */
    override fun reset() {
        // Use controller's reset method to clear detection state.
        controller.setListener(controller.qualityProcessor)
    }
}
