/*
 * Uploads the front and back identity-document pictures held in RegistrationVariables as JPEG
 * images under one group id. Each upload response becomes an image reference tagged FRONT or BACK.
 * The uploads run one after the other, front first, and a picture that is absent is not uploaded.
 */
package com.ralvivel.consumer.signup.domain.usecases

import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.profile.api.models.ProfileDataIdentificationImages
import javax.inject.Inject

class UploadIdentityDocumentsUseCase @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val registrationVariables: RegistrationVariables
) {
    /**
     * The same groupId is passed to both uploads so the two sides are stored under one group.
     */
    suspend operator fun invoke(groupId: String): List<ProfileDataIdentificationImages> {
        val pictureFront: PreSignedUrlResponse? = registrationVariables
            .pictureFront
            ?.let { pictureFront ->
                activeRepository.uploadWithReason(
                    reason = "IDENTITY_DOCUMENT",
                    groupId = groupId,
                    mediaType = "image/jpeg",
                    content = pictureFront
                )
            }

        val pictureBack: PreSignedUrlResponse? = registrationVariables
            .pictureBack
            ?.let { pictureBack ->
                activeRepository.uploadWithReason(
                    reason = "IDENTITY_DOCUMENT",
                    groupId = groupId,
                    mediaType = "image/jpeg",
                    content = pictureBack
                )
            }

        // The list holds zero, one or two entries, with front always before back. For example,
        // with only pictureBack set, the result is a single BACK entry.
        return buildList {
            // A null bucket or key in the response becomes an empty string, so a successful upload
            // always yields an entry.
            pictureFront?.let {
                add(
                    ProfileDataIdentificationImages(
                        bucket = it.bucket.orEmpty(),
                        key = it.key.orEmpty(),
                        side = "FRONT"
                    )
                )
            }

            pictureBack?.let {
                add(
                    ProfileDataIdentificationImages(
                        bucket = it.bucket.orEmpty(),
                        key = it.key.orEmpty(),
                        side = "BACK"
                    )
                )
            }
        }
    }
}
