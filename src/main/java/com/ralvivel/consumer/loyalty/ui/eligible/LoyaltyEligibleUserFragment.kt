/*
 * Draws a loyalty program screen for a user who is eligible to join, as Compose content hosted in
 * a fragment. On attach, the fragment injects its dependencies through a loyalty component built
 * from the application's graph. It also takes the hosting context as both a pager controller and a
 * loyalty status listener, and fails at once if the context is not both. The view model supplies a
 * state flow that decides what is drawn, plus a stream of one-off events. The fragment turns those
 * events into side effects: an info bottom sheet, a welcome toast with a callback to the host, or
 * opening a form link outside the app.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import android.net.Uri
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.SetStatusBarAppearance
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUIState
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserEvent
import com.ralvivel.consumer.loyalty.ui.info.LoyaltyInfoBottomSheetFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyStatusListener
import com.ralvivel.shared.main.api.MainPagerController
import javax.inject.Inject
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.composables.shadow.ShadowWrapper
import com.ralvivel.consumer.loyalty.R as LoyaltyR

/**
 * Keeps the host's pay button hidden while this screen is resumed and shows it again on stop or
 * after a successful sign-up.
 */
class LoyaltyEligibleUserFragment : BaseFragment() {

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    /**
     * Written only on a successful sign-up, from either the bottom sheet callback or the sign-on
     * event, to ask for the loyalty tutorial on the next open.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Both host references are assigned together in onAttach from the same context, and every
     * later use goes through a safe call.
     */
    private var mainPagerController: MainPagerController? = null
    private var loyaltyStatusListener: LoyaltyStatusListener? = null
    /**
     * The factory builds the view model with the app graph and this fragment's error handler on
     * first access, which comes after onAttach.
     */
    internal val viewModel: LoyaltyEligibleUserViewModel by viewModels {
        DefaultViewModelFactory(this::archExceptionHandler, LoyaltyEligibleUserViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before the lazily built view model is first read in onCreateView.
        // The application context must be the App type, or the cast throws and attaching fails.
        DaggerLoyaltyComponent.factory()
            .create((requireContext().applicationContext as App).appComponent).inject(this)
        // Casting or throwing makes a host that lacks either interface fail when it attaches
        // rather than silently skipping callbacks later.
        mainPagerController = context as? MainPagerController
            ?: throw RuntimeException(context.toString() + " must implement HomePagerController")
        loyaltyStatusListener = context as? LoyaltyStatusListener
            ?: throw RuntimeException(context.toString() + " must implement LoyaltyStatusListener")
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop. The button stays hidden for as long as this screen is in the
        // foreground.
        mainPagerController?.hidePayButton()
    }

    override fun onStop() {
        super.onStop()
        // Restores the pay button whenever the screen leaves view, whether or not sign-up
        // happened.
        mainPagerController?.showPayButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // Set to true by the OnError event. Because it uses remember rather than a saveable state,
        // it lasts across recompositions but not across a configuration change.
        var onError by remember { mutableStateOf(false) }
        // Collection runs only while the view's lifecycle is at least started. Because this is a
        // delegated local, the event handler below reads the current value each time it runs.
        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
        SetStatusBarAppearance(true)

        viewModel.getEvents().CollectEventsWithLifecycle {
            when (it) {
                LoyaltyEligibleUserEvent.OnError -> {
                    onError = true
                }

                is LoyaltyEligibleUserEvent.ShowInfoBottomSheet -> {
                    // A new sheet is created for every ShowInfoBottomSheet event and is attached
                    // to this fragment's child manager. Its sign button is the inverse of
                    // showEcbToggle: with showEcbToggle true, the sheet shows no sign button.
                    LoyaltyInfoBottomSheetFragment().apply {
                        showButtonToSign = uiState.showEcbToggle.not()
                        // Repeats the SignOnSuccess handling (tutorial flag, welcome toast, host
                        // notification) but does not re-show the pay button.
                        onSignUpSucceeded = {
                            sessionVariables.showLoyaltyTutorialOnNextOpen = true
                            requireActivity().showToast(
                                title = getString(R.string.loyalty_welcome_notification_title),
                                description = getString(R.string.loyalty_welcome_notification_message),
                            )
                            loyaltyStatusListener?.onLoyaltySignupCompleted()
                        }
                    }.show(childFragmentManager)
                }

                // Sign-up done on this screen: the flag is set before the toast, the pay button
                // hidden in onResume comes back, and the host is told last.
                LoyaltyEligibleUserEvent.SignOnSuccess -> {
                    sessionVariables.showLoyaltyTutorialOnNextOpen = true
                    requireActivity().showToast(
                        title = getString(R.string.loyalty_welcome_notification_title),
                        description = getString(R.string.loyalty_welcome_notification_message),
                    )
                    mainPagerController?.showPayButton()
                    loyaltyStatusListener?.onLoyaltySignupCompleted()
                }

                is LoyaltyEligibleUserEvent.NavigateToForm -> {
                    // A null URL gives a null intent, so nothing happens. Uri.parse does not
                    // validate the string, so a malformed URL only fails at the resolve check.
                    val intent = it.url
                        ?.let { url -> Uri.parse(url) }
                        ?.let { uri -> viewIntent(uri) }
                    // Starting the activity only when some app resolves the intent avoids an
                    // ActivityNotFoundException. If no app can handle the link, the event is
                    // dropped silently.
                    if (intent?.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        }

        // Screen content is wrapped in the app theme so that the SatisTheme colors and typography
        // used below resolve.
        SatisTheme {
            LoyaltyEligibleUserContent(
                uiState = uiState
            )
        }
    }

    /**
     * Takes all data through uiState. It reads showCloseButton here and hands the whole state to
     * the bottom content.
     */
    @Composable
    fun LoyaltyEligibleUserContent(
        uiState: LoyaltyEligibleUIState
    ) {
        val density = LocalDensity.current
        val activity = LocalActivity.current
        // Only the bottom corners are rounded, so the header image looks attached to the top edge.
        val shape = RoundedCornerShape(
            bottomEnd = dimensionResource(id = R.dimen.border_radius_4),
            bottomStart = dimensionResource(id = R.dimen.border_radius_4)
        )
        // Converts the system bars' bottom inset from pixels to dp for the bottom content. For
        // example, 84 px at density 2.625 gives 32 dp.
        val bottomPadding = with(density) { WindowInsets.systemBars.getBottom(density).toDp() }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
        ) {
            // The content column and the bottom bar are constrained against each other, so each
            // needs the other's reference.
            val (bottomBarRef, contentRef) = createRefs()

            // The column fills the gap between the parent top and the bottom bar. Scrolling is
            // added after this constraint, so the content scrolls within that gap and never runs
            // under the bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(contentRef, FillToBottomConstraintBlock(bottomBarRef))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Stacks the optional back button over the top-start corner of the header image.
                Box(contentAlignment = Alignment.TopStart) {
                    // The shadow is applied before the clip, with clip set to false. This draws
                    // the elevation outside the rounded shape before the image is clipped to it;
                    // clipping first would cut the shadow off.
                    Image(
                        painter = painterResource(id = LoyaltyR.drawable.img_loyalty_tutorial),
                        contentDescription = "Bottom rounded background",
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(
                                elevation = dimensionResource(R.dimen.image_elevation),
                                shape = shape,
                                clip = false
                            )
                            .clip(shape),
                        contentScale = ContentScale.Fit,
                    )

                    // Without the close button, the header is just the image. The button is padded
                    // below the status bar first and then by the spacing dimensions, so it never
                    // sits under the bar.
                    if (uiState.showCloseButton)
                        SmallSecondaryIconButton(
                            painter = painterResource(R.drawable.ic_arrow_left_16),
                            modifier = Modifier
                                .statusBarsPadding()
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing_4),
                                    vertical = dimensionResource(R.dimen.spacing_3)
                                ),
                            onClick = FinishActivityAction(activity)
                        )
                }

                // Holds the headline, subtitle and three benefit rows below the header image.
                Column(modifier = Modifier.fillMaxSize()) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                    // The headline uses the secondary action text color on top of the large
                    // headline style, while the subtitle keeps its style's default color.
                    Text(
                        text = stringResource(R.string.discover_loyalty),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("discover_loyalty"),
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.headlineLarge.copy(
                            color = colorResource(id = R.color.txt_action_secondary)
                        ),
                    )

                    Text(
                        text = stringResource(R.string.loyalty_subtitle),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("loyalty_subtitle"),
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.headlineMedium,
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    // The three benefit rows share the same padding and loyalty colors. They
                    // differ only in their strings, icon and tag, numbered one to three.
                    SuggestionRow(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("loyalty_line_title_1"),
                        title = stringResource(R.string.loyalty_line_title_1),
                        description = stringResource(R.string.loyalty_line_subtitle_1),
                        icon = { EligibleThunderIcon() },
                        colors = SuggestionDefaults.loyaltyColors,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    SuggestionRow(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("loyalty_line_title_2"),
                        title = stringResource(R.string.loyalty_line_title_2),
                        description = stringResource(R.string.loyalty_line_subtitle_2),
                        icon = { EligiblePromoIcon() },
                        colors = SuggestionDefaults.loyaltyColors,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    SuggestionRow(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("loyalty_line_title_3"),
                        title = stringResource(R.string.loyalty_line_title_3),
                        description = stringResource(R.string.loyalty_line_subtitle_3),
                        icon = { EligibleShopIcon() },
                        colors = SuggestionDefaults.loyaltyColors,
                    )

                    // A trailing gap keeps the last row from ending flush against the bottom bar
                    // when scrolled to the end.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_10)))
                }
            }

            // The bar sits between the content's bottom and the parent bottom, sized by its
            // content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bottomBarRef, BelowMainLayoutConstraintBlock(contentRef)),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The bottom content receives this fragment and the inset padding computed above,
                // along with the state.
                ShadowWrapper(
                    content = {
                        Column(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        ) {
                            EligibleUserBottomContent(uiState, this@LoyaltyEligibleUserFragment, bottomPadding)
                        }
                    },
                )
            }
        }
    }

    /**
     * Preview-only rendering with showEcbToggle set to true and every other state field left at
     * its default.
     */
    @Preview(device = Devices.PIXEL_4, name = "Default")
    @Composable
    private fun LoyaltyEligibleUserPreview() {
        SatisTheme {
            LoyaltyEligibleUserContent(
                uiState = LoyaltyEligibleUIState(
                    showEcbToggle = true,
                )
            )
        }
    }

}
