/*
 * Draws the round 40dp icon in the withdraw screen's top bar. In normal runs, Coil loads imageUrl
 * asynchronously. iconResId is shown while the image loads, when loading fails and when the data
 * is null. In previews, the local resource is painted directly.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState

@Composable
fun WithdrawTopBarImage(
    uiState: InvestmentsWithdrawPaymentState
) {
    // Previews cannot load remote images, so the local icon is shown instead
    val painter = if (LocalInspectionMode.current) {
        painterResource(id = uiState.iconResId)
    } else {
        // Because iconResId covers the placeholder, error and fallback states, the user sees the
        // local icon until the remote image loads successfully.
        rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uiState.imageUrl)
                .placeholder(uiState.iconResId)
                .error(uiState.iconResId)
                .fallback(uiState.iconResId)
                .build()
        )
    }

    // A null contentDescription makes accessibility services treat the image as decorative. The
    // end padding sits outside the 40dp box, and the clip crops the loaded image to a circle.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .padding(end = dimensionResource(id = R.dimen.spacing_1))
            .size(40.dp)
            .clip(CircleShape)
    )
}
