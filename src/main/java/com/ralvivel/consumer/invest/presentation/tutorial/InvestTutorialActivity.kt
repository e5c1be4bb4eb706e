/*
 * Shows an onboarding screen for an investment product, made of a header image, a scrollable list
 * of suggestion rows, a terms-and-conditions switch and a primary button. Every user input goes to
 * InvestTutorialViewModel as an InterestTutorialAction, and the screen renders the
 * InterestTutorialState that the ViewModel publishes. One-off InterestTutorialEvents arrive on a
 * separate stream: a PDF event opens ReceiptPdfReaderActivity, and Success launches the signup
 * screen with the product JSON. The signup result sets this activity's result, and the activity
 * then closes. Init is sent on every resume, including when the user comes back from the PDF
 * reader or the signup screen.
 */
package com.ralvivel.consumer.invest.presentation.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.box.TermsAndConditionBox
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.SmallCameraIconButton
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.tutorial.models.InterestTutorialAction
import com.ralvivel.consumer.invest.presentation.tutorial.models.InterestTutorialEvent
import com.ralvivel.consumer.invest.presentation.tutorial.models.InterestTutorialState
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.consumer.invest.R as InvestR

class InvestTutorialActivity : BaseActivity(true) {

    /**
     * viewModels creates the ViewModel lazily on first access and scopes it to this activity, so
     * it survives configuration changes. The factory receives the application, this activity, the
     * archExceptionHandler reference and the class to build.
     */
    private val viewModel by viewModels<InvestTutorialViewModel> {
        ArchViewModelFactory(
            application, this, ::archExceptionHandler, InvestTutorialViewModel::class.java,
        )
    }

