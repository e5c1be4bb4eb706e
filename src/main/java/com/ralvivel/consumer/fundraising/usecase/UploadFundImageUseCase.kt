/*
 * Compresses a bitmap to lossless PNG bytes on the IO dispatcher, then passes them to the
 * repository upload with a fixed type label, a new random UUID and the PNG MIME type, and returns
 * the URL from the response. If compression fails, the error is logged and an exception is thrown
 * before any upload begins.
 */
package com.ralvivel.consumer.fundraising.usecase

import android.graphics.Bitmap
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UploadFundImageUseCase @Inject constructor(
    private val repository: ActiveRepository
) {
    private val uploadPsuType = "SAVING_PLAN_IMAGE"
    private val mimeTypePng = "image/png"

    suspend operator fun invoke(image: Bitmap): String {

        val bytes = withContext(Dispatchers.IO) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            try {
                image.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    byteArrayOutputStream
                )
                byteArrayOutputStream.toByteArray()
            } catch (e: Exception) {
                Timber.e(e)
                // Yielding null makes the elvis below throw, so the upload never runs without
                // image bytes.
                null
            } finally {
                byteArrayOutputStream.close()
            }
        } ?: throw Exception("An error occurred while processing the image")

        val uuid = UUID.randomUUID().toString()
        val response = repository.uploadWithReason(
            uploadPsuType,
            uuid,
            mimeTypePng,
            bytes
        )

        // A response with no URL gives an empty string rather than an error, so callers must check
        // for it.
        return response.url ?: ""
    }
}
