/*
 * Draws the action footer for a group collection's detail screen, picking buttons from the fund's
 * role, its amount and its target progress. Contributors, and owners whose amount is present and
 * not above zero, see a single full-width add money button. Everyone else sees withdraw and add
 * money buttons side by side. Taps go straight to the addMoneyClicked and withdrawClicked
 * callbacks, and no state is held here.
 */
package com.ralvivel.consumer.fundraising.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun GroupCollectionDetailFooter(
    fund: UiFund,
    addMoneyClicked: () -> Unit,
    withdrawClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_3)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The first case needs a non-null amount: with a null amount the safe call gives null,
        // which does not equal false, so an owner with no amount falls into the two-button branch.
        when {
            // Contributors, and owners of a collection with no money yet, only get the add money button
            fund.role == GroupCollectionRole.CONTRIBUTOR ||
                    (fund.role == GroupCollectionRole.OWNER &&
                            fund.amount?.isMoreThanZero() == false
                            ) -> {
                // Inside this case the role is CONTRIBUTOR or OWNER, so the else arm only ever
                // serves contributors, who get the primary style while the owner's lone button
                // uses the secondary style.
                when (fund.role) {
                    GroupCollectionRole.OWNER -> {
                        SecondaryButton(
                            text = stringResource(R.string.group_collections_details_add_money_button),
                            modifier = Modifier
                                .fillMaxWidth()
                                .maestroTag("group_collections_details_add_money_button"),
                            onClick = addMoneyClicked
                        )
                    }

                    else -> {
                        StandardPrimaryButton(
                            text = stringResource(R.string.group_collections_details_add_money_button),
                            modifier = Modifier
                                .fillMaxWidth()
                                .maestroTag("group_collections_details_add_money_button"),
                            onClick = addMoneyClicked,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }

            else -> {
                // IntrinsicSize.Max sizes this row to its tallest child, so together with
                // fillMaxHeight on each button the two buttons match heights even if one label
                // wraps onto more lines.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Exact float match: withdraw becomes the primary button only when
                    // targetProgress is exactly 1f, so a value such as 0.99f or 1.2f keeps it in
                    // the secondary style.
                    if (fund.targetProgress == 1f) {
                        StandardPrimaryButton(

                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .maestroTag("group_collections_details_withdraw_money_button"),
                            text = stringResource(
                                R.string.group_collections_details_withdraw_money_button
                            ),
                            onClick = withdrawClicked
                        )
                    } else {
                        SecondaryButton(

                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .maestroTag("group_collections_details_withdraw_money_button"),
                            text = stringResource(
                                R.string.group_collections_details_withdraw_money_button
                            ),
                            onClick = withdrawClicked,
                        )
                    }

                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

                    // Add money stays secondary here whatever the target progress, so withdraw is
                    // the only button whose style changes in this row.
                    SecondaryButton(

                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .maestroTag("group_collections_details_add_money_button"),
                        text = stringResource(
                            R.string.group_collections_details_add_money_button
                        ),
                        onClick = addMoneyClicked,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                }
            }
        }

    }
}

@Preview
@Composable
private fun GroupCollectionDetailFooterPreview() {
    SatisTheme {
        // Only the title and role are set, so the footer branch this preview draws depends on
        // UiFund's defaults for amount and target progress.
        GroupCollectionDetailFooter(
            fund = UiFund(title = "Fund", role = GroupCollectionRole.OWNER),
            addMoneyClicked = {},
            withdrawClicked = {},
        )
    }
}
