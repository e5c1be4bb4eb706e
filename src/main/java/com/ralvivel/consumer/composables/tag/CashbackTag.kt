/*
 * Renders small labelled chips that mark cashback campaign types. Five wrappers each resolve a
 * localized title from string resources, pick an icon and delegate to CashbackTag. CashbackTag
 * asks CashbackTagDefaults for the shape, background colour, content colour and padding, based on
 * its prominence and enabled flags. The Surface publishes its content colour, which the label
 * reads back, so the chip's content follows one colour choice. The preview at the end stacks every
 * wrapper in a column under the app theme.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.Arrangement
import com.ralvivel.consumer.composables.icon.SmallClockItemIcon
import com.ralvivel.consumer.composables.icon.RegularCashbackTagIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * None of the wrappers pass isProminent, so each renders with CashbackTag's default of true, and
 * isEnabled defaults to false here.
 */
@Composable
fun ClassicCashbackTag(
    isEnabled: Boolean = false,
    modifier: Modifier = Modifier
) {
    CashbackTag(
        title = stringResource(id = R.string.cashback_campaign_classic),
        icon = {
            RegularCashbackTagIcon()
        },
        isEnabled = isEnabled,
        modifier = modifier
    )
}

@Composable
fun IncrementalCashbackTag(
    isEnabled: Boolean = false,
    modifier: Modifier = Modifier
) {
    CashbackTag(
        title = stringResource(id = R.string.cashback_campaign_incremental),
        icon = {
            RegularCashbackTagIcon()
        },
        isEnabled = isEnabled,
        modifier = modifier
    )
}

@Composable
fun FirstPaymentCashbackTag(
    isEnabled: Boolean = false,
    modifier: Modifier = Modifier
) {
    CashbackTag(
        title = stringResource(id = R.string.cashback_campaign_first),
        icon = {
            RegularCashbackTagIcon()
        },
        isEnabled = isEnabled,
        modifier = modifier
    )
}

@Composable
fun MinExpenseCashbackTag(
    isEnabled: Boolean = false,
    modifier: Modifier = Modifier
) {
    CashbackTag(
        title = stringResource(id = R.string.cashback_campaign_min_amount),
        icon = {
            RegularCashbackTagIcon()
        },
        isEnabled = isEnabled,
        modifier = modifier
    )
}

/**
 * Differs from the other four wrappers only in its title and in using the clock icon instead of
 * the regular cashback icon.
 */
@Composable
fun HourlyCashbackTag(
    isEnabled: Boolean = false,
    modifier: Modifier = Modifier
) {
    CashbackTag(
        title = stringResource(id = R.string.cashback_campaign_hourly),
        icon = {
            SmallClockItemIcon()
        },
        isEnabled = isEnabled,
        modifier = modifier
    )
}

/**
 * A null icon drops both the icon slot and its trailing spacer, leaving only the text inside the
 * padded surface.
 */
@Composable
fun CashbackTag(
    title: String,
    icon: (@Composable () -> Unit)? = null,
    isEnabled: Boolean = false,
    isProminent: Boolean = true,
    modifier: Modifier = Modifier
) {

    val backgroundShape = CashbackTagDefaults.getBackgroundShape(isProminent)

    // Background depends on both flags, while the shape above and the padding below depend on
    // prominence alone.
    val backgroundColor = CashbackTagDefaults.getBackgroundColor(
        highlighted = isProminent,
        pratoEnabled = isEnabled
    )

    // Content colour is chosen from isEnabled only, passed as the highlighted argument, so
    // prominence never changes the label colour.
    val contentColor = CashbackTagDefaults.getContentColor(
        highlighted = isEnabled
    )

    Surface(
        modifier = modifier,
        shape = backgroundShape,
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    paddingValues = CashbackTagDefaults.getContentPadding(isProminent)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.invoke()

            // The spacer is tied to icon presence so a text-only tag starts without a leading gap.
            if (icon != null) {
                Spacer(Modifier.width(dimensionResource(id = R.dimen.spacing_1)))
            }

            // The colour comes from LocalContentColor, which the enclosing Surface sets to
            // contentColor, so the label follows the enabled state.
            Text(
                text = title,
                style = SatisTheme.typography.labelLarge.copy(
                    color = LocalContentColor.current,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

/**
 * The incremental tag is the only disabled one here, giving a side-by-side view of both states.
 */
@Preview
@Composable
private fun CashbackTagPreview() {
    SatisTheme {
        Column {
            ClassicCashbackTag(
                isEnabled = true
            )

            IncrementalCashbackTag(
                isEnabled = false
            )

            FirstPaymentCashbackTag(
                isEnabled = true
            )

            MinExpenseCashbackTag(
                isEnabled = true
            )

            HourlyCashbackTag(
                isEnabled = true
            )
        }
    }
}
