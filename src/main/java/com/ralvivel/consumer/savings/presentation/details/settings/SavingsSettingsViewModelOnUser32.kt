package com.ralvivel.consumer.savings.presentation.details.settings

import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsEvent
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction

// Opens the front camera only once the camera permission has been granted.
internal suspend fun SavingsSettingsViewModel.sendOpenFrontFacingCamera(action: SettingsUserAction) {
    // Callers must pass only CameraPermissionResultReceived; any other action throws on the cast.
    // A denied permission sends no event.
    if ((action as SettingsUserAction.CameraPermissionResultReceived).granted) {
        _events.send(SettingsEvent.OpenFrontFacingCamera(imageUri))
    }
}
