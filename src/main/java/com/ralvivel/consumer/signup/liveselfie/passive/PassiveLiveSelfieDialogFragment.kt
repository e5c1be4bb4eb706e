/*
 * Hosts the selfie camera behind an undimmed dialog and routes its result. onCreate launches the
 * camera once. The result callback reads a LiveSelfieResult from the returned intent. A cancelled
 * or empty result dismisses the dialog. A live result that has an image URI goes to the result
 * screen, and any other result goes to the intro screen. In both cases the result is passed under
 * the key "liveSelfieResult", the key the intro arguments read.
 */
package com.ralvivel.consumer.signup.liveselfie.passive

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieActivity
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.signup.R

class PassiveLiveSelfieDialogFragment : DialogFragment() {

    /**
     * This is registered as a property initializer, so it happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A null intent or a missing key gives null, which handleLiveSelfieResult turns into
            // dismiss.
            val liveSelfieResult = data?.getParcelableSafe(
                "LIVE_SELFIE_RESULT",
                LiveSelfieResult::class.java
            )
            handleLiveSelfieResult(liveSelfieResult)
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero leaves the screen underneath undimmed while this dialog only hosts
        // the camera.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After re-creation the camera is already open and its result is still delivered.
        if (savedInstanceState != null) return

        val intent = LiveSelfieActivity.newIntent(
            requireContext(),
            true,
            true,
            true,
        )
        cameraLauncher.launch(intent)
    }

    private fun handleLiveSelfieResult(liveSelfieResult: LiveSelfieResult?) {
        when {
            liveSelfieResult == null -> dismiss()
            // Both conditions are needed. For example, a live result with a null bitmapUri falls
            // to the else branch and opens the intro screen.
            liveSelfieResult.isLiveSelfie && liveSelfieResult.bitmapUri != null -> {
                findNavController().navigate(
                    R.id.passiveLiveSelfieResultFragment,
                    bundleOf("liveSelfieResult" to liveSelfieResult)
                )
            }
            else -> {
                findNavController().navigate(
                    R.id.passiveLiveSelfieIntroFragment,
                    bundleOf("liveSelfieResult" to liveSelfieResult)
                )
            }
        }
    }
}
