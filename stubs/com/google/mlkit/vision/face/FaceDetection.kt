// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry serves.
// No face model is at hand here, so the detector finds no face in any image.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

class Face(val boundingBox: Rect, val headEulerAngleX: Float, val headEulerAngleY: Float)

class FaceDetectorOptions private constructor(
    val classificationMode: Int,
    val performanceMode: Int,
    val landmarkMode: Int
) {
    class Builder {
        private var classificationMode = CLASSIFICATION_MODE_NONE
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var landmarkMode = LANDMARK_MODE_NONE

        fun setClassificationMode(mode: Int) = apply { classificationMode = mode }

        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }

        fun setLandmarkMode(mode: Int) = apply { landmarkMode = mode }

        fun build() = FaceDetectorOptions(classificationMode, performanceMode, landmarkMode)
    }

    companion object {
        const val CLASSIFICATION_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2
        const val LANDMARK_MODE_NONE = 1
        const val LANDMARK_MODE_ALL = 2
        const val PERFORMANCE_MODE_FAST = 1
        const val PERFORMANCE_MODE_ACCURATE = 2
    }
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) : Closeable {

    /**
     * Completes at once with an empty list for any image and any options, where ML Kit runs its
     * model and completes the task later.
     */
    fun process(image: InputImage): Task<List<Face>> = Tasks.forResult(emptyList())

    override fun close() {}
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions) = FaceDetector(options)
}
