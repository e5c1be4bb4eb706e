/*
 * Reacts to the face camera activity result. On success it reads the returned image Uri and sends
 * an event asking the view to open the image cropper with it. On cancel it only clears the
 * required-actions loading flag.
 */
package com.ralvivel.consumer.home.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult

import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.home.presentation.models.HomeEvent

import kotlinx.coroutines.flow.update

class FaceCameraResultHandler(
    private val result: ActivityResult,
    private val viewModel: HomeViewModel,
) {

    suspend fun handle() {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data: Intent? = result.data
                // The uri is null when the result carries no Intent, and the cropper event is
                // still sent with that null.
                val uri: Uri? = data?.getParcelableSafe(
                    "result",
                    Uri::class.java,
                )

                // Launch ImageCropper with the face file URI
                viewModel._events.send(
                    HomeEvent.LaunchImageCropper(uri),
                )
            }

            // Result codes other than OK and CANCELED match no branch, so the state stays as it
            // is.
            Activity.RESULT_CANCELED -> {
                viewModel._uiState.update {
                    it.copy(
                        requiredActionsUiState = it.requiredActionsUiState.copy(isLoading = false),
                    )
                }
            }
        }
    }
}
