/*
 * Draws small pill-shaped status labels for transactions. The confirmed, scheduled and failed
 * variants each choose a default localized text, a color set from TransactionTagDefaults and an
 * icon, then pass everything to TransactionTag. TransactionTag does all of the layout: the title
 * sits in a padded row inside a rounded Surface, followed by a spacer and the optional icon.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The default text is read from string resources during composition, so callers pass text only to
 * override it.
 */
@Composable
fun ConfirmedTransactionTag(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.payment_state_confirmed),
) {
    TransactionTag(
        title = text,
        modifier = modifier,
        colors = TransactionTagDefaults.confirmColors,
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_check_filled),
                contentDescription = null,
            )
        },
    )
}

@Composable
fun ScheduledTransactionTag(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.generic_scheduled),
) {
    TransactionTag(
        title = text,
        modifier = modifier,
        colors = TransactionTagDefaults.inProgressColors,
        icon = {
            Icon(
                painter = painterResource(R.drawable.loader_01),
                contentDescription = null,
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)),
            )
        },
    )
}

@Composable
fun FailedTransactionTag(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.generic_canceled),
) {
    TransactionTag(
        title = text,
        modifier = modifier,
        colors = TransactionTagDefaults.failedColors,
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_block_black),
                contentDescription = null,
            )
        },
    )
}

/**
 * colors supplies separate background, text and icon colors, so one layout serves every status.
 */
@Composable
fun TransactionTag(
    title: String,
    colors: TransactionTagColors,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
) {
    Surface(
        modifier = modifier,
        color = colors.backgroundColor,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_2),
                vertical = dimensionResource(R.dimen.spacing_0_5),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = SatisTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textColor,
                ),
            )

            // The spacer is added even when icon is null, so a tag without an icon still ends with
            // a spacing_1 gap.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))

            if (icon != null) {
                // Icon uses LocalContentColor as its default tint, so providing iconColor here
                // tints any icon lambda that sets no tint of its own.
                CompositionLocalProvider(LocalContentColor provides colors.iconColor) {
                    icon()
                }
            }
        }
    }
}

@Preview
@Composable
private fun TransactionTagPreview() {
    SatisTheme {
    }
}
