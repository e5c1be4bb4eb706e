/*
 * Shows a tappable refund banner in a lazy list item when the detail state marks a refund. The
 * banner is titled with the refunded total, carries an info icon, and passes every tap on the row
 * to onRefundInfoClick.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LazyItemScope.BnplRefundInfo(uiState: BnplDetailState, onRefundInfoClick: () -> Unit) {
    // The spacer and the banner are both inside this check, so a state without a refund adds no
    // gap at all.
    if (uiState.isRefund) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // Modifier order matters here: the background is drawn with rounded corners, and padding
        // comes after clickable, so taps on the inner margin also fire the callback.
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.feedback_color_info_bg),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2))
                )
                .clickable { onRefundInfoClick() }
                .padding(dimensionResource(R.dimen.spacing_2)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // String.format fills the localized title's placeholder with the refund total shown
            // with decimals. A null totalRefund falls back to 0L, so the banner shows zero rather
            // than hiding.
            Text(
                text = String.format(
                    stringResource(R.string.bnpl_payment_detail_refund_banner_title_amount),
                    Money(uiState.totalRefund ?: 0L, uiState.currency).toStringWithDecimals()
                ),
                modifier = Modifier
                    .weight(1f)
                    .maestroTag("bnpl_payment_detail_refund_banner_title_amount"),
                style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                    color = colorResource(R.color.text_color_info_bold)
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // The text has weight 1f, so the icon keeps its own size at the trailing edge, and its
            // 5dp start padding separates it from the text.
            Icon(
                painter = painterResource(R.drawable.ic_info_circle_16),
                contentDescription = "Refund Icon Info",
                modifier = Modifier.padding(start = 5.dp),
                tint = colorResource(R.color.icon_color_info)
            )
        }
    }
}
