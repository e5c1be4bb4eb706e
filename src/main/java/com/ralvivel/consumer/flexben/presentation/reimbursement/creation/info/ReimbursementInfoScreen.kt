/*
 * Builds the information step of a reimbursement creation flow in Compose. ReimbursementInfoScreen
 * gets a ReimbursementInfoViewModel, collects its state and the state of the shared creation view
 * model, and sends one Init action. It then turns one-shot view model events into local flags that
 * open two bottom sheets or a date picker, or into navigation calls. ReimbursementInfoContent
 * renders the form from state and forwards most taps and edits as ReimbursementInfoAction values
 * through onUser, so taps reach the UI only as action, then event, then flag or navigation.
 * Editing is blocked while the screen is loading or while the shared state reports a delete in
 * progress.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.icon.LargeInfoCircleIcon
import com.ralvivel.consumer.composables.picker.ModalDatePicker
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.payment.PaymentMaxAmountBottomSheet
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentState
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.components.ReimbursementBeneficiariesBottomSheet
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.components.ReimbursementInfoPaymentDateBottomSheet
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.ui.FlexbenDefaults
import com.ralvivel.shared.payment.ui.composables.chips.MaxAmountPaymentChip
import java.time.Instant
import java.time.LocalDateTime
import java.util.Date

/**
 * Wires the view model, the shared creation view model, navigation and the junction routers to the
 * stateless ReimbursementInfoContent, and owns the flags for the dialogs that events open.
 */
