/*
 * Shows a captured image so the user can keep it or discard it. PreviewFileScreen gets a
 * PreviewFileViewModel from a factory that carries the error callback, collects its state, and
 * turns its navigation events into NavHostController calls. The private content composable draws
 * the image, its formatted size, the state title and a fixed description. It turns confirm, retry
 * and system back into PreviewFileAction values, each built from the same Uri path, and the
 * state's loading flag both blocks back presses and is handed to both buttons.
 */
package com.ralvivel.consumer.flexben.presentation.camera.preview

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.getFileSizeFormatted
import java.io.File

@Composable
fun PreviewFileScreen(
    navController: NavHostController,
    image: Uri,
    onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    // viewModel() keeps one instance per owner, so the factory and its onArchError are only used
    // when that instance is first created.
    val viewModel: PreviewFileViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            PreviewFileViewModel::class.java
        )
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            PreviewFileEvent.NavigateBack -> navController.navigateUp()
            // Pops two back-stack entries, this preview and the one beneath it, where NavigateBack
            // leaves only one; a pop with nothing left to remove just returns false.
            PreviewFileEvent.NavigateToEntryPoint -> repeat(2) { navController.popBackStack() }
        }
    }

    ReviewFileScreenContent(
        state = state,
        uri = image,
        onUserAction = viewModel::onUser
    )
}

@Composable
private fun ReviewFileScreenContent(
    state: PreviewFileState,
    uri: Uri,
    onUserAction: (PreviewFileAction) -> Unit,
) {
    // Back is always intercepted: while loading the press is swallowed so the screen can't be left
    // mid-operation, otherwise it acts exactly like the retry button.
    BackHandler(enabled = true) {
        // orEmpty keeps a null Uri path from reaching the File constructor.
        if (!state.isLoading) onUserAction(PreviewFileAction.DeletePhotoPressed(File(uri.path.orEmpty())))
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_12)))

        // In inspection mode Coil is not run, and the static error drawable stands in for the
        // image.
        val painter = if (LocalInspectionMode.current) {
            painterResource(R.drawable.img_error_x_large)
        } else {
            // error covers a failed load, while fallback covers a request whose data is null.
            rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(uri)
                    .error(R.drawable.img_error_x_large)
                    .fallback(R.drawable.img_error_x_large)
                    .build()
            )
        }

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )


        // Weighted children are measured after the unweighted ones, so the image and the button
        // column keep their sizes and this scrolling column takes the leftover height; long text
        // scrolls while the buttons stay at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // The size string is recomputed from the Uri through the context extension on each
            // recomposition of this Text.
            Text(
                text = stringResource(
                    R.string.flexben_file_size,
                    LocalContext.current.getFileSizeFormatted(uri)
                ),
                modifier = Modifier.maestroTag("flexben_file_size"),
                style = SatisTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_12)))
            Text(
                text = state.title,
                style = SatisTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.flexben_document_description),
                modifier = Modifier.maestroTag("flexben_document_description"),
                style = SatisTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
        }

        Column(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_3)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Confirm sends SavePhotoPressed with the file; both buttons share the loading flag,
            // so they show progress together.
            StandardPrimaryButton(
                text = stringResource(R.string.generic_confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_confirm"),
                loading = state.isLoading,
                onClick = { onUserAction(PreviewFileAction.SavePhotoPressed(File(uri.path.orEmpty()))) }
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // Retry sends DeletePhotoPressed, the same action the back handler sends when not
            // loading.
            StandardTertiaryButton(
                text = stringResource(R.string.generic_retry),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_retry"),
                loading = state.isLoading,
                onClick = { onUserAction(PreviewFileAction.DeletePhotoPressed(File(uri.path.orEmpty()))) }
            )
        }
    }
}

/**
 * Only applies the theme around an empty body, so it draws nothing.
 */
@Composable
fun PreviewFileScreenContent() {
    SatisTheme {
    }
}
