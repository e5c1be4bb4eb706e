/*
 * Shows a bottom sheet that lets the user take a profile picture from the gallery or the camera,
 * or cancel. The gallery and camera buttons report the choice to the listener and then dismiss the
 * sheet. Because of that, onDismiss runs after every path, including swipes and outside taps. The
 * cancel button sets isFromCancel before dismissing, and onDismiss passes that flag on; it is the
 * only state shared between the Compose click handlers and the fragment callbacks. The companion
 * show method builds the sheet, attaches the listener and shows it under a fixed tag.
 */
package com.ralvivel.consumer.settings.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class PhotoPickerBottomSheet : BottomSheetDialogFragment() {

    private var listener: PhotoPickerListener? = null

    /**
     * Set only by the cancel button, so it stays false for gallery, camera, swipe or outside-tap
     * dismissals; this lets onDismissed tell an explicit cancel from the other cases.
     */
    private var isFromCancel: Boolean = false

    fun setListener(listener: PhotoPickerListener) {
        this.listener = listener
    }

    interface PhotoPickerListener {
        fun onGallerySelected()
        fun onCameraSelected()
        fun onDismissed(isFromCancel: Boolean = false)
    }

    /**
     * Injection happens here, before the view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the application object is App; any other Application class makes it
        // throw ClassCastException.
        DaggerSettingsComponent.factory().create(
            (requireContext().applicationContext as App).appComponent
        ).inject(this)
    }

    /**
     * content returns a ComposeView hosting the sheet; the Column centers its items with spacing_4
     * side padding and spacing_3 gaps between rows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {
            StandardBottomSheetContent(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.change_profile_picture),
                        style = SatisTheme.typography.labelMedium,
                        modifier = Modifier.maestroTag("change_profile_picture")
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                    SatisDivider()

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                    // The listener is called before dismiss, so a gallery pick produces
                    // onGallerySelected followed by onDismissed(false); the camera button below
                    // behaves the same way with onCameraSelected.
                    SecondaryButton(
                        text = stringResource(R.string.generic_open_gallery),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("generic_open_gallery"),
                        onClick = {
                            listener?.onGallerySelected()
                            dismiss()
                        }
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                    SecondaryButton(
                        text = stringResource(R.string.generic_take_a_picture),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("generic_take_a_picture"),
                        onClick = {
                            listener?.onCameraSelected()
                            dismiss()
                        }
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                    SatisDivider()

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                    // isFromCancel must be set before dismiss, because dismissing leads to
                    // onDismiss, which reads the flag; swapping the two steps would report false
                    // for a cancel.
                    StandardTertiaryButton(
                        text = stringResource(R.string.generic_cancel),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("generic_cancel"),
                        onClick = {
                            isFromCancel = true
                            dismiss()
                        }
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                }
            }
        }
    }

    /**
     * super runs first, then the listener is told the sheet closed, with true only when the cancel
     * button was the cause.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no listener set, nothing is reported.
        listener?.onDismissed(isFromCancel)
    }

    companion object {
        private const val TAG = "PhotoPickerBottomSheet"

        // Does nothing if a sheet with this tag is already shown
        fun show(
            fragmentManager: FragmentManager,
            listener: PhotoPickerListener
        ) {
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            // The listener is attached before show, so the click handlers and onDismiss can reach
            // it once the sheet is visible.
            val bottomSheet = PhotoPickerBottomSheet()
            bottomSheet.setListener(listener)
            bottomSheet.show(fragmentManager, TAG)
        }
    }
}