@Composable
fun ReimbursementInfoScreen(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
    onAddBeneficiary: () -> Unit,
    sharedViewModel: ReimbursementCreationContentViewModel
) {
    // A new factory is built on each recomposition, but viewModel() only uses it when this owner
    // has no ReimbursementInfoViewModel stored yet, so the same instance is kept across
    // recompositions.
    val factory = DefaultViewModelFactory(
        onArchError,
        ReimbursementInfoViewModel::class.java,
    )

    val viewModel = viewModel<ReimbursementInfoViewModel>(factory = factory)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value, so both states stay current without leaking collection in the
    // background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val sharedState by sharedViewModel.uiState.collectAsStateWithLifecycle()

    // These flags use remember, not rememberSaveable, so an open beneficiary sheet, date picker or
    // date info sheet closes after a configuration change, unlike the saveable max-amount flag in
    // ReimbursementInfoContent.
    var openBottomSheet by remember { mutableStateOf(false) }
    var openPicker by remember { mutableStateOf(false) }
    var openInfoDate by remember { mutableStateOf(false) }
    // Each sheet keeps its own state object so the beneficiary sheet and the date info sheet
    // animate independently; skipPartiallyExpanded makes them open straight to full height.
    val beneficiarySheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val infoDateSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    // Remembered without keys so the picker keeps one SelectableDates object, while Instant.now()
    // is read on every check, so the limit moves with the clock.
    val selectableDates = remember {
        object : SelectableDates {
            /**
             * Only days whose UTC millisecond value is at or before now can be picked; tomorrow's
             * midnight value is larger than now and is rejected, while today's midnight value is
             * smaller and stays selectable.
             */
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val selected = utcTimeMillis
                val maxTimestamp = Instant.now().toEpochMilli()
                return selected <= maxTimestamp
            }
            override fun isSelectableYear(year: Int): Boolean {
                // Years after the current local year are hidden from the year list, matching the
                // no-future-dates rule above.
                return year <= LocalDateTime.now().year
            }
        }
    }

    // The Unit key runs this once per entry into composition, so Init carries the shared fringe
    // flag and category type as they are at that moment; later shared changes are not re-sent
    // here.
    LaunchedEffect(Unit) {
        viewModel.onUser(
            ReimbursementInfoAction.Init(
                hasFringe = sharedState.hasFringeOnly,
                categoryTypeId = sharedState.categoryTypeId
            )
        )
    }

    // Each event either flips a local flag, which the if blocks below turn into a sheet or picker,
    // or leaves the screen; flags are only cleared by the dialogs' own callbacks.
    viewModel.events.CollectEventsWithLifecycle {
        when (it) {
            ReimbursementInfoEvent.ShowBottomSheetBeneficiaries -> {
                openBottomSheet = true
            }
            ReimbursementInfoEvent.ShowPickerData -> {
                openPicker = true
            }
            ReimbursementInfoEvent.ShowBottomSheetInfoDate -> { openInfoDate = true }
            is ReimbursementInfoEvent.NavigateToFaq -> {
                // The FAQ detail intent comes from the junction's router and gets the article id
                // under the "UID" extra before the activity starts.
                val intent = junction.faqRouter.detail
                intent.putExtra("UID", it.articleId)
                context.startActivity(intent)
            }
            is ReimbursementInfoEvent.NavigateToSelfDeclaration -> {
                // A null documentId skips navigation with no other feedback; the same holds for
                // CreateReimbursementSuccess below.
                it.documentId?.let { documentId ->
                    navController.navigate(FlexbenDestination.SelfDeclaration(documentId = documentId, type = it.type))
                }
            }
            ReimbursementInfoEvent.NavigateToReview -> { navController.navigate(FlexbenDestination.ReimbursementReview) }
            // The sheet is closed before the caller's add-beneficiary callback runs, so the sheet
            // is not left open behind whatever that callback shows.
            ReimbursementInfoEvent.NavigateToBeneficiaries -> {
                openBottomSheet = false
                onAddBeneficiary()
            }
            is ReimbursementInfoEvent.CreateReimbursementSuccess -> {
                it.documentId?.let { documentId ->
                    navController.navigate(FlexbenDestination.ReimbursementUpload(documentId = documentId, type = it.type))
                }
            }
        }
    }

    // Both buttons of the info sheet only close it; it sends no action.
    if (openInfoDate) {
        ReimbursementInfoPaymentDateBottomSheet(
            sheetState = infoDateSheetState,
            onDismissRequest = { openInfoDate = false },
            onConfirmClick = { openInfoDate = false }
        )
    }

    // On confirm the sheet closes first, then the action carries the current uiState, the chosen
    // beneficiary and whether the index was -1.
    if (openBottomSheet) {
        ReimbursementBeneficiariesBottomSheet(
            isLoading = uiState.isLoading,
            beneficiaries = uiState.beneficiaries,
            sheetState = beneficiarySheetState,
            personalName = uiState.personalName,
            personalSurname = uiState.personalSurname,
            onConfirmClick = { index, beneficiary ->
                openBottomSheet = false
                viewModel.onUser(ReimbursementInfoAction.BeneficiarySelected(uiState, beneficiary, index == -1))
            },
            onAddBeneficiaryClick = {
                viewModel.onUser(ReimbursementInfoAction.AddBeneficiary)
            },
            onDismissRequest = { openBottomSheet = false },
        )
    }

    // The picker starts on the stored payment date, or on none when paymentDate is null, and
    // offers only the years in the shared reimbursement year range.
    if (openPicker) {
        // A null selection is turned into Date(0L) rather than skipped, so every confirm sends a
        // PaymentDate action before the picker closes.
        ModalDatePicker(
            onDateSelected = { result ->
                viewModel.onUser(ReimbursementInfoAction.PaymentDate(Date(result ?: 0L)))
                openPicker = false
            },
            onDismiss = { openPicker = false },
            initialSelectedDateMillis = uiState.paymentDate?.toInstant()?.toEpochMilli(),
            dates = selectableDates,
            range = FlexbenDefaults.reimbursementCreationDatePickerYearRange
        )
    }

    // The content gets the method reference to onUser, so every forwarded action goes to the same
    // view model instance.
    ReimbursementInfoContent(
        uiState = uiState,
        onUser = viewModel::onUser,
        sharedState = sharedState
    )
}

/**
 * Draws the form from the two states and holds only the max-amount sheet flag and focus handling
 * locally; with no view model it can be previewed.
 */
