/*
 * Lays out one BenefitsActivity top to bottom in this order: a header row with an icon and title
 * chosen from its type, the amount, an optional status badge, then a divider and three label/value
 * rows. getIcon, getTitle, getAmount and BadgeStatus supply the per-activity pieces. Every detail
 * row adds its own top spacer, so the gaps between rows are set inside ActivityDetailRow, not by
 * this caller.
 */
package com.ralvivel.consumer.benefits.presentation.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.format

/**
 * Details of one benefit activity (a fringe top-up or a meal-voucher credit), shown in the
 * bottom sheet of the benefits screens: what it is, its amount and status, then the employer,
 * the top-up date and the expiration date.
 */
@Composable
fun ActivityDetailBottomSheet(activity: BenefitsActivity) {
    // The sheet fills its width with spacing_4 padding on all sides, and children stack in call
    // order.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = dimensionResource(R.dimen.spacing_4))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon depends on both the type and the expired flag. Tint Unspecified keeps the
            // drawable's own colors, and a null contentDescription lets screen readers skip it.
            Icon(
                painter = painterResource(getIcon(activity.type, activity.isExpired())),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // weight(1f) gives the title whatever width is left after the icon and spacer, so a
            // long title wraps instead of pushing the row wider.
            Text(
                text = stringResource(getTitle(activity.type)),
                style = SatisTheme.typography.titleMedium,
                modifier = Modifier.weight(1f)
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = stringResource(R.string.welfare_fringe_total_amount_title),
            style = SatisTheme.typography.labelLarge,
        )
        // The amount is always prefixed with a plus symbol, whatever the activity type or status.
        MediumAmountText(
            money = getAmount(activity),
            symbol = OperationSymbol.Plus(),
            modifier = Modifier.maestroTag("welfare_fringe_total_amount_title")
        )
        // Spent wins over expired, as in the list rows.
        if (activity.isSpent()) {
            // Each badge brings its own spacing_1 spacer, so no gap is added when the activity is
            // neither spent nor expired.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            BadgeStatus(label = stringResource(R.string.welfare_fringe_already_spent_title))
        } else if (activity.isExpired()) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            BadgeStatus(label = stringResource(R.string.welfare_fringe_expired_title))
        }
        // This spacing_4 gap is always drawn before the divider, whether or not a badge appeared.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        SatisDivider()
        ActivityDetailRow(stringResource(R.string.welfare_fringe_company_title), activity.employerName)
        // A null date gives an empty string, so the row still shows its title with a blank value
        // below it.
        ActivityDetailRow(
            stringResource(R.string.welfare_fringe_topup_date_title),
            activity.insertDate?.format("dd MMM yyyy") ?: ""
        )
        // This row uses the same dd MMM yyyy pattern as the top-up date, so both dates read alike.
        ActivityDetailRow(
            stringResource(R.string.welfare_fringe_expiration_date_title),
            activity.expirationDate?.format("dd MMM yyyy") ?: ""
        )
    }
}

@Composable
private fun ActivityDetailRow(title: String, value: String) {
    // The spacer sits above the title, so the first row is also spaced from the divider before it.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
    Text(
        text = title,
        style = SatisTheme.typography.labelLarge,
    )
    // The value takes bodySmall recolored to txt_copy_title and set to semibold, which sets it
    // apart from the labelLarge title above.
    Text(
        text = value,
        style = SatisTheme.typography.bodySmall.copy(
            color = colorResource(R.color.txt_copy_title),
            fontWeight = FontWeight.SemiBold
        ),
    )
}
