/*
 * Shows a bottom sheet dialog that explains pre-authorized transactions with a title, a
 * description and a single confirmation button. Callers open it through the companion's show,
 * which adds a new instance under a fixed tag unless one is already present. onCreateView hosts
 * the composable content inside SatisTheme. The button dismisses the fragment. Text and spacing
 * come from resources, and each visible element carries a fixed maestroTag label.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class HowPreauthorizedTransactionsWorkBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // content returns a Compose-backed view, so the whole sheet body is drawn by the
        // composable below rather than by inflated XML.
        return content {
            SatisTheme {
                HowPreauthorizedTransactionsWork()
            }
        }
    }

    @Composable
    fun HowPreauthorizedTransactionsWork() {
        StandardBottomSheetContent {
            // Horizontal padding keeps text off the sheet edges, and CenterHorizontally centres
            // the title, while the full-width button spans the padded width.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacers set the vertical rhythm: a small gap above the title, the same gap
                // before the description, and a larger one before the button.
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                Text(
                    text = stringResource(R.string.pre_auth_payment_info_title),
                    modifier = Modifier
                        .maestroTag("pre_auth_payment_info_title"),
                    style = SatisTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

                Text(
                    text = stringResource(R.string.pre_auth_payment_info_description),
                    modifier = Modifier
                        .maestroTag("pre_auth_payment_info_description"),
                    style = SatisTheme.typography.bodySmall,
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))

                // onClick calls the fragment's own dismiss, so this composable can only close
                // anything when it runs inside an attached instance of this sheet.
                StandardPrimaryButton(
                    text = stringResource(R.string.generic_got_it),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_got_it"),
                    onClick = { dismiss() }
                )
            }
        }
    }

    /**
     * Wraps the same composable in SatisTheme so the preview renders with the same styling as the
     * live sheet.
     */
    @Composable
    @Preview
    private fun HowPreauthorizedTransactionsWorkBottomSheetPreview() {
        SatisTheme {
            HowPreauthorizedTransactionsWork()
        }
    }

    companion object {
        /**
         * The same tag is used both to add the fragment and to look it up, so the duplicate check
         * in show depends on it staying unchanged.
         */
        private const val TAG = "HowPreauthorizedTransactionsWorkBottomSheet"

        private fun newInstance() = HowPreauthorizedTransactionsWorkBottomSheet()

        fun show(fragmentManager: FragmentManager) {
            // If a fragment with this tag is already in the manager, for example after a second
            // tap, nothing new is shown.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