@Composable
fun ReimbursementInfoContent(
    uiState: ReimbursementInfoState,
    onUser: (ReimbursementInfoAction) -> Unit,
    sharedState: ReimbursementCreationContentState,
) {
    val focusManager = LocalFocusManager.current
    // This flag is saveable, so the max-amount sheet reopens after a configuration change, unlike
    // the dialogs in ReimbursementInfoScreen.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    val ibanSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Editing needs both conditions: with isLoading false but isDeleteInProgress true, the value
    // is false, and every clickable area and the amount field are turned off.
    val isEditingEnabled = !uiState.isLoading && !sharedState.isDeleteInProgress

    // The sheet needs credit; if credit is null the flag can be true while nothing is shown.
    if (openBottomSheet && uiState.credit != null) {
        PaymentMaxAmountBottomSheet(
            sheetState = ibanSheetState,
            credit = uiState.credit,
            onDismissRequest = { openBottomSheet = false }
        )
    }

    // imePadding lifts the whole column above the keyboard, so the Next button stays visible while
    // the amount is typed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
    ) {
        // weight(1f) gives the scrolling part all height left after the button and the policy
        // text, pinning those to the bottom.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

            Text(
                text = stringResource(R.string.flexben_add_reimb_info),
                style = SatisTheme.typography.headlineSmall,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The whole HTML description is one tap target that sends FaqClicked; no separate link
            // span is handled.
            Text(
                modifier = if (isEditingEnabled) {
                    Modifier.clickableWithoutRipple {
                        onUser(ReimbursementInfoAction.FaqClicked)
                    }
                } else {
                    Modifier
                },
                text = AnnotatedString.fromHtml(stringResource(R.string.flexben_add_reimb_description)),
                style = SatisTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The text field inside is disabled and ignores value changes, so it only shows the
            // beneficiary name while this box handles the tap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_generic_beneficiary")
                    .then(
                        if (isEditingEnabled) {
                            Modifier.clickableWithoutRipple {
                                onUser(ReimbursementInfoAction.OpenBottomSheet)
                            }
                        } else {
                            Modifier
                        }
                    )
            ){
                StandardTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = uiState.beneficiaryNameToDisplay,
                    label = stringResource(R.string.flexben_generic_beneficiary),
                    onValueChange = { },
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    },
                    enabled = false
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Works like the beneficiary box, but a tap asks the view model to open the date
            // picker.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_payment_date")
                    .then(
                        if (isEditingEnabled) {
                            Modifier.clickableWithoutRipple {
                                onUser(ReimbursementInfoAction.OpenPickerData)
                            }
                        } else {
                            Modifier
                        }
                    )
            ){
                // An unset payment date shows an empty field rather than a placeholder date.
                StandardTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = uiState.paymentDate?.format("dd/MM/yyyy").orEmpty(),
                    label = stringResource(R.string.flexben_payment_date),
                    onValueChange = { },
                    trailingIcon = {
                        LargeInfoCircleIcon(
                            colorResource(R.color.icn_over_background),
                            if (isEditingEnabled) {
                                // The info icon has its own ripple click, sending
                                // OpenBottomSheetInfoDate instead of the box's picker action.
                                Modifier.clickableWithRipple {
                                    onUser(ReimbursementInfoAction.OpenBottomSheetInfoDate)
                                }
                            } else {
                                Modifier
                            }
                        )
                    },
                    enabled = false
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Each focus gain or loss is sent to the view model, and clearing focus in onDone
            // below also sends a focus-lost action.
            DecimalTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_amount_refund")
                    .onFocusChanged { focus -> onUser(ReimbursementInfoAction.AmountFocusChanged(focus)) },
                value = uiState.amount,
                onValueChange = {onUser(ReimbursementInfoAction.AmountChanged(it))},
                singleLine = true,
                enabled = isEditingEnabled,
                label = stringResource(R.string.flexben_amount_refund),
                trailingIcon = {
                    MaxAmountPaymentChip(
                        uiState.maxAmount.toStringWithDecimals(),
                        Modifier.padding(
                            vertical = dimensionResource(R.dimen.spacing_1_5),
                            horizontal = dimensionResource(R.dimen.spacing_1_5)
                        ),
                        !uiState.isLoading && uiState.hasFringeOnly,
                        uiState.isMaxAmountReached,
                        true,
                        uiState.hasFringeOnly
                    ) {
                        // The chip's click opens the max-amount sheet locally without going
                        // through the view model.
                        openBottomSheet = true
                    }
                },
                onDone = {
                    focusManager.clearFocus()
                }
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Text(
                modifier = Modifier.maestroTag("flexben_amount_refund_desc"),
                text = stringResource(R.string.flexben_amount_refund_desc),
                style = SatisTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The button needs both the view model's own enable rule and isEditingEnabled, and shows
        // loading while either the screen loads or a delete runs.
        StandardPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_next"),
            text = stringResource(R.string.generic_next),
            enabled = uiState.isButtonEnabled && isEditingEnabled,
            loading = uiState.isLoading || sharedState.isDeleteInProgress,
        ) {
            // The category type and fringe flag are read from the shared state at press time, not
            // from the values sent with Init.
            onUser(
                ReimbursementInfoAction.ButtonPressed(
                    categoryTypeId = sharedState.categoryTypeId,
                    hasFringeOnly = sharedState.hasFringeOnly
                )
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

        Text(
            text = stringResource(R.string.flexben_family_data_policy),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelLarge,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
}

/**
 * Renders the content with default states and a no-op onUser, so taps do nothing in the preview.
 */
@Preview
@Composable
fun ReimbursementInfoContentPreview() {
    SatisTheme {
        ReimbursementInfoContent(
            uiState = ReimbursementInfoState(),
            onUser = {},
            sharedState = ReimbursementCreationContentState()
        )
    }
}
