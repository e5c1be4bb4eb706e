/*
 * Draws a white-tinted camera shutter image that swaps between a pressed and an unpressed drawable
 * according to a caller-held flag, and reports the start and end of each touch through two
 * callbacks. The component keeps no state of its own: the caller owns the flag and must flip it
 * from the callbacks, as the press preview does, for the image to change. The other preview shows
 * both fixed states side by side.
 */
package com.ralvivel.consumer.composables.camera

import androidx.compose.foundation.Image
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CameraImageButton(
    pressed: Boolean,
    onPressed: () -> Unit,
    onReleased: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The flag only picks the drawable; nothing here sets it, so a constant argument keeps the
    // image fixed however the button is touched.
    val image = if (pressed) {
        R.drawable.ic_camera_shooter_pressed
    } else {
        R.drawable.ic_camera_shooter
    }
    Image(
        painter = painterResource(id = image),
        contentDescription = null,
        modifier = modifier.pointerInput(Unit) {
                // onReleased runs even when the press is cancelled
                detectTapGestures(onPress = {
                    onPressed()
                    try {
                        // Suspends until the pointer lifts, and throws if the gesture is
                        // cancelled, so control reaches the finally block either way.
                        awaitRelease()
                    } finally {
                        // Each onPressed call is therefore matched by exactly one onReleased call
                        // for the same press.
                        onReleased()
                    }
                })
            },
        colorFilter = ColorFilter.tint(color = colorResource(id = R.color.white)),
    )
}

@Preview
@Composable
private fun CameraImageButtonPreview() {
    SatisTheme {
        // The fixed 50 dp height bounds the preview area in which both buttons stack.
        Column(Modifier.height(50.dp)) {
            CameraImageButton(
                pressed = false,
                onPressed = {},
                onReleased = {},
            )
            CameraImageButton(
                pressed = true,
                onPressed = {},
                onReleased = {},
            )
        }
    }
}

/**
 * The pressed flag lives in remembered state and the two callbacks toggle it, so the preview
 * shows the button following a press.
 */
@Preview
@Composable
private fun CameraImageButtonPressPreview() {
    // Remembered so the flag survives the recompositions that its own changes trigger.
    val isPressed = remember { mutableStateOf(false) }
    CameraImageButton(
        pressed = isPressed.value,
        onPressed = { isPressed.value = true },
        onReleased = { isPressed.value = false },
    )
}
