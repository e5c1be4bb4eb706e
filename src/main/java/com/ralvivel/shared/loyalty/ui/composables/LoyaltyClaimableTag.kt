/*
 * Renders a rounded, pill-shaped loyalty chip whose label comes from a formatted string resource
 * that takes the given title. The fill and icon colours come from LoyaltyTagColors for the chip
 * type. The trailing slot shows either a progress spinner or a LoyaltyIcon, depending on the
 * loading flag. A preview renders the CLAIMABLE type inside SatisTheme.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTagColors.LoyaltyChipTypeEnum

/**
 * isLoading defaults to false, so callers that omit it always get the icon, not the spinner.
 */
@Composable
fun LoyaltyClaimableTag(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    title: String,
    loyaltyChipTypeEnum: LoyaltyChipTypeEnum
) {
    // Looked up once per composition: backgroundColor fills the Surface and iconColor tints the
    // icon, so both follow the same chip type.
    val colors = LoyaltyTagColors.getColorsByStatus(loyaltyChipTypeEnum)

    // The border colour is a fixed resource rather than coming from colors, so every chip type
    // shares the same outline.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
        color = colors.backgroundColor,
        border = BorderStroke(
            dimensionResource(R.dimen.spacing_0_25),
            colorResource(R.color.color_points_level_stroke)
        )
    ) {
        // Horizontal padding is uneven: spacing_3 at the start but only spacing_2 at the end,
        // beside the trailing icon or spinner.
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_3),
                top = dimensionResource(R.dimen.spacing_1),
                end = dimensionResource(R.dimen.spacing_2),
                bottom = dimensionResource(R.dimen.spacing_1)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is passed as the format argument of generic_claim, and the style overrides
            // bodySmall's colour, size and weight.
            Text(
                modifier = Modifier.maestroTag("generic_claim"),
                text = stringResource(R.string.generic_claim, title),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // The spacer exists only in the loading branch, so the icon sits directly after the
            // text with no gap.
            if (isLoading) {
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.spacing_4)),
                    color = colorResource(R.color.txt_copy_title),
                    strokeWidth = 2.5.dp
                )
            } else {
                LoyaltyIcon(
                    color = colors.iconColor
                )
            }
        }
    }
}

@Preview()
@Composable
private fun LoyaltyClPreviewClaimableTag() {
    // The theme wrapper is needed because the tag reads SatisTheme.typography, and isLoading is
    // left at false, so the preview shows the icon.
    SatisTheme {
        LoyaltyClaimableTag(
            title = "Claim",
            loyaltyChipTypeEnum = LoyaltyChipTypeEnum.CLAIMABLE
        )
    }
}
