/*
 * Shows one beneficiary's details in a bottom sheet, split into a stateful entry point and a
 * stateless content composable. The entry point gets a view model, sends it an opened action with
 * the id once, and collects its one-shot events to open a confirmation dialog, pass a document
 * file out, or call the caller's delete callback. The content composable draws only from the state
 * it receives and reports every tap back as a BeneficiaryDetailAction through onUser. Removal runs
 * in order: the remove button sends RemoveProfileClicked, the dialog opens only when the model
 * emits ShowDialog, confirming sends DeleteConfirmationClicked, and onDeleteConfirmation runs only
 * when NavigateBack arrives.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.OldLoadingBox
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.composables.BeneficiaryDetails
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.composables.BeneficiaryItem
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailAction
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailEvent
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.BeneficiaryDetailState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

import java.io.File

import androidx.compose.runtime.LaunchedEffect

/**
 * Stateful wrapper that connects the view model's state and events to the content composable and
 * the host's callbacks.
 */
@Composable
internal fun BeneficiaryDetailBottomSheet(
    beneficiaryId: String,
    onViewDocumentsClick: (File) -> Unit,
    onDeleteConfirmation: () -> Unit,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so recompositions
    // reuse one model; the factory, which receives onArchError, is used only when that instance is
    // first created.
    val model: BeneficiaryDetailViewModel =
        viewModel(
            factory =
                DefaultViewModelFactory(
                    onArchError,
                    BeneficiaryDetailViewModel::class.java,
                ),
        )
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val state: BeneficiaryDetailState by model.uiState.collectAsStateWithLifecycle()
    // Dialog visibility lives in this composition rather than in the model; because it uses
    // remember and not rememberSaveable, an open dialog closes after a configuration change.
    val showDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once each time this composable enters composition; a later
    // change of beneficiaryId while it stays composed does not send a new opened action.
    LaunchedEffect(Unit) {
        model.onUser(BeneficiaryDetailAction.OpenedBeneficiaryDetail(beneficiaryId))
    }

    // Events are one-shot, unlike state, so each navigation, dialog request or file hand-off is
    // handled once rather than replayed on recomposition.
    model.events.CollectEventsWithLifecycle { event ->
        when (event) {
            // Despite the event's name, the only thing done here is calling the host's
            // onDeleteConfirmation callback.
            BeneficiaryDetailEvent.NavigateBack -> {
                onDeleteConfirmation.invoke()
            }

            // Sets the local flag that the dialog below reads; the flag is the only way the dialog
            // opens.
            BeneficiaryDetailEvent.ShowDialog -> {
                showDialog.value = true
            }

            is BeneficiaryDetailEvent.ShowDocuments -> {
                // A ShowDocuments event with a null file is ignored, and onViewDocumentsClick is
                // not called.
                event.file?.let { file ->
                    onViewDocumentsClick(file)
                }
            }
        }
    }

    // Both dismissing and confirming clear the flag; confirming also sends
    // DeleteConfirmationClicked with the same id that was used to open the screen.
    if (showDialog.value) {
        SatisDialog(
            title = stringResource(R.string.flexben_alert_title),
            description = stringResource(R.string.flexben_alert_description),
            confirmationText = stringResource(R.string.generic_yes_im_sure),
            onDismiss = {
                showDialog.value = false
            },
            dismissText = stringResource(R.string.generic_cancel),
            onConfirmation = {
                showDialog.value = false

                model.onUser(BeneficiaryDetailAction.DeleteConfirmationClicked(beneficiaryId))
            },
        )
    }

    // Passing model::onUser lets the content send actions without holding a reference to the view
    // model.
    BeneficiaryDetailBottomSheetContent(
        uiState = state,
        modifier = modifier,
        onUser = model::onUser,
    )
}

/**
 * Stateless content: everything shown depends on uiState, and every tap goes out through onUser,
 * so it can be previewed or tested with a hand-built state.
 */
