/*
 * Lists the kinds of analysis a scanner fragment can request from the camera.
 */
package com.ralvivel.consumer.scanner.camerax

public enum class VisionType {
    QR_CODE,
    BARCODE,
    ALL_CODE,
    OCR,
    OCR_POSTAL_SLIP,
    BLUR_DETECTOR,
    DOCUMENT_DETECTOR,
    IBAN_OCR,
    FACE_RECOGNITION,
    NONE
}
