package com.ralvivel.consumer.generic

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle

/**
 * The callback is held only in this instance; a copy the system recreates starts with this no-op
 * default, so it closes.
 */
class IconDialogFragment(
    private val onIconSelected: (Bitmap) -> Unit = { }
) : IconBuilderDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Hands the bitmap to the callback before closing the dialog.
     */
    override fun onConfirm(bitmap: Bitmap) {
        onIconSelected(bitmap)
        dismiss()
    }
}
