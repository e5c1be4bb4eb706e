/*
 * Screen where a user types a promo code and confirms saving it. Each text edit goes to the view
 * model as NewPromoCode, and the FAB opens a confirmation dialog whose confirm button swaps the
 * FAB for a loader and sends Save. Collected states then drive the UI: Fab toggles the button,
 * Error restores it, and Success opens the promo detail screen through viewPromoLauncher. When
 * that screen returns RESULT_OK, this activity returns RESULT_OK too and closes.
 */
package com.ralvivel.consumer.settings.promo.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.databinding.ActivityAddPromoBinding
import com.ralvivel.consumer.resources.R as ResR
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

internal class AddPromoActivity : BaseActivity(true) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddPromoBinding.inflate(layoutInflater)
    }

    private val viewModel: AddPromoViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, AddPromoViewModel::class.java)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; any result other than RESULT_OK leaves this screen open.
     */
    private var viewPromoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // First access to the lazy binding inflates the layout; NONE mode does no locking, so
        // binding must be read on the main thread only.
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Help opens the FAQ detail screen with a fixed UID extra; returning true marks
                // the menu click as handled.
                R.id.action_help -> {
                    startActivity(
                        junction.faqRouter.detail.apply {
                            putExtra("UID", 14270336926877)
                        }
                    )
                    true
                }
                else -> false
            }
        }

        binding.tiePromo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Each keystroke sends the whole current text, not just the change, so the view model
            // holds the latest code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onUser(AddPromoAction.NewPromoCode(s.toString()))
            }
        })

        binding.fab.setOnClickListener { showWarning() }
    }

    override suspend fun registerStateCollector() {
        viewModel.state.collect { currentState ->
            when (currentState) {
                is AddPromoState.Fab -> binding.fab.show(currentState.isVisible)
                is AddPromoState.Error -> {
                    // On failure the FAB returns so the user can retry, and the loader shown by
                    // showWarning is hidden.
                    binding.fab.show()
                    binding.loader.hide()
                }
                is AddPromoState.Success -> {
                    binding.fab.hide()
                    binding.loader.hide()

                    viewPromoLauncher.launch(
                        junction.settings.promo.apply {
                            // The response travels as a Serializable extra, and IS_PROMO_NEW marks
                            // the promo as just added.
                            putExtra("PROMO", currentState.promoResponse as Serializable)
                            putExtra("IS_PROMO_NEW", true)
                        }
                    )
                }
            }
        }
    }

    private fun showWarning() {
        MaterialAlertDialogBuilder(this)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(
                getString(
                    ResR.string.user_profile_promocode_add_alert_message,
                    binding.tiePromo.text.toString()
                )
            )
            .setPositiveButton(ResR.string.generic_confirm) { _, _ ->
                hideKeyboard()
                binding.fab.hide()
                // The loader stays visible until registerStateCollector receives Error or Success.
                binding.loader.show()
                viewModel.onUser(AddPromoAction.Save)
            }
            .setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
            .show()
    }
}
