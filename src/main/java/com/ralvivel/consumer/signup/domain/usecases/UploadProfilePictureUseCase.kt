/*
 * Uploads a profile picture as a JPEG and then acknowledges the stored image as a security
 * picture. The acknowledgement sends the image's bucket, key, live flag and optional location. The
 * two repository calls run in sequence because the acknowledgement needs the upload's response.
 */
package com.ralvivel.consumer.signup.domain.usecases

import android.location.Location
import com.ralvivel.consumer.models.AcknowledgeImageRequest
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.UUID
import javax.inject.Inject

class UploadProfilePictureUseCase @Inject constructor(
    private val repository: ActiveRepository,
) {
    suspend operator fun invoke(
        pictureData: ByteArray,
        location: Location?,
        isLive: Boolean,
    ) {
        // A new random group id is made on every call, so each picture is uploaded as its own
        // group.
        val groupId = UUID.randomUUID().toString()
        val storedImage = repository.uploadWithReason(
            reason = "CONSUMER_PICTURE",
            groupId = groupId,
            mediaType = "image/jpeg",
            content = pictureData,
        )

        val acknowledgeImage = AcknowledgeImageRequest(
            bucket = storedImage.bucket.orEmpty(),
            key = storedImage.key.orEmpty(),
            liveSelfie = isLive,
            purpose = AcknowledgeImageRequest.PurposeType.SECURITY,
        )

        // The location is passed through unchanged and may be null.
        repository.acknowledgeImage(acknowledgeImage, location)
    }
}
