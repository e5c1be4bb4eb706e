/*
 * Forwards each document call unchanged to the native DocumentSamLibrary, which is also handed to
 * the CheckedSamEngine base, so the wrapper and its base share one library instance. The methods
 * return nothing, so any data a call produces reaches the caller only through the arrays and
 * pointers passed in. The wrapper never checks buffer sizes or contents, so the caller must
 * prepare them before each call.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.document.DocumentSamLibrary
import com.bribetra.dot.sam.image.SamColorImage
import com.sun.jna.Pointer

/**
 * Calls [DocumentSamLibrary] and throws [SamException] when a call returns a non-zero result code.
 */
internal class DocumentSamWrapper(val documentLibrary: DocumentSamLibrary) : CheckedSamEngine(documentLibrary), DocumentSamApi {

    /**
     * Arguments are passed by position in the native order, so swapping two same-typed int buffers
     * still compiles but hands the library the wrong memory.
     */
    override fun samDetectDocumentCWithImageParameters(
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
        fifthBuffer: IntArray
    ) {
        val result = documentLibrary.samDetectDocumentCWithImageParameters(
            image,
            firstSetting,
            secondSetting,
            thirdSetting,
            fourthSetting,
            firstBuffer,
            secondBuffer,
            doubleValues,
            thirdBuffer,
            fourthBuffer,
            fifthBuffer
        )
        // Zero is the only success value; any other code, negative ones included, is thrown as
        // SamException with that code, e.g. -1 yields SamException(-1).
        if (result != 0) {
            throw SamException(result)
        }
    }

    /**
     * parameterData is a raw JNA Pointer, so the caller owns and sizes the memory behind it and
     * must keep it valid for the whole call.
     */
    override fun samGetDocumentImageParameters(
        image: SamColorImage,
        inputDocument: IntArray,
        imageType: IntArray,
        documentParameters: IntArray,
        parameterData: Pointer
    ) {
        val result = documentLibrary.samGetDocumentImageParameters(
            image,
            inputDocument,
            imageType,
            documentParameters,
            parameterData
        )
        if (result != 0) {
            throw SamException(result)
        }
    }

    /**
     * outputLength and fileSize travel as separate values from outputMemory and buffer; nothing
     * here ties a length to its pointer, so the caller must keep each pair consistent.
     */
    override fun samRecognizeModelTextC(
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
        detectedCharacterLabelSegmentCodesL: IntArray
    ) {
        val result = documentLibrary.samRecognizeModelTextC(
            image,
            fileSize,
            buffer,
            outputMemory,
            outputLength,
            reserved,
            filename,
            pRecognizeText,
            pDetectedTextL,
            codelinesL,
            detectedCharacterPolygonL,
            detectedCharacterLabelSegmentCodesL
        )
        if (result != 0) {
            throw SamException(result)
        }
    }

    /**
     * destImage is supplied by the caller rather than created here, so it must exist before the
     * call; both quads are forwarded as given.
     */
    override fun samWarpPerspectiveC(
        srcImage: SamColorImage,
        srcImageQuad: IntArray,
        destImage: SamColorImage,
        destImageQuad: IntArray,
        imageFormat: Int
    ) {
        val result = documentLibrary.samWarpPerspectiveC(
            srcImage,
            srcImageQuad,
            destImage,
            destImageQuad,
            imageFormat
        )
        if (result != 0) {
            throw SamException(result)
        }
    }
}
