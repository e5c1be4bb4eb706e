/*
 * Collects a tax code for savings products and reports success back to whichever screen started
 * this activity. In onCreate the activity injects itself through the savings Dagger component,
 * then sets Compose content. That content collects one-shot events from the view model and draws
 * the screen from the view model's uiState flow. The typed code lives only in local composable
 * state; it reaches the view model only when Next is pressed, as the payload of a NextPressed
 * action. The view model answers through state (loading, warning visibility, residency flag) and
 * through events: Success closes the screen with RESULT_OK, and NavigateToContactUs opens the
 * contact screen.
 */
package com.ralvivel.consumer.savings.presentation.taxcode

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.SmallPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.icon.LargeCountryFlagIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.taxcode.models.SavingsInsertTaxCodeState
import com.ralvivel.consumer.savings.presentation.taxcode.models.SavingsProductsInsertTaxCodeAction
import com.ralvivel.consumer.savings.presentation.taxcode.models.SavingsProductsInsertTaxCodeEvent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity

class SavingsProductsInsertTaxActivity : BaseActivity(true) {
    /**
     * The viewModels delegate builds the view model lazily, on first access, through
     * DefaultViewModelFactory with the exception handler and the class. The first access happens
     * inside setContent, so injection in onCreate has already run by then.
     */
    private val viewModel: SavingsProductsTaxCodeViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            SavingsProductsTaxCodeViewModel::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the application object is not an App, so this
        // activity can only run inside that application class.
        val rootComponent = (applicationContext as App).appComponent
        DaggerSavingsComponent
            .factory()
            .create(rootComponent)
            .inject(this)

