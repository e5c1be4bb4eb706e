package com.ralvivel.shared.payment.ui.composables.iban_selector

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.SmallChevronDownIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A reusable IBAN selector component that displays a clickable row with a label, the bank
 * name and a chevron, and an expandable detail area showing the full IBAN and a "Modify" action.
 *
 * @param bankName The display name of the selected bank.
 * @param iban The full IBAN string to display in the expanded state.
 * @param modifier The modifier to be applied to the root container.
 * @param label The label displayed before the bank name. Defaults to the generic "from" string resource.
 * @param expanded Whether the IBAN detail section is expanded (shows IBAN + Modify button).
 * @param onClick Callback invoked when the user clicks the IBAN row.
 * @param onModifyClick Callback invoked when the user clicks the "Modify" button.
 */
@Composable
fun IbanSelector(
    bankName: String,
    iban: String,
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.generic_key_from),
    expanded: Boolean = false,
    onClick: () -> Unit = { },
    onModifyClick: () -> Unit = { },
) {
    // The chevron turns 180 degrees when expanded and back to 0 when collapsed, so the down icon
    // points up while the detail is open. The change animates instead of jumping.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "chevron_rotation",
    )

    // The caller's modifier applies only to this outer Column. The inner row and detail area use
    // fresh modifiers.
    Column(modifier = modifier) {
        // IBAN row — clickable
        Row(
            modifier = Modifier
                .clickableWithoutRipple { onClick() }
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(R.dimen.spacing_1),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = SatisTheme.typography.mosaicoBodyXsRegular,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))

            Text(
                text = bankName,
                style = SatisTheme.typography.mosaicoBodyXsRegular,
            )

            // The gap before the chevron is spacing_2, wider than the spacing_1 gap between label
            // and bank name.
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))

            // The chevron uses the same red as the Modify text, so the two actions look alike.
            SmallChevronDownIcon(
                modifier = Modifier.rotate(chevronRotation),
                color = colorResource(R.color.ralvivel_red),
            )
        }

        // Expandable IBAN detail + Modify button
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            // This content is shown only while expanded is true. It stays composed during the
            // shrink animation, so it disappears after the height reaches zero.
            Column {
                // Full IBAN text
                Text(
                    text = iban,
                    style = SatisTheme.typography.mosaicoBodyXsRegular,
                )

                // Modify button
                Text(
                    text = stringResource(R.string.budget_modify_iban_hint),
                    modifier = Modifier
                        .clickableWithoutRipple { onModifyClick() }
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(R.dimen.spacing_0_5),
                            end = 0.dp,
                            bottom = dimensionResource(R.dimen.spacing_1),
                        ),
                    color = colorResource(R.color.ralvivel_red),
                    style = SatisTheme.typography.mosaicoBodyXsRegular

                )
            }
        }
    }
}

/**
 * The preview passes expanded = true so the IBAN and Modify text appear. Clicks in it do nothing
 * because the callbacks default to no-ops.
 */
@Preview(showBackground = true)
@Composable
private fun IbanSelectorPreview() {
    SatisTheme {
        Column(Modifier.padding(16.dp)) {
            IbanSelector(
                bankName = "CheBanca!",
                iban = "IT60X0542811101000000123456",
                expanded = true,
            )
        }
    }
}
