/*
 * Shows a QR image on a white, rounded, shadowed card in one of three sizes. There are six public
 * wrappers, one for each size and image source (a Compose Painter or an Android Bitmap). Each
 * draws the image cropped to full width, then any extra content, and passes both to the private
 * QrCard. QrCard looks up four dimension resources from the size and centres the card in a box
 * that carries the caller's modifier. A preview shows the standard card with a drawable.
 */
package com.ralvivel.consumer.composables.qrcode

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardQrCard(
    painter: Painter,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    QrCard(
        modifier = modifier,
        size = QrCardSize.STANDARD
    ) {
        // Crop scales the image to cover the padded area and clips the overflow, so a non-square
        // source loses edges rather than leaving blank bands.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Extra content goes after the image in the same centred inner Box, so it is drawn on top
        // of the image. A null here adds nothing.
        content?.invoke()
    }
}

@Composable
fun StandardQrCard(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    QrCard(
        modifier = modifier,
        size = QrCardSize.STANDARD
    ) {
        // A new BitmapPainter is built from the bitmap on every recomposition of this function.
        Image(
            painter = BitmapPainter(bitmap.asImageBitmap()),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        content?.invoke()
    }
}

@Composable
fun MediumQrCard(
    painter: Painter,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    QrCard(
        modifier = modifier,
        size = QrCardSize.MEDIUM
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        content?.invoke()
    }
}

@Composable
fun MediumQrCard(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    QrCard(
        modifier = modifier,
        size = QrCardSize.MEDIUM
    ) {
        Image(
            painter = BitmapPainter(bitmap.asImageBitmap()),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        content?.invoke()
    }
}

@Composable
fun SmallQrCard(
    painter: Painter,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    QrCard(
        modifier = modifier,
        size = QrCardSize.SMALL
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        content?.invoke()
    }
}

@Composable
fun SmallQrCard(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    QrCard(
        modifier = modifier,
        size = QrCardSize.SMALL
    ) {
        Image(
            painter = BitmapPainter(bitmap.asImageBitmap()),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        content?.invoke()
    }
}

@Composable
private fun QrCard(
    modifier: Modifier = Modifier,
    size: QrCardSize = QrCardSize.STANDARD,
    content: @Composable () -> Unit
) {
    // This value is used only as the Surface's shadow elevation, so larger cards cast deeper
    // shadows.
    val spacing = when (size) {
        QrCardSize.SMALL -> dimensionResource(id = R.dimen.spacing_1)
        QrCardSize.MEDIUM -> dimensionResource(id = R.dimen.spacing_1_5)
        QrCardSize.STANDARD -> dimensionResource(id = R.dimen.spacing_2)
    }
    // The corner radius grows with the card size. The when is exhaustive over the enum, so adding
    // a size makes all four lookups fail to compile until they are extended.
    val borderRadius = when (size) {
        QrCardSize.SMALL -> dimensionResource(id = R.dimen.border_radius_1)
        QrCardSize.MEDIUM -> dimensionResource(id = R.dimen.border_radius_2)
        QrCardSize.STANDARD -> dimensionResource(id = R.dimen.border_radius_3)
    }
    // Padding between the card edge and the image. It is taken out of the fixed card size, not
    // added to it.
    val innerPadding = when (size) {
        QrCardSize.SMALL -> dimensionResource(id = R.dimen.spacing_1_5)
        QrCardSize.MEDIUM -> dimensionResource(id = R.dimen.spacing_2)
        QrCardSize.STANDARD -> dimensionResource(id = R.dimen.spacing_4)
    }
    // qrSize sets both width and height, so the card is always square. For example, with a 200dp
    // card and 32dp padding, the image gets 136dp.
    val qrSize = when (size) {
        QrCardSize.SMALL -> dimensionResource(id = R.dimen.qrcode_size_small)
        QrCardSize.MEDIUM -> dimensionResource(id = R.dimen.qrcode_size_medium)
        QrCardSize.STANDARD -> dimensionResource(id = R.dimen.qrcode_size_standard)
    }

    // The caller's modifier sizes this outer Box, not the card. A fillMaxWidth stretches the Box
    // while the card stays at qrSize, centred.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Surface(
            modifier = Modifier.size(qrSize),
            shape = RoundedCornerShape(borderRadius),
            color = Color.White,
            shadowElevation = spacing
        ) {
            Box(
                modifier = Modifier.padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                // The slot receives the image and any extra content, both centred within the
                // padding.
                content()
            }
        }
    }
}

@Preview
@Composable
private fun QrImagePreview() {
    // The theme is applied so the preview picks up the app's theme around the card.
    SatisTheme {
        StandardQrCard(
            painter = painterResource(id = R.drawable.ic_qrcode)
        )
    }
}
