/*
 * Draws a circular 40dp avatar for the withdraw top bar from the payment state, loading the remote
 * image at runtime and the bundled icon in previews. The class is itself a composable function
 * value, so an instance can be passed wherever a @Composable () -> Unit slot is expected.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentState

/**
 * The state is captured at construction, so showing a new state needs a new instance.
 */
class WithdrawTopBarLambda(private val uiState: SavingsWithdrawPaymentState): @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // In preview tooling, the bundled icon is read directly instead of making a network request.
    val painter = if (LocalInspectionMode.current) {
      painterResource(uiState.iconResId)
    } else {
      // The same icon serves as placeholder, error and null-url fallback, so each of those cases
      // shows it.
      rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(uiState.imageUrl).placeholder(uiState.iconResId).error(uiState.iconResId).fallback(uiState.iconResId).build())
    }
    // A null description marks the image as decorative. Padding comes before size, so the spacing
    // sits outside the 40dp clipped circle.
    Image(painter = painter, contentDescription = null, modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_1)).size(40.dp).clip(CircleShape))
  }
}
