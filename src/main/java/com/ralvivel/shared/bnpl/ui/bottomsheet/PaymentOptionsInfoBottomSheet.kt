/*
 * Shows a Compose-drawn bottom sheet about payment options, picking one of three bodies from flags
 * given at creation. Callers go through show, which builds the fragment via newInstance, puts the
 * flags and fee in the arguments Bundle and keeps the Learn more callback in a field. onCreateView
 * reads the arguments back, derives an InfoState and passes it, the fee and two click lambdas to
 * PaymentOptionsInfoContent. That composable wraps the chosen body in a shared title, a note and
 * buttons. Got it dismisses the sheet, and a sheet restored from saved state dismisses itself in
 * onViewCreated.
 */
package com.ralvivel.shared.bnpl.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class PaymentOptionsInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance and not kept in the arguments Bundle, so a fragment recreated by the
     * system keeps this no-op default, and closes instead of showing a Learn more that does nothing.
     */
    private var learnMoreCallback: () -> Unit = {}

    /**
     * content { } returns a ComposeView, so the whole sheet is drawn by the composition below,
     * inside SatisTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            // Each flag falls back to false when arguments is null or lacks the key, and a missing
            // or null FEE entry reads as an empty string.
            val showBnpl = arguments?.getBoolean(SHOW_BNPL) ?: false
            val buIsActive = arguments?.getBoolean(BU_IS_ACTIVE) ?: false
            val isStorePayment = arguments?.getBoolean(IS_STORE_PAYMENT) ?: false
            val isBnplHome = arguments?.getBoolean(IS_BNPL_HOME) ?: false
            val fee = arguments?.getString(FEE, "") ?: ""
            // BNPL info wins over Business Up info; otherwise the generic info is shown
            val state = remember(showBnpl, buIsActive, isStorePayment, isBnplHome) {
                // Example: isStorePayment true, showBnpl false and buIsActive true give
                // BusinessUpActive. isBnplHome true gives Bnpl whatever the other flags are, and
                // all four false give Default. The remember keys mean the state is recomputed only
                // when one of these flags changes.
                if ((isStorePayment && showBnpl) || isBnplHome) InfoState.Bnpl
                else if (buIsActive) InfoState.BusinessUpActive
                else InfoState.Default
            }
            PaymentOptionsInfoContent(
                state = state,
                fee = fee,
                isBnplHome = isBnplHome,
                onLearnMorePress = remember(this@PaymentOptionsInfoBottomSheet) { { learnMoreCallback.invoke() } },
                onGotItPress = remember(this@PaymentOptionsInfoBottomSheet) { { dismiss() } },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has already composed the content, so a restored sheet is
        // built and then closed straight away.
        if (savedInstanceState != null) dismiss()
    }

    @Composable
    private fun PaymentOptionsInfoContent(
        state: InfoState,
        fee: String,
        isBnplHome: Boolean,
        onLearnMorePress: () -> Unit,
        onGotItPress: () -> Unit,
    ) {
        StandardBottomSheetContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title and the note below are the same for every state, and only the block
                // between them changes.
                Text(
                    text = stringResource(R.string.business_up_how_it_works_title),
                    modifier = Modifier.maestroTag("business_up_how_it_works_title"),
                    style = SatisTheme.typography.mosaicoTitleXs,
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // The when is exhaustive over the sealed InfoState, so a new state will not
                // compile until it gets a branch here.
                when (state) {
                    is InfoState.Default -> DefaultContent()
                    is InfoState.Bnpl -> BnplContent(isBnplHome)
                    is InfoState.BusinessUpActive -> BusinessUpActiveContent(fee)
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                Text(
                    text = stringResource(R.string.business_up_how_it_works_note),
                    modifier = Modifier.maestroTag("business_up_how_it_works_note"),
                    style = SatisTheme.typography.mosaicoBodySm.copy(fontStyle = FontStyle.Italic),
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                // Learn more appears only for Default and BusinessUpActive. The Bnpl body has no
                // such button, so learnMoreCallback cannot be reached from it.
                if (state is InfoState.BusinessUpActive || state is InfoState.Default) {
                    MediumTertiaryStandardButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("generic_learn_more"),
                        text = stringResource(R.string.generic_learn_more),
                        onClick = onLearnMorePress,
                    )
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                StandardPrimaryButton(
                    text = stringResource(R.string.button_got_it_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("button_got_it_title"),
                    onClick = onGotItPress,
                )
            }
        }
    }

    @Composable
    private fun DefaultContent() {
        // fromHtml turns HTML markup in the string resource into styled AnnotatedString spans.
        // Every body text below is converted the same way.
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.business_up_payment_info_description)),
            modifier = Modifier.maestroTag("business_up_payment_info_description"),
            style = SatisTheme.typography.mosaicoBodySm,
            textAlign = TextAlign.Start,
        )
    }

    @Composable
    private fun BnplContent(isBnplHome: Boolean) {
        // Opens with the same description DefaultContent shows, then adds a heading and one of two
        // descriptions chosen by isBnplHome.
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.business_up_payment_info_description)),
            modifier = Modifier.maestroTag("business_up_payment_info_description"),
            style = SatisTheme.typography.mosaicoBodySm,
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.business_up_payment_info_how_can_i_pay_title)),
            modifier = Modifier.maestroTag("business_up_payment_info_how_can_i_pay_title"),
            style = SatisTheme.typography.mosaicoTitleXs,
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // isBnplHome picks both the string and its matching maestroTag, so the test tag always
        // follows the text that is actually shown.
        Text(
            text = AnnotatedString.fromHtml(
                stringResource(
                    if (isBnplHome) R.string.bnpl_pay_in_3_max_spend_description
                    else R.string.business_up_payment_how_it_works_enabled_with_bnpl_description,
                ),
            ),
            modifier = Modifier.maestroTag(
                if (isBnplHome) "bnpl_pay_in_3_max_spend_description"
                else "business_up_payment_how_it_works_enabled_with_bnpl_description",
            ),
            style = SatisTheme.typography.mosaicoBodySm,
            textAlign = TextAlign.Start,
        )
    }

    @Composable
    private fun BusinessUpActiveContent(fee: String) {
        // Reusing DefaultContent makes this body the default description followed by a second
        // heading and a text built from the fee.
        DefaultContent()
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.business_up_how_it_works_title_2)),
            modifier = Modifier.maestroTag("business_up_how_it_works_title_2"),
            style = SatisTheme.typography.mosaicoTitleXs,
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // format runs on the raw resource text before fromHtml, so fee becomes part of the HTML
        // that is then parsed.
        Text(
            text = AnnotatedString.fromHtml(
                stringResource(R.string.business_up_how_it_works_description_2)
                    .format(fee),
            ),
            modifier = Modifier.maestroTag("business_up_how_it_works_description_2"),
            style = SatisTheme.typography.mosaicoBodySm,
            textAlign = TextAlign.Start,
        )
    }

    /**
     * The preview renders only the Default state, and its sample fee never appears because
     * DefaultContent takes no fee.
     */
    @Preview
    @Composable
    private fun PaymentOptionsInfoContentPreview() {
        SatisTheme {
            PaymentOptionsInfoContent(
                state = InfoState.Default,
                fee = "0,25€",
                isBnplHome = false,
                onLearnMorePress = {},
                onGotItPress = {},
            )
        }
    }

    /**
     * Private and limited to three singleton objects. Both the body switch and the Learn more
     * check in PaymentOptionsInfoContent test against these cases.
     */
    private sealed class InfoState {
        object Default : InfoState()
        object Bnpl : InfoState()
        object BusinessUpActive : InfoState()
    }

    companion object {
        /**
         * TAG is the FragmentManager tag that show looks up. The other keys name the argument
         * entries that newInstance writes and onCreateView reads.
         */
        private const val TAG = "PaymentOptionsInfoBottomSheet"
        private const val SHOW_BNPL = "SHOW_BNPL"
        private const val BU_IS_ACTIVE = "BU_IS_ACTIVE"
        private const val IS_STORE_PAYMENT = "IS_STORE_PAYMENT"
        private const val IS_BNPL_HOME = "IS_BNPL_HOME"
        private const val FEE = "FEE"

        fun show(
            fragmentManager: FragmentManager,
            showBnpl: Boolean,
            isStorePayment: Boolean = false,
            isBnplHome: Boolean = false,
            onFaqCallback: () -> Unit,
            isBuActive: Boolean = false,
            fee: String? = "",
        ) {
            // While a fragment with this tag is in the manager, another call does nothing, and its
            // flags, fee and onFaqCallback are dropped.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // Arguments are passed by position with isBuActive first, matching newInstance,
                // where buIsActive comes before showBnpl. Both are Boolean, so swapping them would
                // still compile.
                newInstance(
                    isBuActive,
                    showBnpl,
                    isStorePayment,
                    isBnplHome,
                    fee,
                    onFaqCallback,
                ).show(fragmentManager, TAG)
            }
        }

        private fun newInstance(
            buIsActive: Boolean,
            showBnpl: Boolean,
            isStorePayment: Boolean = false,
            isBnplHome: Boolean = false,
            fee: String? = "",
            onFaqCallback: () -> Unit,
        ): PaymentOptionsInfoBottomSheet = PaymentOptionsInfoBottomSheet().apply {
            // The flags and fee travel in the arguments Bundle under the keys above, which is
            // where onCreateView reads them back.
            this.arguments = Bundle().serializable(
                Pair(SHOW_BNPL, showBnpl),
                Pair(BU_IS_ACTIVE, buIsActive),
                Pair(IS_STORE_PAYMENT, isStorePayment),
                Pair(IS_BNPL_HOME, isBnplHome),
                Pair(FEE, fee),
            )
            // The callback is assigned on the new instance before show is called, so it is in
            // place before any Learn more press can happen.
            learnMoreCallback = onFaqCallback
        }
    }
}
