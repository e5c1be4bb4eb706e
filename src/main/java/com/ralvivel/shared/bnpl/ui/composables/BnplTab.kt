/*
 * Draws a two-tab row inside StandardTabRow for choosing between paying now and paying in 3.
 * BnplTabContent works out each tab's selection from selectedTabIndex (0 is pay now, 1 is pay in
 * 3) and builds the subtitles from the max-value strings. It calls a callback only when the tapped
 * tab is not already selected. BnplTab draws a single tab with a title and an optional subtitle,
 * coloured from its selection and enabled state. The caller owns the selected index, and neither
 * composable keeps it.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tab.StandardTabRow
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.getColorForTabItem

/**
 * Any index other than 0 or 1 leaves both tabs unselected, so a tap on either tab fires its
 * callback.
 */
@Composable
fun BnplTabContent(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    maxValue: String = "",
    maxValueBnpl: String = "",
    isBnplEnabled: Boolean = true,
    onPayNowClicked: () -> Unit,
    onBnplClicked: () -> Unit,
) {
    StandardTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.fillMaxWidth()
    ) {
        val isPayNow = selectedTabIndex == 0
        val payNowTitle = stringResource(R.string.bnpl_tab_pay_now)
        // An empty maxValue gives an empty subtitle, which BnplTab then hides on the pay-now tab
        // because that tab is always enabled.
        val payNowSubtitle = if (maxValue.isNotEmpty()) {
            stringResource(R.string.business_up_max_spend_v2, maxValue)
        } else ""

        BnplTab(
            title = payNowTitle,
            subtitle = payNowSubtitle,
            isSelected = isPayNow,
            onClick = { if (!isPayNow) onPayNowClicked() },
            modifier = Modifier.maestroTag("bnpl_tab_pay_now")
        )
        val payIn3Title = stringResource(R.string.bnpl_tab_pay_in_3)
        // Unlike pay now, this subtitle is always formatted, even when maxValueBnpl is empty.
        val payIn3Subtitle = stringResource(R.string.business_up_max_spend_v2, maxValueBnpl)
        val isPayIn3 = selectedTabIndex == 1
        BnplTab(
            title = payIn3Title,
            subtitle = payIn3Subtitle,
            isSelected = isPayIn3,
            isEnabled = isBnplEnabled,
            onClick = { if (!isPayIn3) onBnplClicked() },
            modifier = Modifier.maestroTag("bnpl_tab_pay_in_3")
        )
    }
}

@Composable
fun BnplTab(
    title: String,
    subtitle: String = "",
    isSelected: Boolean,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The tab uses selectable with Role.Tab for accessibility and null indication, so it shows no
    // ripple. Its enabled flag is fixed to true, so isEnabled only changes text and colour, and
    // onClick still runs on a disabled tab.
    Box(
        modifier = modifier
            .selectable(
                selected = isSelected,
                interactionSource = null,
                indication = null,
                enabled = true,
                role = Role.Tab,
                onClick = onClick
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_3),
                vertical = dimensionResource(R.dimen.spacing_4)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is SemiBold when enabled and Normal when disabled. Its colour comes from
            // both flags through getColorForTabItem.
            Text(
                title,
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = getColorForTabItem(
                        isSelected = isSelected,
                        isActive = isEnabled,
                    ),
                    fontWeight = if (isEnabled) FontWeight.SemiBold else FontWeight.Normal
                )
            )

            // A disabled tab always shows the "not available" notice instead of its subtitle
            if (subtitle.isNotBlank() || !isEnabled) {
                val subtitleText = if (!isEnabled) {
                    stringResource(R.string.service_not_available)
                } else {
                    subtitle
                }
                // The test tag follows whichever text is shown, so UI tests can tell the
                // not-available notice from the max-spend subtitle.
                Text(
                    subtitleText,
                    modifier = Modifier.maestroTag(
                        if (!isEnabled) {
                            "service_not_available"
                        } else {
                            "business_up_max_spend_v2"
                        }
                    ),
                    style = SatisTheme.typography.mosaicoBodyXs.copy(color = getColorForTabItem(isSelected, isEnabled))
                )
            }
        }
    }
}

@Composable
@Preview(showSystemUi = false)
private fun StandardTabPreview() {
    // The callbacks below are empty, so this state never changes and the combined row always
    // previews with pay now selected. Its empty maxValue hides the pay-now subtitle.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    SatisTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BnplTab(
                title = "Pay Now",
                subtitle = "Max 600€",
                isSelected = true,
                onClick = {}
            )
            BnplTab(
                title = "Pay in 3",
                subtitle = "Max 1.200€",
                isSelected = false,
                onClick = {}
            )
            BnplTabContent(
                selectedTabIndex = selectedTabIndex.intValue,
                maxValue = "",
                maxValueBnpl = "Max 1.200€",
                onPayNowClicked = {},
                onBnplClicked = {}
            )
        }
    }
}
