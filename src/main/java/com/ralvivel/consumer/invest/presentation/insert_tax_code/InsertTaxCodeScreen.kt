/*
 * Shows a screen where the user types a tax code and submits it, linking a view model's state and
 * one-off events to a Compose layout. InsertTaxCodeScreen gets the view model through a factory
 * that carries the error callback and collects its state with lifecycle awareness. It handles two
 * events: one opens the contact screen and the other calls refreshProfile. InsertTaxCode keeps the
 * typed text in local remembered state and passes it upward only when Next is pressed. The screen
 * turns each click into an action sent to the view model. The preview renders the layout with null
 * state.
 */
package com.ralvivel.consumer.invest.presentation.insert_tax_code

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.SmallPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.icon.LargeCountryFlagIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.invest.presentation.insert_tax_code.models.InsertTaxCodeAction
import com.ralvivel.consumer.invest.presentation.insert_tax_code.models.InsertTaxCodeEvent
import com.ralvivel.consumer.invest.presentation.insert_tax_code.models.InsertTaxCodeState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

/**
 * Entry point for this destination. It owns the view model, reacts to its events with side effects
 * outside the layout, and gives the layout plain callbacks, so the layout never touches the view
 * model directly.
 */
@Composable
fun InsertTaxCodeScreen(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    refreshProfile: () -> Unit
) {
    // The factory is built with onArchError, so failures raised inside the view model reach the
    // caller's handler. viewModel() returns the same instance across recompositions for the
    // current owner.
    val model: InsertTaxCodeViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, InsertTaxCodeViewModel::class.java)
    )
    // uiState is read through a delegate, so each new value recomposes the readers below.
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // LocalActivity can be null, for example where no activity hosts the composition, which is why
    // finish is called with a safe call.
    val activity = LocalActivity.current

    // Events are handled apart from uiState, so each one triggers its side effect once rather than
    // being part of what is drawn.
    model.events.CollectEventsWithLifecycle {
        when (it) {
            is InsertTaxCodeEvent.NavigateToContactUs -> {
                // Opens the contact screen with a fixed request-type string, using the
                // composition's context to start the activity.
                context.startActivity(ContactUsActivity.newIntent(context, "SUPPORT_REQUEST"))
            }
            is InsertTaxCodeEvent.Success -> refreshProfile()
        }
    }

    // Back finishes the hosting activity, if there is one. Next forwards the currently typed text
    // inside a NextClicked action.
    InsertTaxCode(
        uiState = uiState,
        onBackClicked = { activity?.finish() },
        contactUsClicked = { model.onUser(InsertTaxCodeAction.ContactUsClicked) },
        nextClicked = { model.onUser(InsertTaxCodeAction.NextClicked(it)) }
    )
}

/**
 * Draws the form from uiState and the locally held text. uiState may be null, and every read falls
 * back to a default: false for loading, no warning, and an empty flag name.
 */
