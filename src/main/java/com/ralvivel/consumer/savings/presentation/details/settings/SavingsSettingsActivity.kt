/*
 * Shows and edits the settings of one savings product in a Compose screen hosted by this activity.
 * The view model owns the state: the screen renders `uiState`, sends every user choice as a
 * `SettingsUserAction`, and turns each `SettingsEvent` it emits into a sheet, dialog, picker,
 * camera, cropper or another activity. Results from those activities come back through launchers
 * registered as fields and are passed to the view model as further actions, so each flow is a loop
 * from action to event to result to action. The screen closes with `RESULT_OK` and two flags that
 * tell the caller whether to refresh and whether the plan was closed.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.canhub.cropper.CropImageContract
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.commons.frontFacingCameraIntent
import com.ralvivel.consumer.composables.box.SettingsItem
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.extensions.hasCameraPermission
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.presentation.utils.formattedDescription
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.databinding.FragmentSavingEditNameBinding
import com.ralvivel.consumer.savings.presentation.details.settings.composables.FundImage
import com.ralvivel.consumer.savings.presentation.details.settings.composables.SettingsImageBottomSheet
import com.ralvivel.consumer.savings.presentation.details.settings.composables.SettingsRecurringBottomSheet
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsField
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.CameraPermissionResultReceived
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.ChooseImagePressed
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.CreateIconPressed
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.DeleteGoalClicked
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.DeletePlan
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.DeleteRecurringDepositClicked
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.DismissGoalDialog
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.DismissNameDialog
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.EditGoalClicked
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.EditRecurringDepositClicked
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.FaceCameraResultReceived
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.HideDialogClosePlan
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.NameClicked
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.PeriodicConfigurationSet
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.RecurringDepositClicked
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.SetImage
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.ShowDialogClosePlan
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.TakePhotoPressed
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.TargetClicked
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction.UpdateName
import com.ralvivel.consumer.savings.presentation.details.settings.model.UiSettingsState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.PhotoPickerUtils
import kotlinx.serialization.json.Json
import timber.log.Timber
import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.generic.IconDialogFragment
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsEvent
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

class SavingsSettingsActivity : BaseActivity(true) {

    /**
     * The factory builds the view model with the activity's error handler; the view model injects
     * itself through the savings component.
     */
    private val viewModel: SavingsSettingsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, SavingsSettingsViewModel::class.java)
    }

    /**
     * The launchers are registered in field initializers because the Activity Result API only
     * allows registration before the activity is started. This launcher passes only the grant flag
     * to the view model, which decides what happens next.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onUser(CameraPermissionResultReceived(isGranted))
        }

    /**
     * After cropping succeeds, the bitmap is sent as `SetImage`. A successful result with no
     * bitmap is dropped without any message, and a failed crop is only logged, so the view model
     * never hears about either case.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.getBitmap(this)?.let { viewModel.onUser(SetImage(it)) }
        } else {
            Timber.e(result.error)
        }
    }

    /**
     * Only the camera's result code reaches the view model, and the returned intent's data is not
     * read here.
     */
    private val faceCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onUser(FaceCameraResultReceived(result.resultCode))
        }

    /**
     * A null Uri from the picker, such as when the user backs out, is ignored. A picked image
     * always goes through the square cropper before it reaches the view model.
     */
    private val photoPicker = PhotoPickerUtils(this) { imageUri ->
        imageUri?.let { cropSquareImage(cropImageLauncher, it) }
    }

    /**
     * The recurring-deposit setup screen returns its configuration as JSON under "SETUP", the same
     * key and serializer used when launching it from `NavigateToRecurringDeposit`. A missing extra
     * sends `PeriodicConfigurationSet(null)`, while malformed JSON makes `decodeFromString` throw.
     * A result other than `RESULT_OK` sends nothing.
     */
    private val savingsPeriodicSelectionResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onUser(
                    PeriodicConfigurationSet(
                        result.data?.getStringExtra("SETUP")?.let {
                            // The payload is decoded with the explicit `RecurringAmountData`
                            // serializer, which must match how the other screen wrote it.
                            Json.decodeFromString(
                                RecurringAmountData.serializer(),
                                it
                            )
                        }
                    )
                )
            }
        }

    /**
     * The goal screen answers only on `RESULT_OK`. The goal is read as a long and `-1` is used
     * when the extra is absent, so the view model can tell "no value" apart from a real amount.
     */
    private val savingsEditGoalResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // `goal` is null only when the result carries no intent at all, because the safe
                // call then skips `getLongExtra`.
                val goal = result.data?.getLongExtra("SAVING_GOAL", -1)
                // Worked cases: an extra of 5000 sends `DismissGoalDialog(true, false, 5000)`. A
                // missing extra gives -1, so the call is `(true, false, null)`. A missing intent
                // gives null, so the call is `(true, true, null)`.
                viewModel.onUser(DismissGoalDialog(true, goal == null, goal.takeUnless { it == -1L }))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the application is not an `App`. Injection runs before `setContent`,
        // so whatever it sets on this activity is ready when the screen first composes.
        DaggerSavingsComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContent {
            SatisTheme {
                SettingsScreen()
            }
        }
    }

    /**
     * Screen body: renders state from the view model and turns each one-shot event into a sheet,
     * dialog, picker or navigation call on this activity.
     */
    @Composable
    private fun SettingsScreen() {
        // The activity is kept in a local so the remembered lambdas below can use it as a stable
        // key and call its private members.
        val activity = this
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // `initialValue` selects the `material` overload of `rememberModalBottomSheetState`, while
        // the calls with a plain boolean further down resolve to the `material3` one. The two are
        // separate sheet-state types.
        val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        // `show()` and `hide()` on the sheet state are suspend functions, so event handling starts
        // them in this composition-bound scope.
        val scope = rememberCoroutineScope()
        // `rememberSaveable` keeps the error dialog open across recreation. Its text is read from
        // `uiState` when it is drawn, not when the event arrives.
        val errorDialogState = rememberSaveable { mutableStateOf(false) }
        // System back goes to the view model as `NavigateBackPressed` instead of finishing the
        // activity directly. The view model then answers with `NavigateBack` carrying the result
        // flags.
        val dismiss: () -> Unit = remember(activity) {
            { activity.viewModel.onUser(SettingsUserAction.NavigateBackPressed) }
        }
        BackHandler(onBack = dismiss)
        // Each event from `viewModel.events` is handled once by this `when`. The handler is
        // remembered on its keys, so recompositions reuse the same lambda.
        CollectEventsWithLifecycle(
            flow = viewModel.events,
            onEvent = remember(activity, scope, bottomSheetState, errorDialogState) {
                { event: SettingsEvent ->
                    when (event) {
                        is SettingsEvent.ShowBottomSheetRecurringDeposit -> scope.launch {
                            bottomSheetState.show()
                        }
                        SettingsEvent.HideBottomSheetRecurringDeposit -> scope.launch {
                            bottomSheetState.hide()
                        }
                        SettingsEvent.OpenPhotoGallery -> activity.photoPicker.launchPicker()
                        is SettingsEvent.OpenFrontFacingCamera -> activity.openFrontFacingCamera(event.imageUri)
                        is SettingsEvent.OpenImageCropper -> cropSquareImage(activity.cropImageLauncher, event.imageUri)
                        // The icon chooser's result is sent as `SetImage`, the same action the
                        // cropper uses, so both image sources converge in the view model.
                        SettingsEvent.OpenCreateIconDialog -> IconDialogFragment {
                            activity.viewModel.onUser(SettingsUserAction.SetImage(it))
                        }.show(activity.supportFragmentManager, "IconDialogFragment")
                        is SettingsEvent.NavigateBack -> activity.navigateBack(event.refreshDetails, event.planClosed)
                        is SettingsEvent.NavigateToRecurringDeposit -> activity.savingsPeriodicSelectionResultContract.launch(
                            activity.junction.invest.schedule.apply {
                                putExtra("SETUP", Json.encodeToString(event.config))
                                putExtra("SAVING_IS_INTEREST", event.isInterest)
                                putExtra("SAVING_PRODUCT_ID", event.id)
                            }
                        )
                        is SettingsEvent.NavigateToEditGoal -> activity.savingsEditGoalResultContract.launch(
                            activity.junction.savings.editGoal.apply {
                                // The cast picks the `Serializable` overload of `putExtra`, so a
                                // null current goal can be passed. The screen answers under the
                                // same key as a long, which `savingsEditGoalResultContract` reads.
                                putExtra("SAVING_GOAL", event.currentGoal as Serializable?)
                                putExtra("TOTAL_CURRENCY", event.currency)
                            }
                        )
                        is SettingsEvent.ShowDuplicateSavingDialog -> activity.showAlertDialog(
                            message = activity.getString(R.string.wall101_saving_duplicate_configuration_rule),
                            onPositiveButtonClick = { dialogInterface ->
                                activity.viewModel.onUser(
                                    SettingsUserAction.ForceCreation(
                                        true,
                                        event.type,
                                    )
                                )
                                dialogInterface.dismiss()
                            },
                            onNegativeButtonClick = { it.dismiss() }
                        )
                        is SettingsEvent.ShowErrorDialog -> errorDialogState.value = true
                        is SettingsEvent.NavigateToFaqSavings -> activity.startActivity(
                            activity.junction.faqRouter.detail.apply {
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

        // The method reference is remembered per view model so the lambda passed down stays equal
        // between recompositions.
        NewSettingsContent(
            uiState = uiState,
            onUser = remember(viewModel) { viewModel::onUser }
        )

        // The dialog lives outside `NewSettingsContent` because it depends on the activity-level
        // saveable flag.
        if (errorDialogState.value) {
            val errorDialogTitle = uiState.errorDialogTitle
            val errorDialogDescription = uiState.errorDialogDescription
            val ok = stringResource(id = android.R.string.ok)
            val cancel = stringResource(id = android.R.string.cancel)
            SatisDialog(
                title = errorDialogTitle,
                description = errorDialogDescription,
                confirmationText = ok,
                dismissText = cancel,
                onConfirmation = remember(errorDialogState) { { errorDialogState.value = false } },
                onDismiss = remember(errorDialogState) { { errorDialogState.value = false } }
            )
        }
    }

    @Composable
    private fun NewSettingsContent(uiState: UiSettingsState, onUser: (SettingsUserAction) -> Unit) {
        // The scaffold applies only the status-bar insets. The scrolling column adds
        // navigation-bar padding itself, so its content scrolls clear of the bottom bar.
        Scaffold(
            topBar = { NewSettingsContentTopBar(onUser) },
            containerColor = colorResource(id = R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // `weight(1f)` gives the scrolling column all the height left in the outer column,
                // so `verticalScroll` gets a bounded height.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SettingsHeader(uiState, onUser)
                    Spacer(modifier = Modifier.height(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_6)))
                    SettingsSavingsMethods(uiState, onUser)
                    // The close-plan card and its dialog are composed only for saving plans, so
                    // other products never see that flow.
                    if (uiState.isSavingPlan) {
                        Spacer(modifier = Modifier.height(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_3)))
                        ClosePlanCard(uiState = uiState, onUser = onUser)
                    }
                }
            }
        }
    }

    @Composable
    private fun SettingsHeader(
        state: UiSettingsState,
        onUser: (SettingsUserAction) -> Unit,
    ) {

        // The sheet-visible flags are saveable so an open sheet survives recreation. Each sheet
        // state is created with `true`, which skips the half-expanded position.
        var showImageBottomSheet by rememberSaveable { mutableStateOf(false) }
        val modalBottomSheetImageState = rememberModalBottomSheetState(true)
        var showGoalBottomSheet by rememberSaveable { mutableStateOf(false) }
        val modalBottomSheetGoalState = rememberModalBottomSheetState(true)
        // Each sheet action first clears its flag and then sends the action. The sheet leaves
        // composition, and the view model answers with the matching event.
        if (showImageBottomSheet) {
            SettingsImageBottomSheet(
                sheetState = modalBottomSheetImageState,
                onTakePhotoClick = {
                    showImageBottomSheet = false
                    onUser(TakePhotoPressed)
                },
                onChoosePhotoClick = {
                    showImageBottomSheet = false
                    onUser(ChooseImagePressed)
                },
                onCreateIcon = {
                    showImageBottomSheet = false
                    onUser(CreateIconPressed)
                },
                onCancelClick = { showImageBottomSheet = false },
                onDismissRequest = { showImageBottomSheet = false }
            )
        }

        if (showGoalBottomSheet) {
            // The sheet title joins the edit-target label and the formatted goal with a space.
            SettingsRecurringBottomSheet(
                sheetState = modalBottomSheetGoalState,
                text = "${stringResource(id = R.string.saving_plan_setting_edit_target)} ${state.formattedGoal}",
                onEditClick = {
                    showGoalBottomSheet = false
                    onUser(EditGoalClicked)
                },
                onDeleteClick = {
                    showGoalBottomSheet = false
                    onUser(DeleteGoalClicked)
                },
                onCancelClick = {
                    showGoalBottomSheet = false
                },
                onDismissRequest = {
                    showGoalBottomSheet = false
                }
            )
        }

        // `LaunchedEffect(Unit)` runs once each time `showNameDialog` turns true, not on every
        // recomposition, so only one fragment is shown per request. The view model has to clear
        // the flag, via `DismissNameDialog`, before another request can trigger it again.
        if (state.showNameDialog) {
            LaunchedEffect(Unit) {
                // The fragment receives the view model directly, and all of its outcomes are
                // reported there rather than back to this composable.
                NameDialogFragment(
                    viewModel,
                    state.name
                ).show(supportFragmentManager, "Name")
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The image shows a spinner while the IMAGE field is loading. Tapping it, through the
            // trailing lambda, only opens the local sheet and sends nothing to the view model yet.
            FundImage(
                state.imageUrl,
                Modifier.padding(top = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_1)),
                state.fields[SettingsField.IMAGE]?.isLoading == true,
                state.isRegularPlan
            ) {
                showImageBottomSheet = true
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_2)))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.name,
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleMd.copy(color = colorResource(R.color.text_color_title))
        )
        Spacer(modifier = Modifier.height(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_4)))
        // The name row and its divider appear only for saving plans. Every product shows the name
        // title above.
        if (state.isSavingPlan) {
            SettingsItem(
                title = stringResource(R.string.investment_details_settings_name_options),
                subtitle = state.name,
                loading = state.fields[SettingsField.NAME]?.isLoading == true,
                onClick = {
                    onUser(NameClicked)
                },
                leading = {
                    Icon(Icons.Filled.Edit, contentDescription = null)
                },
                trailing = {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            )
            SatisDivider(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_4),
                    vertical = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_1)
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_3)))
        }

        SettingsItem(
            title = stringResource(id = R.string.saving_plan_setting_edit_target),
            subtitle = state.formattedGoal,
            loading = state.fields[SettingsField.TARGET_AMOUNT]?.isLoading == true,
            onClick = {
                if (state.goal > 0L) {
                    showGoalBottomSheet = true
                } else {
                    onUser(TargetClicked)
                }
            },
            leading = {
                Icon(Icons.Filled.Star, contentDescription = null)
            },
            trailing = {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        )
        SatisDivider(
            modifier = Modifier.padding(
                horizontal = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_4),
                vertical = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_1)
            )
        )
    }

    @Composable
    private fun SettingsSavingsMethods(
        state: UiSettingsState,
        onUser: (SettingsUserAction) -> Unit
    ) {
        var showChangeBottomSheet by rememberSaveable { mutableStateOf(false) }
        val modalBottomSheetChangeState = rememberModalBottomSheetState(true)
        if (showChangeBottomSheet) {
            SettingsRecurringBottomSheet(
                sheetState = modalBottomSheetChangeState,
                text = stringResource(id = R.string.investment_details_settings_recurring_transfer_title) + " " + state.recurringAmount?.formattedDescription(),
                onEditClick = {
                    showChangeBottomSheet = false
                    onUser(EditRecurringDepositClicked)
                },
                onDeleteClick = {
                    showChangeBottomSheet = false
                    onUser(DeleteRecurringDepositClicked)
                },
                onCancelClick = {
                    showChangeBottomSheet = false
                },
                onDismissRequest = {
                    showChangeBottomSheet = false
                }
            )
        }

        // The description text is followed by the recurring amount in the secondary action colour.
        // `ds` is only shown when the recurring deposit is active.
        val ds = buildAnnotatedString {
            append(stringResource(id = R.string.invest_details_settings_periodic_description))
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = colorResource(
                        id = R.color.txt_action_secondary
                    )
                )
            ) {
                append(state.recurringAmount?.formattedDescription())
            }
        }

        // The section title reads as savings methods for saving plans and as investment methods
        // otherwise.
        Text(
            text = stringResource(
                id = if (state.isSavingPlan) R.string.investment_details_settings_savings_methods else R.string.settings_investment_methods
            ),
            modifier = Modifier.padding(
                horizontal = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_4)
            ),
            style = SatisTheme.typography.mosaicoTitleXs.copy(color = colorResource(R.color.text_color_title))
        )
        Spacer(modifier = Modifier.height(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_6)))
        // The RECURRING_DEPOSIT field decides both the subtitle and the click path. A null field
        // counts as inactive.
        val recurringDeposit = state.fields[SettingsField.RECURRING_DEPOSIT]
        // Exactly one of the two subtitles carries text: the plain description while inactive, and
        // the styled description with the amount while active.
        SettingsItem(
            title = stringResource(id = R.string.saving_scheduled_plan_name),
            subtitle = if (recurringDeposit?.active == true) {
                ""
            } else {
                stringResource(id = R.string.invest_details_settings_periodic_description)
            },
            annotatedSubtitle = if (recurringDeposit?.active == true) {
                ds
            } else {
                AnnotatedString("")
            },
            loading = recurringDeposit?.isLoading == true,
            onClick = {
                if (recurringDeposit?.active == true) {
                    showChangeBottomSheet = true
                } else {
                    viewModel.onUser(RecurringDepositClicked)
                }
            },
            leading = {
                Icon(Icons.Filled.DateRange, contentDescription = null)
            },
            trailing = {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        )
        SatisDivider(
            modifier = Modifier.padding(
                horizontal = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_4),
                vertical = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_1)
            )
        )
        // This row has no click handler. Changes come only from the toggle in the accessory slot,
        // which receives `onUser`.
        SettingsItem(
            title = state.spareChangeTitle,
            subtitle = state.spareChangeDescription,
            loading = state.fields[SettingsField.SPARE_CHANGE]?.isLoading == true,
            leading = {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            },
            accessory = {
                SpareChangeSettingsToggle(uiState = state, changeListener = onUser)
            }
        )
    }

    @Composable
    private fun ClosePlanCard(
        uiState: UiSettingsState,
        onUser: (SettingsUserAction) -> Unit
    ) {
        // Tapping the card only asks the view model to show the confirmation. The dialog below
        // appears when `showDialogClosePlan` comes back true.
        SatisCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_4)),
            containerColor = colorResource(id = R.color.surface_color_base),
            onClick = {
                viewModel.onUser(ShowDialogClosePlan)
            }
        ) {
            // the card's label, which stood in the file's left-out ComposableSingletons
            Text(
                text = stringResource(id = R.string.invest_close_plan_title),
                modifier = Modifier.padding(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_4)),
            )
        }
        // The bank-order disclaimer is shown only for plans that are not regular.
        if (!uiState.isRegularPlan) {
            Spacer(modifier = Modifier.height(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_3)))
            Text(
                text = stringResource(id = R.string.invest_bank_order_disclaimer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_6)),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelSmall
            )
        }

        val deletePlan = uiState.fields[SettingsField.DELETE_PLAN]
        // The loading indicator sits below the card while the DELETE_PLAN field is loading.
        if (deletePlan?.isLoading == true) {
            LoadingBox(modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_3)))
        }

        // Regular plans get the generic "are you sure" text and the others get the money-box
        // closing text. Yes sends `DeletePlan`, and No or outside dismissal sends
        // `HideDialogClosePlan`.
        if (uiState.showDialogClosePlan) {
            SatisDialog(
                title = stringResource(id = if(uiState.isRegularPlan) R.string.generic_are_you_sure else R.string.invest_close_money_box_title),
                description = stringResource(id = if(uiState.isRegularPlan) R.string.investment_details_delete_saving_content else R.string.invest_close_money_box_description),
                confirmationText = stringResource(id = R.string.generic_yes),
                dismissText = stringResource(id = R.string.generic_no),
                onDismiss = {
                    viewModel.onUser(HideDialogClosePlan)
                },
                onConfirmation = { onUser(DeletePlan) }
            )
        }
    }

    /**
     * The result is always `RESULT_OK`. The caller learns what happened from the two boolean
     * extras, which are false by default.
     */
    private fun navigateBack(refreshDetails: Boolean = false, planClosed: Boolean = false) {
        val intent = Intent()
        intent.putExtra("REFRESH_DETAILS", refreshDetails)
        intent.putExtra("CLOSE_PLAN", planClosed)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    /**
     * When permission is missing, only the request is made. The grant result goes to the view
     * model, so any later camera launch has to come from a new `OpenFrontFacingCamera` event.
     */
    private fun openFrontFacingCamera(imageUri: Uri?) {
        if (hasCameraPermission) {
            // No camera is launched when `frontFacingCameraIntent` returns null.
            frontFacingCameraIntent(imageUri)?.let { faceCameraLauncher.launch(it) }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The preview uses a fixed saving-plan state and a no-op `onUser`.
     */
    @Preview(showSystemUi = true)
    @Composable
    fun SettingsContentPreview() {
        SatisTheme {
            NewSettingsContent(
                uiState = UiSettingsState(
                    name = "Salvadanio di Test",
                    placeholderImage = R.drawable.ic_placeholder_savings,
                    imageUrl = "",
                    isSavingPlan = true,
                    goal = 100000L,
                    currency = "EUR"
                )
            ) {}
        }
    }

    /**
     * All outcomes go to the view model. OK sends UpdateName, Cancel sends DismissNameDialog, and
     * every dismissal also sends DismissNameDialog from onDismiss. So OK is followed by a dismiss,
     * and Cancel produces DismissNameDialog twice. Handling it must tolerate repeats. A copy the
     * system recreates has no view model, so it closes.
     */
    class NameDialogFragment(val viewModel: SavingsSettingsViewModel? = null, private val currentName: String = "") :
        AppCompatDialogFragment() {

        /**
         * This field holds the text being edited. It is filled from `currentName` when the dialog
         * is built and then replaced on every text change.
         */
        private var myName = ""

        /**
         * After the dialog closes, `DismissNameDialog` is sent here, so the view model hears about
         * every way the dialog can close.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            viewModel?.onUser(DismissNameDialog)
        }

        /**
         * `dismiss()` for a restored instance is called before the dialog is built, and building
         * still finishes because a `Dialog` must be returned.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            if (savedInstanceState != null) dismiss()
            val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.saving_plan_setting_edit_name_title)
            val binding = FragmentSavingEditNameBinding.inflate(LayoutInflater.from(context))
            myName = currentName
            // The initial text is set before the watcher is attached, so only the user's edits
            // pass through `onTextChanged`.
            binding.tietName.setText(myName)
            binding.tietName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change stores the whole current text, so `myName` always equals the
                    // field content.
                    myName = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // This puts the cursor at the end of the prefilled name.
            binding.tietName.text?.length?.let { binding.tietName.setSelection(it) }
            val alertDialog = alertDialogBuilder
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
                    viewModel?.onUser(UpdateName(myName.trim().ifEmpty {
                        getString(R.string.saving_plan_item_name_default)
                    }))
                }
                .setNegativeButton(android.R.string.cancel) { _: DialogInterface?, _: Int ->
                    viewModel?.onUser(DismissNameDialog)
                }
                .create()
            // `SOFT_INPUT_STATE_VISIBLE` asks for the keyboard to open with the dialog so the name
            // can be typed at once.
            alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            return alertDialog
        }
    }
}
