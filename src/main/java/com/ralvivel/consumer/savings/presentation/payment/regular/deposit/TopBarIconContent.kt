/*
 * Draws the round 40 dp icon at the start of the top bar. In inspection mode the local drawable is
 * painted directly. Otherwise Coil loads imageUrl asynchronously, and the same drawable stands in
 * while loading, on failure, or when the URL is null. Either way the content always has a painter.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentState

@Composable
internal fun TopBarIconContent(uiState: SavingsAddFundsPaymentState) {
    // Previews cannot load remote images, so the local icon is shown directly
    val painter: Painter = if (LocalInspectionMode.current) {
        painterResource(uiState.iconResId)
    } else {
        // placeholder covers the loading phase, error covers a failed request, and fallback covers
        // null data, so iconResId shows in every case except a successful load.
        rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uiState.imageUrl)
                .placeholder(uiState.iconResId)
                .error(uiState.iconResId)
                .fallback(uiState.iconResId)
                .build()
        )
    }

    Image(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.spacing_1))
            .size(40.dp)
            .clip(CircleShape),
        painter = painter,
        contentDescription = null
    )
}
