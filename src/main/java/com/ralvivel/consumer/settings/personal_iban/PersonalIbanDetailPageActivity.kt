/*
 * Shows the personal IBAN detail page with Compose. The activity injects its dependencies and then
 * sets a themed content. Its composables read a PersonalIbanDetailState and report every tap as a
 * PersonalIbanDetailAction through one onAction callback. PersonalIbanDetailContent stacks the top
 * bar, the header, the IBAN info, the action and coming-soon cards and a terms link in a scrolling
 * column, with a snackbar host for feedback. While the state is loading, the header masks the IBAN
 * and disables sharing. The plain helper methods copy a value with snackbar feedback, open the
 * system share sheet for text, and build a labelled multi-line summary of the account data.
 */
package com.ralvivel.consumer.settings.personal_iban

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.personal_iban.composables.ComingSoonCard
import com.ralvivel.consumer.settings.personal_iban.composables.IbanAction
import com.ralvivel.consumer.settings.personal_iban.composables.InfoIban
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailAction
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.consumer.extensions.clipboard
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.iconbutton.InfoNavIconButton
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import androidx.compose.material3.SnackbarHost
import com.ralvivel.consumer.resources.R as ResourcesR

class PersonalIbanDetailPageActivity : BaseActivity(true) {

    /**
     * Created lazily by viewModels, scoped to this activity and kept across configuration changes.
     * The factory gets a reference to archExceptionHandler and the class it must instantiate.
     */
    internal val viewModel: PersonalIbanDetailViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, PersonalIbanDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate and before setContent, so injected members are set before any
        // content uses them. The cast throws ClassCastException if the application object is not
        // an App.
        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // Reads the state, collects the view model's events and shows the page.
                PersonalIbanDetailPageActivityContent(this)()
            }
        }
    }

    /**
     * Stateless layout: the caller owns the state, the action handler and the SnackbarHostState. A
     * snackbar shown on that same state from outside, for example by copyToClipboardWithFeedback,
     * appears in this page's host.
     */
    @Composable
    internal fun PersonalIbanDetailContent(
        uiState: PersonalIbanDetailState,
        onAction: (PersonalIbanDetailAction) -> Unit,
        snackBarHostState: SnackbarHostState,
    ) {
        // Only the status bar inset is given to the Scaffold, so innerPadding covers the status
        // bar and top bar. The column adds the navigation bar inset itself after verticalScroll,
        // which places that padding inside the scrolled content so the last item can scroll clear
        // of the bar.
        Scaffold(
            topBar = { PersonalIbanTopBar(onAction = onAction) },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState) { data ->
                    PrimarySnackbar(title = data.visuals.message)
                }
            },
            contentWindowInsets = WindowInsets.statusBars,
            containerColor = colorResource(
                id = ResourcesR.color.surface_color_base
            ),
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Header(
                    uiState = uiState,
                    onAction = onAction,
                )
                Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_8)))
                // InfoIban receives the same state and the action callback under its parameter
                // name onUser, so its taps reach the same handler as the rest of the page.
                InfoIban(
                    uiState = uiState,
                    onUser = onAction,
                )
                Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_8)))

                // Takes no state or callback from this page, so nothing it shows depends on
                // uiState.
                IbanAction()

                Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_8)))
                ComingSoonCard()
                Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_8)))

                // Full-width centred underlined text acting as a link, with the ripple suppressed
                // on tap.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithoutRipple {
                            // The view model downloads the terms and opens them in the PDF
                            // reader.
                            onAction(PersonalIbanDetailAction.TermsAndConditionClicked)
                        }
                        .maestroTag("pi_details_terms_and_conditions"),
                    text = stringResource(ResourcesR.string.pi_details_terms_and_conditions),
                    style = SatisTheme.typography.mosaicoBodyXs.copy(
                        color = colorResource(
                            id = ResourcesR.color.text_color_body
                        ),
                    ),
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                )
            }
        }
    }

    /**
     * Draws the logo, the caption and the IBAN, a pending badge while loading, and the share
     * button. The share button is the only control here that sends an action.
     */
    @Composable
    private fun Header(
        uiState: PersonalIbanDetailState,
        onAction: (PersonalIbanDetailAction) -> Unit,
    ) {
        Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_3)))
        Image(
            painter = painterResource(R.drawable.logo_iban),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .size(44.dp),
        )
        Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_2)))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("pi_your_iban"),
            textAlign = TextAlign.Center,
            text = stringResource(id = ResourcesR.string.pi_your_iban),
            style = SatisTheme.typography.mosaicoBodySmRegular,
        )
        Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_4)))
        // Groups the IBAN in blocks of four joined by spaces. A 20-character IBAN gives 5 blocks
        // and 24 characters. While loading, the same number of asterisks is grouped the same way,
        // giving "**** **** **** **** ****". A length that is not a multiple of four leaves a
        // shorter last block, and an empty IBAN shows an empty line in both cases.
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = if (uiState.isLoading) "*".repeat(uiState.iban.length)
                .chunked(4)
                .joinToString(" ") else uiState.iban.chunked(4).joinToString(" "),
            style = SatisTheme.typography.mosaicoTitleSm,
        )
        // The pending badge exists only while loading. Once isLoading turns false, the real IBAN
        // replaces the asterisks and the badge is removed.
        if (uiState.isLoading) {
            Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_4)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Background is applied before padding, so the padding falls inside the rounded
                // info-coloured shape. The outer row only centres this pill horizontally.
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(
                                id = ResourcesR.color.feedback_color_info_bg
                            ),
                            shape = RoundedCornerShape(
                                dimensionResource(
                                    ResourcesR.dimen.border_radius_1_5
                                )
                            )
                        )
                        .padding(
                            horizontal = dimensionResource(ResourcesR.dimen.spacing_2),
                            vertical = dimensionResource(ResourcesR.dimen.spacing_1)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .maestroTag("pi_iban_pending"),
                        textAlign = TextAlign.Center,
                        text = stringResource(id = ResourcesR.string.pi_iban_pending),
                        style = SatisTheme.typography.mosaicoBodyXs.copy(
                            color = colorResource(
                                id = ResourcesR.color.text_color_info_bold
                            ),
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                }
            }
        }
        Spacer(Modifier.height(dimensionResource(ResourcesR.dimen.spacing_8)))
        // Disabled while loading, so ShareIbanClicked cannot be sent while the displayed IBAN is
        // still masked.
        LargePrimaryStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(ResourcesR.dimen.spacing_4))
                .maestroTag("pi_share_iban"),
            enabled = !uiState.isLoading,
            text = stringResource(id = ResourcesR.string.pi_share_iban),
            icon = painterResource(ResourcesR.drawable.ic_share_16),
            iconPosition = IconPosition.Right,
            onClick = remember(onAction) {
                {
                    // Wrapped in remember keyed on onAction, so the button gets the same lambda
                    // instance across recompositions until the handler changes.
                    onAction(PersonalIbanDetailAction.ShareIbanClicked)
                }
            },
        )
    }

    /**
     * Must be called from a coroutine, because showSnackbar suspends until the snackbar is
     * dismissed, so this call returns only after the message is gone. The value is copied first
     * and the message is shown afterwards.
     */
    suspend fun copyToClipboardWithFeedback(
        context: Context,
        snackBarHostState: SnackbarHostState,
        fieldLabel: String,
        value: String,
    ) {
        context.clipboard(fieldLabel, value)
        // The message is the field label, a space, then the generic copy text, so a label "IBAN"
        // yields "IBAN " followed by that resource string.
        snackBarHostState.showSnackbar("$fieldLabel ${context.getString(ResourcesR.string.pi_generic_copy)}")
    }

    /**
     * Sends the text as a plain-text ACTION_SEND wrapped in a chooser with no title, so the system
     * asks which app should receive it.
     */
    fun shareText(
        context: Context,
        text: String,
    ) {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Produces label, newline, value blocks separated by blank lines, in a fixed order:
     * beneficiary, IBAN, BIC, institution. The result reads "<beneficiary
     * label>\n<beneficiary>\n\n<IBAN label>\n<iban>\n\n<BIC label>\n<bic>\n\n<institution
     * label>\n<bankName>\n" and ends with a single newline. The IBAN is appended raw, without the
     * four-character grouping the header shows.
     */
    fun formatAllIbanInfo(
        context: Context,
        uiState: PersonalIbanDetailState,
    ): String = StringBuilder().apply {
        append(context.getString(ResourcesR.string.pi_home_beneficiary_name))
        append("\n")
        append(uiState.beneficiary)
        append("\n\n")
        append(context.getString(ResourcesR.string.generic_iban))
        append("\n")
        append(uiState.iban)
        append("\n\n")
        append(context.getString(ResourcesR.string.pi_home_bic))
        append("\n")
        append(uiState.bic)
        append("\n\n")
        append(context.getString(ResourcesR.string.pi_home_institution))
        append("\n")
        append(uiState.bankName)
        append("\n")
    }.toString()

    /**
     * Preview with a fixed, already loaded state, so the real IBAN, an enabled share button and no
     * pending badge are shown. Actions go to a no-op handler and the snackbar host is left empty.
     */
    @Composable
    @Preview(showBackground = true)
    private fun PersonalIbanDetailContentPreview() {
        SatisTheme {
            PersonalIbanDetailContent(
                uiState = PersonalIbanDetailState(
                    isLoading = false,
                    iban = "LU178100SATI01234567",
                    beneficiary = "Mario Rossi",
                    bankName = "SATISP17",
                    bic = "SATISP17",
                ),
                onAction = remember { { _ -> } },
                snackBarHostState = SnackbarHostState(),
            )
        }
    }
}

/**
 * Top bar of the page: back reports [PersonalIbanDetailAction.BackPressed] and the info button
 * [PersonalIbanDetailAction.FaqClicked]; the view model answers with the navigation events.
 */
@Composable
private fun PersonalIbanTopBar(onAction: (PersonalIbanDetailAction) -> Unit) {
    // The bar uses the same base surface colour as the Scaffold container, so it does not stand
    // out from the page. The back button is inset from the start edge by the spacing_3 dimension.
    StandardTopAppBar(
        containerColor = colorResource(id = ResourcesR.color.surface_color_base),
        navigationIcon = {
            MediumTertiaryIconButton(
                onClick = { onAction(PersonalIbanDetailAction.BackPressed) },
                modifier = Modifier.padding(start = dimensionResource(id = ResourcesR.dimen.spacing_3)),
                icon = { ArrowLeftIcon() }
            )
        },
        actions = {
            InfoNavIconButton(onClick = { onAction(PersonalIbanDetailAction.FaqClicked) })
        }
    )
}
