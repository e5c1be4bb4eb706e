/*
 * Declares the document engine's calls on top of the shared SamEngine image functions, and
 * DocumentEngine.getDocumentLibrary hands it out. No function returns a value, so whatever a call
 * produces can only come back through the arrays, pointers and images the caller passes in.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.image.SamColorImage
import com.sun.jna.Pointer

/** The document engine's functions; each throws [SamException] when the engine reports an error. */
interface DocumentSamApi : SamEngine {
    fun samDetectDocumentCWithImageParameters(
        image: SamColorImage,
        firstSetting: Int,
        secondSetting: Int,
        thirdSetting: Int,
        fourthSetting: Int,
        firstBuffer: IntArray,
        secondBuffer: IntArray,
        doubleValues: DoubleArray,
        thirdBuffer: IntArray,
        fourthBuffer: IntArray,
        fifthBuffer: IntArray,
    )

    /**
     * parameterData is a JNA Pointer to native memory, not a Java array.
     */
    fun samGetDocumentImageParameters(
        image: SamColorImage,
        inputDocument: IntArray,
        imageType: IntArray,
        documentParameters: IntArray,
        parameterData: Pointer,
    )

    /**
     * buffer and outputMemory are JNA Pointers, so the caller supplies native memory for them.
     */
    fun samRecognizeModelTextC(
        image: SamColorImage,
        fileSize: Int,
        buffer: Pointer,
        outputMemory: Pointer,
        outputLength: Int,
        reserved: Int,
        filename: ByteArray,
        pRecognizeText: IntArray,
        pDetectedTextL: IntArray,
        codelinesL: IntArray,
        detectedCharacterPolygonL: IntArray,
        detectedCharacterLabelSegmentCodesL: IntArray,
    )

    fun samWarpPerspectiveC(
        srcImage: SamColorImage,
        srcImageQuad: IntArray,
        destImage: SamColorImage,
        destImageQuad: IntArray,
        imageFormat: Int,
    )
}
