package com.ralvivel.consumer.stores.search.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.composables.icon.RegularPinLandmarkIcon
import com.ralvivel.consumer.resources.R

/**
 * Draws placeholderRes on the first frame and selectedImageRes once the item has been composed, so
 * a row shows its icon's space at once and the image right after.
 */
@Composable
fun DelayedLoadingImage(
    @DrawableRes selectedImageRes: Int,
    @DrawableRes placeholderRes: Int,
    modifier: Modifier = Modifier,
) {
    var loaded by remember(selectedImageRes) { mutableStateOf(false) }
    LaunchedEffect(selectedImageRes) { loaded = true }
    Image(
        painter = painterResource(if (loaded) selectedImageRes else placeholderRes),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * The leading pin of the search location row.
 */
@Composable
fun LocationIcon(modifier: Modifier = Modifier) {
    RegularPinLandmarkIcon(color = colorResource(R.color.icn_over_background), modifier = modifier)
}
