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

/**
 * Loyalty screen for users who can still join. The host activity must implement
 * MainPagerController and LoyaltyStatusListener, and the pay button stays hidden while this screen
 * is resumed.
 */
class LoyaltyEligibleUserFragment : BaseFragment() {

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    private var mainPagerController: MainPagerController? = null
    private var loyaltyStatusListener: LoyaltyStatusListener? = null
    /**
     * The factory runs on first access to viewModel, which comes after onAttach has injected
     * sessionVariables. Reading viewModel before attach would pass an uninitialised lateinit.
     */
    private val viewModel: LoyaltyEligibleUserViewModel by viewModels {
        DefaultViewModelFactory({ LoyaltyEligibleUserViewModel(sessionVariables) }, LoyaltyEligibleUserViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before anything else here, because the view-model factory and the event
        // handlers read the injected fields.
        DaggerLoyaltyComponent.factory()
            .create((requireContext().applicationContext as App).appComponent).inject(this)
        // This fails fast with an exception if the host does not implement the interface, so the
        // null-safe calls later only guard against the fields being unset.
        mainPagerController = context as? MainPagerController
            ?: throw RuntimeException(context.toString() + " must implement HomePagerController")
        loyaltyStatusListener = context as? LoyaltyStatusListener
            ?: throw RuntimeException(context.toString() + " must implement LoyaltyStatusListener")
    }

    override fun onResume() {
        super.onResume()
        // This pairs with onStop. The pay button is hidden while this screen is visible and
        // restored once it stops.
        mainPagerController?.hidePayButton()
    }

    override fun onStop() {
        super.onStop()
        mainPagerController?.showPayButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        var onError by remember { mutableStateOf(false) }
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        SetStatusBarAppearance(true)

        viewModel.events.CollectEventsWithLifecycle {
            when (it) {
                LoyaltyEligibleUserEvent.OnError -> {
                    onError = true
                }

                is LoyaltyEligibleUserEvent.ShowInfoBottomSheet -> {
                    LoyaltyInfoBottomSheetFragment().apply {
                        // The sheet offers its own sign-up button only when the ECB toggle is not
                        // shown.
                        showButtonToSign = uiState.showEcbToggle.not()
                        // This repeats the SignOnSuccess steps for a sign-up completed from inside
                        // the bottom sheet, except that it does not restore the pay button.
                        onSignUpSucceeded = {
                            sessionVariables.setShowLoyaltyTutorialOnNextOpen(true)
                            requireActivity().showToast(
                                title = getString(R.string.loyalty_welcome_notification_title),
                                message = getString(R.string.loyalty_welcome_notification_message),
                            )
                            loyaltyStatusListener?.onLoyaltySignupCompleted()
                        }
                    }.show(childFragmentManager)
                }

                LoyaltyEligibleUserEvent.SignOnSuccess -> {
                    sessionVariables.setShowLoyaltyTutorialOnNextOpen(true)
                    requireActivity().showToast(
                        title = getString(R.string.loyalty_welcome_notification_title),
                        message = getString(R.string.loyalty_welcome_notification_message),
                    )
                    // The pay button is restored here, before the listener is told, rather than
                    // waiting for onStop.
                    mainPagerController?.showPayButton()
                    loyaltyStatusListener?.onLoyaltySignupCompleted()
                }

                is LoyaltyEligibleUserEvent.NavigateToForm -> {
                    // A null url or a url with no handling activity leaves the user on this
                    // screen. The resolveActivity check keeps startActivity from throwing
                    // ActivityNotFoundException.
                    val intent = it.url
                        ?.let { url -> Uri.parse(url) }
                        ?.let { uri -> viewIntent(uri) }
                    if (intent?.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        }

        SatisTheme {
            LoyaltyEligibleUserContent(
                uiState = uiState
            )
        }
    }

    @Composable
    fun LoyaltyEligibleUserContent(
        uiState: LoyaltyEligibleUIState
    ) {
        val density = LocalDensity.current
        val activity = LocalActivity.current
        val shape = RoundedCornerShape(
            bottomEnd = dimensionResource(id = R.dimen.border_radius_4),
            bottomStart = dimensionResource(id = R.dimen.border_radius_4)
        )
        // The inset is read in pixels and converted to dp. It is zero when there is no bottom
        // system bar.
        val bottomPadding = with(density) { WindowInsets.systemBars.getBottom(density).toDp() }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
        ) {
            // All refs are created on every composition, even ones whose composable is skipped for
            // the current state.
            val (header, juniorBlock, loyaltyContainer, clickableArea, errorContainer, bottomSpacer) = createRefs()
            if (uiState.showError) {
                ErrorView(
                    onTryAgain = { },
                    modifier = Modifier.constrainAs(errorContainer) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // These are preferred sizes, so the error view shrinks below 296x324 dp
                        // when the parent is smaller.
                        width = Dimension.preferredValue(296.dp)
                        height = Dimension.preferredValue(324.dp)
                    }
                )
            } else {
                LoyaltyHeader(
                    modifier = Modifier.constrainAs(header) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    },
                    onClickInfo = {
                        loyaltyAnalytics.sendClickInfo(LoyaltyInfoSection.MAIN)
                        viewModel.processIntent(LoyaltyEligibleUserIntent.OnInfoClick)
                    }
                )

                // The block is shown for junior users or when the ECB toggle is on. A null color
                // applies only to junior users.
                if (uiState.showEcbToggle || uiState.isUserJunior) {
                    JuniorBlock(
                        modifier = Modifier.constrainAs(juniorBlock) {
                            top.linkTo(header.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        color = if (uiState.isUserJunior) null else SatisTheme.colorScheme.ecbTexts
                    )
                }


                LoyaltyContainer(
                    modifier = Modifier
                        .padding(top = SatisTheme.spacing.horizontalMargin)
                        .clip(shape)
                        .background(if (uiState.isUserJunior) SatisTheme.colorScheme.background else Color.White)
                        .constrainAs(loyaltyContainer) {
                            // A junior container shares the screen background, so it sits flush
                            // under the header. Otherwise a 16 dp gap separates the white card.
                            top.linkTo(header.bottom, if (uiState.isUserJunior) 0.dp else 16.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                )

                // Only non-junior users get the enroll area. It is pinned between the container
                // and the parent bottom at 80 dp.
                if (uiState.isUserJunior.not()) {
                    ClickableArea(modifier = Modifier
                        .background(Color.White)
                        .constrainAs(clickableArea) {
                            top.linkTo(loyaltyContainer.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            height = Dimension.preferredValue(80.dp)
                        }
                        .clickable {
                            // Analytics is sent before the intent, so the click is recorded
                            // whatever the view model does next.
                            loyaltyAnalytics.sendClickLoyaltyCard()
                            viewModel.processIntent(LoyaltyEligibleUserIntent.OnSubscribeClick)
                        }
                        .padding(horizontal = 16.dp),
                        text = stringResource(id = R.string.loyalty_title_enroll_card)
                    )
                }
            }

            if (uiState.showEcbToggle || uiState.isUserJunior) {
                // When the junior block is composed, only header and juniorBlock are chained.
                // Otherwise loyaltyContainer joins the chain.
                createVerticalChain(header, juniorBlock, chainStyle = ChainStyle.Spread)
            } else {
                createVerticalChain(
                    header, juniorBlock, loyaltyContainer,
                    chainStyle = ChainStyle.Spread
                )
            }

            // Leaves room for the bottom system bar inset
            if (bottomPadding > 0.dp) {
                Spacer(
                    modifier = Modifier
                        .height(bottomPadding)
                        .constrainAs(bottomSpacer) {
                            top.linkTo(parent.bottom)
                        }
                )
            }

            // This is declared last so the half-transparent loader draws above every other child.
            if (uiState.showLoading) {
                LoadingIndicatorHalfTransparent()
            }
        }
    }

    @Preview(device = Devices.PIXEL_4, name = "Default")
    @Composable
    private fun LoyaltyEligibleUserPreview() {
        SatisTheme {
            LoyaltyEligibleUserContent(
                uiState = LoyaltyEligibleUIState(
                    showPoiSSignBottomSheet = true,
                )
            )
        }
    }

}
