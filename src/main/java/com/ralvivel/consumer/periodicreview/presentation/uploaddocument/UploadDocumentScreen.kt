/*
 * Presents the periodic-review step where the user picks which document type to upload, and
 * carries out the navigation that follows. UploadDocumentScreen obtains the view model, collects
 * its state for rendering and turns its one-shot events into navigation, external activity
 * launches or a launch of the document flow. ScreenContent holds no logic of its own: it draws the
 * state and reports every tap as an UploadDocumentAction to the view model. When the document flow
 * ends with RESULT_OK, the result comes back through the activity-result launcher and is passed to
 * the view model as OnDocumentFlowSuccess.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.consumer.periodicreview.presentation.components.BackButton
import com.ralvivel.consumer.periodicreview.presentation.components.ContactUsBottomSheet
import com.ralvivel.consumer.periodicreview.presentation.components.NeedHelp
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewDescription
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewTitle
import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.components.DocumentTypeListItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

@Composable
fun UploadDocumentScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
) {
    // The factory receives onArchError and the view model class, and the instance is scoped to the
    // current ViewModelStoreOwner, so it survives recomposition.
    val viewModel = viewModel<UploadDocumentViewModel>(
        factory = DefaultViewModelFactory(onArchError, UploadDocumentViewModel::class.java)
    )

    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn in
    // the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val localActivity = LocalActivity.current
    val context = LocalContext.current

    // Only RESULT_OK is forwarded. A cancelled flow, or any other result code, leaves the view
    // model unaware that the flow ended.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The document flow completed successfully
            viewModel.onAction(UploadDocumentAction.OnDocumentFlowSuccess)
        }
    }

    // The handler is remembered with these five values as keys, so it is rebuilt only when one of
    // them changes and never captures a stale launcher or controller.
    CollectEventsWithLifecycle(
        viewModel.events, remember(junction, launcher, navController, localActivity, context) {
            { event ->
                when (event) {
                    is UploadDocumentEvent.StartDocumentFlow -> {
                        val intent = junction.signup.home
                        // The selected type is stored under the key documentType in a nested
                        // Bundle, and that bundle travels under PERIODIC_REVIEW_BUNDLE. The
                        // receiving screen has to read both keys to get it.
                        val bundle =
                            Bundle().serializable("documentType" to event.type)
                        intent.putExtra(
                            "PERIODIC_REVIEW_BUNDLE",
                            bundle
                        )
                        // Launching through the registered launcher, rather than calling
                        // startActivity, is what routes the outcome back to the result callback
                        // above.
                        launcher.launch(intent)
                    }

                    UploadDocumentEvent.NavigateBack -> {
                        navController.popBackStack()
                    }

                    UploadDocumentEvent.NavigateToContactUs -> {
                        // If no Activity is available, the event is dropped silently. The view
                        // name includes the activity title as it is at the moment the event
                        // arrives.
                        localActivity?.startActivity(
                            ContactUsActivity.newIntent(
                                context,
                                reason = "PERIODIC_REVIEW",
                                viewName = "User in Periodic Review, screen title: ${localActivity.title}"
                            )
                        )
                    }

                    UploadDocumentEvent.NavigateToHelpCenter -> {
                        // As with contact us, a null activity means the help-center intent is
                        // never started.
                        localActivity?.startActivity(junction.faqRouter.home)
                    }

                    UploadDocumentEvent.NavigateToConfirmation -> {
                        // popUpTo with inclusive removes ConfirmYourDetails and every destination
                        // above it, this screen included. For example, a stack of
                        // ConfirmYourDetails and then UploadDocument becomes just Confirmation, so
                        // pressing back cannot reopen the review steps.
                        navController.navigate(PeriodicReviewDestination.Confirmation) {
                            popUpTo(PeriodicReviewDestination.ConfirmYourDetails) {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        })

    // Passing the view model's method reference keeps ScreenContent stateless and usable with any
    // action handler.
    ScreenContent(
        state = state,
        onAction = viewModel::onAction,
    )
}

@Composable
internal fun ScreenContent(state: UploadDocumentState, onAction: (UploadDocumentAction) -> Unit) {
    // Setting skipPartiallyExpanded means the sheet opens straight to its full height, with no
    // half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackButton(onClick = {
                        onAction(UploadDocumentAction.OnBackClick)
                    })
                },
                showDivider = true,
            )
        },
        containerColor = SatisTheme.colorScheme.background,
    ) { innerPadding ->

        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Giving this column weight 1 makes it take all leftover height, which pushes the help
            // section to the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                PeriodicReviewTitle(
                    modifier = Modifier.maestroTag("periodic_review_document_action_title"),
                    text = stringResource(R.string.periodic_review_document_action_title)
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                // The description string contains HTML markup, which fromHtml turns into styled
                // text.
                PeriodicReviewDescription(
                    modifier = Modifier.maestroTag("periodic_review_document_description"),
                    text = AnnotatedString.fromHtml(stringResource(R.string.periodic_review_document_description)),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                SatisDivider()
                // Options are drawn in list order, one row each, and each click sends that
                // option's type. If the list is empty, nothing appears below the divider.
                state.options.forEach {
                    DocumentTypeListItem(text = it.text, onClick = {
                        onAction(UploadDocumentAction.OnDocumentClick(it.type))
                    })
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NeedHelp(
                    onContactUsClick = {
                        onAction(UploadDocumentAction.OnNeedHelpClick)
                    }
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }

            // Nothing on this screen hides the sheet locally. It stays composed for as long as the
            // state flag is true, so the flag alone decides whether it is visible.
            if (state.showContactUsBottomSheet) {
                ContactUsBottomSheet(
                    sheetState = bottomSheetState,
                    onCancelClick = {
                        onAction(UploadDocumentAction.OnContactUsBottomSheetCancelClick)
                    },
                    onHelpClick = {
                        onAction(UploadDocumentAction.OnHelpClick)
                    },
                    onContactUsClick = {
                        onAction(UploadDocumentAction.OnContactUsClick)
                    },
                )
            }
        }
    }
}

@Composable
private fun UploadDocumentScreenPreview() {
    SatisTheme {
    }
}
