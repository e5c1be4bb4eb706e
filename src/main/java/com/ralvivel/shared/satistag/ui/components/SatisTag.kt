/*
 * Renders a rounded, clickable pill that shows the tag value after an "@", with an optional QR
 * icon before it and an optional copy icon after it. When isUnderCopy becomes true, the background
 * fades to the positive feedback color and the pill's content cross-fades to the pi_generic_copy
 * string, both over 300 ms. Setting it back to false reverses both animations. The caller owns all
 * state: it supplies isUnderCopy, decides when to reset it, and receives onTagClick on any tap in
 * either state.
 */
package com.ralvivel.shared.satistag.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * None of the flags affect the tap handling; they only change the background color and which row
 * of elements is drawn.
 */
@Composable
public fun SatisTag(
    modifier: Modifier = Modifier,
    tagValue: String,
    onTagClick: () -> Unit,
    copyVisible: Boolean = false,
    isUnderCopy: Boolean = false,
    qrCodeIconVisible: Boolean = true
) {
    // The same shape is used for the clip and for the Surface, so the ripple and the background
    // share one outline.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))

    // When isUnderCopy flips mid-animation, the color re-targets from its current in-between value
    // instead of jumping.
    val bgColor by animateColorAsState(
            targetValue = if (isUnderCopy)
                colorResource(R.color.feedback_color_positive_bg)
            else
                colorResource(R.color.action_color_secondary_bg_default),
            animationSpec = tween(durationMillis = 300),
            label = "bgColorAnimation"
    )

    // The caller's modifier comes first, so any padding it adds lies outside both the clip and the
    // tap target. Clipping before clickable keeps the ripple inside the rounded shape.
    val clickModifier = modifier
        .clip(shape)
        .clickable(onClick = onTagClick)

    Surface(modifier = clickModifier, shape = shape, color = bgColor) {
        // Old and new content fade at the same time for 300 ms. The lambda reads isUnderCopyState
        // rather than the parameter, so the exiting content keeps drawing its own branch while it
        // fades out.
        AnimatedContent(
                targetState = isUnderCopy,
                label = "contentAnimation",
                transitionSpec = {
                    fadeIn(animationSpec = tween(300)) togetherWith
                            fadeOut(animationSpec = tween(300))
                }
        ) { isUnderCopyState ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The copied state replaces the whole row, hiding the tag text and both icons.
                if (isUnderCopyState) {
                    Text(
                            modifier = Modifier.padding(
                                    horizontal = dimensionResource(R.dimen.spacing_3),
                                    vertical = dimensionResource(R.dimen.spacing_2),
                            ),
                            text = stringResource(R.string.pi_generic_copy),
                            style = SatisTheme.typography.mosaicoBodySm.copy(
                                    color = colorResource(R.color.text_color_positive_bold),
                                    fontWeight = FontWeight.SemiBold
                            )
                    )
                } else {
                    // The QR icon has no end padding. The gap after it comes from the text's start
                    // padding.
                    if (qrCodeIconVisible) {
                        Icon(
                                modifier = Modifier.padding(
                                        start = dimensionResource(R.dimen.spacing_3),
                                        top = dimensionResource(R.dimen.spacing_2),
                                        bottom = dimensionResource(R.dimen.spacing_2),
                                ),
                                painter = painterResource(R.drawable.ic_qr_code_16),
                                contentDescription = null,
                                tint = colorResource(R.color.icon_color_secondary),
                        )
                    }

                    // The padding keeps the pill's edges even. With the icon present, the text
                    // sits spacing_1 from the icon. Without it, the text itself takes the
                    // spacing_3 edge padding the icon would have had.
                    val startPadding = if (qrCodeIconVisible) {
                        dimensionResource(R.dimen.spacing_1)
                    } else {
                        dimensionResource(R.dimen.spacing_3)
                    }

                    // This mirrors the start side: the copy icon supplies the spacing_3 outer
                    // edge, so the text keeps only spacing_1 before it.
                    val endPadding = if (copyVisible) {
                        dimensionResource(R.dimen.spacing_1)
                    } else {
                        dimensionResource(R.dimen.spacing_3)
                    }

                    // An empty tagValue still renders, showing just "@".
                    Text(
                            modifier = Modifier.padding(
                                    start = startPadding,
                                    top = dimensionResource(R.dimen.spacing_2),
                                    end = endPadding,
                                    bottom = dimensionResource(R.dimen.spacing_2)
                            ),
                            text = "@$tagValue",
                            style = SatisTheme.typography.mosaicoBodySm.copy(
                                    color = colorResource(R.color.action_color_secondary_elements),
                                    fontWeight = FontWeight.SemiBold
                            )
                    )

                    if (copyVisible) {
                        // A null contentDescription marks this icon and the QR icon as decorative,
                        // so accessibility services skip them.
                        Icon(
                                modifier = Modifier.padding(
                                        start = dimensionResource(R.dimen.spacing_1),
                                        top = dimensionResource(R.dimen.spacing_2),
                                        bottom = dimensionResource(R.dimen.spacing_2),
                                        end = dimensionResource(R.dimen.spacing_3),
                                ),
                                painter = painterResource(R.drawable.ic_copy_clipboard_16),
                                contentDescription = null,
                                tint = colorResource(R.color.icon_color_secondary),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the default, not-copied state with only the copy icon, so the text uses spacing_3 start
 * padding and spacing_1 end padding.
 */
@Preview(showBackground = false)
@Composable
private fun UserTag_Preview() {
    SatisTag(
        tagValue = "sampletag",
        onTagClick = {},
        copyVisible = true,
        isUnderCopy = false,
        qrCodeIconVisible = false
    )
}
