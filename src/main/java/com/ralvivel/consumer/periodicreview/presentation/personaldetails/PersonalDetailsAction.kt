/*
 * Lists every input the personal details UI can send: singleton objects for clicks and dialog
 * toggles, plus one data class carrying the tapped row's PersonalDetail.Type.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails

import com.ralvivel.shared.profile.ui.periodic_review.PersonalDetail

internal sealed interface PersonalDetailsAction {

    data object Init : PersonalDetailsAction

    data object OnConfirmClick : PersonalDetailsAction

    data object OnBackClick : PersonalDetailsAction

    data object OnHelpClick : PersonalDetailsAction

    data object OnNeedHelpClick : PersonalDetailsAction

    data object OnContactUsClick : PersonalDetailsAction

    data object OnContactUsBottomSheetCancelClick : PersonalDetailsAction

    data object ShowFieldNotEditableDialog : PersonalDetailsAction

    data object HideFieldNotEditableDialog : PersonalDetailsAction

    /**
     * The only action with a payload; equality compares type, so two taps on the same row give
     * equal values.
     */
    data class OnPersonalDetailClick(
        val type: PersonalDetail.Type
    ) : PersonalDetailsAction
}
