/*
 * Checks that every given URI is a PDF, JPEG or PNG. If so, it merges them into one PDF in
 * outputDir and returns that file's URI; otherwise it returns a typed failure.
 */
package com.ralvivel.consumer.flexben.domain

import android.content.Context
import android.net.Uri

import com.ralvivel.customer.utils.createPdfFromUris
import com.ralvivel.customer.utils.isJpegByHeader
import com.ralvivel.customer.utils.isPdfByHeader
import com.ralvivel.customer.utils.isPngByHeader

import java.io.File

import javax.inject.Inject

class MergeFileUrisIntoPdfUseCase @Inject constructor() {

    /**
     * Success carries the new file's URI. Error means no file came back. UnsupportedTypes means
     * some input failed the type check.
     */
    sealed interface Result {
        data class Success(val uri: Uri) : Result

        data object Error : Result

        data object UnsupportedTypes : Result
    }

    operator fun invoke(
        uris: List<Uri>,
        context: Context,
        fileName: String,
        outputDir: File
    ): Result {
        // The return inside forEach exits invoke itself at the first unsupported URI, so no PDF is
        // written. An empty list passes this check unchanged.
        uris.forEach { uri ->
            val isSupportedType =
                context.isPdfByHeader(uri) || context.isJpegByHeader(uri) || context.isPngByHeader(uri)

            if (!isSupportedType) {
                return Result.UnsupportedTypes
            }
        }

        val outputFile = context.createPdfFromUris(
            uriList = uris,
            outputFileName = fileName,
            outputDir = outputDir
        )

        // A null file from createPdfFromUris becomes Error.
        return if (outputFile != null) {
            Result.Success(uri = Uri.fromFile(outputFile))
        } else {
            Result.Error
        }
    }
}
