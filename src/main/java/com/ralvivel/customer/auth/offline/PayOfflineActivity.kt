/*
 * Shows an offline payment screen: a QR card, an optional copyable satistag and an optional
 * overpayment disclaimer, all drawn from the view model's uiState, and after a time window taken
 * from the HOTP keys' cron expression it hands the user over to a PIN check. onCreate injects
 * dependencies, arms the countdown, routes one-off view model events to onEvent and sets the
 * Compose content. PayOfflineScreen recomposes whenever uiState changes and splits the layout into
 * private composables. The handler and runnable fields are shared by startScaCountDown, onStart
 * and onStop. The secure flag set in onStart is removed again in onStop.
 */
package com.ralvivel.customer.auth.offline

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.CronUtils
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.icon.QuestionMarkIcon
import com.ralvivel.consumer.composables.icon.SmallFidelityCardIcon
import com.ralvivel.consumer.composables.iconbutton.SmallCameraIconButton
import com.ralvivel.consumer.composables.qrcode.QrOfflineCard
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.extensions.applySecureFlagForRelease
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.removeSecureFlagForRelease
import com.ralvivel.consumer.legacy.NetworkStatus
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineMessage
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.overpayment.OverpaymentParams
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.AuthAnalytics
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.models.MainPage
import com.ralvivel.shared.satistag.ui.components.SatisTag
import javax.inject.Inject

class PayOfflineActivity : BaseActivity(), MainNavigator {

