package com.ralvivel.consumer.generic

import android.graphics.Bitmap

class IconDialogFragment(
    private val onIconSelected: (Bitmap) -> Unit
) : IconBuilderDialogFragment() {

    /**
     * Hands the bitmap to the callback before closing the dialog.
     */
    override fun onConfirm(bitmap: Bitmap) {
        onIconSelected(bitmap)
        dismiss()
    }
}
