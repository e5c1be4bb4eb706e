/*
 * Renders the offline QR code payment screen as a Compose UI inside a fragment, driven entirely by
 * `QrCodeOfflineState` from a `QrCodeViewModel` shared with the host activity. `onAttach` injects
 * `Junction` and `SessionVariables` through Dagger, and `onCreateView` then collects
 * `offlineState` and redraws `QrCodeOfflineScreen` on each emission. User actions such as copy,
 * retry and manual insert go back to the view model as `QrCodeAction` values. The QR size and
 * spacing depend on the window height in dp. `OverpaymentDisclaimer` shows the max-spend and fee
 * texts and opens a payment options bottom sheet whose FAQ link depends on the profile fee.
 */
package com.ralvivel.consumer.main.presentation.qrcode.offline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallInfoCircleIcon
import com.ralvivel.consumer.composables.qrcode.QrOfflineCard
import com.ralvivel.consumer.composables.qrcode.QrSizeConfig
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel
import com.ralvivel.consumer.main.presentation.qrcode.components.InsertManuallyButton
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.overpayment.OverpaymentParams
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet
import com.ralvivel.shared.satistag.ui.components.SatisTag
import javax.inject.Inject

class QrCodeOfflineFragment : BaseFragment() {

    /**
     * Both injected fields are set in `onAttach`, so they can be read from composition and click
     * handlers but not before the fragment attaches.
     */
    @Inject
    lateinit var junction: Junction
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Scoped to the activity, so this fragment shares the same `QrCodeViewModel` instance with any
     * other fragment of that activity requesting it through `activityViewModels`.
     */
    internal val viewModel: QrCodeViewModel by activityViewModels {
        DefaultViewModelFactory(::archExceptionHandler, QrCodeViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs before `onCreateView`, so the injected fields are ready by the time composition
        // starts; the cast throws if the application class is not `App`.
        DaggerMainComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        SatisTheme {
            // `collectAsStateWithLifecycle` only collects while the lifecycle is at least STARTED,
            // so no state is read while the fragment is stopped.
            val state by viewModel.offlineState.collectAsStateWithLifecycle()
            QrCodeOfflineScreen(state = state)
        }
    }

    // --- UI Components ---

    @Composable
    internal fun QrCodeOfflineScreen(
        state: QrCodeOfflineState,
    ) {
        // The window container size is in pixels, so it is converted to dp with the current
        // density; for example, 2400 px at density 3 gives 800 dp.
        val windowInfo = LocalWindowInfo.current
        val density = LocalDensity.current
        val screenHeightDp = with(density) { windowInfo.containerSize.height.toDp() }

        // The background is applied before `statusBarsPadding`, so the gradient also covers the
        // status bar. The gradient runs vertically from y 0 to `statusBarPadding` pixels, and
        // below that the clamped gradient keeps the dark gray end color.
        val backgroundModifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.black).copy(alpha = 0.8f),
                        colorResource(R.color.mosaico_dark_gray_500)
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(0f, state.statusBarPadding.toFloat()),
                )
            )
            .statusBarsPadding()
            .padding(
                start = dimensionResource(R.dimen.spacing_8),
                top = state.topBarHeightInDp.dp,
                end = dimensionResource(R.dimen.spacing_8),
                bottom = state.bottomPaddingFromTabSelectorInDp.dp,
            )

        // Children are spaced by the height-dependent gap from `getVerticalArrangement` and
        // grouped in the vertical center.
        Column(
            modifier = backgroundModifier,
            verticalArrangement = getVerticalArrangement(screenHeightDp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            CompositionLocalProvider(
                LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f),
            ) {}

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_6)),
                color = colorResource(R.color.surface_color_overlay)
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The tag is shown only when the visibility flag is set and the tag is
                    // non-null and non-empty.
                    if (state.satistagIsVisible) {
                        state.satistag
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { satistag ->
                                val onCopyClick = {
                                    if (!state.satistagUnderCopy) {
                                        // Taps are ignored while `satistagUnderCopy` is true, so a
                                        // copy action is not sent again while the copied state is
                                        // still showing.
                                        viewModel.onUser(QrCodeAction.OnCopyClicked(tag = satistag))
                                    }
                                }
                                SatisTag(
                                    modifier = Modifier.maestroTag("qr_offline_satistag"),
                                    tagValue = satistag,
                                    onTagClick = onCopyClick,
                                    copyVisible = true,
                                    isUnderCopy = state.satistagUnderCopy,
                                    qrCodeIconVisible = false,
                                )
                            }
                    }

                    // Inside this block, dp values are turned into pixels at a fixed 2 px per dp
                    // whatever the device density. The spacer and the QR card therefore take the
                    // same pixel size on every screen.
                    CompositionLocalProvider(
                        LocalDensity provides Density(density = 2f, fontScale = 1f),
                    ) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

                        Box(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_8)),
                            contentAlignment = Alignment.Center
                        ) {
                            // Progress animates from `qrStartPercentage` toward
                            // `qrRemainingPercentage`. Retry sends `QrRetryPressed` to the view
                            // model, which owns the reload.
                            QrOfflineCard(
                                bitmap = state.qrBitmap,
                                qrVisible = state.qrVisible,
                                qrLoading = state.qrLoading,
                                progress = state.qrStartPercentage,
                                targetProgress = state.qrRemainingPercentage,
                                showRetry = state.showRetryButton,
                                onRetry = { viewModel.onUser(QrCodeAction.QrRetryPressed) },
                                config = getQrSize(screenHeightDp)
                            )
                        }
                    }

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

                        // The manual insert button is left out of composition entirely when
                        // hidden, not just made invisible.
                        if (state.insertManuallyVisible) {
                            val onInsertButtonClick = { viewModel.onUser(QrCodeAction.OfflineInsertManuallyPressed) }
                            InsertManuallyButton(onClick = onInsertButtonClick)
                        }

                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

                        // Passes the state's `overpaymentParams` through; when it is null, the
                        // disclaimer draws only its middle spacer.
                        OverpaymentDisclaimer(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                            params = state.overpaymentParams
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns spacing by window height in dp. Below 600 it uses `spacing_1`, below 800
     * `spacing_2`, and otherwise `spacing_8`. For example, 700 dp gets `spacing_2`.
     */
    @Composable
    private fun getVerticalArrangement(screenHeightDp: Dp): Arrangement.Vertical {
        // The bounds are exclusive, so exactly 600 dp falls into the second band and exactly 800
        // dp into the last.
        val dimensionResource = when {
            screenHeightDp < 600.dp -> dimensionResource(R.dimen.spacing_1)
            screenHeightDp < 800.dp -> dimensionResource(R.dimen.spacing_2)
            else -> dimensionResource(R.dimen.spacing_8)
        }
        return Arrangement.spacedBy(dimensionResource, Alignment.CenterVertically)
    }

    /**
     * Uses the same height bands as `getVerticalArrangement`. For example, 550 dp gives a 100–120
     * dp QR, 750 dp gives 160–200, and 800 dp or more gives 200–240.
     */
    @Composable
    private fun getQrSize(screenHeightDp: Dp): QrSizeConfig =
        when {
            screenHeightDp < 600.dp -> QrSizeConfig(minSize = 100.dp, maxSize = 120.dp)
            screenHeightDp < 800.dp -> QrSizeConfig(minSize = 160.dp, maxSize = 200.dp)
            else -> QrSizeConfig(minSize = 200.dp, maxSize = 240.dp)
        }

    /**
     * Shows two optional texts: the max-spend line, which opens the payment options sheet when
     * tapped, and the fee description. Each appears only when its value in `params` is non-null.
     */
    @Composable
    internal fun OverpaymentDisclaimer(
        modifier: Modifier = Modifier,
        params: OverpaymentParams?
    ) {

        // Same density, but with the fontScale fixed to 1
        CompositionLocalProvider(
            LocalDensity provides Density(
                density = LocalDensity.current.density,
                fontScale = 1f
            )
        ) {
            // The max spend is formatted with zero decimals. The result is used both as the format
            // argument and as the text searched for bolding.
            params?.maxSpend?.toStringWithDecimals(
                minDecimals = 0,
                maxDecimals = 0,
            )?.let { formattedMaxSpend ->
                val fullString = stringResource(R.string.business_up_max_spend, formattedMaxSpend)
                // `indexOf` returns -1 when the formatted amount does not appear in the localized
                // string, and in that case the check below skips the styling.
                val maxSpendStartIndex = fullString.indexOf(formattedMaxSpend)

                val annotatedString = buildAnnotatedString {
                    append(fullString)
                    // Only the amount span gets the semibold weight, size and family, and the rest
                    // keeps the `mosaicoBodyXs` style set on the `Text`.
                    if (maxSpendStartIndex >= 0) {
                        addStyle(
                            style = SpanStyle(
                                fontWeight = SatisTheme.typography.mosaicoBodyXsSemibold.fontWeight,
                                fontSize = SatisTheme.typography.mosaicoBodyXsSemibold.fontSize,
                                fontFamily = SatisTheme.typography.mosaicoBodyXsSemibold.fontFamily
                            ),
                            start = maxSpendStartIndex,
                            end = maxSpendStartIndex + formattedMaxSpend.length
                        )
                    }
                }

                // Reads the fee from `sessionVariables` when tapped, not when composed, so the
                // sheet shows the current profile value; a null fee is passed on as an empty
                // string.
                val onFeeClick = {
                    val paymentFee = sessionVariables.profile.fee?.toStringWithDecimals() ?: ""
                    PaymentOptionsInfoBottomSheet.show(requireActivity().supportFragmentManager,
                        showBnpl = false, isStorePayment = false, isBnplHome = false, onFaqCallback = {
                            val fee = sessionVariables.profile.fee
                            val intent = if (fee != null && fee.amount.toDouble() > 0.0) {
                                // The detail intent gets one FAQ UID extra when the profile fee is
                                // positive, and the other UID when the fee is null or zero. The
                                // chosen intent is then started from this fragment.
                                junction.faqRouter.detail.apply {
                                    putExtra(
                                        "UID",
                                        18396096511645L
                                    )
                                }
                            } else {
                                junction.faqRouter.detail.apply {
                                    putExtra(
                                        "UID",
                                        29750749950749L
                                    )
                                }
                            }
                            startActivity(intent)
                        }, isBuActive = false, fee = paymentFee
                    )
                }

                // The passed-in `modifier` carries the caller's horizontal padding and is reused
                // with `clickable`, so the whole row, text and info icon alike, opens the sheet.
                Row(
                    modifier = modifier.clickable(onClick = onFeeClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = annotatedString,
                        modifier = Modifier.maestroTag("business_up_max_spend"),
                        style = SatisTheme.typography.mosaicoBodyXs.copy(
                            color = colorResource(R.color.text_color_info_bold)
                        ),
                        textAlign = TextAlign.Center,
                    )

                    // Keeps a small fixed gap between the disclaimer text and the info icon.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_0_5)))

                    SmallInfoCircleIcon(
                        color = colorResource(R.color.icon_color_info)
                    )
                }

                // Adds extra spacing after the max-spend row, drawn only when that row is shown.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            }

            // Drawn every time, even when both texts are missing.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

            // Uses `toStringWithDecimalsIfAny` for the fee, unlike the zero-decimal max spend. The
            // same caller `modifier` is applied again here.
            params?.feeAmount?.toStringWithDecimalsIfAny()?.let { amount ->
                Text(
                    modifier = modifier.maestroTag("hotp_overpayment_description"),
                    text = stringResource(R.string.hotp_overpayment_description, amount),
                    style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                        color = colorResource(R.color.text_color_title)
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Preview with the QR, tag, manual button and both disclaimer texts enabled, using fixed bar
     * and tab paddings.
     */
    @Preview
    @Composable
    private fun QrCodeOfflineScreenPreview() {
        SatisTheme {
            QrCodeOfflineScreen(
                state = QrCodeOfflineState(
                    qrVisible = true,
                    insertManuallyVisible = true,
                    overpaymentParams = OverpaymentParams(
                        maxSpend = Money(123400),
                        feeAmount = Money(25)
                    ),
                    statusBarPadding = 100,
                    topBarHeightInDp = 56.0f,
                    bottomPaddingFromTabSelectorInDp = 80.0f,
                    satistag = "dak28",
                    satistagIsVisible = true,
                    showRetryButton = false,
                )
            )
        }
    }
}
