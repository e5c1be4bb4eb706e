/*
 * Sends the confirmed identity document images to the profile backend as a typed identification
 * record flagged for extraction. If the repository says the flow started from a periodic review,
 * the record is attached to the current review, and the review is marked done once all personal
 * details are updated or confirmed. Otherwise it goes out as a personal data update with the last
 * known coordinates. Analytics is recorded and the confirmation preference is set after either
 * branch.
 */
package com.ralvivel.consumer.signup.domain.usecases

import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.extensions.areAllPersonalDetailsUpdatedOrConfirmed
import com.ralvivel.shared.profile.api.models.ProfileData
import com.ralvivel.shared.profile.api.models.ProfileDataIdentificationImages
import javax.inject.Inject

class ConfirmIdentityDocumentsUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val analytics: SignupAnalytics,
    private val registrationVariables: RegistrationVariables,
    private val preferences: PreferencesDataSource,
) {

    suspend operator fun invoke(
        documentType: DocumentType,
        documents: List<ProfileDataIdentificationImages>,
    ) {
        // Both sides of a two-sided document map to one type string, so the side is not sent. The
        // when has no else, so a new DocumentType won't compile until it is mapped here.
        val document = when (documentType) {
            DocumentType.DriversLicenseFront,
            DocumentType.DriversLicenseBack,
            -> "DRIVING_LICENSE"
            DocumentType.IdCardFront,
            DocumentType.IdCardBack,
            DocumentType.AncientPapyrusOutside,
            DocumentType.AncientPapyrusInside,
            -> "IDENTITY_CARD"
            DocumentType.Passport -> "PASSPORT"
        }
        val profileDataIdentification = ProfileData.ProfileDataIdentification(
            type = document,
            images = documents,
            extraction = true,
        )
        if (profileRepository.documentFlowFromPeriodicReview) {
            val profileReview = profileRepository.getProfileReview()
            profileRepository.updateProfileReviewDocument(profileReview.id, profileDataIdentification)
            // This reads the review object fetched before the document update.
            if (profileReview.areAllPersonalDetailsUpdatedOrConfirmed()) {
                profileRepository.updateProfileReviewStatusToDone(profileReview.id)
            }
        } else {
            val profileData = ProfileData(
                identityDocument = profileDataIdentification,
            )
            // Both coordinates are null when no location is known.
            val latitude = registrationVariables.lastKnownLocation?.latitude
            val longitude = registrationVariables.lastKnownLocation?.longitude
            profileRepository.updatePersonalData(
                profileData = profileData,
                latitude = latitude,
                longitude = longitude,
            )
        }
        // Reached only if the repository calls above didn't throw, so a failed upload leaves the
        // preference unset.
        analytics.trackIdentityDocumentsInserted()
        preferences.profileDocumentConfirmed = true
    }
}
