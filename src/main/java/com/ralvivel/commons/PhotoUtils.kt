/*
 * Supplies two photo helpers. One launches the crop library with a locked aspect ratio, and the
 * other builds a camera capture intent that writes to a given uri.
 */
package com.ralvivel.commons

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

import timber.log.Timber

/**
 * With the defaults, the crop is locked to 1:1, and the PNG output is scaled to fit inside 640 by
 * 640 while keeping its aspect. Rotation, auto zoom and guidelines are turned on.
 */
fun cropSquareImage(
    launcher: ActivityResultLauncher<CropImageContractOptions>,
    uri: Uri?,
    aspectRatioX: Int = 1,
    aspectRatioY: Int = 1,
    resolutionX: Int = 640,
    resolutionY: Int = 640
) {
    // The crop result comes back through the callback registered with the launcher, not from this
    // function.
    launcher.launch(
        CropImageContractOptions(uri, CropImageOptions(
            allowRotation = true,
            aspectRatioX = aspectRatioX,
            aspectRatioY = aspectRatioY,
            autoZoomEnabled = true,
            fixAspectRatio = true,
            guidelines = CropImageView.Guidelines.ON,
            outputCompressFormat = Bitmap.CompressFormat.PNG,
            outputRequestWidth = resolutionX,
            outputRequestHeight = resolutionY,
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE,
        ))
    )
}

fun frontFacingCameraIntent(
    uri: Uri?
): Intent?{
    try {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Grants write permission on the uri so the camera app can store the full-size photo
            // there.
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        }
        return cameraIntent
    } catch (e: ActivityNotFoundException) {
       Timber.d(e)
    }
    return null
}
