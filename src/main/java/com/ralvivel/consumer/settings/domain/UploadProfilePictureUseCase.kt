/*
 * Uploads a photo file as the consumer's profile picture and returns an image URL. The file's
 * bytes are sent under a random UUID name, the returned bucket and key are acknowledged, and the
 * profile is then fetched again with a forced refresh. The smallest image URL from that fetch is
 * stored in preferences, while the success value comes from the session's current profile. Any
 * Exception thrown along the way becomes Result.Error.
 */
package com.ralvivel.consumer.settings.domain

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.AcknowledgeImageRequest
import com.ralvivel.consumer.models.images.getSmallestImage
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.io.File
import java.util.UUID
import javax.inject.Inject

class UploadProfilePictureUseCase @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val sessionVariables: SessionVariables,
    private val preferences: PreferencesDataSource
) {
    /**
     * Success can carry an empty URL when no picture URL is found.
     */
    sealed class Result {
        data class Success(val imageUrl: String) : Result()
        data class Error(val exception: Exception) : Result()
    }

    suspend operator fun invoke(photoFile: File): Result {
        return try {
            val name = UUID.randomUUID().toString()
            val preSignedUrlResponse = activeRepository.uploadWithReason(
                "CONSUMER_PICTURE",
                name,
                "image/jpeg",
                photoFile.readBytes()
            )

            // A missing bucket or key is sent as an empty string and does not fail at this step.
            activeRepository.acknowledgeImage(
                AcknowledgeImageRequest(
                    bucket = preSignedUrlResponse.bucket ?: "",
                    key = preSignedUrlResponse.key ?: "",
                    liveSelfie = false,
                    purpose = AcknowledgeImageRequest.PurposeType.CUSTOM
                ),
                null
            )

            val response = activeRepository.getProfileMe(forceRefresh = true)

            // Preferences stay unchanged when the profile has no pictures or the chosen image has
            // no URL.
            response.profilePictures?.data?.sortedBy { it.height }?.getSmallestImage()?.url?.let {
                preferences.personalProfileImageUrl = it
            }
            // The URL is read from sessionVariables rather than from the fetched response, and
            // without the sort used above; a null at any step gives an empty string.
            Result.Success(
                sessionVariables.profile.current?.profilePictures?.data?.getSmallestImage()?.url.orEmpty()
            )
        } catch (throwable: Exception) {
            // Only Exception subclasses are caught, so Error throwables still propagate.
            Result.Error(throwable)
        }
    }
}
