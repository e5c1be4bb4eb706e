package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.generic.IconDialogFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsEvent
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction
import com.ralvivel.consumer.savings.presentation.details.settings.model.UiSettingsState
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Screen body: renders state from the activity's view model and turns each one-shot event into a
 * sheet, dialog, picker or navigation call on the activity.
 */
internal class SavingsSettingsContent(private val activity: SavingsSettingsActivity) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        val viewModel = activity.viewModel
        val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()
        // Saveable so an open error dialog is still shown after the activity is recreated.
        val errorDialogState = rememberSaveable { mutableStateOf(false) }
        // Remembered per activity so the back callback keeps the same identity across
        // recompositions.
        val dismiss: () -> Unit = remember(activity) {
            { activity.viewModel.onUser(SettingsUserAction.NavigateBackPressed) }
        }
        // Back does not finish directly; the view model decides and answers with a NavigateBack
        // event.
        BackHandler(onBack = dismiss)
        CollectEventsWithLifecycle(
            events = viewModel.events,
            onEvent = remember(activity, scope, bottomSheetState, errorDialogState) {
                { event: SettingsEvent ->
                    when (event) {
                        is SettingsEvent.ShowBottomSheetRecurringDeposit -> scope.launch {
                            // show and hide suspend while the sheet animates, so they run in the
                            // composition's scope rather than inside the event callback.
                            bottomSheetState.show()
                        }
                        SettingsEvent.HideBottomSheetRecurringDeposit -> scope.launch {
                            bottomSheetState.hide()
                        }
                        SettingsEvent.OpenPhotoGallery -> activity.photoPicker.launchPicker()
                        is SettingsEvent.OpenFrontFacingCamera -> activity.openFrontFacingCamera(event.imageUri)
                        is SettingsEvent.OpenImageCropper -> cropSquareImage(activity.cropImageLauncher, event.imageUri)
                        // The chosen icon goes back through the view model as SetImage, not
                        // straight into state.
                        SettingsEvent.OpenCreateIconDialog -> IconDialogFragment {
                            activity.viewModel.onUser(SettingsUserAction.SetImage(it))
                        }.show(activity.supportFragmentManager, "IconDialogFragment")
                        is SettingsEvent.NavigateBack -> activity.navigateBack(event.refreshDetails, event.planClosed)
                        is SettingsEvent.NavigateToRecurringDeposit -> activity.savingsPeriodicSelectionResultContract.launch(
                            activity.junction.invest.schedule.apply {
                                // The config travels as a JSON string, so the receiving screen
                                // must decode it with the same serializer.
                                putExtra("SETUP", Json.encodeToString(event.config))
                                putExtra("SAVING_IS_INTEREST", event.isInterest)
                                putExtra("SAVING_PRODUCT_ID", event.id)
                            }
                        )
                        is SettingsEvent.NavigateToEditGoal -> activity.savingsEditGoalResultContract.launch(
                            activity.junction.savings.editGoal.apply {
                                // The cast selects the Serializable overload of putExtra; a null
                                // goal is still passed.
                                putExtra("SAVING_GOAL", event.currentGoal as Serializable?)
                                putExtra("TOTAL_CURRENCY", event.currency)
                            }
                        )
                        is SettingsEvent.ShowDuplicateSavingDialog -> activity.showAlertDialog(
                            message = activity.getString(R.string.wall101_saving_duplicate_configuration_rule),
                            onPositiveClick = { dialogInterface ->
                                activity.viewModel.onUser(
                                    SettingsUserAction.ForceCreation(
                                        true,
                                        event.type,
                                    )
                                )
                                dialogInterface.dismiss()
                            },
                            onNegativeClick = { it.dismiss() }
                        )
                        is SettingsEvent.ShowErrorDialog -> errorDialogState.value = true
                        is SettingsEvent.NavigateToFaqSavings -> activity.startActivity(
                            activity.junction.faqRouter.detail.apply {
                                // The FAQ detail route reads "UID", while the funds article route
                                // reads "EXTRA_CATEGORY_ID" for the same article id.
                                putExtra("UID", event.articleId)
                            }
                        )
                        is SettingsEvent.NavigateToFaqFunds -> activity.startActivity(
                            activity.junction.faqRouter.detailArticle.apply {
                                putExtra("EXTRA_CATEGORY_ID", event.articleId)
                            }
                        )
                    }
                }
            }
        )

        activity.NewSettingsContent(
            uiState = uiState,
            viewModelFunction = remember(viewModel) { viewModel::onUser }
        )

        // ShowErrorDialog only sets the flag; title and description come from the current uiState,
        // so they must be set before the event.
        if (errorDialogState.value) {
            val errorDialogTitle = uiState.errorDialogTitle
            val errorDialogDescription = uiState.errorDialogDescription
            val ok = stringResource(id = android.R.string.ok)
            val cancel = stringResource(id = android.R.string.cancel)
            SatisDialog(
                message = errorDialogTitle,
                description = errorDialogDescription,
                confirmText = ok,
                dismissText = cancel,
                onConfirm = remember(errorDialogState) { { errorDialogState.value = false } },
                onDismiss = remember(errorDialogState) { { errorDialogState.value = false } }
            )
        }
    }
}
