/*
 * Uploads a JPEG selfie through ActiveRepository, then confirms it with the bucket and key that
 * the upload returned. The two calls run in order because the confirmation needs the upload
 * response.
 */
package com.ralvivel.consumer.liveselfie.domain

import com.ralvivel.consumer.models.ConfirmLiveSelfieRequest
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.UUID
import javax.inject.Inject

class ConfirmLiveSelfieUseCase @Inject constructor(
    private val activeRepository: ActiveRepository,
) {

    suspend operator fun invoke(imageBytes: ByteArray) {
        // Each call makes a new random group id, so repeated uploads never share one.
        val fileId = UUID.randomUUID().toString()
        val response = activeRepository.uploadWithReason(
            reason = "LIVE_SELFIE",
            groupId = fileId,
            mediaType = "image/jpeg",
            content = imageBytes,
        )

        activeRepository.confirmLiveSelfie(
            ConfirmLiveSelfieRequest(
                bucket = response.bucket!!,
                key = response.key!!,
            ),
        )
    }
}
