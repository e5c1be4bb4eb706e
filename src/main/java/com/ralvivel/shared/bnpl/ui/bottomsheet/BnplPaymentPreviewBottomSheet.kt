/*
 * Shows a buy-now-pay-later instalment preview as a bottom sheet that the user can confirm or
 * cancel. Callers go through show(), which adds a sheet only when none with the same tag is
 * present. show() packs the instalments (as JSON), the terms and policy URLs and three flags into
 * the arguments bundle. onCreateView collects the view model's uiState and passes it through
 * BnplPaymentPreviewScreen into BnplPaymentPreviewContent. Confirming posts a result on the parent
 * fragment manager, and both buttons dismiss the sheet.
 */
package com.ralvivel.shared.bnpl.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.composables.PaymentSettlement
import com.ralvivel.shared.bnpl.ui.mock.genericDetailSettlement2
import com.ralvivel.shared.bnpl.ui.models.InstallmentData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BnplPaymentPreviewBottomSheet : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and its
     * uiState is the only input to the rendered content.
     */
    private val viewModel by viewModels<BnplPaymentPreviewViewModel>()

    @Composable
    private fun BnplPaymentPreviewContentPreview() {
        SatisTheme {
            // Positional arguments are termsUrl, policyUrl, installmentData, withPoints=true,
            // withWelfare=false, withMealVoucher=true, so both informative chips render with the
            // mock settlement.
            BnplPaymentPreviewContent("", "", genericDetailSettlement2, true, false, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the screen.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        SatisTheme {
            BnplPaymentPreviewScreen(fragment = this@BnplPaymentPreviewBottomSheet, state = state)
        }
    }

    /**
     * A member of the fragment rather than a top-level function so the button lambdas can reach
     * parentFragmentManager and dismiss(). This is why BnplPaymentPreviewScreen calls it on the
     * fragment.
     */
    @Composable
    internal fun BnplPaymentPreviewContent(
        termsUrl: String,
        policyUrl: String,
        installmentData: List<InstallmentData>?,
        withPoints: Boolean,
        withWelfare: Boolean,
        withMealVoucher: Boolean
    ) = StandardBottomSheetContent {
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            Text(
                text = stringResource(R.string.bnpl_review_instalments),
                modifier = Modifier.maestroTag("bnpl_review_instalments"),
                style = SatisTheme.typography.mosaicoTitleSm
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            // The points chip depends only on withPoints and is independent of the welfare and
            // meal-voucher chip below.
            if (withPoints) {
                InformativePaymentChip(stringResource(id = R.string.bnpl_review_installments_points_information))
            }
            // One shared chip covers both flags, so withWelfare=false with withMealVoucher=true
            // still shows it once. Its surrounding spacers appear only together with the chip.
            if (withWelfare || withMealVoucher) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                InformativePaymentChip(stringResource(id = R.string.bnpl_review_installments_meal_voucher_welfare_information))
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            }
            Text(
                text = stringResource(R.string.bnpl_payment_preview_description),
                modifier = Modifier.maestroTag("bnpl_payment_preview_description"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.mosaicoBodySmRegular
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            // A null list skips only the settlement block. The spacing_6 spacers before and after
            // it still stack.
            installmentData?.let {
                PaymentSettlement(installments = it)
            }

            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            SatisDivider()
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            // The format string receives termsUrl first and policyUrl second, matching the
            // argument order here.
            TermsAndConditionsText(stringResource(R.string.bnpl_payment_preview_tc_description, termsUrl, policyUrl))
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            StandardPrimaryButton(
                modifier = Modifier.fillMaxWidth().maestroTag("bnpl_pay_in_3_title"),
                text = stringResource(R.string.bnpl_pay_in_3_title),
                onClick = {
                    parentFragmentManager.setFragmentResult(DISMISSED_FRAGMENT, Bundle().apply {
                        // The result is set before dismiss() so a listener on the parent fragment
                        // manager receives GO_FOR_BNPL paired with true under the
                        // DISMISSED_FRAGMENT key.
                        boolean(GO_FOR_BNPL to true)
                    })
                    dismiss()
                },
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            // Cancel dismisses without setting any fragment result, so listeners hear nothing from
            // this path.
            StandardTertiaryButton(
                modifier = Modifier.fillMaxWidth().maestroTag("generic_cancel"),
                text = stringResource(R.string.generic_cancel),
                onClick = {
                    dismiss()
                },
            )
        }
    }

    @Composable
    internal fun InformativePaymentChip(chipText: String) {
        // clip comes before background so the info colour fills only the rounded shape. Reversing
        // the order would paint square corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)))
                .background(colorResource(R.color.feedback_color_info_bg)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(
                    end = dimensionResource(R.dimen.spacing_1),
                    top = dimensionResource(R.dimen.spacing_1),
                    bottom = dimensionResource(R.dimen.spacing_1),
                    start = dimensionResource(R.dimen.spacing_2)
                ),
                text = chipText,
                style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                    color = colorResource(R.color.text_color_title)
                ),
            )
            // Decorative only: the null contentDescription keeps accessibility services from
            // announcing it.
            Icon(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_2)),
                painter = painterResource(id = R.drawable.ic_info_circle_12),
                tint = colorResource(R.color.icon_color_info),
                contentDescription = null,
            )
        }
    }

    /**
     * Needs an instance as receiver, yet it displays a fresh sheet built by newInstance rather
     * than the receiver itself. The optional flags default to false.
     */
    fun show(
        fragmentManager: FragmentManager,
        installmentData: List<InstallmentData>,
        termsUrl: String,
        policyUrl: String,
        withPoints: Boolean = false,
        withMealVoucher: Boolean = false,
        withWelfare: Boolean = false
    ) {
        val currentFragment = fragmentManager.findFragmentByTag(TAG)
        // If a fragment with this tag is already in the manager, the call does nothing, even when
        // the new data differs.
        if (currentFragment == null) {
            // The flag order here, points, meal voucher, then welfare, must match newInstance's
            // positional parameters.
            newInstance(
                installmentData,
                termsUrl,
                policyUrl,
                withPoints,
                withMealVoucher,
                withWelfare
            ).show(fragmentManager, TAG)
        }
    }

    companion object {
        /**
         * Used both to find an existing sheet and as the tag under which a new one is shown.
         */
        private const val TAG = "BnplPaymentPreviewBottomSheet"

        /**
         * Keys of the arguments bundle written by newInstance.
         */
        const val TERMS_URL = "TERMS_URL"
        const val POLICY_URL = "POLICY_URL"
        const val WITH_POINTS = "WITH_POINTS"
        const val WITH_WELFARE = "WITH_WELFARE"
        const val WITH_MEAL_VOUCHER = "WITH_MEAL_VOUCHER"
        const val INSTALMENT_DATA = "INSTALMENT_DATA"

        /**
         * Key of the fragment result posted on confirm, and the boolean key inside that result.
         */
        const val DISMISSED_FRAGMENT = "DISMISSED_FRAGMENT"
        const val GO_FOR_BNPL = "GO_FOR_BNPL"

        /**
         * Private, so show() is the only way this class creates a configured sheet.
         */
        private fun newInstance(
            installmentData: List<InstallmentData>,
            termsUrl: String,
            policyUrl: String,
            withPoints: Boolean = false,
            withMealVoucher: Boolean = false,
            withWelfare: Boolean = false
        ) = BnplPaymentPreviewBottomSheet().apply {
            // The list is stored as one JSON string from kotlinx serialization, so InstallmentData
            // must be serializable. The chained string and boolean calls produce the arguments
            // bundle holding three strings and three flags.
            arguments = Bundle().string(
                INSTALMENT_DATA to Json.encodeToString(installmentData),
                POLICY_URL to policyUrl,
                TERMS_URL to termsUrl
            ).boolean(
                WITH_MEAL_VOUCHER to withMealVoucher,
                WITH_POINTS to withPoints,
                WITH_WELFARE to withWelfare
            )
        }
    }
}

/**
 * The sheet's content for the state that the view model reads from the arguments.
 */
@Composable
private fun BnplPaymentPreviewScreen(fragment: BnplPaymentPreviewBottomSheet, state: BnplPaymentPreviewState) {
    // Named arguments keep withWelfare and withMealVoucher correct, even though their positional
    // order differs from show().
    fragment.BnplPaymentPreviewContent(
        termsUrl = state.termsUrl,
        policyUrl = state.policyUrl,
        installmentData = state.installmentData,
        withPoints = state.withPoints,
        withWelfare = state.withWelfare,
        withMealVoucher = state.withMealVoucher,
    )
}
