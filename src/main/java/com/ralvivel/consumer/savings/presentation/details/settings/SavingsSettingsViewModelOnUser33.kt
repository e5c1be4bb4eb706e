package com.ralvivel.consumer.savings.presentation.details.settings

import android.app.Activity
import com.ralvivel.consumer.extensions.addRandomQuery
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsEvent
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction

// Sends the captured photo to the cropper; the random query makes the URI distinct from earlier ones.
internal suspend fun SavingsSettingsViewModel.sendOpenImageCropper(action: SettingsUserAction) {
    // Only FaceCameraResultReceived may be passed, or the cast throws; any result code but
    // RESULT_OK, such as cancellation, sends nothing.
    if ((action as SettingsUserAction.FaceCameraResultReceived).resultCode == Activity.RESULT_OK) {
        _events.send(SettingsEvent.OpenImageCropper(imageUri.addRandomQuery()))
    }
}
