/*
 * Shows a plan's automation settings in one card. AutomationsSettingsWidget takes the screen's
 * values and callbacks, hands each one to the AutomationsSettingsWidgetContent parameter it feeds,
 * and wraps that content in a SatisCard. Every boost parameter has a default, so a caller whose
 * plan isn't regular can leave them all out. AutomationsSettingsPaymentSource is a separate row
 * that names where the recurring deposit comes from.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.SmallBankIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Frequency

/**
 * The automations of a plan in one card: the manage header, the recurring deposit (when
 * isRecurringVisible), the spare change toggle and, for regular plans, the boost toggle and its
 * multiplier picker.
 */
@Composable
fun AutomationsSettingsWidget(
    isSpareEnabledRecurringLoading: Boolean,
    isRecurringVisible: Boolean,
    isActiveRecurring: Boolean,
    isInAccountEnable: Boolean,
    amountRecurring: Long,
    currency: String,
    onSettingsClicked: () -> Unit,
    onEditRecurringClicked: () -> Unit,
    frequency: Frequency?,
    onSwitchSpareChangeChanged: (Boolean) -> Unit,
    ibanTitle: String?,
    modifier: Modifier = Modifier,
    isRegularPlan: Boolean = false,
    switchChecked: Boolean = false,
    amounts: List<Int> = emptyList(),
    selectedAmount: Int = 0,
    showLoading: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onSelectAmount: (Int) -> Unit = {},
    isAmountVisible: Boolean = true,
) {
    SatisCard(modifier = modifier) {
        // The names don't pair up word for word. onCheckedChange here becomes the boost toggle's
        // callback, while the spare change toggle gets onSwitchSpareChangeChanged.
        // isActiveRecurring becomes isSpareChangeEnabled, and switchChecked becomes boostChecked.
        // Check the content's parameter before rewiring any of them.
        AutomationsSettingsWidgetContent(
            onClickManage = onSettingsClicked,
            showRecurring = isRecurringVisible,
            onClickRecurring = onEditRecurringClicked,
            showBoost = isRegularPlan,
            amount = amountRecurring,
            currency = currency,
            amountsVisible = isAmountVisible,
            frequency = frequency,
            isBalance = isInAccountEnable,
            iban = ibanTitle,
            isLoading = isSpareEnabledRecurringLoading,
            isSpareChangeEnabled = isActiveRecurring,
            onCheckedChange = onSwitchSpareChangeChanged,
            boostChecked = switchChecked,
            boostMultipliers = amounts,
            selectedBoostMultiplier = selectedAmount,
            onBoostMultiplierClicked = onSelectAmount,
            isBoostLoading = showLoading,
            onBoostCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Where the recurring deposit is taken from: the balance, or the bank account of the given IBAN.
 */
@Composable
internal fun AutomationsSettingsPaymentSource(isBalance: Boolean, iban: String?) {
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_2),
            vertical = dimensionResource(R.dimen.spacing_1),
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The bank icon marks an account source only; the balance shows its title alone.
        if (!isBalance) {
            SmallBankIcon(color = colorResource(R.color.icn_over_enabled))
        }
        // With isBalance true the iban is ignored. Otherwise a null iban turns into an empty
        // string, so the row then shows the bank icon with no text beside it.
        Text(
            text = if (isBalance) stringResource(R.string.balance_title) else iban.orEmpty(),
            style = SatisTheme.typography.mosaicoBodyXsRegular,
        )
    }
}