    /**
     * The viewModels delegate is lazy, so the factory builds the view model on first access; that
     * happens in onCreate, where the countdown reads its session variables.
     */
    private val viewModel: PayOfflineViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            PayOfflineViewModel::class.java
        )
    }

    /**
     * Filled by appComponent.inject in onCreate, after super.onCreate and before any click handler
     * can read it.
     */
    @Inject lateinit var analytics: AuthAnalytics

    /**
     * Assigned only in startScaCountDown, at the same moment as handler, so it is only read while
     * handler is non-null.
     */
    private lateinit var runnable: Runnable
    /**
     * Stays null until a cron interval has been found; after that, a non-null handler is what
     * tells onStart to rearm the countdown.
     */
    private var handler: Handler? = null

    /**
     * Returns null when either hotpKeys or its matchIntervalCron is null; the elvis returns from
     * the function early, so CronUtils is never called with a missing cron. The result is later
     * passed to postDelayed, so it is read as milliseconds.
     */
    private fun getTimeIntervalForScaAndHotp(): Long? {
        return CronUtils()
            .getIntervalFromCron(viewModel.sessionVariables.hotpKeys?.matchIntervalCron ?: return null)
    }

    /**
     * On first launch this runs right after onCreate has armed the timer, so startScaCountDown
     * cancels that post and arms it again; the countdown runs from onStart, and after a stop it
     * restarts from the full interval.
     */
    override fun onStart() {
        super.onStart()
        applySecureFlagForRelease()
        handler?.let { startScaCountDown() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both bars are transparent, so content draws behind them; the status bar Spacer in
        // PayOfflineScreen fills that strip itself.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
        )
        (applicationContext as App).appComponent.inject(this)

        // Runs before setContent. onStart posts the timer again, so it restarts after a stop.
        startScaCountDown()
        // One-off events such as clipboard copies and help requests go to onEvent instead of
        // uiState.
        collectFlowImmediate(viewModel.events, ::onEvent)

        setContent {
            SatisTheme {
                val state by viewModel.uiState.collectAsState()
                PayOfflineScreen(state)
            }
        }
    }

    @Composable
    fun PayOfflineScreen(state: PayOfflineState) {
        // Only OFF counts as offline; a null status or ON hides the banner.
        val isOffline = state.networkStatus == NetworkStatus.OFF

        // Animates over 300 ms, the same length as the banner's fade, so the status bar strip and
        // the banner below it take on and drop the offline colour together.
        val statusBarColor by
        animateColorAsState(
            targetValue = if (isOffline) colorResource(
                R.color.o_sys_1
            ) else Color.Transparent,
            animationSpec = tween(300, easing = LinearOutSlowInEasing),
            label = "statusBarColor"
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.mosaico_dark_gray_600))
        ) {
            // Its height is the status bar inset, which gives the animated colour a place to show
            // once edge-to-edge drawing is on.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .background(statusBarColor),
            )

            // The banner sits between the status bar strip and the toolbar row, so the content
            // below moves down while it is visible.
            AnimatedVisibility(
                visible = isOffline,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300))
            ) {
                offlineStatusContent(state = state)
            }

            // A 52 dp toolbar with the back button on the left and the loyalty cards button on the
            // right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(color = colorResource(R.color.mosaico_dark_gray_600))
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4)
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Logs the back tap before finish(), so the event is recorded even though the
                // activity is closing.
                SmallCameraIconButton(
                    { backIconContent() },
                    onClick = {
                        analytics.trackPayOfflineBackTapped()
                        finish()
                    }
                )

                // The weighted Spacer takes all free width, which pushes the loyalty button to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))

                // Opens the loyalty cards bottom sheet on this activity's fragment manager.
                ClickableSurface(
                    onClick = {
                        junction.main.showFidelityCardsBottomSheet(supportFragmentManager)
                    },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
                    color = colorResource(R.color.action_color_onDark_bg_default),
                    contentColor = colorResource(R.color.action_color_onDark_elements)
                ) { fidelityCardsContent() }
            }

            // weight(1f) gives this column all height left below the toolbar, and spacedBy with
            // CenterVertically keeps the header, card and help button grouped in the vertical
            // middle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4)
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_4),
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keeps the screen density but sets fontScale to 1, so the header text ignores the
                // system font size setting while dp sizes stay as they are.
                CompositionLocalProvider(
                    LocalDensity provides Density(
                        LocalDensity.current.density,
                        1.0f
                    )
                ) {
                    payOfflineHeaderContent()
                }

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_6)),
                    color = colorResource(R.color.surface_color_overlay)
                ) {
                    surfaceContent(state, viewModel)
                }

                // Opens the same HOTP help sheet that the OpenHelpBottomSheet event opens.
                ClickableSurface(
                    onClick = {
                        junction.main.showHotpHelpBottomSheet(
                            supportFragmentManager
                        )
                    },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
                    color = colorResource(R.color.action_color_secondary_bg_default),
                    contentColor = colorResource(R.color.action_color_secondary_elements)
                ) { hotpHelpContent() }
            }

        }
    }

    /**
     * Sets fontScale to 1, like the header, so the disclaimer lines keep a fixed size;
     * surfaceContent calls it only when overpaymentParams is non-null.
     */
    @Composable
    fun OverpaymentDisclaimer(
        modifier: Modifier = Modifier,
        params: OverpaymentParams,
    ) {
        CompositionLocalProvider(
            LocalDensity provides Density(
                LocalDensity.current.density,
                fontScale = 1f
            )
        ) {
            overpaymentDisclaimerContent(params, modifier)
        }
    }

    /**
     * Handles the events collected in onCreate: a copied tag goes to the clipboard, and a help
     * request opens the HOTP help sheet.
     */
    private fun onEvent(event: PayOfflineEvent) {
        when (event) {
            is PayOfflineEvent.CopiedTag -> {
                // The safe cast and the null-safe call mean nothing is copied, and nothing is
                // thrown, if the clipboard service is not a ClipboardManager.
                val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("Satistag", event.tag))
            }

            PayOfflineEvent.OpenHelpBottomSheet -> junction.main.showHotpHelpBottomSheet(supportFragmentManager)
        }
    }

    // The banner shows the message of the network issue on the offline colour.
    @Composable
    private fun offlineStatusContent(state: PayOfflineState) {
        // A null status gives an empty banner text instead of a crash.
        Text(
            text = state.networkStatus?.msg.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.o_sys_1))
                .padding(dimensionResource(R.dimen.spacing_2)),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(R.color.text_color_onDark)),
        )
    }

    @Composable
    private fun backIconContent() {
        ArrowLeftIcon()
    }

    @Composable
    private fun fidelityCardsContent() {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_3),
                vertical = dimensionResource(R.dimen.spacing_2),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SmallFidelityCardIcon()
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
            Text(text = stringResource(R.string.loyalty_cards_title), style = SatisTheme.typography.mosaicoBodyXsSemibold)
        }
    }

    @Composable
    private fun payOfflineHeaderContent() {
        QrCodeOfflineMessage()
    }

    // The satistag, the offline QR with its countdown, and the overpayment disclaimer.
    @Composable
    private fun surfaceContent(state: PayOfflineState, viewModel: PayOfflineViewModel) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tag is shown only when it is non-null, non-empty and satistagIsVisible is true.
            // Taps are ignored while satistagUnderCopy is true, so repeated taps during the copy
            // feedback do not call onCopyClicked again.
            state.satistag?.takeIf { state.satistagIsVisible && it.isNotEmpty() }?.let { satistag ->
                SatisTag(
                    tagValue = satistag,
                    onTagClick = {
                        if (!state.satistagUnderCopy) viewModel.onCopyClicked(satistag)
                    },
                    copyVisible = true,
                    isUnderCopy = state.satistagUnderCopy,
                    qrCodeIconVisible = false,
                )
                // Sits inside the let, so the gap above the QR card exists only when the tag is
                // shown.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
            }
            // The card gets both the starting and the remaining percentage of the QR timer, plus
            // the loading, visibility and retry flags, straight from state.
            QrOfflineCard(
                bitmap = state.qrBitmap,
                qrVisible = state.qrVisible,
                qrLoading = state.qrLoading,
                progress = state.qrStartPercentage,
                targetProgress = state.qrRemainingPercentage,
                showRetry = state.showRetryButton,
            )
            // Without overpayment params, both the disclaimer and its spacer are left out.
            state.overpaymentParams?.let { params ->
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
                OverpaymentDisclaimer(params = params)
            }
        }
    }

    @Composable
    private fun hotpHelpContent() {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_2),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            QuestionMarkIcon()
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
            Text(text = stringResource(R.string.generic_how_it_works), style = SatisTheme.typography.mosaicoBodyXsSemibold)
        }
    }

    // The spending limit, then the fee of a payment above it; each only when it is known.
    @Composable
    private fun overpaymentDisclaimerContent(params: OverpaymentParams, modifier: Modifier) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // maxSpend is formatted with zero minimum and maximum decimals; a null amount or a
            // null formatted string skips this line.
            params.maxSpend?.toStringWithDecimals(minDecimals = 0, maxDecimals = 0)?.let { maxSpend ->
                Text(
                    text = stringResource(R.string.business_up_max_spend, maxSpend),
                    modifier = Modifier.maestroTag("pay_offline_disclaimer_max_spend"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(R.color.text_color_info_bold)),
                )
            }
            // The fee line depends only on feeAmount, so it can appear without the max spend line,
            // or the other way round.
            params.feeAmount?.toStringWithDecimalsIfAny()?.let { fee ->
                Text(
                    text = stringResource(R.string.hotp_overpayment_description, fee),
                    modifier = Modifier.maestroTag("hotp_overpayment_description"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(color = colorResource(R.color.text_color_title)),
                )
            }
        }
    }

    /**
     * Removes the pending PIN redirect, so a stopped screen never opens CheckPinActivity; onStart
     * arms it again.
     */
    override fun onStop() {
        super.onStop()
        removeSecureFlagForRelease()
        handler?.removeCallbacks(runnable)
    }

    // Once the HOTP match interval elapses, the screen is replaced by the PIN check.
    private fun startScaCountDown() {
        // On the first call handler is still null, so the uninitialised runnable is never read.
        handler?.removeCallbacks(runnable)
        // Without a cron interval nothing is posted and the screen never moves to the PIN check by
        // itself.
        getTimeIntervalForScaAndHotp()?.let {
            // Each call makes a new Handler on the main looper and a new runnable, so the callback
            // runs on the UI thread.
            handler = Handler(Looper.getMainLooper())
            runnable = Runnable {
                // REORDER_TO_FRONT brings an existing CheckPinActivity in the task to the front
                // instead of stacking another one, and NO_ANIMATION skips the transition.
                startActivity(
                    CheckPinActivity.newIntent(
                        this@PayOfflineActivity,
                        true,
                        false,
                        PinType.ScaPaymentLocked
                    )
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                )
                // Finishing here takes the payment screen off the back stack, so leaving the PIN
                // screen does not return to an expired QR.
                finish()
            }
            // Example: an interval of 60000 puts the PIN redirect 60 seconds after the last
            // onCreate or onStart call.
            handler?.postDelayed(runnable, it)
        }
    }

    /**
     * With networkStatus ON the banner stays hidden, and the overpayment params make the
     * disclaimer render; all other fields keep PayOfflineState's defaults.
     */
    @Composable
    @Preview
    private fun PayOfflineScreenPreview() {
        SatisTheme {
            PayOfflineScreen(
                state = PayOfflineState(
                    networkStatus = NetworkStatus.ON,
                    overpaymentParams = OverpaymentParams(Money(123400), Money(25)),
                )
            )
        }
    }

    /**
     * Both MainNavigator methods have empty bodies, so any navigation request sent through this
     * interface does nothing on this screen.
     */
    override fun navigateToDestination(dest: RootDestination, params: Map<String, Any>) {
    }

    override fun navigateToPage(page: MainPage, smoothScroll: Boolean) {
    }

}
