/*
 * Wraps a list of detection validators in a single object.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator

class ValidatorHolder(
    val validators: List<FaceAutoCaptureDetectionValidator>)
