/*
 * Holds top-level composable lambdas that build icons and a sample column of detail items. The
 * user and fidelity card icons are drawn in the secondary icon color. Each is then wrapped by
 * CircularIcon on the secondary action background. userDetailItemsContent stacks PersonalDetails
 * and IdentityDocument, each shown once as REQUESTED and once as UPDATED, so both states appear
 * together.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularFidelityCardIcon
import com.ralvivel.consumer.composables.icon.RegularUserIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.api.models.ProfileReview

internal val userDetailUserIcon: @Composable () -> Unit = {
    RegularUserIcon(
        color = colorResource(R.color.icn_over_secondary),
    )
}

internal val userDetailCircularUserIcon: @Composable () -> Unit = {
    CircularIcon(
        icon = userDetailUserIcon,
        color = colorResource(R.color.bg_action_secondary),
    )
}

/**
 * This icon takes its color through a tint parameter, while RegularUserIcon takes it through
 * color; both get the same resource.
 */
internal val userDetailFidelityCardIcon: @Composable () -> Unit = {
    RegularFidelityCardIcon(
        tint = colorResource(R.color.icn_over_secondary),
    )
}

internal val userDetailCircularFidelityCardIcon: @Composable () -> Unit = {
    CircularIcon(
        icon = userDetailFidelityCardIcon,
        color = colorResource(R.color.bg_action_secondary),
    )
}

/**
 * Rows appear top to bottom as personal details REQUESTED, then UPDATED, then identity document
 * REQUESTED, then UPDATED; every onClick is a no-op.
 */
internal val userDetailItemsContent: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
        PersonalDetails(confirmationStatus = ProfileReview.ConfirmationStatus.REQUESTED, onClick = {})
        PersonalDetails(confirmationStatus = ProfileReview.ConfirmationStatus.UPDATED, onClick = {})
        IdentityDocument(
            confirmationStatus = ProfileReview.ConfirmationStatus.REQUESTED,
            onClick = {},
        )
        IdentityDocument(
            confirmationStatus = ProfileReview.ConfirmationStatus.UPDATED,
            onClick = {},
        )
    }
}
