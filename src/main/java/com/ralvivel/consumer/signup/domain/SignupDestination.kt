/*
 * Maps each signup step to the navigation resource id held in destId, so steps can be passed
 * around and compared as typed values. Most steps are data objects with a single instance each.
 * The two underage steps are data classes that also carry an error flag. No step here overrides
 * clearBackStack, so it starts as false for every step.
 */
package com.ralvivel.consumer.signup.domain

import androidx.annotation.IdRes
import com.ralvivel.consumer.signup.R

/**
 * destId and clearBackStack are mutable vars. For the data objects they live on one shared
 * instance, so a write is seen by every holder of that step.
 */
sealed class SignupDestination(
    @IdRes var destId: Int,
    var clearBackStack: Boolean = false
) {

    data object PersonalDetails : SignupDestination(
        destId = R.id.nameAndSurnameFragment
    )

    data object BirthDetails : SignupDestination(
        destId = R.id.signupProfileBirthDetailsFragment
    )

    /**
     * Equality and hashCode cover only hasError, because destId and clearBackStack are declared in
     * the superclass: UnderageParent(true) != UnderageParent(false).
     */
    data class UnderageParent(val hasError: Boolean = false) : SignupDestination(
        destId = R.id.underageEditParentInfoFragment
    )

    data class UnderageWaiting(val hasError: Boolean = false) : SignupDestination(
        destId = R.id.underageWaitingApprovalFragment
    )

    data object ResidentialAddress : SignupDestination(
        destId = R.id.residentialAddressFragment
    )

    data object TaxCode : SignupDestination(
        destId = R.id.signupProfileTaxCodeFragment
    )

    data object Satistag : SignupDestination(
        destId = R.id.signupSatistagFragment
    )

    data object Iban : SignupDestination(
        destId = R.id.ibanFragment
    )

    data object NewIban : SignupDestination(
        destId = R.id.newIbanFragment
    )

    data object Finish : SignupDestination(
        destId = R.id.signupProfileFinishFragment
    )

    data object DocumentChooser : SignupDestination(
        destId = R.id.documentChooserFragment
    )

    data object LiveSelfie : SignupDestination(
        destId = R.id.signupLiveSelfieFragment
    )

    data object PassiveLiveSelfie : SignupDestination(
        destId = R.id.passiveLiveSelfieIntroFragment
    )

    data object UploadSelfie : SignupDestination(
        destId = R.id.uploadSelfieFragment
    )
}
