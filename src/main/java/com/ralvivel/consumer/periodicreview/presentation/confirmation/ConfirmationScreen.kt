/*
 * Shows a confirmation page with an image, a title, a description and a close button, then ends
 * the hosting activity when the view model asks it to. ConfirmationScreen builds the view model
 * and collects its events: on Exit it sets RESULT_OK and finishes the activity. It also swallows
 * back presses, so leaving depends on that event. ScreenContent is stateless and only forwards the
 * close press as ConfirmationAction.OnCloseClick, which lets the preview render it with an empty
 * handler.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ConfirmationScreen(onArchError: (BaseViewModel.ExceptionData) -> Unit) {
	// The factory receives onArchError and the view model class; viewModel() keeps one instance
	// per owner, so recomposition reuses it instead of building a new one.
	val viewModel: ConfirmationViewModel = viewModel(
		factory = DefaultViewModelFactory(onArchError, ConfirmationViewModel::class.java)
	)

	// LocalActivity.current may be null, so the safe calls below make Exit a no-op in that case.
	val activity = LocalActivity.current
	CollectEventsWithLifecycle(viewModel.events) {
		when (it) {
			ConfirmationEvent.Exit -> {
				// The result is set before finish() so the calling activity receives RESULT_OK.
				activity?.setResult(Activity.RESULT_OK)
				activity?.finish()
			}
		}
	}

	// Back navigation is disabled on this screen
	BackHandler { }

	// A method reference keeps ScreenContent free of any view model dependency.
	ScreenContent(viewModel::onAction)
}

@Composable
internal fun ScreenContent(onAction: (ConfirmationAction) -> Unit) {
	Scaffold { padding ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.background(color = SatisTheme.colorScheme.background)
				.padding(padding)
				.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// weight(1f) fills the height left over by the button and bottom spacer, so the image
			// and texts sit centred above a bottom-pinned button.
			Column(
				modifier = Modifier.fillMaxWidth().weight(1f),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// A null contentDescription marks the image as decorative for accessibility
				// services.
				Image(
					painter = painterResource(R.drawable.img_confirmation_feedback),
					contentDescription = null
				)
				Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
				Text(
					text = stringResource(R.string.periodic_review_confirmation_page_title),
					modifier = Modifier
						.maestroTag("periodic_review_confirmation_page_title"),
					textAlign = TextAlign.Center,
					style = SatisTheme.typography.titleMedium
				)
				Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
				Text(
					text = stringResource(R.string.periodic_review_confirmation_page_description),
					modifier = Modifier
						.maestroTag("periodic_review_confirmation_page_description"),
					textAlign = TextAlign.Center,
					style = SatisTheme.typography.bodySmall
				)
			}

			// The click only reports an action, and closing the screen waits for the view model's
			// Exit event.
			StandardPrimaryButton(
				stringResource(R.string.generic_close),
				Modifier.fillMaxWidth().maestroTag("generic_close"),
				onClick = { onAction(ConfirmationAction.OnCloseClick) }
			)

			// Keeps a fixed gap between the button and the bottom edge.
			Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
		}
	}
}

/**
 * Renders ScreenContent inside SatisTheme with a no-op handler, so the close button does nothing
 * here.
 */
@Composable
private fun UpdateCompleteScreenPreview() = SatisTheme {
	ScreenContent(
		onAction = {}
	)
}
