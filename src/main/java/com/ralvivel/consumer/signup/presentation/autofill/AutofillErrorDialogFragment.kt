/*
 * Shows a non-dismissable bottom sheet that reports an identity-document autofill warning and
 * offers a retry button, plus a confirm button when the warning is skippable. The companion's show
 * builds the fragment with the warning serialized as JSON and the skippable flag in its arguments,
 * stores both callbacks in fields, and adds it under a fixed tag. onCreateDialog locks the sheet
 * open, and onCreateView decodes the arguments and renders the Compose content. Each button
 * dismisses the sheet first and then runs its stored callback, which does nothing if it was never
 * set.
 */
package com.ralvivel.consumer.signup.presentation.autofill

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction
import kotlinx.serialization.json.Json

class AutofillErrorDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set only through setOnTryAgainClickListener; while null, the retry button just dismisses the
     * sheet.
     */
    private var onTryAgainClick: (() -> Unit)? = null
    /**
     * Set only through setOnConfirmClickListener and used only by the confirm button, which
     * appears only when skippable is true.
     */
    private var onConfirmClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog; any other dialog type would
        // throw ClassCastException here.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            // With hiding and dragging both off, the user cannot swipe the sheet down, so only the
            // buttons can close it.
            behavior.isHideable = false
            behavior.isDraggable = false
            // The sheet starts fully expanded, so the content is not shown half-collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Swallow back presses so the sheet can only be closed through its buttons
            onBackPressedDispatcher.addCallback { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // Reads back the JSON string that newInstance stored. A missing key or missing arguments
        // gives null, while a malformed string makes decodeFromString throw.
        val warning = arguments
            ?.getString(ARG_WARNING)
            ?.let { Json.decodeFromString(IdentityDocumentExtraction.Warning.serializer(), it) }
        // Defaults to true only when arguments exist but lack the key, and is false when arguments
        // are null. newInstance always writes the key, so normally the stored value wins.
        val skippable = arguments?.getBoolean(ARG_SKIPPABLE, true) ?: false
        // Without a warning there is nothing to describe, so the sheet closes immediately and
        // draws no content.
        if (warning == null) dismiss() else {
            SatisTheme {
                AutofillErrorDialogContent(warning, skippable)
            }
        }
    }

    fun setOnTryAgainClickListener(listener: () -> Unit) {
        onTryAgainClick = listener
    }

    fun setOnConfirmClickListener(listener: () -> Unit) {
        onConfirmClick = listener
    }

    @Composable
    fun AutofillErrorDialogContent(warning: IdentityDocumentExtraction.Warning, skippable: Boolean) {
        StandardBottomSheetContent {
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The skippable flag picks the visual tone: a warning image when the user may
                // continue, an error image when retrying is the only option.
                Image(
                    painter = if (skippable) painterResource(com.ralvivel.consumer.signup.R.drawable.img_autofill_warning)
                    else painterResource(com.ralvivel.consumer.signup.R.drawable.img_autofill_error),
                    contentDescription = null
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

                // The title text and its maestro test tag both follow the same skippable flag, so
                // UI tests can tell the two variants apart.
                Text(
                    text = if (skippable) stringResource(R.string.autofill_bottom_sheet_warning_title)
                    else stringResource(R.string.autofill_bottom_sheet_blocking_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                        )
                        .maestroTag(
                            tag = if (skippable) "autofill_bottom_sheet_warning_title"
                            else "autofill_bottom_sheet_blocking_title"
                        ),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.headlineMedium
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

                // The card's title and subtitle both come from the warning, through the when
                // mappings in getTitle and getSubtitle.
                AutofillAlertCard(
                    title = getTitle(warning = warning),
                    subtitle = getSubtitle(warning = warning),
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

                // The retry button is always shown. Dismissing before invoking the callback closes
                // the sheet even if the callback opens another screen or sheet.
                StandardPrimaryButton(
                    text = stringResource(R.string.autofill_bottom_sheet_warning_try_again),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("autofill_bottom_sheet_warning_try_again"),
                    onClick = {
                        dismiss()
                        onTryAgainClick?.invoke()
                    }
                )
                // In the blocking variant this button is absent. Because cancel, back, drag and
                // hide are all disabled, retry is then the only way out.
                if (skippable) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

                    StandardTertiaryButton(
                        text = stringResource(R.string.autofill_bottom_sheet_warning_confirm),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("autofill_bottom_sheet_warning_confirm"),
                        onClick = {
                            dismiss()
                            onConfirmClick?.invoke()
                        }
                    )
                }

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
        }
    }

    @Composable
    fun getTitle(warning: IdentityDocumentExtraction.Warning): String {
        // The when has no else branch, so it must name every Warning constant. A new constant will
        // not compile until it gets a title here.
        return when (warning) {
            IdentityDocumentExtraction.Warning.DOCUMENT_EXPIRED -> stringResource(R.string.autorecovery_document_expired_title)
            IdentityDocumentExtraction.Warning.MISSING_SIDE -> stringResource(R.string.autorecovery_missing_side_title)
            IdentityDocumentExtraction.Warning.DOCUMENT_NOT_SUPPORTED -> stringResource(R.string.autorecovery_document_not_supported_title)
        }
    }

    @Composable
    fun getSubtitle(warning: IdentityDocumentExtraction.Warning): String {
        // Mirrors getTitle with the description strings, so each warning gets a matching title and
        // subtitle.
        return when (warning) {
            IdentityDocumentExtraction.Warning.DOCUMENT_EXPIRED -> stringResource(R.string.autorecovery_document_expired_description)
            IdentityDocumentExtraction.Warning.MISSING_SIDE -> stringResource(R.string.autorecovery_missing_side_description)
            IdentityDocumentExtraction.Warning.DOCUMENT_NOT_SUPPORTED -> stringResource(R.string.autorecovery_document_not_supported_description)
        }
    }

    /**
     * Previews the blocking variant: error image, blocking title, and no confirm button.
     */
    @Preview(showBackground = true)
    @Composable
    private fun AutofillErrorDialogContentPreview() {
        SatisTheme {
            // The box supplies the bottom-sheet background colour that the real dialog window
            // would provide.
            Box(
                modifier = Modifier
                    .background(color = colorResource(R.color.bg_app_bottomsheet))
            ) {
                AutofillErrorDialogContent(IdentityDocumentExtraction.Warning.DOCUMENT_EXPIRED, false)
            }
        }
    }

    /**
     * Previews the skippable variant, which adds the confirm button and uses the warning image and
     * title.
     */
    @Preview(showBackground = true)
    @Composable
    private fun AutofillErrorDialogContentSkippablePreview() {
        SatisTheme {
            Box(
                modifier = Modifier
                    .background(color = colorResource(R.color.bg_app_bottomsheet))
            ) {
                AutofillErrorDialogContent(IdentityDocumentExtraction.Warning.DOCUMENT_NOT_SUPPORTED, true)
            }
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads
         * them.
         */
        private const val ARG_WARNING = "WARNING"
        private const val ARG_SKIPPABLE = "SKIPPABLE"
        /**
         * Fragment tag that show uses both to add the sheet and to detect one that is already
         * present.
         */
        private const val TAG = "AUTOFILL_ERROR_BOTTOM_SHEET"

        /**
         * Private, so show is the only way to create the sheet, and the arguments always carry
         * both keys.
         */
        private fun newInstance(warning: IdentityDocumentExtraction.Warning, skippable: Boolean) =
            AutofillErrorDialogFragment().apply {
                arguments = Bundle()
                    .string(ARG_WARNING to Json.encodeToString(IdentityDocumentExtraction.Warning.serializer(), warning))
                    .boolean(ARG_SKIPPABLE to skippable)
            }

        fun show(
            fragmentManager: FragmentManager,
            warning: IdentityDocumentExtraction.Warning,
            skippable: Boolean,
            onTryAgainClick: () -> Unit,
            onConfirmClick: () -> Unit
        ) {
            // Guards against stacking sheets. For example, if show is called twice before the
            // first sheet closes, the second call finds the tag and does nothing, and its
            // callbacks are dropped.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(
                    warning = warning,
                    skippable = skippable
                ).apply {
                    // The callbacks are attached before show adds the fragment, so they are
                    // already set when the user can tap a button.
                    setOnTryAgainClickListener(onTryAgainClick)
                    setOnConfirmClickListener(onConfirmClick)
                }.show(fragmentManager, TAG)
            }
        }
    }
}
