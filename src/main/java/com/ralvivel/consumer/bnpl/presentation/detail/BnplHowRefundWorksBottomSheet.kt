/*
 * Shows a bottom sheet that explains how refunds on instalment purchases work, with a learn-more
 * button and a close button. Callers go through show, which builds the fragment and stores two
 * callbacks in private fields. onCreateView then hosts Compose content whose buttons call those
 * fields. The learn-more button only forwards to its callback, while the close button runs its
 * callback and then dismisses the sheet. The title, body and button labels all come from string
 * resources, and each element carries a maestroTag.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class BnplHowRefundWorksBottomSheet : BottomSheetDialogFragment() {
    companion object {
        private const val TAG = "PaymentOptionsInfoBottomSheet"

        /**
         * Private, so callers outside the class create instances through show. apply sets both
         * callbacks on the new fragment before it is shown. The second assignment needs `this.`
         * because the parameter has the same name as the field.
         */
        private fun newInstance(
            onFaqCallback: () -> Unit,
            onCloseCallback: () -> Unit
        ): BnplHowRefundWorksBottomSheet {
            return BnplHowRefundWorksBottomSheet().apply {
                learnMoreCallback = onFaqCallback
                this.onCloseCallback = onCloseCallback
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            onFaqCallback: () -> Unit,
            onCloseCallback: () -> Unit
        ) {
            // If a fragment is already registered under TAG, no new sheet is made. So calling show
            // twice while the first sheet is present adds only one sheet, and the second pair of
            // callbacks is dropped.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(onFaqCallback, onCloseCallback)
                    .show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Both callbacks default to empty lambdas, so a press does nothing when no callback was
     * assigned.
     */
    private var learnMoreCallback: () -> Unit = {}
    private var onCloseCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // content builds a View that hosts the composition, so the fragment needs no layout file.
        return content {
            SatisTheme {
                BnplHowRefundWorksInfoContent(
                    onLearnMorePress = { learnMoreCallback() },
                    onClose = {
                        onCloseCallback()
                        dismiss()
                    }

                )
            }
        }
    }

    /**
     * The column gets spacing_4 horizontal padding inside StandardBottomSheetContent. Gaps of
     * spacing_4, spacing_6 and spacing_3 separate, in order, the title, the description, the
     * learn-more button and the close button.
     */
    @Composable
    fun BnplHowRefundWorksInfoContent(
        onLearnMorePress: () -> Unit,
        onClose: () -> Unit,
    ) {
        StandardBottomSheetContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    modifier = Modifier
                        .maestroTag("how_instalment_refunds_work_title"),
                    text = stringResource(R.string.how_instalment_refunds_work_title),
                    style = SatisTheme.typography.mosaicoTitleSm,
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // fromHtml turns markup in the string resource into styled spans, so tags in the
                // text become styling rather than literal characters.
                val description = AnnotatedString.fromHtml(
                    stringResource(R.string.how_instalment_refunds_work_description)
                )

                Text(
                    modifier = Modifier
                        .maestroTag("how_instalment_refunds_work_description"),
                    text = description,
                    style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                        color = colorResource(R.color.text_color_body),
                    )
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                // This button only calls onLearnMorePress and does not dismiss, so the sheet stays
                // open unless the callback closes it.
                MediumTertiaryStandardButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_learn_more"),
                    text = stringResource(
                        id = R.string.generic_learn_more
                    ),
                    onClick = { onLearnMorePress() }
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                StandardPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_close"),
                    text = stringResource(id = R.string.generic_close),
                    onClick = { onClose() }
                )
            }
        }
    }

    /**
     * Renders the content inside the theme with empty callbacks, so both buttons do nothing when
     * pressed here.
     */
    @Composable
    private fun PaymentOptionsInfoContentPreview() {
        SatisTheme {
            BnplHowRefundWorksInfoContent({}, {})
        }
    }
}
