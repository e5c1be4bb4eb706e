/*
 * Turns a liveness challenge item into an auto-capture processor. The item's size interval becomes
 * lower and upper size validators, which are placed after a face-detection check. Together with
 * the optional detection region, these form a controller configuration. That configuration is
 * handed to the shared factory with a sharpness comparator and the camera controller.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceNotDetectedValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooLargeValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooSmallValidator
import com.bribetra.dot.facecapture.ChallengeIntervals

// Builds the auto-capture processor for one multi-range liveness challenge item.
class ChallengeCaptureFactory(
    val context: Context,
    val controller: CaptureController,
    val region: RectangleDouble?,
) {

    /**
     * Each call builds a fresh validator list and configuration, so nothing carries over between
     * items.
     */
    fun createCapture(item: MultiRangeLivenessChallengeItem) : AutoCaptureProcessor {

        // interval.min feeds the too-small check and interval.max the too-large check.
        val interval = ChallengeIntervals.intervalOf(item)

        // A face must be detected and its size must lie within the item's interval.
        val distededutor = listOf<FaceAutoCaptureDetectionValidator>(

            FaceNotDetectedValidator(),
            SizeTooSmallValidator(interval.min),
            SizeTooLargeValidator(interval.max),
        )

        // A null region passes through unchanged as the detection rectangle.
        val flow = FaceAutoCaptureController.Configuration(
            context = context,
            validators = distededutor,
            detectionNormalizedRectangle = region,
        )

        return AutoCaptureFactory.createControllerWithCallback(flow, FaceSharpnessComparator(), controller,)
    }
}