@Composable
fun BeneficiaryDetailBottomSheetContent(
    modifier: Modifier,
    uiState: BeneficiaryDetailState,
    onUser: (BeneficiaryDetailAction) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Loading takes precedence over the beneficiary, so a cached beneficiary is hidden while
        // isLoading is true and a fixed 200 dp placeholder appears instead.
        if (uiState.isLoading) {
            OldLoadingBox(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp),
            )
        } else {
            // When loading has finished but no beneficiary is set, the Box stays empty and no
            // buttons are drawn.
            uiState.beneficiary?.let { beneficiary ->
                Column(
                    modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The summary row, a divider and the spacing around it sit above the padded
                    // details section.
                    BeneficiaryItem(beneficiary = beneficiary)

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                    SatisDivider()

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))

                    Column(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The maestroTag gives UI tests a stable handle on the section title.
                        Text(
                            modifier = Modifier.maestroTag("flexben_beneficiary_details"),
                            text = stringResource(R.string.flexben_beneficiary_details),
                            style =
                                SatisTheme.typography.bodySmall.copy(
                                    fontWeight = FontWeight.Medium,
                                    color = colorResource(R.color.txt_copy_title),
                                ),
                        )

                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

                        // The showStatus and showDocuments flags decide which parts of
                        // BeneficiaryDetails appear.
                        BeneficiaryDetails(
                            showStatus = uiState.showStatus,
                            showDocuments = uiState.showDocuments,
                            beneficiary = beneficiary,
                        )

                        // A rejected beneficiary gets an alert-coloured note under the details;
                        // every other status skips this block.
                        if (uiState.beneficiary?.statusBeneficiary == FlexbenBeneficiary.Status.REJECTED) {
                            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

                            Surface(
                                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
                                color = colorResource(R.color.bg_states_alert),
                            ) {
                                Text(
                                    text = stringResource(R.string.flexben_beneficiary_analog_not_provided_description),
                                    style =
                                        SatisTheme.typography.titleSmall.merge(
                                            TextStyle(
                                                color = colorResource(R.color.txt_on_alert),
                                            ),
                                        ),
                                    modifier =
                                        Modifier
                                            .padding(
                                                horizontal = dimensionResource(R.dimen.spacing_2),
                                                vertical = dimensionResource(R.dimen.spacing_1_5),
                                            ),
                                )
                            }
                        }

                        // The button shows a spinner while isLoadingDocument is true; the click
                        // only sends ViewDocumentsClicked, and the file reaches the host later
                        // through the ShowDocuments event.
                        if (uiState.showDocuments) {
                            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

                            StandardPrimaryButton(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .maestroTag("flexben_view_documents"),
                                text = stringResource(R.string.flexben_view_documents),
                                loading = uiState.isLoadingDocument,
                                onClick = {
                                    onUser(BeneficiaryDetailAction.ViewDocumentsClicked)
                                },
                            )
                        }

                        // The remove button appears only when canRemove is set; its click starts
                        // the confirmation flow and does not delete anything directly.
                        if (uiState.canRemove) {
                            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

                            // The delete icon has no content description because the button text
                            // already says what it does, and Color.Unspecified keeps the vector's
                            // own colours instead of tinting it.
                            StandardTertiaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.flexben_details_remove_beneficiary),
                                iconStart = {
                                    Icon(
                                        imageVector = Icons.Outlined.Delete,
                                        contentDescription = null,
                                        tint = Color.Unspecified,
                                    )
                                },
                                onClick = {
                                    onUser(BeneficiaryDetailAction.RemoveProfileClicked)
                                },
                            )
                        }

                        // Trailing space keeps the last visible element off the bottom edge of the
                        // sheet.
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    }
                }
            }
        }
    }
}

/**
 * The preview only applies SatisTheme and draws no content, so it shows an empty background.
 */
@Composable
@Preview(showBackground = true)
fun BeneficiaryDetailBottomSheetPreview() {
    SatisTheme {
    }
}
