package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator

data class AutoCaptureConfiguration(
    val context: Context,

    val validators: List<FaceAutoCaptureDetectionValidator>,

    val token: String?,

    val rectangle: RectangleDouble?
)
