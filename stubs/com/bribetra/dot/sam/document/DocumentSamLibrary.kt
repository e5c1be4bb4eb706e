// Stand-in for the binding of the native document engine library (com.bribetra.dot.sam.document), which
// can't be had here: the functions that the library's code calls. Nothing here loads or implements it.
package com.bribetra.dot.sam.document

import com.bribetra.dot.bridge.SamLibrary
import com.bribetra.dot.sam.image.SamColorImage
import com.sun.jna.Pointer

interface DocumentSamLibrary : SamLibrary {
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
    ): Int

    fun samGetDocumentImageParameters(
        image: SamColorImage,
        inputDocument: IntArray,
        imageType: IntArray,
        documentParameters: IntArray,
        parameterData: Pointer,
    ): Int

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
    ): Int

    fun samWarpPerspectiveC(
        srcImage: SamColorImage,
        srcImageQuad: IntArray,
        destImage: SamColorImage,
        destImageQuad: IntArray,
        imageFormat: Int,
    ): Int
}
