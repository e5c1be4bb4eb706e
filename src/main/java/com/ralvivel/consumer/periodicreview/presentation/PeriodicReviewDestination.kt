/*
 * Defines a closed set of serializable destination values for the periodic review flow. Most are
 * argument-free data objects, while ConfirmPhone and ConfirmEmail carry the strings they need
 * inside their serialized form.
 */
package com.ralvivel.consumer.periodicreview.presentation

import kotlinx.serialization.Serializable

/**
 * Being sealed, any exhaustive when over these destinations must handle every case below, so
 * adding one forces those branches to be updated.
 */
sealed interface PeriodicReviewDestination {

    @Serializable
    data object ConfirmYourDetails : PeriodicReviewDestination

    @Serializable
    data class ConfirmPhone(
        val phone: String,
        val countryCode: String
    ) : PeriodicReviewDestination

    @Serializable
    data object Confirmation : PeriodicReviewDestination

    @Serializable
    data object EditPhoneGraph : PeriodicReviewDestination

    @Serializable
    data object EditPhone : PeriodicReviewDestination

    @Serializable
    data object EditEmailGraph : PeriodicReviewDestination

    @Serializable
    data object EditEmail : PeriodicReviewDestination

    /**
     * Like ConfirmPhone, the email travels inside the serialized value rather than separately.
     */
    @Serializable
    data class ConfirmEmail(val email: String) : PeriodicReviewDestination

    @Serializable
    data object EditCitizenship : PeriodicReviewDestination

    @Serializable
    data object CountryPhoneCode : PeriodicReviewDestination

    @Serializable
    data object PersonalDetails : PeriodicReviewDestination

    @Serializable
    data object UploadDocument : PeriodicReviewDestination

    @Serializable
    data object UploadDocumentGraph : PeriodicReviewDestination
}
