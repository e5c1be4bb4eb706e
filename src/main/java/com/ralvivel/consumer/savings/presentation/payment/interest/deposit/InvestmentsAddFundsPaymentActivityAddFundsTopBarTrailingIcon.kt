/*
 * Renders one top-bar icon slot from the add-funds state. When isFirstDeposit is true it shows a
 * close-icon button that reports SkipAddFund through onUser; otherwise it shows a circular product
 * image. The state and callback are fixed when the class is built, and invoke must run inside
 * composition. The image loads imageUrl through Coil, and iconResId stands in whenever the remote
 * image is unavailable.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentState
import com.ralvivel.consumer.resources.R

/**
 * Leading content of the add-funds top bar: a skip button on the first deposit,
 * otherwise the round product image.
 */
internal class InvestmentsAddFundsPaymentActivityAddFundsTopBarTrailingIcon(
    private val uiState: InvestmentsAddFundsPaymentState,
    private val onUser: (InvestmentsAddFundsPaymentAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        if (uiState.isFirstDeposit) {
            // The click lambda is remembered with onUser as its key, so a new lambda is created
            // only when the callback instance changes, not on every recomposition.
            MediumTertiaryIconButton(
                {
                    // A null contentDescription leaves the close icon unlabelled for accessibility
                    // services.
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                },
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = dimensionResource(R.dimen.spacing_3),
                    bottom = 0.dp,
                ),
                onClick = remember(onUser) {
                    {
                        onUser(InvestmentsAddFundsPaymentAction.SkipAddFund)
                    }
                },
            )
        } else {
            val painter: Painter
            // Inspection mode is true in tooling previews, where no network load happens, so the
            // bundled resource is drawn directly.
            if (LocalInspectionMode.current) {
                painter = painterResource(id = uiState.iconResId)
            } else {
                val context = LocalContext.current
                // Coil shows iconResId while loading (placeholder), when the load fails (error),
                // and when imageUrl is null (fallback), so the slot never renders empty.
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context)
                        .data(uiState.imageUrl)
                        .placeholder(uiState.iconResId)
                        .error(uiState.iconResId)
                        .fallback(uiState.iconResId)
                        .build(),
                )
            }
            // Padding comes before size and clip, so the end spacing sits outside the 40dp circle.
            // The slot is 40dp plus spacing_1 wide, and only the image area is clipped.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dimensionResource(R.dimen.spacing_1),
                        bottom = 0.dp,
                    )
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
                alpha = 1.0f,
                colorFilter = null,
            )
        }
    }
}
