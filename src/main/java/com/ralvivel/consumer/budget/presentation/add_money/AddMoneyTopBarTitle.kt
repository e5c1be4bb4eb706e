package com.ralvivel.consumer.budget.presentation.add_money

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.payment.ui.composables.topbar.DefaultPaymentTopBarTitle

/**
 * Title row for the add-money top bar. A tap anywhere on it, text or icon, reports
 * InfoButtonPressed, the same action as the trailing button.
 */
private class AddMoneyTopBarTitle(private val onAction: (AddMoneyAction) -> Unit) {
    @Composable
    @Suppress("LongMethod")
    fun invoke() {
        // Full width so the tap target spans the bar, with no ripple. The tag string is a lookup
        // key and must stay unchanged.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple(onClick = { onAction(AddMoneyAction.InfoButtonPressed) })
                .maestroTag("add_money_header_title"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DefaultPaymentTopBarTitle(text = stringResource(R.string.budget_add_money))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            // With no content description, screen readers announce only the title text.
            Icon(
                painter = painterResource(R.drawable.ic_info_circle_16),
                contentDescription = null,
                tint = colorResource(R.color.icon_color_info),
            )
        }
    }
}
