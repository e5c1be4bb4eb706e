/*
 * Holds two composable lambdas as stored values rather than as functions. One draws the small edit
 * pen icon tinted with the disabled icon color resource. The other lays out a PersonalDetailsList
 * inside a top-start column painted with the theme background.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.composables.icon.SmallEditPenIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.api.models.ProfileReview.ConfirmationStatus
import com.ralvivel.shared.profile.ui.periodic_review.PersonalDetail

internal object ComposableSingletonsPersonalDetailsListKt {
    // Small edit pen icon in the disabled icon color
    internal val disabledEditPenIcon: @Composable () -> Unit = {
        SmallEditPenIcon(color = colorResource(R.color.icn_over_disabled))
    }
    // Sample personal details list on the theme background
    internal val personalDetailsListPreview: @Composable () -> Unit = {
        Column(modifier = Modifier.background(SatisTheme.colorScheme.background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The name goes in as the separate detail and the rest go in as otherDetails. The
            // statuses mix REQUESTED, UPDATED and CONFIRMED so that each state appears, and both
            // click callbacks are empty, so taps do nothing.
            PersonalDetailsList(detail = PersonalDetail(PersonalDetail.Type.NAME, "Jane Example Doe", ConfirmationStatus.REQUESTED), otherDetails = listOf(PersonalDetail(PersonalDetail.Type.ADDRESS, "1 Example Street", ConfirmationStatus.REQUESTED), PersonalDetail(PersonalDetail.Type.EMAIL, "jane.doe@mail.example", ConfirmationStatus.UPDATED), PersonalDetail(PersonalDetail.Type.PHONE_NUMBER, "+39 0000000000", ConfirmationStatus.CONFIRMED), PersonalDetail(PersonalDetail.Type.CITIZENSHIP, "United States", ConfirmationStatus.REQUESTED)), onNameAndSurnameClick = {  }, onEditDetailClick = {  })
        }
    }
}
