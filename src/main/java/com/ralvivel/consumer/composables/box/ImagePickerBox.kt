/*
 * Shows a circular picture with a small camera badge over its bottom-end corner. A non-null bitmap
 * is wrapped as a painter and drawn in place of the fallback painter, while the badge's fill,
 * optional border and icon tint come from the parameters, with defaults read from resources.
 */
package com.ralvivel.consumer.composables.box

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.icon.CameraScanIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The default colours and placeholder painter are resolved from resources during composition, so a
 * caller can pass only the bitmap.
 */
@Composable
fun ImagePickerBox(
    bitmap: Bitmap?,
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.ic_placeholder_savings),
    iconColor: Color = colorResource(R.color.icn_over_primary),
    backgroundColor: Color = colorResource(R.color.bg_action_primary),
    showBorder: Boolean = false,
    borderColor: Color = colorResource(R.color.icn_over_neutral)
) {
    // A picked bitmap takes the place of the placeholder painter
    val custom = bitmap?.asImageBitmap()?.let { BitmapPainter(it) }
    // Box children stack in declaration order, so the badge declared second is drawn over the
    // image. Unless the modifier sizes it, the outer Box wraps the image, so BottomEnd puts the
    // badge on the image's corner.
    Box(modifier = modifier) {
        // Crop fills the square before the circle clip, so a non-square bitmap leaves no empty
        // bands. The null description keeps the image out of accessibility text.
        Image(
            custom ?: painter,
            null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_big))
                .clip(CircleShape),
            contentScale = ContentScale.Crop,

        )
        // Clipping before background keeps the fill circular. The border is chained through then
        // only when showBorder is true; otherwise the empty Modifier adds nothing.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .then(
                    if (showBorder) Modifier.border(
                        dimensionResource(R.dimen.border_width_1_5),
                        borderColor,
                        CircleShape
                    ) else Modifier
                )
                .align(Alignment.BottomEnd),
            contentAlignment = Alignment.Center
        ) {
            CameraScanIcon(iconColor = iconColor)
        }
    }
}

@Preview
@Composable
private fun ImagePickerBoxPreview() {
    SatisTheme {
        // A null bitmap previews the placeholder painter.
        ImagePickerBox(bitmap = null)
    }
}
