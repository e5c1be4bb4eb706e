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
     * Front and back share one groupId. A missing side is skipped, so the list holds zero, one or
     * two entries, front first.
     */
    suspend operator fun invoke(groupId: String): List<ProfileDataIdentificationImages> {
        // Uploads run one after another. If the back upload throws, the front is already uploaded
        // and nothing is returned.
        val pictureFront: PreSignedUrlResponse? = registrationVariables
            .pictureFront
            ?.let { pictureFront ->
                activeRepository.uploadWithReason(
                    reason = "IDENTITY_DOCUMENT",
                    groupId = groupId,
                    contentType = "image/jpeg",
                    inByteArray = pictureFront
                )
            }

        val pictureBack: PreSignedUrlResponse? = registrationVariables
            .pictureBack
            ?.let { pictureBack ->
                activeRepository.uploadWithReason(
                    reason = "IDENTITY_DOCUMENT",
                    groupId = groupId,
                    contentType = "image/jpeg",
                    inByteArray = pictureBack
                )
            }

        return buildList {
            pictureFront?.let {
                add(
                    ProfileDataIdentificationImages(
                        kypBucket = it.bucket.orEmpty(),
                        kypKey = it.key.orEmpty(),
                        type = "FRONT"
                    )
                )
            }

            pictureBack?.let {
                add(
                    ProfileDataIdentificationImages(
                        kypBucket = it.bucket.orEmpty(),
                        kypKey = it.key.orEmpty(),
                        type = "BACK"
                    )
                )
            }
        }
    }
}
