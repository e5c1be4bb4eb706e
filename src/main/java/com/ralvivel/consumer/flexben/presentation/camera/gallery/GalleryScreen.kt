/*
 * Shows a list of image sources as a full-screen, swipeable gallery, with a back-arrow top bar on
 * top, a horizontal pager that loads each image with Coil, and a step indicator below. One pager
 * state is shared by the bar title, the pager and the indicator, so a swipe updates the counter
 * text and the indicator together.
 */
package com.ralvivel.consumer.flexben.presentation.camera.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.iconbutton.MediumCameraIconButton
import com.ralvivel.consumer.composables.pager.StepIndicator
import com.ralvivel.consumer.resources.R

@Composable
fun GalleryScreen(navController: NavHostController, images: List<String>) {
    // The page count is given as a lambda, so it follows the size of images, and an empty list
    // gives zero pages.
    val state = rememberPagerState { images.size }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title shows a one-based position, so on the first of three images currentPage 0
        // gives the arguments 1 and 3.
        SatisAppBar(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_3))
                .maestroTag("flexben_current_image"),
            title = stringResource(id = R.string.flexben_current_image, state.currentPage + 1, images.size),
            navigationIcon = {
                MediumCameraIconButton(icon = { ArrowLeftIcon() }) {
                    // The back arrow leaves the gallery by moving up the navigation stack.
                    navController.navigateUp()
                }
            }
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        // position is used as a direct index into images, which holds because the page count
        // equals images.size.
        HorizontalPager(state = state) { position ->
            AsyncImage(
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth(),
                model = images[position],
                contentDescription = ""
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
        // The indicator reads the same state as the pager, so it stays in step with swipes.
        StepIndicator(state)
    }
}
