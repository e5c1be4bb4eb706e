/*
 * Draws a small rounded status label with a title and an optional trailing icon. Three variant
 * composables each fix a color set from BeneficiaryStatusTagDefaults, a default label and an icon,
 * then delegate to BeneficiaryStatusTag. BeneficiaryStatusTag paints the background with a
 * Surface, lays out the text and icon in a Row, and tints the icon through LocalContentColor. No
 * state is held; the output comes only from the parameters.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The default title comes from stringResource, so it follows the current locale; a caller can pass
 * other text and still keep the confirmed colors and the check icon.
 */
@Composable
fun ConfirmedBeneficiaryStatusTag(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.payment_state_confirmed),
) {
    // contentDescription is null, so screen readers get only the title text, and the icon's size
    // comes from a dimension resource rather than from the drawable.
    BeneficiaryStatusTag(
        title = title,
        colors = BeneficiaryStatusTagDefaults.confirmColors,
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_24_check_mono),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_2_5)),
            )
        },
    )
}

/**
 * Uses the in-progress colors with a waiting icon, and the label defaults to the scheduled string.
 */
@Composable
fun RequestedBeneficiaryStatusTag(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.generic_scheduled),
) {
    BeneficiaryStatusTag(
        title = title,
        colors = BeneficiaryStatusTagDefaults.inProgressColors,
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_24_waiting_mono),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_2_5)),
            )
        },
    )
}

/**
 * Uses the failed colors with a close icon, and the label defaults to the canceled string.
 */
@Composable
fun RejectedBeneficiaryStatusTag(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.generic_canceled),
) {
    BeneficiaryStatusTag(
        title = title,
        colors = BeneficiaryStatusTagDefaults.failedColors,
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_24_close_mono),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_2_5)),
            )
        },
    )
}

/**
 * colors carries separate background, text and icon colors, so each variant can tint all three on
 * its own terms.
 */
@Composable
fun BeneficiaryStatusTag(
    title: String,
    colors: BeneficiaryStatusTagColors,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
) {
    Surface(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1_5)),
        modifier = modifier,
        color = colors.backgroundColor,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_2),
                vertical = dimensionResource(id = R.dimen.spacing_0_5),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colors.textColor,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // The spacer is emitted even when icon is null, so a tag without an icon still ends
            // with a small gap after the text.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1)))
            icon?.let {
                // Material3 Icon takes its default tint from LocalContentColor, so providing
                // iconColor here colors the icon lambda without the lambda passing a tint itself.
                CompositionLocalProvider(LocalContentColor provides colors.iconColor) {
                    icon()
                }
            }
        }
    }
}

@Preview
@Composable
private fun BeneficiaryStatusTagPreview() {
    // SatisTheme wraps the preview because the tag reads SatisTheme.typography for its text style.
    SatisTheme {
        ConfirmedBeneficiaryStatusTag()
    }
}
