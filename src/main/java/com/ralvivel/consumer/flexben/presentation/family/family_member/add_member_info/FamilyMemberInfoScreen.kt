/*
 * Renders a form where the user enters a family member's personal details, and connects it to a
 * FamilyMemberInfoViewModel. FamilyMemberInfoScreen is the stateful part. It builds the view
 * model, collects its state and reacts to one-shot events by showing or hiding a date picker and a
 * bottom sheet, or by navigating onward. FamilyMemberScreenContent is stateless: it draws every
 * field from FamilyMemberInfoState and turns each edit or tap into a FamilyMemberInfoAction passed
 * to onUser. Data therefore loops from field to action to view model, and back as new state or
 * events. Back presses and the beneficiary handoff go through the parent
 * FlexbenFamilyProfileContentViewModel.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.picker.ModalDatePicker
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileAction
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileContentViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoAction
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoEvent
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoState
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.TypeBottomSheet
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.ui.FlexbenDefaults
import java.time.Instant
import java.time.LocalDateTime
import java.util.Date

/**
 * Keeps two local flags, showPickerModal and showBottomSheet, which change only through view model
 * events or picker callbacks. The opt-in covers the experimental Material3 sheet-state and
 * SelectableDates APIs used here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FamilyMemberInfoScreen(
    flexbenFamilyProfileContentViewModel: FlexbenFamilyProfileContentViewModel,
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit
) {

    // The factory carries onArchError into the view model it creates. viewModel() returns the
    // instance already held by the current ViewModelStoreOwner when there is one, so the factory
    // only matters on first creation.
    val factory = DefaultViewModelFactory(onArchError, FamilyMemberInfoViewModel::class.java)

    val viewModel =
        viewModel<FamilyMemberInfoViewModel>(
            factory = factory
        )

    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition of everything that reads uiState.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // These flags use remember rather than rememberSaveable, so they return to false when the
    // activity is recreated.
    var showPickerModal by remember {
        mutableStateOf(false)
    }
    var showBottomSheet by remember {
        mutableStateOf(false)
    }
    // Despite its name, this holds the FocusManager. It is used to clear focus when a sheet choice
    // is confirmed.
    val keyboardController = LocalFocusManager.current
    // skipPartiallyExpanded = true makes the sheet open straight to its fully expanded state, with
    // no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // While this screen is in composition, system back does not pop navController. It is forwarded
    // to the parent view model, which decides what back means for the whole family flow.
    BackHandler {
        flexbenFamilyProfileContentViewModel.onUser(FlexbenFamilyProfileAction.BackPressed)
    }
    // Created once per composition and handed to the picker so that no future date can be chosen.
    // Instant.now() is read on every call, so the limit follows the clock. The picker checks each
    // day by its UTC-midnight millis: today's midnight is at or before now, so today is allowed,
    // while tomorrow's midnight is after now and is disabled.
    val dates = remember {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) =
                utcTimeMillis <= Instant.now().toEpochMilli()

            /**
             * Years after the current one are disabled. The year comes from the local time zone,
             * while the day check above compares UTC instants.
             */
            override fun isSelectableYear(year: Int) =
                year <= LocalDateTime.now().year
        }
    }
    // Each event is handled once. Sheet and picker visibility are driven by the view model through
    // these events, not by the fields directly.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is FamilyMemberInfoEvent.ShowBottomSheet -> {
                showBottomSheet = true
            }

            FamilyMemberInfoEvent.DismissBottomSheet -> {
                showBottomSheet = false
            }

            is FamilyMemberInfoEvent.NavigateToReviewMemberInfo -> {
                // The review destination gets the beneficiary JSON straight in its route, with
                // false as its second argument.
                navController.navigate(
                    FlexbenDestination.ReviewFamily(
                        event.beneficiaryJson,
                        false
                    )
                )
            }

            is FamilyMemberInfoEvent.NavigateToUploadCertificate -> {
                // The beneficiary is stored in the parent view model before navigating, because
                // UploadCertificate() is built with no arguments. Reversing the two calls would
                // let the upload screen open before the data is set.
                flexbenFamilyProfileContentViewModel.onUser(FlexbenFamilyProfileAction.InitBeneficiary(event.beneficiaryJson))
                navController.navigate(
                    FlexbenDestination.UploadCertificate()
                )
            }

            FamilyMemberInfoEvent.ShowPickerData -> {
                showPickerModal = true
            }
        }
    }
    // The picker is shown only while the flag is true. Both choosing a date and dismissing reset
    // the flag, so the picker never stays on screen after either.
    if (showPickerModal) {
        ModalDatePicker(
            initialSelectedDateMillis = uiState.initialSelectedDateMillis,
            onDateSelected = { newDate ->
                viewModel.onUser(
                    FamilyMemberInfoAction.BirthDateChanged(
                        Date(
                            newDate ?: 0L
                        )
                    )
                )
                showPickerModal = false
            },
            range = FlexbenDefaults.birthDayYearRange,
            onDismiss = {
                showPickerModal = false
            },
            dates = dates
        )
    }
    // showBottomSheet turns true only on ShowBottomSheet and false only on DismissBottomSheet.
    // Confirm and dismiss here send CloseBottomSheet and leave closing to the view model's reply
    // event.
    if (showBottomSheet) {
        FamilyBottomSheet(
            sheetState = sheetState,
            title = uiState.titleBottomSheet,
            options = uiState.options,
            selectedValue = uiState.selectedOption,
            onConfirmSelection = { value, position ->
                keyboardController.clearFocus()
                when (uiState.typeBottomSheet) {
                    // The same (value, position) pair becomes a different action depending on
                    // which field opened the sheet. For example, tapping the gender box sends
                    // OpenBottomSheet(Gender), so the confirmed option comes back as
                    // GenderChanged.
                    TypeBottomSheet.RelationShipType ->
                        FamilyMemberInfoAction.MemberRelationshipTypeChanged(
                            value,
                            position
                        )

                    TypeBottomSheet.RelationShipStatus ->
                        FamilyMemberInfoAction.MemberRelationshipStatusChanged(
                            value,
                            position
                        )

                    TypeBottomSheet.Gender ->
                        FamilyMemberInfoAction.GenderChanged(
                            value,
                            position
                        )

                    else -> null
                }?.also {
                    // The change action is sent before CloseBottomSheet. Both are sent only when
                    // the when block produced an action. For any other sheet type it yields null,
                    // neither call runs, and the sheet stays open.
                    viewModel.onUser(it)
                    viewModel.onUser(FamilyMemberInfoAction.CloseBottomSheet)
                }
            },
            onDismissRequest = {
                viewModel.onUser(FamilyMemberInfoAction.CloseBottomSheet)
            }
        )
    }
    // The form is always composed. The picker and sheet above are drawn over it rather than
    // replacing it.
    FamilyMemberScreenContent(
        uiState = uiState,
        onUser = viewModel::onUser
    )
}

