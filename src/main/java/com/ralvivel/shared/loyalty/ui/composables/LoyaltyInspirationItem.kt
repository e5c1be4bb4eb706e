/*
 * Renders a 150 dp square loyalty card that switches between two faces on each tap, driven by a
 * single remembered flag. A cropped background image fills the card. Two black overlays whose
 * alpha animates with that flag darken it. The front face (description and formatted points) and
 * the back face (HTML description sized to fit) fade in and out against each other through
 * AnimatedVisibility. A preview function builds a sample item with an Italian and English
 * description map.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.text.AutoResizingText
import com.ralvivel.consumer.models.loyalty.FrontData
import com.ralvivel.consumer.models.loyalty.LoyaltyInspirationSectionItem
import com.ralvivel.consumer.models.loyalty.LoyaltyItemDescription
import com.ralvivel.consumer.models.loyalty.LoyaltyPreviewImage
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import java.text.NumberFormat

@Composable
fun LoyaltyInspirationItem(
    item: LoyaltyInspirationSectionItem,
    animationDuration: Int = 500
) {
    // Tapping toggles between the front (description + points) and the back (HTML description)
    var expanded by remember { mutableStateOf(false) }

    // The tween here is fixed at 500 ms rather than animationDuration, so a caller passing another
    // duration gets dimming and fading that run for different lengths of time.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (expanded) 0.2f else 0f,
        animationSpec = tween(durationMillis = 500), label = ""
    )

    Box(
        modifier = Modifier
            .size(150.dp)
            .clickableWithoutRipple {
                // Both AnimatedVisibility blocks and the alpha target read this flag, so one
                // toggle starts all three animations together.
                expanded = !expanded
            }, contentAlignment = Alignment.Center
    ) {
        // Clipped with the same corner radius as the overlays so the darkening lines up with the
        // image edges; the neutral placeholder colour fills the square while the image loads.
        AsyncImage(
            model = item.front.background?.url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.spacing_2))),
            placeholder = ColorPainter(colorResource(id = R.color.neutral_02)),
            contentScale = ContentScale.Crop
        )

        // Both this overlay and the one below draw the same alpha, so they stack. At 0.2
        // each the image ends up dimmed by 1 - 0.8 × 0.8 = 0.36.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.spacing_2)))
                .drawBehind {
                    // backgroundAlpha is read inside the draw lambda, so each animation frame
                    // redraws the rectangle.
                    drawRect(Color.Black.copy(alpha = backgroundAlpha))
                }
        )

        // Because this face is shown on !expanded and the back face on expanded, a toggle fades
        // one out while the other fades in over the same animationDuration, giving a crossfade.
        AnimatedVisibility(
            visible = !expanded,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(dimensionResource(id = R.dimen.spacing_2)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted spacer takes all free height, which pushes the text and tag to the
                // bottom even though the arrangement is Top.
                Spacer(modifier = Modifier.weight(1f))
                // A missing description shows as empty text. The explicit White colour argument
                // takes precedence over the off_white colour in the style.
                Text(
                    text = item.front.description?.getCurrentLocaleDescription() ?: "", color = Color.White,
                    style = SatisTheme.typography.labelLarge.copy(
                        color = colorResource(id = R.color.off_white),
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                // Formatting uses the default locale's grouping, so 2000 points shows as "2,000"
                // under an English locale or "2.000" under an Italian one; null points show as
                // "0".
                LoyaltyTag(
                    title = NumberFormat.getInstance().format(item.front.points ?: 0),
                    LoyaltyTagColors.LoyaltyChipTypeEnum.ENABLED
                )
            }
        }

        // Sized at a fixed 150 dp, which matches the parent, so it covers the same area as the
        // first overlay.
        Box(
            modifier = Modifier
                .size(150.dp)
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.spacing_2)))
                .drawBehind {
                    drawRect(Color.Black.copy(alpha = backgroundAlpha))
                }
        )

        // Back face, shown only while expanded.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            // The localised back description is parsed as HTML into styled text, and a missing one
            // falls back to an empty string. AutoResizingText receives the padded full width in
            // which to fit it.
            AutoResizingText(
                AnnotatedString.fromHtml(item.back.description?.getCurrentLocaleDescription() ?: ""),
                Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.spacing_2)),
                SatisTheme.typography.labelMedium.copy(
                    color = colorResource(id = R.color.off_white),
                    fontWeight = FontWeight.Bold
                ),
                Color.White
            )
        }
    }
}

/**
 * Sample data for the card: a front with 2000 points and a two-language description, and a back
 * built from FrontData's defaults.
 */
@Composable
fun LoyaltyInspirationItemPreview() {

    LoyaltyInspirationItem(
        LoyaltyInspirationSectionItem(
            FrontData(
                LoyaltyPreviewImage(url = "", urlV2 = ""),
                points = 2000,
                description = LoyaltyItemDescription(
                    mapOf(
                        "it" to "Guadagna un punto per ogni euro speso",
                        "en" to "Earn one point for every euro spent"
                    )
                )
            ),
            FrontData()
        )
    )
}
