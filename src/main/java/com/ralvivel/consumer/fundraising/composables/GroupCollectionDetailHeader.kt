/*
 * Renders the header of a group collection's detail screen from one UiFund: a FundHeader, an
 * optional description, an amount section, then a share button and a settings button. The only
 * local state is a colour that FundHeader reports through onColorSelected and that is then passed
 * to the progress bar as its colour. Every user input leaves through the single onAction callback
 * as a DetailsFundraisingAction, so what each press does is decided by the caller. The fund's role
 * picks the amount layout, the share button style and the settings label.
 */
package com.ralvivel.consumer.fundraising.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The with(fund) receiver lets description, role, amount, targetProgress and the other fund
 * properties be read without qualification inside the body.
 */
@Composable
fun GroupCollectionDetailHeader(
    fund: UiFund,
    onAction: (DetailsFundraisingAction) -> Unit,
) = with(fund) {
    // Starts as null until FundHeader calls onColorSelected. Writing it causes a recomposition, so
    // the progress bar gets the colour only after FundHeader has reported one. remember keeps it
    // across recompositions only while this composable stays in composition.
    var vibrantColor by remember { mutableStateOf<Color?>(null) }
    Column {
        FundHeader(
            fund,
            onColorSelected = { vibrantColor = it },
        )
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
        ) {
            // An empty description skips both the text and its divider.
            if (description.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3)),
                    text = description,
                    style = SatisTheme.typography.bodySmall,
                )
                SatisDivider()
            }
            // The hidden-amount row is only for contributors. For example, a contributor with a
            // null amount sees this row, while an owner with a null amount matches neither branch
            // and gets no amount section or divider. An owner with hideTotalAmount set and a
            // non-null amount still sees the progress bar.
            if (role == GroupCollectionRole.CONTRIBUTOR &&
                (hideTotalAmount || amount == null)
            ) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(R.dimen.spacing_3)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all width left over by the icon button, keeping
                    // the button at the end. Long titles wrap to at most two lines and then
                    // ellipsize.
                    Text(
                        modifier =
                            Modifier
                                .weight(1f)
                                .maestroTag("group_collections_progress_total_title"),
                        text = stringResource(R.string.group_collections_progress_total_title),
                        style =
                            SatisTheme.typography.bodySmall.copy(
                                color =
                                    colorResource(
                                        id = R.color.txt_copy_title,
                                    ),
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // Only reports HeaderEyeButtonPressed; the row itself does not reveal the
                    // amount.
                    IconButton(
                        modifier = Modifier.size(dimensionResource(R.dimen.icon_button_small)),
                        onClick = { onAction(DetailsFundraisingAction.HeaderEyeButtonPressed) },
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_eye),
                            contentDescription = stringResource(R.string.group_collection_hidden_amount_title),
                            tint = colorResource(R.color.text_color_body)
                        )
                    }
                }
                SatisDivider()
            } else if (amount != null) {
                // showDetails is true only when goal is non-null and isMoreThanZero returns true.
                // A null goal makes the comparison with true come out false.
                FundRaisedProgress(
                    progress = targetProgress,
                    amount = amount.toStringWithDecimalsIfAny(),
                    amountTotal = goalText,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(R.dimen.spacing_3)),
                    color = vibrantColor,
                    showDetails = fund.goal?.isMoreThanZero() == true,
                )
                SatisDivider()
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The same tag is applied to whichever share button variant is shown.
            val shareButtonTag = "generic_share"
            val shareButtonModifier = Modifier.fillMaxWidth().maestroTag(shareButtonTag)

            // Built once and handed to whichever button the role check picks.
            val shareButtonPressed = { onAction(DetailsFundraisingAction.HeaderShareButtonPressed) }

            val shareButtonText = stringResource(id = R.string.generic_share)
            // && binds tighter than ||, so every contributor gets the secondary style, and an
            // owner gets it only when targetProgress equals exactly 1f. An owner at 0.99f, and any
            // other role, gets the primary button.
            if (role == GroupCollectionRole.CONTRIBUTOR || role == GroupCollectionRole.OWNER && targetProgress == 1f) {
                SecondaryButton(
                    text = shareButtonText,
                    modifier = shareButtonModifier,
                    onClick = shareButtonPressed,
                )
            } else {
                StandardPrimaryButton(
                    text = shareButtonText,
                    modifier = shareButtonModifier,
                    onClick = shareButtonPressed,
                )
            }

            // Settings button
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            // Owners see the edit-settings label and every other role sees the privacy-settings
            // label. The maestro tag below follows the same split, but the click always sends
            // HeaderEditButtonPressed.
            val ownerButtonText =
                if (role == GroupCollectionRole.OWNER) {
                    stringResource(id = R.string.group_collections_details_edit_settings_button)
                } else {
                    stringResource(id = R.string.group_collections_details_privacy_settings_title)
                }
            StandardTertiaryButton(
                text = ownerButtonText,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .maestroTag(
                            if (role == GroupCollectionRole.OWNER) {
                                "group_collections_details_edit_settings_button"
                            } else {
                                "group_collections_details_privacy_settings_title"
                            },
                        ),
                onClick = {
                    onAction(DetailsFundraisingAction.HeaderEditButtonPressed)
                },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun GroupCollectionDetailHeaderPreview() {
    SatisTheme {
    }
}