    /**
     * The launcher is registered as a field initializer, which happens before the activity is
     * started, as registerForActivityResult requires. Only RESULT_OK from the signup screen is
     * passed on to this activity's caller. Any other code leaves this activity's result unchanged.
     */
    private val investmentSignupLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) setResult(Activity.RESULT_OK)
        // The activity finishes whatever the outcome, so cancelling the signup also closes the
        // tutorial rather than returning to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any content is composed. The cast throws
        // if the application object is not an App.
        DaggerInvestComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                // collectAsStateWithLifecycle only collects while the lifecycle is at least
                // STARTED, so state emitted in the background is picked up on return.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Events are handled by type. Every InterestTutorialEvent subtype shown here
                // starts another activity.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is InterestTutorialEvent.NavigateToPdfFile -> startActivity(
                            ReceiptPdfReaderActivity.newIntent(this, event.file),
                        )

                        is InterestTutorialEvent.Success -> {
                            // The base intent comes from the junction property. The product JSON
                            // is added under the INVEST_PRODUCT key, and the receiving screen has
                            // to read it with that same key.
                            val investmentSignupIntent = this
                                .junction
                                .invest
                                .investmentSignup
                                .putExtra(
                                    "INVEST_PRODUCT",
                                    event.productJson,
                                )
                            // Launching through investmentSignupLauncher, rather than
                            // startActivity, routes the signup result to the callback that
                            // finishes this screen.
                            investmentSignupLauncher.launch(investmentSignupIntent)
                        }
                    }
                }
                InterestSavingTutorialContent(uiState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Init is sent on every resume, not only on the first creation, so the ViewModel is told
        // each time the screen becomes visible again.
        viewModel.onUser(InterestTutorialAction.Init)
    }

    @Composable
    private fun InterestSavingTutorialContent(
        uiState: InterestTutorialState,
    ) {
        // Only the bottom corners are rounded. The same shape feeds both shadow and clip below, so
        // the shadow outline matches the clipped image.
        val backgroundShape = RoundedCornerShape(
            bottomStart = dimensionResource(
                R.dimen.border_radius_4,
            ),
            bottomEnd = dimensionResource(
                R.dimen.border_radius_4,
            ),
        )
        // Children of the Box stack on top of one another: the app bar and the Column both start
        // at the top-left. navigationBarsPadding keeps the button and footer text clear of the
        // system navigation bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // zIndex(1f) draws the transparent bar above the Column, which is declared later and
            // would otherwise cover it. The close button only calls finish(), so no result is set
            // on that path.
            SatisAppBar(
                modifier = Modifier.zIndex(1f),
                containerColor = Color.Transparent,
                actions = {
                    SmallCameraIconButton(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                        onClick = { finish() },
                        icon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_x),
                                contentDescription = null,
                            )
                        },
                    )
                },
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Background image with rounded corners
                Image(
                    painter = painterResource(InvestR.drawable.img_invest_tutorial),
                    contentDescription = "Bottom rounded background",
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = dimensionResource(R.dimen.image_elevation),
                            shape = backgroundShape,
                            clip = false,
                        )
                        .clip(backgroundShape),
                    contentScale = ContentScale.Fit,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // weight(1f) gives the list whatever height is left after the image and the bottom
                // section. The list scrolls within that height while the switch and button stay
                // pinned at the bottom.
                SavingTutorialContentSuggestionList(
                    showTaxesSuggestion = uiState.showTaxesSuggestion,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                )

                SavingTutorialContentBottom(uiState)
            }
        }
    }

    @Composable
    private fun SavingTutorialContentSuggestionList(
        showTaxesSuggestion: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title resource is parsed as HTML, so markup inside the string is rendered as
            // styled text. The line height is fixed at 20.sp, overriding the headline default.
            Text(
                text = AnnotatedString.fromHtml(
                    stringResource(
                        R.string.investment_tutorial_main_title,
                    ),
                ),
                style = SatisTheme.typography.headlineMedium.copy(
                    lineHeight = 20.sp,
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("investment_tutorial_main_title"),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            SuggestionRow(
                title = stringResource(R.string.investment_tutorial_title_1),
                description = stringResource(R.string.investment_tutorial_description_1),
                icon = { Icon(painter = painterResource(R.drawable.ic_wallet2), contentDescription = null) },
                colors = SuggestionDefaults.savingsColor,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            SuggestionRow(
                title = stringResource(R.string.investment_tutorial_title_2),
                description = stringResource(R.string.investment_tutorial_description_2),
                icon = { Icon(painter = painterResource(R.drawable.ic_cognition), contentDescription = null) },
                colors = SuggestionDefaults.savingsColor,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // The third row appears only when the state asks for it. The spacer before it is
            // always emitted, so hiding the row still leaves a spacing_4 gap at the end of the
            // list.
            if (showTaxesSuggestion) {
                SuggestionRow(
                    title = stringResource(R.string.investment_tutorial_title_3),
                    description = stringResource(R.string.investment_tutorial_description_3),
                    icon = { Icon(painter = painterResource(R.drawable.ic_location_pin), contentDescription = null) },
                    colors = SuggestionDefaults.savingsColor,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                )
            }
        }
    }

    @Composable
    private fun SavingTutorialContentBottom(
        uiState: InterestTutorialState,
    ) {
        // The resource is HTML whose links carry plain keywords instead of web addresses. Those
        // keywords are matched in the listener below.
        val baseStringTermsSwitch =
            stringResource(R.string.investment_tutorial_terms_and_conditions)
        TermsAndConditionBox(
            text = AnnotatedString.fromHtml(
                baseStringTermsSwitch,
                linkInteractionListener = LinkInteractionListener { link ->
                    val url = (link as? LinkAnnotation.Url)?.url
                    // A non-URL annotation gives a null url, and null, like any other keyword,
                    // matches no branch, so the tap is ignored. For example, a link with href
                    // "local_tax" sends LocalTaxPdfClicked, while a link with href "faq" does
                    // nothing.
                    when (url) {
                        "terms_and_conditions" -> {
                            // A tap here only asks the ViewModel. The PDF screen opens later, when
                            // the ViewModel sends NavigateToPdfFile back through the event stream.
                            viewModel.onUser(
                                InterestTutorialAction.TermsAndConditionsPdfClicked,
                            )
                        }

                        "local_tax" -> {
                            viewModel.onUser(InterestTutorialAction.LocalTaxPdfClicked)
                        }
                    }
                },
            ),
            checked = uiState.termsSwitchChecked,
            onCheckedChange = { isChecked ->
                viewModel
                    .onUser(
                        InterestTutorialAction.SwitchTermsAndConditionsClicked(
                            isChecked,
                        ),
                    )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3),
                ),
            borderColor = colorResource(if (uiState.showErrorBox && !uiState.termsSwitchChecked) R.color.brd_textfield_alert else R.color.brd_card_default),
        )

        // The button's enabled flag follows the switch, and the loading flag comes from the state.
        // The click handler itself sends ButtonClicked without checking anything.
        StandardPrimaryButton(
            text = stringResource(R.string.investment_tutorial_button_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("investment_tutorial_button_title"),
            enabled = uiState.termsSwitchChecked,
            loading = uiState.isLoading,
        ) {
            // This action is what can eventually lead to a Success event and the signup launch.
            viewModel.onUser(InterestTutorialAction.ButtonClicked)
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        // This regulatory footer is a plain string resource, not HTML, so it has no links.
        Text(
            text = stringResource(R.string.plans_invest_onboarding_termsconditions_regulation),
            style = SatisTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    end = dimensionResource(R.dimen.spacing_4),
                    bottom = dimensionResource(R.dimen.spacing_3),
                )
                .maestroTag("plans_invest_onboarding_termsconditions_regulation"),
        )
    }

    /**
     * The preview renders with a default-constructed state. viewModel is only read inside click,
     * check and link handlers, so rendering the preview does not create it.
     */
    @Preview(showBackground = true)
    @Composable
    private fun InterestSavingTutorialContentPreview() {
        SatisTheme {
            InterestSavingTutorialContent(InterestTutorialState())
        }
    }
}
