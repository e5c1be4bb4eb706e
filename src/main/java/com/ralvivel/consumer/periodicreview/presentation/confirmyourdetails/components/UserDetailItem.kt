/*
 * Renders tappable rows that each show a leading icon, a title, a description and a trailing
 * indicator, with a divider above each row. IdentityDocument and PersonalDetails only decide these
 * pieces from a ProfileReview confirmation status and pass them to BaseUserDetailItem, which owns
 * all layout and click handling. A row's completed look, a check icon instead of a chevron,
 * depends on a different status value for each public row.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallCheckDoneIcon
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.api.models.ProfileReview.ConfirmationStatus

/**
 * Shared row layout: icon and text block sit on the left, and trailing is pushed to the right
 * edge. When clickable is false, onClick is still required but never attached.
 */
@Composable
private fun BaseUserDetailItem(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    title: String,
    description: String,
    descriptionColor: Color = colorResource(R.color.txt_copy_paragraph),
    trailing: @Composable () -> Unit,
    clickable: Boolean = true,
    onClick: () -> Unit,
) {
    // The click target is the whole column, so the divider, the top spacer and the bottom padding
    // all respond to taps along with the row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.spacing_3))
            .then(if (clickable) modifier.clickableWithoutRipple(onClick = onClick) else modifier)
    ) {
        SatisDivider()
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                icon()
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
                Column(verticalArrangement = Arrangement.Center) {
                    // The test tag comes from the title, with each space turned into an underscore
                    // and then lowercased. For example, "Home Address" becomes
                    // "home_address_title". Other characters are kept as they are.
                    Text(
                        modifier = Modifier.maestroTag("${title.replace(" ", "_").lowercase()}_title"),
                        text = title,
                        style = SatisTheme.typography.bodySmall
                            .copy(
                                color = colorResource(R.color.txt_copy_title),
                                fontWeight = FontWeight.Medium
                            )
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    Text(
                        modifier = Modifier.maestroTag("${title.replace(" ", "_").lowercase()}_description"),
                        text = description,
                        color = descriptionColor,
                        style = SatisTheme.typography.labelLarge
                    )
                }
            }
            // SpaceBetween on the outer Row puts this at the far right, whatever the width of the
            // text block.
            trailing()
        }
    }
}

@Composable
fun IdentityDocument(
    confirmationStatus: ProfileReview.ConfirmationStatus,
    clickable: Boolean = true,
    onClick: () -> Unit,
) {
    // Only REQUESTED gets the action prompt. Every other status, UPDATED or any other value, shows
    // the completed text.
    val description = if (confirmationStatus == ConfirmationStatus.REQUESTED) {
        stringResource(R.string.periodic_review_document_action_description)
    } else {
        stringResource(R.string.periodic_review_personal_details_action_description_completed)
    }
    // The alert color goes with the REQUESTED prompt, so both the text and its color change
    // together.
    val descriptionColor = if (confirmationStatus == ConfirmationStatus.REQUESTED) {
        colorResource(R.color.txt_states_alert)
    } else {
        colorResource(R.color.txt_copy_paragraph)
    }
    BaseUserDetailItem(
        icon = userDetailCircularFidelityCardIcon,
        title = stringResource(R.string.periodic_review_document_title),
        description = description,
        descriptionColor = descriptionColor,
        trailing = {
            if (confirmationStatus == ConfirmationStatus.UPDATED) {
                SmallCheckDoneIcon(colorResource(R.color.icn_over_confirm))
            } else {
                SmallChevronRightIcon(color = colorResource(R.color.icn_over_enabled))
            }
        },
        clickable = clickable,
        onClick = onClick
    )
}

/**
 * This row is always clickable and uses the default paragraph color. Its description is the same
 * for every status, so only the trailing icon shows progress.
 */
@Composable
fun PersonalDetails(
    confirmationStatus: ConfirmationStatus,
    onClick: () -> Unit,
) {
    BaseUserDetailItem(
        icon = userDetailCircularUserIcon,
        title = stringResource(R.string.periodic_review_personal_details_action_title),
        description = stringResource(R.string.periodic_review_personal_details_action_description),
        trailing = {
            if (confirmationStatus == ConfirmationStatus.CONFIRMED) {
                SmallCheckDoneIcon(colorResource(R.color.icn_over_confirm))
            } else {
                SmallChevronRightIcon(color = colorResource(R.color.icn_over_enabled))
            }
        },
        onClick = onClick
    )
}

/**
 * Preview of both rows in their completed states, so each shows the check icon.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CircularIconPreview() {
    SatisTheme {
        IdentityDocument(
            confirmationStatus = ConfirmationStatus.UPDATED,
            onClick = {}
        )

        PersonalDetails(
            confirmationStatus = ConfirmationStatus.CONFIRMED,
            onClick = {}
        )
    }
}
