/*
 * Renders one clickable row of a benefits activity list in Compose. Each row has an icon, a title
 * with a status line, and on the right an amount over a date and a check icon. The activity's
 * type, together with its isSpent and isExpired answers, picks the icon, title and status line
 * through getIcon, getTitle and BadgeStatus. getAmount supplies the amount. Every item except the
 * one flagged isLast ends with a divider, so callers must set isLast only on the final entry.
 */
package com.ralvivel.consumer.benefits.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.DoubleCheckIcon
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.format

@Composable
fun BenefitActivityItem(
    activityItem: BenefitsActivity,
    modifier: Modifier = Modifier,
    isLast: Boolean = false,
    onClick: () -> Unit
) {
    // The ripple click comes before the caller's modifier in the chain, so any padding the caller
    // passes lies inside the clickable, rippling area.
    Column(
        modifier = Modifier.clickableWithRipple(
            onClick = onClick,
            role = Role.Button
        ).then(modifier)
    ) {
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.spacing_3))
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(getIcon(activityItem.type, activityItem.isExpired())),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.spacing_3))
            )
            // Weight 1f gives this column all the width left over after the icon and the amount
            // column. A long title is therefore cut to one ellipsized line instead of pushing the
            // amount aside.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(getTitle(activityItem.type)),
                    style = SatisTheme.typography.bodySmall.copy(
                        color = colorResource(R.color.txt_copy_title),
                        fontWeight = FontWeight.Bold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5))
                )
                // Spent is checked before expired, so an activity that is both shows only the
                // spent badge.
                if (activityItem.isSpent()) {
                    BadgeStatus(
                        label = stringResource(id = R.string.welfare_fringe_already_spent_title),
                        modifier = Modifier.maestroTag("welfare_fringe_already_spent_title")
                    )
                } else if (activityItem.isExpired()) {
                    BadgeStatus(
                        label = stringResource(id = R.string.welfare_fringe_expired_title),
                        modifier = Modifier.maestroTag("welfare_fringe_expired_title")
                    )
                } else {
                    // A live activity without an expiration date shows no status line at all.
                    activityItem.expirationDate?.let {
                        // The pattern gives a two-digit day, an abbreviated month name and a
                        // four-digit year.
                        val formattedDate = it.format("dd MMM yyyy")
                        Text(
                            text = stringResource(
                                id = R.string.welfare_fringe_block_item_expiration_date_format,
                                formattedDate
                            ),
                            modifier = Modifier.maestroTag("welfare_fringe_block_item_expiration_date_format"),
                            style = SatisTheme.typography.labelLarge,
                        )
                    }
                }
            }
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.spacing_3))
            )
            Column(
                horizontalAlignment = Alignment.End
            ) {
                // The plus symbol is fixed, so every amount shows as a gain whatever the activity
                // type.
                MediumAmountText(
                    money = getAmount(activityItem),
                    symbol = OperationSymbol.Plus()
                )
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A missing insert date becomes empty text, and the check icon still shows.
                    val date = activityItem.insertDate?.let { it.format("dd MMM yyyy") } ?: ""
                    Text(
                        modifier = Modifier,
                        text = date,
                        style = if (activityItem.isExpired()) SatisTheme.typography.bodySmall.copy(
                            color = colorResource(id = R.color.disabled_text),
                        ) else SatisTheme.typography.bodySmall,
                    )
                    Spacer(
                        modifier = Modifier.width(dimensionResource(R.dimen.spacing_1))
                    )
                    DoubleCheckIcon(
                        color = colorResource(id = R.color.icn_over_confirm),
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.spacing_3))
        )
        // Leaving out the divider after the last item stops a line from doubling against whatever
        // follows the list.
        if (!isLast) {
            SatisDivider()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TextWithIconPreview() {
    // The preview wraps an empty theme, so it draws none of this item.
    SatisTheme {
    }
}
