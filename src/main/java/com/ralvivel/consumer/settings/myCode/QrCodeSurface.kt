package com.ralvivel.consumer.settings.myCode

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R

/**
 * Draws the QR card: a top spacer, then a fixed-size bordered surface with the QR code and a round
 * profile image over it.
 */
internal class QrCodeSurface(
    private val state: MyCodeUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

        val stroke = BorderStroke(
            width = dimensionResource(R.dimen.border_width_2),
            color = colorResource(R.color.color_stroke_default),
        )

        Surface(
            modifier = Modifier.size(QRCODE_SIZE),
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)),
            color = colorResource(R.color.surface_color_overlay),
            border = stroke,
        ) {
            // skeletonable comes before padding, so it gets the full surface bounds rather than
            // the inset content area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .skeletonable()
                    .padding(dimensionResource(R.dimen.spacing_1)),
                contentAlignment = Alignment.TopStart,
            ) {
                // With no bitmap, the QR image is skipped and only the avatar is drawn on the
                // empty surface.
                val bitmap = state.qrCodeBitmap?.asImageBitmap()
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap,
                        contentDescription = "QR Code",
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Declared after the QR image, so it is drawn on top of the code's centre.
                // Clipping before the background keeps the white fill circular.
                Box(
                    modifier = Modifier
                        .size(PROFILE_IMAGE_SIZE)
                        .align(Alignment.Center)
                        .border(
                            width = dimensionResource(R.dimen.spacing_0_5),
                            color = colorResource(R.color.constant_white),
                            shape = CircleShape,
                        )
                        .clip(CircleShape)
                        .background(colorResource(R.color.constant_white)),
                ) {
                    // Placeholder and error use the same user icon, so loading and failure look
                    // identical.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(state.profileImageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = "Profile",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.ic_user_48),
                        error = painterResource(R.drawable.ic_user_48),
                        contentScale = ContentScale.Crop,
                    )
                }

            }
        }
    }
}