@Composable
private fun InsertTaxCode(
    onBackClicked: () -> Unit,
    uiState: InsertTaxCodeState?,
    nextClicked: (String) -> Unit,
    contactUsClicked: () -> Unit
){
    // The typed code lives only here, and the view model sees it only through nextClicked. Because
    // this is remember rather than rememberSaveable, the text is kept across recompositions but
    // starts empty again if the composition is recreated.
    var taxCodeInserted by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Next sits in the top bar. It is enabled only while the text is not blank, so "" or "   "
    // disables it, while " AB1 " is sent exactly as typed, with no trimming or validation. Its
    // loading flag follows uiState.isLoading.
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            StandardTopAppBar(
                actions = {
                    SmallPrimaryButton(modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_2)
                    )
                        .maestroTag("generic_next"),
                        text = stringResource(R.string.generic_next),
                        loading = uiState?.isLoading ?: false,
                        enabled = taxCodeInserted.isNotBlank(),
                        onClick = { nextClicked(taxCodeInserted) }
                    )
                },
                navigationIcon = {
                    MediumTertiaryIconButton(
                        {
                            // The icon has no content description, so accessibility services get
                            // no label from the icon itself.
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_back),
                                contentDescription = null
                            )
                        },
                        modifier = Modifier.padding(
                            dimensionResource(R.dimen.spacing_3)
                        ),
                        onClick = { onBackClicked() }
                    )
                }
            )
        },
        containerColor = colorResource(id = R.color.surface_color_base)
    ) { paddingValuesScaffold ->
        Column(modifier = Modifier.run {
            // The order of the padding calls matters: the scaffold's insets are applied first, so
            // the top bar does not overlap the content, and the horizontal margin is added inside
            // them.
            fillMaxSize()
                .padding(paddingValuesScaffold)
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4)
                )
        }, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this inner column the height left in the outer column, and
            // verticalScroll lets the form scroll when it does not fit.
            Column(modifier = Modifier.fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                Text(
                    modifier = Modifier.maestroTag("plans_invest_add_tax_code_title"),
                    text = stringResource(R.string.plans_invest_add_tax_code_title),
                    style = SatisTheme.typography.headlineMedium
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                // fromHtml turns markup in the string resource into styled spans, so the
                // description can carry formatting such as bold text or links.
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .maestroTag("plans_invest_add_tax_code_description"),
                    text = AnnotatedString.fromHtml(stringResource(R.string.plans_invest_add_tax_code_description)),
                    style = SatisTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                // The warning appears only when state exists and showWarning is true; a null state
                // counts as no warning.
                if(uiState?.showWarning == true){
                    Box(
                        modifier = Modifier.background(
                            color = colorResource(R.color.bg_states_alert),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_2))
                        )
                    ) {
                        Text(
                            modifier = Modifier.padding(
                                    vertical = dimensionResource(R.dimen.spacing_2),
                                    horizontal = dimensionResource(R.dimen.spacing_3)
                                )
                                .maestroTag("plans_invest_add_tax_code_warning"),
                            text = stringResource(R.string.plans_invest_add_tax_code_warning),
                            color = colorResource(R.color.txt_states_alert),
                            style = SatisTheme.typography.bodySmall
                        )
                    }
                    // This spacer is inside the condition, so the extra gap exists only while the
                    // warning is shown.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                }
                // Capitalization.Characters only asks the keyboard for capitals and does not
                // uppercase pasted or typed text. The Done action clears focus from the field, and
                // the flag comes from taxResidencyName, with an empty string when state is null.
                StandardTextField(
                    modifier = Modifier.fillMaxWidth()
                        .maestroTag("plans_invest_add_tax_code_hint"),
                    value = taxCodeInserted,
                    onValueChange = { taxCodeInserted = it },
                    label = stringResource(R.string.plans_invest_add_tax_code_hint),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    leadingIcon = {
                        LargeCountryFlagIcon(uiState?.taxResidencyName ?: "")
                    }
                )
                Spacer(modifier = Modifier.weight(1f))
                // The whole full-width help line is clickable without a ripple and sends
                // ContactUsClicked. Padding is applied after the click modifier, so the vertical
                // padding is part of the touch area.
                Text(modifier = Modifier.fillMaxWidth()
                    .clickableWithoutRipple { contactUsClicked() }
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_2)
                    )
                    .maestroTag("signup_generic_help_button_title_format"),
                    text = AnnotatedString.fromHtml(stringResource(R.string.signup_generic_help_button_title_format)),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.labelMedium)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            }
        }
    }
}

@Preview
@Composable
private fun Preview_InsertTaxCode(){
    // The preview passes null state, so it shows no loading, no warning and an empty flag name,
    // with no-op callbacks.
    InsertTaxCode(
        onBackClicked = {},
        uiState = null,
        nextClicked = {},
        contactUsClicked = {}
    )
}
