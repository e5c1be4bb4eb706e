/*
 * Chooses the next signup screen from the screen just left, routing on the current profile's
 * required-action strings. Tax code and birth details lead to a passive or live selfie, and either
 * selfie leads to the upload screen. After the upload, a Satistag step may be inserted, then
 * guardian handling for underage profiles, then an IBAN screen or the finish. The config flag
 * showNewIbanScreen picks which IBAN screen is used. Underage routing reads the first guardian's
 * status and, failing a match, the first pending action in a fixed priority order.
 */
package com.ralvivel.consumer.signup.domain

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import com.ralvivel.consumer.signup.domain.usecase.ShouldShowSatistagInRegistrationUseCase
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject

class SignupNavigatorImpl @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val configRepository: ConfigRepository,
    private val shouldShowSatistagInRegistrationUseCase: ShouldShowSatistagInRegistrationUseCase,
) : SignupNavigator {

    /**
     * The profile is fetched before branching, so each call does one getProfileMe lookup whatever
     * the source screen.
     */
    override suspend fun getNextDestination(from: SignupDestination): SignupDestination {
        val lastProfile = activeRepository.getProfileMe()

        return when (from) {
            SignupDestination.PersonalDetails -> TODO()
            is SignupDestination.UnderageParent -> TODO()
            is SignupDestination.UnderageWaiting -> TODO()
            SignupDestination.ResidentialAddress -> TODO()
            SignupDestination.TaxCode -> lastProfile.fromTaxCode()
            SignupDestination.BirthDetails -> lastProfile.fromBirthDetails()
            SignupDestination.PassiveLiveSelfie -> fromLiveSelfie()
            SignupDestination.LiveSelfie -> fromLiveSelfie()
            // The config value is nullable, so only an explicit true selects NewIban later on, and
            // null behaves like false.
            SignupDestination.UploadSelfie -> lastProfile.fromUploadingSelfie(configRepository.showNewIbanScreen())
            SignupDestination.Iban -> TODO()
            SignupDestination.NewIban -> TODO()
            SignupDestination.DocumentChooser -> TODO()
            SignupDestination.Finish -> TODO()
            SignupDestination.Satistag -> lastProfile.fromSatistag(configRepository.showNewIbanScreen())
        }
    }

    private fun ProfileMeResponse.fromTaxCode(): SignupDestination {
        return when {
            // A pending "profile_picture_bribetra" action selects the passive selfie, otherwise
            // the live one; birth details follow the same rule.
            requiredActions.contains("profile_picture_bribetra") -> SignupDestination.PassiveLiveSelfie.apply { clearBackStack = false }
            else -> SignupDestination.LiveSelfie.apply { clearBackStack = false }
        }
    }

    /**
     * Both this and fromTaxCode set clearBackStack to false, while the fallback in
     * getDefaultDestination sets it to true.
     */
    private fun ProfileMeResponse.fromBirthDetails(): SignupDestination {
        return when {
            requiredActions.contains("profile_picture_bribetra") -> SignupDestination.PassiveLiveSelfie.apply { clearBackStack = false }
            else -> SignupDestination.LiveSelfie.apply { clearBackStack = false }
        }
    }

    /**
     * Both selfie variants lead here, and the profile is not consulted.
     */
    private fun fromLiveSelfie(): SignupDestination {
        return SignupDestination.UploadSelfie
    }

    /**
     * Satistag is checked before parent_info, so an underage profile still sees Satistag first,
     * and fromSatistag then resumes with the remaining two branches.
     */
    private fun ProfileMeResponse.fromUploadingSelfie(showNewIbanScreen: Boolean?): SignupDestination {
        return when {
            shouldShowSatistag() -> SignupDestination.Satistag
            requiredActions.contains("parent_info") -> getUnderageDestination()
            else -> getNextDestinationAfterSatistag(showNewIbanScreen)
        }
    }

    private fun ProfileMeResponse.shouldShowSatistag(): Boolean {
        return shouldShowSatistagInRegistrationUseCase(requiredActions)
    }

    /**
     * For example, requiredActions ["skippable_iban"] with showNewIbanScreen null gives Iban, and
     * with true gives NewIban. Without either IBAN action the result is Finish.
     */
    private fun ProfileMeResponse.getNextDestinationAfterSatistag(showNewIbanScreen: Boolean?): SignupDestination {
        return when {
            "iban" in requiredActions || "skippable_iban" in requiredActions -> {
                if (showNewIbanScreen == true) SignupDestination.NewIban
                else SignupDestination.Iban
            }
            else -> SignupDestination.Finish
        }
    }

    private fun ProfileMeResponse.fromSatistag(showNewIbanScreen: Boolean?): SignupDestination {
        return when {
            requiredActions.contains("parent_info") -> getUnderageDestination()
            else -> getNextDestinationAfterSatistag(showNewIbanScreen)
        }
    }

    /**
     * A null underage block or null guardians list becomes empty through orEmpty, which leads to a
     * parent-entry screen with its default arguments. Only the first guardian's status is
     * examined.
     */
    private fun ProfileMeResponse.getUnderageDestination(): SignupDestination {
        val guardians = underage?.guardians.orEmpty()

        if (guardians.isEmpty()) {
            return SignupDestination.UnderageParent()
        }

        // For example, a first guardian with status REJECTED gives UnderageParent(hasError =
        // true), VERIFIED gives UnderageWaiting(true), and any other status falls back to
        // getDefaultDestination.
        return when (guardians.first().relationshipStatus) {
            UnderageRelationshipStatus.REQUESTED -> SignupDestination.UnderageWaiting()
            UnderageRelationshipStatus.VERIFIED -> SignupDestination.UnderageWaiting(true)
            UnderageRelationshipStatus.REJECTED -> SignupDestination.UnderageParent(hasError = true)
            else -> getDefaultDestination()
        }
    }

    /**
     * The first matching action in this order wins. For example, ["tax_codes", "addresses"] gives
     * ResidentialAddress because addresses is checked first. With none of these actions the result
     * is LiveSelfie.
     */
    private fun ProfileMeResponse.getDefaultDestination(): SignupDestination {
        return when {
            requiredActions.contains("identity_document") -> SignupDestination.DocumentChooser
            requiredActions.contains("full_names") -> SignupDestination.PersonalDetails
            requiredActions.contains("addresses") -> SignupDestination.ResidentialAddress
            requiredActions.contains("tax_codes") -> SignupDestination.TaxCode
            requiredActions.contains("birth_details") -> SignupDestination.BirthDetails
            requiredActions.contains("profile_picture_bribetra") -> SignupDestination.PassiveLiveSelfie.apply { clearBackStack = true }
            else -> SignupDestination.LiveSelfie.apply { clearBackStack = true }
        }
    }
}
