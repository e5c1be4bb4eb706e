/*
 * Lets the user enter a verification code for a phone number and country handed over in the
 * launching intent, sending each user step to PhoneVerifyViewModel as a VerifyPhoneAction. The
 * view model answers only through sharedFlow, which registerStateCollector turns into view
 * changes: Verify button visibility, the resend countdown, loading, error feedback and the final
 * success exit. Two watchers run on the code field, one reporting each edit to the model and one
 * reformatting the text. The header is built once in onCreate from the number's validity and the
 * night-mode setting.
 */
package com.ralvivel.consumer.settings.edit

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.animateError
import com.ralvivel.commons.codeTextFormatter
import com.ralvivel.commons.useNonBreakingSpace
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.actions.VerifyPhoneAction
import com.ralvivel.consumer.settings.databinding.SceneEditPhoneCheckBinding
import com.ralvivel.consumer.settings.states.VerifyPhoneState
import com.ralvivel.consumer.settings.viewmodels.PhoneVerifyViewModel
import com.ralvivel.customer.contactus.ContactUsActivity
import kotlin.LazyThreadSafetyMode

class VerifyPhoneActivity : BaseActivity(true) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SceneEditPhoneCheckBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<PhoneVerifyViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, PhoneVerifyViewModel::class.java)
    }

    private lateinit var phoneNumber: String
    private lateinit var country: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Any?.toString() turns a missing extra into the string "null", so both lateinit fields
        // are always set once this runs and later reads cannot throw.
        country = intent.extras?.getString("selected_country_code").toString()
        phoneNumber = intent.extras?.getString("selected_phone_number").toString()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.mbVerify.setOnClickListener {
            // Only the field's current text is sent; the outcome comes back as Loading, then Error
            // or Success, in the state collector.
            viewModel.onUser(VerifyPhoneAction.Update(binding.codeEditText.text.toString()))
        }
        binding.signupPhoneResend.setOnClickListener {
            // Resend passes only the phone number; the country is used just for the header.
            viewModel.onUser(VerifyPhoneAction.Resend(phoneNumber))
        }

        // Reports every edit so the view model can emit Updating, whose isVisible flag shows or
        // hides mbVerify.
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Update Button Available
                viewModel.onUser(VerifyPhoneAction.Updating(s.toString()))
            }
        })

        // A second watcher reformats the code after each edit; it is kept apart from the reporting
        // watcher above.
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    codeFormatter(binding.codeEditText, it)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })




        // For a number the view model accepts, the header embeds it formatted for the country with
        // non-breaking spaces and uses the dark-mode string variant at night; otherwise a generic
        // text without the number is shown.
        val header = if (viewModel.isPhoneValid(phoneNumber, country) ){

            getString(
                if(isDarkMode())
                    R.string.dh_phone_check_description_darkmode
                else
                    R.string.dh_phone_check_description ,
                phoneNumber.formatPhoneNumber(country).useNonBreakingSpace())
                .fromHtml()
        } else
            getString(R.string.dh_phone_check_description_no_phone)
                .fromHtml()

        binding.tvHeader.text = header



        binding.contactus.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.contactus.setOnClickListener {
            // Opens the contact screen tagged with the "SUPPORT_REQUEST" type.
            startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
        }
    }


    private fun isDarkMode(): Boolean {
        // Keeps only the night bits of uiMode; a null resources, configuration or uiMode falls to
        // else and counts as light mode.
        return when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                true
            }
            else -> {
                false
            }
        }
    }



    override suspend fun registerStateCollector() {
        // Each state changes only the views it names, so visibility and enabled flags set by an
        // earlier state stay until another state changes them.
        viewModel.sharedFlow.collect { state ->
            when (state) {
                is VerifyPhoneState.Updating -> {
                    binding.mbVerify.isVisible = state.isVisible
                }
                is VerifyPhoneState.EnableCounter -> {
                    // showMessage only controls the too-many-retries line; resend is disabled and
                    // shows the remaining seconds in both cases, so repeated emissions act as a
                    // countdown.
                    if (state.showMessage) {
                        binding.tvRetry.isVisible = true
                        binding.tvRetry.text = getString(
                            R.string.generic_too_many_retry_time,
                            state.seconds.formatWaitSeconds()
                        )
                    }
                    else {
                        binding.tvRetry.isInvisible = true
                    }
                    binding.signupPhoneResend.isEnabled = false
                    binding.signupPhoneResend.text = getString(
                        R.string.generic_retry_time,
                        state.seconds.formatWaitSeconds()
                    )
                }
                // Ends the countdown: resend becomes clickable again with its normal label and the
                // retry line is hidden.
                VerifyPhoneState.DisableCounter -> {
                    binding.signupPhoneResend.isEnabled = true
                    binding.tvRetry.isInvisible = true
                    binding.signupPhoneResend.text =
                        getString(R.string.signup_phone_resend)
                }
                is VerifyPhoneState.Error -> {
                    // Re-enables the input and button that Loading disabled and hides the loader
                    // before shaking the field with vibration.
                    binding.tilfCode.isEnabled = true
                    binding.mbVerify.isEnabled = true
                    binding.clpLoader.isInvisible = true
                    binding.codeEditText.animateError(vibrate = true)
                }
                VerifyPhoneState.Loading -> {
                    binding.tilfCode.isEnabled = false
                    binding.mbVerify.isEnabled = false
                    binding.clpLoader.isVisible = true
                }
                VerifyPhoneState.Success -> {
                    binding.clpLoader.isInvisible = true
                    Toast.makeText(this, R.string.profile_edit_phone_success, Toast.LENGTH_SHORT)
                        .show()
                    // Reports RESULT_OK to an activity that started this screen for a result, then
                    // closes.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Passes the field, its current text and the fixed intArrayOf(3) to the shared
     * codeTextFormatter.
     */
    private fun codeFormatter(etPinVerifier: EditText, code: Editable)  {
        codeTextFormatter(
            etPinVerifier,
            code,
            intArrayOf(3)
        )
    }
}
