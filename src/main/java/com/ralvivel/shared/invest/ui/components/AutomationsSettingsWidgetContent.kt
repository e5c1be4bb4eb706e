/*
 * Builds the body of an automations settings card as one stateless column. It draws a clickable
 * header that calls onClickManage, then rows separated by dividers, each shown or hidden only from
 * the parameters passed in. Nothing is remembered here: every toggle change, row click and
 * multiplier choice goes straight out through a callback, so the caller must pass back the new
 * checked, loading and selected values for the card to change. The recurring row appears only when
 * showRecurring is true and the boost row only when showBoost is true. The spare change row is
 * always drawn.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.composables.text.SmallAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Frequency

/**
 * Card content: the manage header, the optional recurring plan row, the spare change row
 * and the optional boost row.
 */
@Composable
internal fun AutomationsSettingsWidgetContent(
    onClickManage: () -> Unit,
    showRecurring: Boolean,
    onClickRecurring: () -> Unit,
    showBoost: Boolean,
    amount: Long,
    currency: String,
    amountsVisible: Boolean,
    frequency: Frequency?,
    isBalance: Boolean,
    iban: String?,
    isLoading: Boolean,
    isSpareChangeEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    boostChecked: Boolean,
    boostMultipliers: List<Int>,
    selectedBoostMultiplier: Int,
    onBoostMultiplierClicked: (Int) -> Unit,
    isBoostLoading: Boolean,
    onBoostCheckedChange: (Boolean) -> Unit,
) {
    // The horizontal padding is on the outer column, so it insets every row and every divider
    // inside it, not just the text.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_3)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The whole header row is the click target, so a tap on the title, the description or the
        // chevron calls onClickManage.
        Row(
            modifier = Modifier.fillMaxWidth().clickableWithoutRipple { onClickManage() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the description and chevron leave free.
            // This keeps those two at the row's end; a long title wraps instead of pushing them
            // out.
            Text(
                text = stringResource(R.string.your_automations_title),
                style = SatisTheme.typography.titleMedium,
                modifier = Modifier.weight(1f).maestroTag("your_automations_title"),
            )
            Text(
                text = stringResource(R.string.investment_details_progress_card_description),
                style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier.maestroTag("investment_details_progress_card_description"),
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            RegularChevronRightIcon(color = colorResource(R.color.icn_over_enabled))
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // This divider is always drawn. The recurring row adds its own divider below itself and
        // the boost row adds one above itself, so hiding either one never leaves two dividers next
        // to each other.
        SatisDivider()
        if (showRecurring) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.spacing_3)).clickableWithoutRipple { onClickRecurring() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // amount and currency are combined into a single Money value. hidden is the
                    // inverse of amountsVisible, so amountsVisible = false gives hidden = true.
                    SmallAmountText(
                        money = Money(amount, currency),
                        hidden = !amountsVisible,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                    // DAILY, WEEKLY and MONTHLY each map to a label. A null frequency, or any
                    // other Frequency value, falls to else and shows an empty string, while the
                    // spacer above is still drawn.
                    Text(
                        text = when (frequency) {
                            Frequency.DAILY -> stringResource(R.string.saving_frequency_daily)
                            Frequency.WEEKLY -> stringResource(R.string.saving_frequency_weekly)
                            Frequency.MONTHLY -> stringResource(R.string.saving_frequency_monthly)
                            else -> ""
                        },
                        modifier = Modifier.maestroTag(
                            when (frequency) {
                                // This tag mapping mirrors the label mapping above. When a
                                // Frequency case is added or changed, both when blocks must be
                                // changed together.
                                Frequency.DAILY -> "saving_frequency_daily"
                                Frequency.WEEKLY -> "saving_frequency_weekly"
                                Frequency.MONTHLY -> "saving_frequency_monthly"
                                else -> ""
                            },
                        ),
                        style = SatisTheme.typography.mosaicoBodyXsRegular,
                    )
                }
                // The payment source sits in a rounded tertiary surface at the row's end.
                // isBalance and iban are passed through unchanged to
                // AutomationsSettingsPaymentSource.
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)),
                    color = colorResource(R.color.bg_action_tertiary),
                    content = { AutomationsSettingsPaymentSource(isBalance = isBalance, iban = iban) },
                )
            }
            // This spacer adds space below the row on top of the row's own vertical padding, so
            // the gap before the divider is larger than the gap above the row.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            SatisDivider()
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.spacing_3)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title switches between two strings depending on whether the boost row is
                // shown. The tag stays the same in both cases, so it does not tell which string is
                // displayed.
                Text(
                    text = stringResource(
                        if (showBoost) R.string.saving_spare_change_plan_name else R.string.investment_details_savings_spare_change,
                    ),
                    modifier = Modifier.maestroTag("saving_spare_change_plan_name"),
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                        color = colorResource(R.color.text_color_title),
                    ),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                Text(
                    modifier = Modifier.maestroTag("recurring_widget_spare_change_subtitle"),
                    text = stringResource(R.string.recurring_widget_spare_change_subtitle),
                    style = SatisTheme.typography.mosaicoBodyXsRegular,
                )
            }

            // While isLoading is true, the spinner takes the toggle's place and the toggle leaves
            // composition. The boost row below instead keeps both inside one Box.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp).alpha(1f),
                    color = SatisTheme.colorScheme.primary,
                    strokeWidth = 1.dp,
                )
            } else {
                // The checked state comes only from isSpareChangeEnabled. A tap just reports the
                // new value through onCheckedChange and the toggle keeps showing the old value
                // until the caller passes a new one.
                RegularToggle(
                    checked = isSpareChangeEnabled,
                    onCheckedChange = onCheckedChange,
                )
            }
        }

        // The boost row depends only on showBoost and is independent of showRecurring. It also
        // changes which title string the spare change row above uses.
        if (showBoost) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            SatisDivider()

            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.spacing_3)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.investment_details_boost_card_title),
                        style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                            color = colorResource(R.color.text_color_title),
                        ),
                    )
                    // boostChecked chooses what sits under the boost title. When it is false, a
                    // short description is shown. When it is true, the multiplier picker is shown
                    // instead, for example boostMultipliers = [2, 3] with selectedBoostMultiplier
                    // = 2.
                    if (!boostChecked) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                        Text(
                            text = stringResource(R.string.investment_details_boost_card_description),
                            style = SatisTheme.typography.mosaicoBodyXsRegular,
                        )
                    } else {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                        // The picker gets the list and the selection as given and reports taps
                        // through onBoostMultiplierClicked. The selection moves only when the
                        // caller updates selectedBoostMultiplier.
                        SavingMultiplierPicker(
                            multipliers = boostMultipliers,
                            selected = selectedBoostMultiplier,
                            onSelected = onBoostMultiplierClicked,
                        )
                    }
                }
                // The spinner and the toggle share the box; alpha swaps them while loading
                Box(contentAlignment = Alignment.Center) {
                    // The spinner and the toggle are both always composed, so the Box keeps the
                    // size of its larger child whichever one is visible. That keeps the boost row
                    // from changing width when loading starts or ends.
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp).alpha(if (isBoostLoading) 1f else 0f),
                        color = SatisTheme.colorScheme.primary,
                        strokeWidth = dimensionResource(R.dimen.border_width_1),
                    )
                    // The checked state comes only from boostChecked, and changes are reported
                    // through onBoostCheckedChange. When boostChecked flips, the content beside
                    // the toggle switches between the description and the picker.
                    RegularToggle(
                        checked = boostChecked,
                        onCheckedChange = onBoostCheckedChange,
                        modifier = Modifier.alpha(if (isBoostLoading) 0f else 1f),
                    )
                }
            }
        }
    }
}
