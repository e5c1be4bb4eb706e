/*
 * Replaces a saving plan's image by encoding the bitmap as PNG bytes and sending them through
 * uploadWithReason under a random UUID groupId. The url returned by that call is then stored via
 * savingsRepository.updateImage, so the upload must finish before the update can start.
 */
package com.ralvivel.consumer.invest.domain.usecase

import android.graphics.Bitmap
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.savings.api.SavingsRepository
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSavingImageUseCase @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val savingsRepository: SavingsRepository,
) {

    suspend operator fun invoke(id: String, image: Bitmap): String {
        val urlImage = withContext(Dispatchers.IO) { uploadImageToAws(image) }
        // A null upload url is sent as an empty string; the result is the first value from
        // updateImage, or an empty string when there is none.
        return savingsRepository.updateImage(id, url = urlImage ?: "").firstOrNull().orEmpty()
    }

    private suspend fun uploadImageToAws(image: Bitmap): String? {
        return ByteArrayOutputStream().use { stream ->
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }.let { imageBytes ->
            val filename = UUID.randomUUID().toString()
            activeRepository.uploadWithReason(
                reason = "SAVING_PLAN_IMAGE",
                groupId = filename,
                mediaType = "image/png",
                content = imageBytes,
            ).url
        }
    }
}
