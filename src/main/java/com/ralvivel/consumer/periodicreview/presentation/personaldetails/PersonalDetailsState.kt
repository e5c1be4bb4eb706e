/*
 * Holds everything the personal details UI draws as one immutable value, so each change is a new
 * instance. Until data arrives, every row shows "-" with status NOT_NEEDED.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails

import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.ui.periodic_review.PersonalDetail

/**
 * The name row sits outside personalDetails, whose default list holds ADDRESS, EMAIL, PHONE_NUMBER
 * and CITIZENSHIP in that order. All three booleans default to false, so a fresh state shows no
 * spinner, dialog or bottom sheet.
 */
internal data class PersonalDetailsState(
    val isLoading: Boolean = false,
    val showFieldNotEditableDialog: Boolean = false,
    val nameAndSurnameItem: PersonalDetail = PersonalDetail(
        personalDetailType = PersonalDetail.Type.NAME,
        text = "-",
        confirmationStatus = ProfileReview.ConfirmationStatus.NOT_NEEDED
    ),
    val personalDetails: List<PersonalDetail> = listOf(
        PersonalDetail(
            personalDetailType = PersonalDetail.Type.ADDRESS,
            text = "-",
            confirmationStatus = ProfileReview.ConfirmationStatus.NOT_NEEDED
        ),
        PersonalDetail(
            personalDetailType = PersonalDetail.Type.EMAIL,
            text = "-",
            confirmationStatus = ProfileReview.ConfirmationStatus.NOT_NEEDED
        ),
        PersonalDetail(
            personalDetailType = PersonalDetail.Type.PHONE_NUMBER,
            text = "-",
            confirmationStatus = ProfileReview.ConfirmationStatus.NOT_NEEDED
        ),
        PersonalDetail(
            personalDetailType = PersonalDetail.Type.CITIZENSHIP,
            text = "-",
            confirmationStatus = ProfileReview.ConfirmationStatus.NOT_NEEDED
        )
    ),
    val showContactUsBottomSheet: Boolean = false,
)
