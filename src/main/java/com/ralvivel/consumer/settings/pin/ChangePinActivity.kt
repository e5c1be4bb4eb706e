/*
 * Drives a PIN-change screen: the keypad and delete buttons send ChangePinAction events to
 * ChangePinViewModel, and registerStateCollector draws each ChangePinState it emits. Dot and
 * underline views are keyed by positions 1 to 5, so the length in a Pin state decides which dots
 * are filled. Loading disables the keys, Error re-enables them and shows the error, VerifyStep
 * changes the title for confirmation, and PinMismatch vibrates and shows a dialog. Success shows a
 * toast, returns RESULT_OK and finishes.
 */
package com.ralvivel.consumer.settings.pin

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.pinSelected
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.databinding.ActivityChangePinBinding
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.PinType

class ChangePinActivity : BaseActivity(false) {
    /**
     * Not synchronized; it is first read in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChangePinBinding.inflate(layoutInflater)
    }

    private val viewModel: ChangePinViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            ChangePinViewModel::class.java
        )
    }

    /**
     * Defaults to true, so the PIN check is skipped only when the starting intent sets VERIFY_PIN
     * to false.
     */
    private val verifyPin: Boolean
            by lazy { intent.getBooleanExtra("VERIFY_PIN", true) }

    /**
     * Maps each dot view to its position from 1 to 5; it stays empty until onCreate fills it.
     */
    private var pins = mapOf<View, Int>()
    /**
     * Maps each underline view to the position of the dot it belongs to.
     */
    private var lines = mapOf<View, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as App).appComponent.inject(this)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Checking savedInstanceState keeps a recreated activity, for example after rotation, from
        // asking for the PIN again.
        if (savedInstanceState == null && verifyPin) {
            // The check is shown only while activeRepository.isLocked() returns false.
            if (!activeRepository.isLocked()) {
                showCheckPin(pinType = PinType.ChangePin)
            }
        }

        pins = hashMapOf(
            binding.view1 to 1,
            binding.view2 to 2,
            binding.view3 to 3,
            binding.view4 to 4,
            binding.view5 to 5
        )

        lines = hashMapOf(
            binding.line1 to 1,
            binding.line2 to 2,
            binding.line3 to 3,
            binding.line4 to 4,
            binding.line5 to 5
        )

        // Each key sends its own digit; the view model decides how the entry grows.
        binding.key0Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 0)) }
        binding.key1Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 1)) }
        binding.key2Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 2)) }
        binding.key3Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 3)) }
        binding.key4Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 4)) }
        binding.key5Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 5)) }
        binding.key6Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 6)) }
        binding.key7Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 7)) }
        binding.key8Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 8)) }
        binding.key9Button.setOnClickListener { viewModel.onUser(ChangePinAction.AddNumber(number = 9)) }

        binding.genericDelButton.setOnClickListener {
            viewModel.onUser(ChangePinAction.DeleteNumber())
        }

        // A long press clears the whole entry instead of one digit, and returning true consumes it
        // so no click follows.
        binding.genericDelButton.setOnLongClickListener {
            viewModel.onUser(ChangePinAction.DeleteNumber(clear = true))
            true
        }
    }

    override suspend fun registerStateCollector() {
        // Collects for as long as the calling coroutine lives, and each state overwrites what the
        // last one drew.
        viewModel.state.collect { state ->
            when (state) {
                is ChangePinState.Error -> {
                    binding.loader.hide()
                    // The keys are re-enabled so the user can try again after the failure.
                    enableButtons(true)

                    showError(state.error)
                }

                is ChangePinState.Loading -> {
                    binding.loader.show()
                    enableButtons(false)
                }

                is ChangePinState.Success -> {
                    binding.loader.hide()

                    // The session callback runs before the result is set and the activity closes.
                    onSessionCreated()

                    Toast
                        .makeText(
                            applicationContext,
                            R.string.change_pin_confirmed,
                            Toast.LENGTH_SHORT
                        )
                        .show()

                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is ChangePinState.VerifyStep -> {
                    setTitle(R.string.change_new_pin_confirm)
                }

                is ChangePinState.PinMismatch -> {
                    applicationContext.vibrateForError()
                    showWrongConfirmPinDialog()
                }

                is ChangePinState.Pin -> {
                    // Deselects every dot and selects every underline, which looks the same as a
                    // Pin state with length 0.
                    if (state.deleteAll) {
                        pins.keys.forEach { view ->
                            view.pinSelected(false)
                        }

                        lines.keys.forEach { view ->
                            view.pinSelected(true)
                        }

                        // Leaves only this lambda, so collection goes on with the next state.
                        return@collect
                    }

                    // Fill the dots up to the current length and toggle the matching underline
                    pins.forEach { (view, index) ->
                        if (index <= state.length) {
                            view.pinSelected(true)
                            lines.entries.firstOrNull { it.value == index }?.key?.pinSelected(false)
                        } else {
                            view.pinSelected(false)
                            lines.entries.firstOrNull { it.value == index }?.key?.pinSelected(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * OK only closes the dialog and sends no action, so the view model's next state decides what
     * comes next.
     */
    private fun showWrongConfirmPinDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(getString(R.string.passcode_confirmation_mismatch_alert_message))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Closes the screen without setting a result.
     */
    override fun onSessionAborted() {
        finish()
    }

    /**
     * All keys are toggled together: Loading turns them off and Error turns them back on.
     */
    private fun enableButtons(isEnabled: Boolean) {
        binding.key0Button.isEnabled = isEnabled
        binding.key1Button.isEnabled = isEnabled
        binding.key2Button.isEnabled = isEnabled
        binding.key3Button.isEnabled = isEnabled
        binding.key4Button.isEnabled = isEnabled
        binding.key5Button.isEnabled = isEnabled
        binding.key6Button.isEnabled = isEnabled
        binding.key7Button.isEnabled = isEnabled
        binding.key8Button.isEnabled = isEnabled
        binding.key9Button.isEnabled = isEnabled
        binding.genericDelButton.isEnabled = isEnabled
        binding.genericDelButton.isEnabled = isEnabled
    }
}
