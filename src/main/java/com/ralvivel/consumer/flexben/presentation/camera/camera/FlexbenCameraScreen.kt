/*
 * The screen gets its view model from DefaultViewModelFactory, renders the view model's uiState,
 * and sends each user input as a FlexbenCameraAction through onUser. One-shot FlexbenCameraEvents
 * come back from the view model and become navigation: to the photo preview, to the gallery, or
 * out through onBack. The camera is bound to the composition's lifecycle owner before Init is
 * sent. The preview surface reaches the view through the surfaceRequest in the state.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.camera.view.PreviewView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R

/**
 * Takes the photos of a document: a live preview, a shutter, and, once photos are taken, the
 * gallery of them and the button that joins them into one PDF.
 */
@Composable
internal fun FlexbenCameraScreen(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    onBack: () -> Unit,
) {
    // viewModel() keeps one instance per owner, so recomposition reuses it; the factory receives
    // onArchError along with the class to build.
    val viewModel: FlexbenCameraViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, FlexbenCameraViewModel::class.java)
    )
    // Collection pauses while the lifecycle is below STARTED, so the state is not updated while
    // the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The camera stays bound while this effect runs and is unbound when the screen leaves.
    LaunchedEffect(lifecycleOwner) {
        // Only the application context is passed, so the view model gets no reference to the
        // activity; a new lifecycle owner restarts the effect and binds again.
        viewModel.bindCameraToLifecycle(context.applicationContext, lifecycleOwner)
    }
    // Keyed on Unit, so Init is sent once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onUser(FlexbenCameraAction.Init) }
    // System Back and the arrow in the top row send the same BackPressed action, so the view model
    // alone decides whether to leave.
    BackHandler { viewModel.onUser(FlexbenCameraAction.BackPressed) }

    // Events are collected only while the lifecycle is active, and each event leads to one
    // navigation step.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is FlexbenCameraEvent.NavigateToPreview -> navController.navigate(
                FlexbenDestination.Preview(
                    fromBeneficiaries = event.isFromBeneficiaries,
                    image = event.uri,
                    isMultiPhotoMode = event.isMultiPhotoMode,
                    title = event.title,
                )
            )

            FlexbenCameraEvent.NavigateBack -> onBack()
            is FlexbenCameraEvent.NavigateToGallery -> navController.navigate(
                FlexbenDestination.Gallery(event.listImages.map { Uri.fromFile(it).toString() })
            )
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
        ) {
            Box(modifier = Modifier.clickable { viewModel.onUser(FlexbenCameraAction.BackPressed) }) {
                ComposableSingletonsFlexbenCameraScreenKt.backArrowIcon()
            }
            Text(text = state.title)
        }
        // weight(1f) gives the preview all the height the two rows leave free.
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The view model's preview use case hands its surface request to the state; the view
            // answers it with its own surface.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { PreviewView(it) },
                update = { view -> state.surfaceRequest?.let { view.surfaceProvider.onSurfaceRequested(it) } },
            )
            // Box stacks its children, so the spinner is drawn over the live preview.
            if (state.isLoading) CircularProgressIndicator()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Shows how many photos have been taken; tapping opens the gallery only when there is
            // at least one.
            Text(
                text = state.imagesFiles.size.toString(),
                modifier = Modifier.clickable(enabled = state.imagesFiles.isNotEmpty()) {
                    viewModel.onUser(FlexbenCameraAction.GalleryClicked)
                },
            )
            Box(
                modifier = Modifier.clickable(enabled = state.enableButton && !state.isLoading) {
                    viewModel.onUser(FlexbenCameraAction.PhotoCaptured)
                }
            ) {
                ComposableSingletonsFlexbenCameraScreenKt.shutterButton()
            }
            // Joining into a PDF needs at least one photo and no work in progress.
            Button(
                enabled = state.imagesFiles.isNotEmpty() && !state.isLoading,
                onClick = { viewModel.onUser(FlexbenCameraAction.OnSavedPressed) },
            ) {
                Text(text = stringResource(R.string.confirm))
            }
        }
    }
}
