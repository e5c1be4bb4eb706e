package com.ralvivel.customer.utils

import android.net.Uri

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks an image, or an image or a PDF, from the device and hands its Uri (null when cancelled) to
 * onResult. Build it while the activity or fragment is created, as result launchers require.
 */
class PhotoPickerUtils(caller: ActivityResultCaller, onResult: (Uri?) -> Unit) {

    private val imagePicker =
        caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), onResult)

    private val documentPicker =
        caller.registerForActivityResult(ActivityResultContracts.OpenDocument(), onResult)

    fun launchPicker() {
        imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun launchImageOrPDFPicker() {
        documentPicker.launch(arrayOf("image/*", PdfMimeTypeProvider.getMimeType()))
    }
}
