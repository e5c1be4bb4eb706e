/*
 * Shows a bottom sheet dialog telling the user they lack enough points, with a points value
 * inserted into its description. Callers go through show, which builds the fragment with
 * newInstance and stores the points string in its arguments under POINTS_TO_REACH. When the view
 * is created, onCreateView reads that string back and renders the Compose content inside
 * SatisTheme. The only action is a full-width button that dismisses the sheet. TAG is both the
 * fragment tag passed to show and the lookup key that keeps a second copy from being shown.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class NotEnoughPointsBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            // Reading from arguments rather than a field lets the value survive fragment
            // recreation; orEmpty keeps the text rendering when arguments or the key are absent.
            val pointsToReach = arguments?.getString(POINTS_TO_REACH).orEmpty()
            NotEnoughPointsBottomSheetContent(pointsToReach)
        }
    }

    /**
     * Declared as a member of the fragment so the button's onClick can call this fragment's
     * dismiss().
     */
    @Composable
    fun NotEnoughPointsBottomSheetContent(
        pointsToReach: String,
    ) {
        StandardBottomSheetContent {
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                Text(
                    text = stringResource(R.string.not_enough_points_generic_title),
                    style = SatisTheme.typography.titleMedium,
                    modifier = Modifier.maestroTag("not_enough_points_generic_title"),

                    )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // The points string is substituted into the resource first, then the result is
                // parsed as HTML, so markup in the resource becomes styling; the preview renders
                // it with "1.000".
                Text(
                    text = AnnotatedString.fromHtml(
                        stringResource(id = R.string.not_enough_points_generic_description, pointsToReach),
                    ),
                    style = SatisTheme.typography.bodySmall,
                    modifier = Modifier.maestroTag("not_enough_points_generic_description"),

                    )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
                StandardPrimaryButton(
                    text = stringResource(R.string.generic_got_it, pointsToReach),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_got_it"),
                    onClick = { dismiss() },
                )
            }
        }
    }

    /**
     * Preview only, feeding a sample points string straight into the content without going through
     * arguments.
     */
    @Preview(showBackground = true)
    @Composable
    private fun NotEnoughPointsBottomSheetContentPreview() = SatisTheme {
        NotEnoughPointsBottomSheetContent(
            pointsToReach = "1.000",
        )
    }

    companion object {

        /**
         * Shared key: newInstance writes it and onCreateView reads it, so both must stay in sync.
         */
        const val POINTS_TO_REACH = "POINTS_TO_REACH"

        private const val TAG = "NotEnoughPointsBottomSheet"

        /**
         * Private, so show is the only way callers create the sheet, and the tag check always
         * runs.
         */
        private fun newInstance(pointsToReach: String) = NotEnoughPointsBottomSheet().apply {
            arguments = Bundle().serializable(
                POINTS_TO_REACH to pointsToReach,
            )
        }


        /**
         * If a sheet with TAG is already attached, this call does nothing and its pointsToReach is
         * dropped; the visible sheet keeps its original value.
         */
        fun show(fragmentManager: FragmentManager, pointsToReach: String) {
            // Avoid stacking a second sheet if one is already shown
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(
                    pointsToReach = pointsToReach,
                ).show(fragmentManager, TAG)
            }
        }
    }
}
