package com.ralvivel.consumer.periodicreview.presentation.personaldetails

import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.ui.periodic_review.PersonalDetail

/**
 * Defaults give a placeholder screen, with every value "-" and status NOT_NEEDED. The name sits
 * apart from personalDetails, whose default order is address, email, phone number, citizenship.
 */
internal data class PersonalDetailsState(
    val isLoading: Boolean = false,
    val showFieldNotEditableDialog: Boolean = false,
    val nameAndSurnameItem: PersonalDetail = PersonalDetail(
        type = PersonalDetail.Type.NAME,
        value = "-",
        status = ProfileReview.ConfirmationStatus.NOT_NEEDED
    ),
    val personalDetails: List<PersonalDetail> = listOf(
        PersonalDetail(
            type = PersonalDetail.Type.ADDRESS,
            value = "-",
            status = ProfileReview.ConfirmationStatus.NOT_NEEDED
        ),
        PersonalDetail(
            type = PersonalDetail.Type.EMAIL,
            value = "-",
            status = ProfileReview.ConfirmationStatus.NOT_NEEDED
        ),
        PersonalDetail(
            type = PersonalDetail.Type.PHONE_NUMBER,
            value = "-",
            status = ProfileReview.ConfirmationStatus.NOT_NEEDED
        ),
        PersonalDetail(
            type = PersonalDetail.Type.CITIZENSHIP,
            value = "-",
            status = ProfileReview.ConfirmationStatus.NOT_NEEDED
        )
    ),
    val showContactUsBottomSheet: Boolean = false,
)
