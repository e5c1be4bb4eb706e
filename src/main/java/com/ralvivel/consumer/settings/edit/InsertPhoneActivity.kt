/*
 * Lets the user type a phone number with a country prefix, sends it to InsertPhoneViewModel, and
 * on success opens a verification screen with that number. User input goes to the view model as
 * InsertPhoneAction values (Country, Updating, Update). The view model's shared flow returns
 * InsertPhoneState values, which registerStateCollector turns into enabled, visible and loading
 * changes on the form. selectedCountry is shared by the country picker callback and every text
 * watcher, so formatting follows the most recently picked country. A RESULT_OK from verification
 * finishes this screen, and every finish reports RESULT_OK to the caller.
 */
package com.ralvivel.consumer.settings.edit

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.phoneEditTextFormatter
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.actions.InsertPhoneAction
import com.ralvivel.consumer.settings.databinding.SceneEditPhoneInsertBinding
import com.ralvivel.consumer.settings.states.InsertPhoneState
import com.ralvivel.consumer.settings.viewmodels.InsertPhoneViewModel
import com.ralvivel.consumer.views.NavigationItemView
import com.ralvivel.consumer.views.phonecodepicker.CountryPhoneCodeActivity
import com.ralvivel.customer.contactus.ContactUsActivity
import kotlin.LazyThreadSafetyMode

class InsertPhoneActivity : BaseActivity(true) {

    companion object {
        const val ARG_RESTART_FLOW = "restart"
    }

    /**
     * Stays null until the picker returns RESULT_OK; once set, it takes precedence over the
     * country each text watcher captured.
     */
    private var selectedCountry: String? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SceneEditPhoneInsertBinding.inflate(layoutInflater)
    }

    private val viewModel: InsertPhoneViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            InsertPhoneViewModel::class.java
        )
    }

    /**
     * Closes this screen only when verification returns RESULT_OK; any other result leaves the
     * user here to edit the number.
     */
    private val verifyPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) finish()
        }

    private val showPhoneCodeActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra falls back to "IT" for both the view model and selectedCountry,
                // but the prefix row is rebound only when the extra is present; chosenPhoneIso is
                // the value of the last let, so it is null when the extra is missing.
                val chosenPhoneIso = it.data?.getStringExtra("selected_country_code").run {
                    viewModel.onUser(InsertPhoneAction.Country(this ?: "IT"))
                    selectedCountry = this ?: "IT"
                    this?.let { g ->
                        toNavigationItemModel(g)?.let { model -> binding.phonePrefix.bind(model) }
                    }
                }
                // Re-sends the current text so the view model re-evaluates it under the new
                // country; skipped whenever chosenPhoneIso is null.
                chosenPhoneIso?.let { viewModel.onUser(InsertPhoneAction.Updating(binding.phoneNumberEditText.text.toString())) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Only the contact-us item is consumed; any other item returns false so default menu
        // handling still runs.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_contact_us -> {
                    startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * Loading disables the field and the button and shows the loader; Error and Success hide the
     * loader and enable both again.
     */
    override suspend fun registerStateCollector() = viewModel.sharedFlow.collect {
        when (it) {
            InsertPhoneState.Loading -> {
                binding.tilfPhone.isEnabled = false
                binding.clpLoader.visibility = View.VISIBLE
                binding.fab.isEnabled = false
            }
            is InsertPhoneState.Updating -> {
                // Visibility follows isVisible as the view model computes it from the Updating
                // actions sent on each keystroke.
                binding.fab.visibility = if (it.isVisible) View.VISIBLE else View.GONE
            }
            is InsertPhoneState.Error -> {
                binding.tilfPhone.isEnabled = true
                binding.clpLoader.visibility = View.GONE
                binding.fab.isEnabled = true
                showError(it.error)
            }
            is InsertPhoneState.Success -> {
                binding.clpLoader.visibility = View.GONE
                // Sends the text as it currently appears in the field, after formatting, together
                // with the country carried by the state rather than selectedCountry.
                verifyPhoneLauncher.launch(
                    junction.settings.verifyPhone
                        .putExtra("selected_phone_number", binding.phoneNumberEditText.text.toString())
                        .putExtra("selected_country_code", it.country)
                )
                // Re-enabled right after launching, so a non-OK return from verification leaves
                // the form usable.
                binding.tilfPhone.isEnabled = true
                binding.fab.isEnabled = true
            }
            is InsertPhoneState.UpdateUI -> updateUI(it.profileData.phoneNumber.get(), it.countryCode)
            is InsertPhoneState.Country -> phoneFormatter(binding.phoneNumberEditText, binding.phoneNumberEditText.editableText, it.country)
        }
    }

    /**
     * Every exit, including the toolbar back arrow, reports RESULT_OK to the caller.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    private fun updateUI(phoneNumber: String?, countryCode: String) {
        with(binding)
        {
            // The header shows the existing number as formatted by the view model for countryCode.
            tvHeader.text = HtmlCompat.fromHtml(
                getString(com.ralvivel.consumer.resources.R.string.profile_edit_phone_description_cdata, viewModel.phoneFormatter(phoneNumber, countryCode)),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            phonePrefix.bind(toNavigationItemModel(countryCode))
            // Submits the field's text as it currently appears, including any formatting applied
            // by the watcher.
            fab.setOnClickListener { viewModel.onUser(InsertPhoneAction.Update(binding.phoneNumberEditText.text.toString())) }
            // The watcher uses the country passed here until another is picked. Each call adds one more watcher.
            updateListeners(countryCode)
        }
    }

    private fun updateListeners(country: String) {
        with(binding.phoneNumberEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Prefers selectedCountry, so a country picked later overrides the one
                    // captured when this watcher was added.
                    s?.let { param -> phoneFormatter(this@with, param, selectedCountry ?: country) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs for every text change, including changes made by the formatter itself,
                    // so the view model always sees the latest text.
                    viewModel.onUser(InsertPhoneAction.Updating(s.toString()))
                }
            })
        }
    }

    /**
     * Tapping the built row opens the country picker, whose result is handled by
     * showPhoneCodeActivity.
     */
    private fun toNavigationItemModel(countryCode: String): NavigationItemView.NavigationItemViewModel {
        return NavigationItemView.NavigationItemViewModel(
            resources.getString(com.ralvivel.consumer.views.R.string.flags_url, countryCode),
            countryCode.countryName(),
            resources.getString(com.ralvivel.consumer.resources.R.string.phone_prefix, countryCode.phonePrefix().toString())
        ) {
            showPhoneCodeActivity.launch(CountryPhoneCodeActivity.newIntent(this@InsertPhoneActivity))
        }
    }

    private fun phoneFormatter(editText: EditText, editable: Editable, country: String) {
        phoneEditTextFormatter(editText, editable, country)
    }
}