        // Events are collected outside SatisTheme because their handling only navigates or
        // finishes and draws nothing.
        setContent {
            viewModel.events.CollectEventsWithLifecycle {
                when (it) {
                    SavingsProductsInsertTaxCodeEvent.Success -> {
                        // The result is set before finish so that the caller receives RESULT_OK
                        // when the view model accepts the code.
                        setResult(RESULT_OK)
                        finish()
                    }

                    // Each NavigateToContactUs event starts a new contact activity with the
                    // "SUPPORT_REQUEST" argument; this screen stays underneath and is not
                    // finished.
                    SavingsProductsInsertTaxCodeEvent.NavigateToContactUs ->
                        startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
                }
            }

            SatisTheme {
                // Collection runs only while the lifecycle is at least STARTED, and each new state
                // value recomposes the content.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                SavingsInsertTaxCodeContent(uiState)
            }
        }
    }

    @Composable
    internal fun SavingsInsertTaxCodeContent(uiState: SavingsInsertTaxCodeState) {
        // The typed text is kept with remember, so it lasts only as long as this composable stays
        // in composition. The view model never sees it until NextPressed is sent.
        var taxCodeInserted by remember { mutableStateOf("") }

        // The keyboard's Done action uses this to clear focus from the text field.
        val focusManager = LocalFocusManager.current
        // In the top bar, Next is enabled only when the text is not blank: "   " disables it,
        // while " AB1 " enables it and is sent unchanged, spaces included. While uiState.loading
        // is true, the button shows its loading state.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SatisAppBar(
                    title = stringResource(R.string.services_saving_title),
                    navigationIcon = {
                        MediumTertiaryIconButton(
                            icon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                        ) {
                            // Back finishes without calling setResult, so the caller receives the
                            // default RESULT_CANCELED.
                            finish()
                        }
                    },
                    actions = {
                        SmallPrimaryButton(
                            text = stringResource(R.string.generic_next),
                            modifier =
                                Modifier
                                    .padding(horizontal = dimensionResource(R.dimen.spacing_2))
                                    .maestroTag("generic_next"),
                            loading = uiState.loading,
                            enabled = !taxCodeInserted.isBlank(),
                            onClick = {
                                viewModel.onUser(
                                    SavingsProductsInsertTaxCodeAction.NextPressed(
                                        taxCode = taxCodeInserted,
                                    ),
                                )
                            },
                        )
                    },
                )
            },
            containerColor = SatisTheme.colorScheme.background,
        ) { innerPadding ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            ) {
                // The inner column takes the height left over by the outer column through
                // weight(1f) and scrolls vertically, so long text or a large font does not cut off
                // the field or the help link.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                ) {
                    // Spacer heights come from dimension resources, so spacing follows the shared
                    // spacing scale rather than fixed dp values.
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    Text(
                        text = stringResource(R.string.plans_invest_add_tax_code_title),
                        modifier = Modifier.maestroTag("plans_invest_add_tax_code_title"),
                        style = SatisTheme.typography.headlineMedium,
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    // The description resource is parsed as HTML into an AnnotatedString, so
                    // markup inside the string renders as styling instead of showing as literal
                    // tags.
                    Text(
                        text = AnnotatedString.fromHtml(stringResource(R.string.plans_invest_add_tax_code_description)),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .maestroTag("plans_invest_add_tax_code_description"),
                        style = SatisTheme.typography.bodyMedium,
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    // The warning box appears only when the state sets showWarning. Its trailing
                    // spacer is inside the if block, so hiding the warning also removes that gap.
                    if (uiState.showWarning) {
                        Box(
                            modifier =
                                Modifier.background(
                                    colorResource(R.color.bg_states_alert),
                                    RoundedCornerShape(dimensionResource(R.dimen.spacing_2)),
                                ),
                        ) {
                            // The alert text and background colours come from paired state
                            // resources, which keeps the warning readable on the alert background.
                            Text(
                                text = stringResource(R.string.plans_invest_add_tax_code_warning),
                                modifier =
                                    Modifier
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.spacing_3),
                                            vertical = dimensionResource(R.dimen.spacing_2),
                                        ).maestroTag("plans_invest_add_tax_code_warning"),
                                color = colorResource(R.color.txt_states_alert),
                                style = SatisTheme.typography.bodySmall,
                            )
                        }
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    }

                    // Characters capitalization only asks the keyboard to type capitals;
                    // onValueChange stores whatever text arrives, so lower case can still reach
                    // NextPressed. The prefix flag is drawn from uiState.taxResidencyName.
                    StandardTextField(
                        value = taxCodeInserted,
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = { taxCodeInserted = it },
                        label = stringResource(R.string.plans_invest_add_tax_code_hint),
                        prefix = { LargeCountryFlagIcon(uiState.taxResidencyName) },
                        keyboardOptions =
                            KeyboardOptions(
                                capitalization = KeyboardCapitalization.Characters,
                                keyboardType = KeyboardType.Text,
                            ),
                        keyboardActions =
                            KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                },
                            ),
                    )

                    Spacer(Modifier.weight(1f))
                    // The help link text is also parsed from HTML so that any markup in the
                    // resource renders as styling.
                    Text(
                        text = AnnotatedString.fromHtml(stringResource(R.string.signup_generic_help_button_title_format)),
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.labelMedium,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickableWithoutRipple {
                                    // A tap only sends ContactUsPressed; the contact screen opens
                                    // when the view model emits NavigateToContactUs and the
                                    // collector above handles it. Because clickableWithoutRipple
                                    // comes before padding, the vertical padding is part of the
                                    // tap area.
                                    viewModel.onUser(SavingsProductsInsertTaxCodeAction.ContactUsPressed)
                                }.padding(vertical = dimensionResource(R.dimen.spacing_2))
                                .maestroTag("signup_generic_help_button_title_format"),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
                }
            }
        }
    }

    /**
     * The preview draws the content with a default SavingsInsertTaxCodeState, so it shows whatever
     * loading, warning and residency values that constructor sets.
     */
    @PreviewLightDark
    @Composable
    @Preview
    @Suppress("unused")
    private fun SavingsInsertTaxCodeContentPreview() {
        SatisTheme {
            SavingsInsertTaxCodeContent(
                SavingsInsertTaxCodeState(),
            )
        }
    }
}
