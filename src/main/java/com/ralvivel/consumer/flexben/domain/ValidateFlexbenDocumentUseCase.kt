/*
 * Checks a picked document before upload. Its header must match PDF, JPEG or PNG, its name and
 * size must be readable, and its size must be at most 25 MiB, which is 26,214,400 bytes. The first
 * check that fails decides which Result is returned.
 */
package com.ralvivel.consumer.flexben.domain

import android.content.Context
import android.net.Uri
import com.ralvivel.customer.utils.getFileDetails
import com.ralvivel.customer.utils.isJpegByHeader
import com.ralvivel.customer.utils.isPdfByHeader
import com.ralvivel.customer.utils.isPngByHeader
import javax.inject.Inject

class ValidateFlexbenDocumentUseCase @Inject constructor() {

    enum class Result {
        EXCEED_MAX_FILE_SIZE,
        NOT_SUPPORTED_FILE_TYPE,
        ERROR,
        OK
    }

    companion object {
        private const val MAX_FILE_SIZE_BYTES = 25 * 1024 * 1024L
    }

    operator fun invoke(uri: Uri, context: Context): Result {
        // The type is checked first, so an unsupported file that is also over the size limit
        // reports NOT_SUPPORTED_FILE_TYPE.
        if (!isPdfByHeader(context, uri)
            && !isJpegByHeader(context, uri)
            && !isPngByHeader(context, uri)
        ) return Result.NOT_SUPPORTED_FILE_TYPE
        val (fileName, fileSize) = getFileDetails(context, uri)
        if (fileSize == null || fileName == null) return Result.ERROR
        // A file of exactly 26,214,400 bytes passes, and one byte more gives EXCEED_MAX_FILE_SIZE.
        if (fileSize > MAX_FILE_SIZE_BYTES) return Result.EXCEED_MAX_FILE_SIZE
        return if (fileSize <= MAX_FILE_SIZE_BYTES) Result.OK else Result.ERROR
    }
}