/**
 * Has no state of its own: every value comes from uiState and every interaction goes out through
 * onUser. This is why the preview below can render it with a default state and a no-op callback.
 */
@Composable
fun FamilyMemberScreenContent(
    uiState: FamilyMemberInfoState,
    onUser: (FamilyMemberInfoAction) -> Unit
) {
    val keyboardController = LocalFocusManager.current
    // imePadding and navigationBarsPadding keep the confirm button and policy text above the
    // keyboard and the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
    ) {
        // weight(1f) gives the scrolling form all the height left over after the button and policy
        // text. Those stay pinned at the bottom while only the fields scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
            Text(
                modifier = Modifier.maestroTag("flexben_family_creation_title"),
                text = stringResource(R.string.flexben_family_creation_title),
                style = SatisTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                modifier = Modifier.maestroTag("flexben_family_creation_message"),
                text = stringResource(R.string.flexben_family_creation_message),
                style = SatisTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
            // ImeAction.Next together with onNext moves focus forward from the name field,
            // normally to the surname field below it.
            StandardTextField(
                value = uiState.name,
                onValueChange = {
                    val action = FamilyMemberInfoAction.NameChanged(it)
                    onUser(action)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_item_name"),
                label = stringResource(R.string.generic_item_name),
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        keyboardController.moveFocus(FocusDirection.Next)
                    }
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            StandardTextField(
                value = uiState.surname,
                onValueChange = {
                    val action = FamilyMemberInfoAction.SurnameChanged(it)
                    onUser(action)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("signup_namephoto_surname_hint"),
                label = stringResource(R.string.signup_namephoto_surname_hint),
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController.clearFocus() }
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

            // Read-only field: gaining focus opens the date picker instead of the keyboard
            StandardTextField(
                value = uiState.birthDate?.format("dd/MM/yyyy") ?: "",
                onValueChange = {},
                modifier = Modifier
                    .focusable(false)
                    .fillMaxWidth()
                    .maestroTag("signup_birth_date_hint")
                    .onFocusChanged {
                        // Focusing the date field sends OpenPickerData, and focus is cleared at
                        // once. Without clearing, the field would stay focused and a second tap
                        // would not fire a new focus change, so the picker could not be reopened.
                        if (it.isFocused) {
                            onUser(FamilyMemberInfoAction.OpenPickerData)
                            keyboardController.clearFocus()
                        }
                    },
                label = stringResource(R.string.signup_birth_date_hint),
                readOnly = true
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            StandardTextField(
                value = uiState.birthPlace,
                onValueChange = {
                    val action = FamilyMemberInfoAction.BirthPlaceChanged(
                        it,
                    )
                    onUser(action)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_birth_place"),
                label = stringResource(R.string.flexben_birth_place),
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController.clearFocus() }
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            // The field is disabled so that taps reach the surrounding Box and open the bottom sheet
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple {
                        // The disabled gender field cannot take the tap, so the Box sends
                        // OpenBottomSheet(Gender). The screen then maps the confirmed choice back
                        // to GenderChanged.
                        onUser(FamilyMemberInfoAction.OpenBottomSheet(TypeBottomSheet.Gender))
                    },
                contentAlignment = Alignment.TopStart
            ) {
                StandardTextField(
                    value = uiState.gender,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("signup_namephoto_gender_hint"),
                    label = stringResource(R.string.signup_namephoto_gender_hint),
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null
                        )
                    },
                    enabled = false
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

            // The input is uppercased in code because KeyboardCapitalization.Characters is only a
            // hint to the keyboard. Pasted or lowercase-typed text, such as "abc", is still sent
            // as "ABC".
            StandardTextField(
                value = uiState.taxCode,
                onValueChange = {
                    val action = FamilyMemberInfoAction.TaxCodeChanged(it.uppercase())
                    onUser(action)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("plans_invest_onboarding_tax_code_hint"),
                label = stringResource(R.string.plans_invest_onboarding_tax_code_hint),
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController.clearFocus() }
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple {
                        // Opens the sheet typed RelationShipType. Its confirmed choice returns as
                        // MemberRelationshipTypeChanged.
                        onUser(FamilyMemberInfoAction.OpenBottomSheet(TypeBottomSheet.RelationShipType))
                    },
                contentAlignment = Alignment.TopStart
            ) {
                StandardTextField(
                    value = uiState.relationshipType,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("flexben_family_relation_ship_title"),
                    label = stringResource(R.string.flexben_family_relation_ship_title),
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null
                        )
                    },
                    enabled = false
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple {
                        // Opens the sheet typed RelationShipStatus. Its confirmed choice returns
                        // as MemberRelationshipStatusChanged.
                        onUser(FamilyMemberInfoAction.OpenBottomSheet(TypeBottomSheet.RelationShipStatus))
                    },
                contentAlignment = Alignment.TopStart
            ) {
                StandardTextField(
                    value = uiState.relationshipStatus,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("flexben_family_status_title"),
                    label = stringResource(R.string.flexben_family_status_title),
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null
                        )
                    },
                    enabled = false
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
        }

        // Sits outside the scrolling column so it stays visible. Loading and enabled state both
        // come from uiState. Its only output is ConfirmButtonPressed; the view model answers with
        // one of the two navigation events handled above.
        StandardPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .maestroTag(
                    "generic_confirm"
                ),
            text = stringResource(R.string.generic_confirm),
            loading = uiState.isLoading,
            enabled = uiState.isButtonEnabled,
            onClick = {
                onUser(FamilyMemberInfoAction.ConfirmButtonPressed)
            }
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .maestroTag("flexben_family_data_policy"),
            text = stringResource(R.string.flexben_family_data_policy),
            style = SatisTheme.typography.labelLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
    }
}

/**
 * Renders the stateless content with a default FamilyMemberInfoState in both light and dark
 * themes, with no view model or navigation involved.
 */
@PreviewLightDark
@Composable
private fun FamilyMemberScreenContentPreview() {
    SatisTheme {
        FamilyMemberScreenContent(
            uiState = FamilyMemberInfoState(),
            onUser = {}
        )
    }
}
