/*
 * Callback interface that frame analyzers use to report their results: scanned codes with their
 * type, postal slip fields, IBANs, document shape ratios, face size and pose with blinking, blur,
 * and the start, result or failure of MRZ reading.
 */
package com.ralvivel.consumer.scanner.camerax

import com.ralvivel.consumer.scanner.camerax.analyzer.facerecognition.FaceLooking
import com.ralvivel.customer.fastsignup.mrz2.MRZCode

interface CameraAnalyzerListener {
    fun onQrCodeDetectedAnalyzer(code: String, type: Int)
    fun onPostalSlipDetectedAnalyzer(
        cc: String?,
        td: String?,
        psId: String?,
        amount: Long?,
        currency: String?,
        reasonHint: String?
    )
    fun onIbanDetectedAnalyzer(iban: String)
    fun onDocumentShapeDetectedAnalyzer(aspectRatioList: List<Float>)
    fun onFaceAnalyzer(size: Int, faceLooking: FaceLooking, isBlinking: Boolean)
    fun onBlurDetectedAnalyzer(blurDetected: Boolean)
    fun onMrzDetectionStarted()
    fun onMrzDetectedAnalyzer(mrzList: List<MRZCode>)
    fun onMrzFailedAnalyzer()
}
