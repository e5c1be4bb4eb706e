/*
 * Builds the body of a bottom sheet that says a payment request can't be made. It stacks, top to
 * bottom, a round icon badge, a title, a description and a full-width button. Its only job for the
 * caller is the dismiss click, which is passed straight through to onDismiss. Each text and the
 * button get a maestroTag string. All of it sits inside StandardBottomSheetContent.
 */
package com.ralvivel.consumer.contacts.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeSecondaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SatistagRequestUnavailableBottomSheetContent(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    StandardBottomSheetContent {
        // The caller's modifier is applied to this Column, not to StandardBottomSheetContent. The
        // padding covers start, end and top only, so the button's bottom spacing depends on the
        // enclosing content.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    end = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_4),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Clipping to border_radius_full turns the elevated surface into a circle or pill
            // behind the icon. The icon's own padding sets how far the badge reaches past the
            // glyph.
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))),
                color = colorResource(R.color.surface_color_elevated),
            ) {
                // Color.Unspecified leaves the drawable's own colors untouched instead of tinting
                // it one color.
                Icon(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.spacing_4))
                        .size(dimensionResource(R.dimen.icon_size_75)),
                    painter = painterResource(R.drawable.ic_claim),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
            // The spacers are uneven on purpose: a small gap between title and description groups
            // them, and a larger gap before the button sets it apart.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.satistag_payment_request_blocked_title),
                modifier = Modifier.maestroTag(tag = "satistag_request_unavailable_title"),
                style = SatisTheme.typography.mosaicoTitleXs,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.satistag_payment_request_blocked_description),
                modifier = Modifier.maestroTag(tag = "satistag_request_unavailable_message"),
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(R.color.text_color_body),
                ),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Clicking only calls onDismiss. This content never hides itself, so the caller must
            // close the sheet in that callback.
            LargeSecondaryStandardButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag(tag = "generic_got_it"),
                text = stringResource(R.string.generic_got_it),
                onClick = { onDismiss() },
            )
        }
    }
}

/**
 * The preview passes an empty onDismiss, so clicking the button there does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SatistagRequestUnavailableBottomSheetContent_Preview() {
    SatisTheme {
        SatistagRequestUnavailableBottomSheetContent(onDismiss = {})
    }
}
