/*
 * Shows a Compose bottom sheet that introduces a periodic review and reports the user's choice
 * back through the Fragment Result API. The companion's show adds the sheet only when no fragment
 * with its tag is already registered. Each button stores a result code in bottomSheetResult and
 * then dismisses. onDismiss then packs that code into a bundle and publishes it, so the code must
 * be set before dismiss is called.
 */
package com.ralvivel.customer.main.periodicreview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.compose.content
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class PeriodicReviewBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Result code read by onDismiss: -1 after "start now", and 0 after "later" or when the sheet
     * is closed without pressing a button.
     */
    private var bottomSheetResult: Int = DEFAULT_RESULT

    companion object {
        private const val TAG = "PeriodicReviewBottomSheet"
        private const val DEFAULT_RESULT = 0

        /**
         * Bundle key under which the int code is stored; it is separate from the request key
         * below, and listeners need both: one to register, one to read the bundle.
         */
        const val PERIODIC_REVIEW_BOTTOMS_SHEET_RESULT =
            "PERIODIC_REVIEW_BOTTOMS_SHEET_RESULT"

        /**
         * Request key a listener registers with to receive the bundle set in onDismiss.
         */
        const val PERIODIC_REVIEW_BOTTOM_SHEET_RESULT_TAG =
            "PERIODIC_REVIEW_BOTTOMS_SHEET_RESULT_TAG"

        /**
         * Checking the tag first keeps repeated calls from adding a second sheet on top of one
         * that is already registered.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }

        private fun newInstance(): PeriodicReviewBottomSheet {
            return PeriodicReviewBottomSheet()
        }
    }

    /**
     * Called for every way the dialog closes, including back press or tapping outside, so exactly
     * one result is published per dismissal. For example, closing the sheet with the back button
     * reports 0.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val resultBundle = Bundle().apply {
            putInt(PERIODIC_REVIEW_BOTTOMS_SHEET_RESULT, bottomSheetResult)
        }
        // The ktx setFragmentResult extension delivers through the parent fragment manager, so the
        // listener must be registered on the same manager passed to show.
        setFragmentResult(PERIODIC_REVIEW_BOTTOM_SHEET_RESULT_TAG, resultBundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // content returns a ComposeView, so the sheet needs no XML layout; the theme wraps the
        // content so its colours and typography resolve.
        return content {
            SatisTheme {
                PeriodicReviewContent()
            }
        }
    }

    /**
     * Renders the same content on the theme background inside a top- and start-aligned column,
     * outside the dialog host.
     */
    @Composable
    private fun PeriodicReviewBottomSheetPreview() {
        SatisTheme {
            Column(
                modifier = Modifier.background(color = SatisTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PeriodicReviewContent()
            }
        }
    }

    /**
     * Stacks a decorative image, a centred title and description, and two full-width buttons,
     * which use tighter spacing than the outer column.
     */
    @Composable
    fun PeriodicReviewContent() {
        StandardBottomSheetContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4),
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = com.ralvivel.customer.R.drawable.img_periodic_review_settings_check),
                    contentDescription = null // decorative
                )

                Text(
                    text = stringResource(R.string.periodic_review_intro_title),
                    modifier = Modifier.maestroTag("periodic_review_intro_title"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.titleMedium
                )

                Text(
                    text = stringResource(R.string.periodic_review_intro_description),
                    modifier = Modifier.maestroTag("periodic_review_intro_description"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.bodySmall
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.spacing_2)
                    ),
                    horizontalAlignment = Alignment.Start
                ) {

                    StandardPrimaryButton(
                        text = stringResource(R.string.periodic_review_start_now),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("periodic_review_start_now")
                    ) {
                        // Marks "start now"; assigned before dismiss so onDismiss reads the new
                        // value.
                        bottomSheetResult = -1
                        dismiss()
                    }

                    SecondaryButton(
                        text = stringResource(R.string.i_will_do_later_generic),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("i_will_do_later_generic")
                    ) {
                        // Reassigns the default explicitly, so "later" and a plain dismissal
                        // report the same code.
                        bottomSheetResult = 0
                        dismiss()
                    }
                }
            }
        }
    }
}
