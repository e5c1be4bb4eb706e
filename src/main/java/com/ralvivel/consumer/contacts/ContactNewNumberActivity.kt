/*
 * Lets the user type a contact's phone number and pick its country prefix. Each edit, prefix
 * choice and confirm tap is sent to the view model as an action, and the states it emits drive the
 * screen. The prefix row opens a country picker, and the picker's result comes back as a
 * ChangedPrefix action. On Success the contact is returned to the caller in the ARG_CONTACT extra
 * and the activity finishes.
 */
package com.ralvivel.consumer.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.phoneEditTextFormatter
import com.ralvivel.consumer.contacts.action.ContactNewNumberAction
import com.ralvivel.consumer.contacts.databinding.ActivityContactNewNumberBinding
import com.ralvivel.consumer.contacts.state.ContactNewNumberState
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.views.NavigationItemView.NavigationItemViewModel
import com.ralvivel.consumer.views.phonecodepicker.CountryPhoneCodeActivity
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.appbase.ErrorUi

class ContactNewNumberActivity : BaseActivity(true) {
    /**
     * NONE mode skips locking, since the binding is only touched on the main thread; it is first
     * inflated when onCreate passes its root to setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityContactNewNumberBinding.inflate(layoutInflater) }
    internal val viewModel by viewModels<ContactNewNumberViewModel> {
        ArchViewModelFactory(
            application, this,
            ::archExceptionHandler, ContactNewNumberViewModel::class.java
        )
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. A
     * cancelled picker, or a result without the selected_country_code extra, leaves the prefix
     * unchanged.
     */
    private val showPhoneCodeActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.getStringExtra("selected_country_code")?.let {
                    viewModel.onUser(ContactNewNumberAction.ChangedPrefix(it))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupUi()

        // Collection starts after setupUi, so every view and listener is ready when the first
        // state arrives.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun setupUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            phoneNumberEditText.addTextChangedListener(object : TextWatcher {
                // The formatter may rewrite the field for the current region, so the action reads
                // the text back from the field rather than using s. A null s is replaced by an
                // empty Editable.
                override fun afterTextChanged(s: Editable?) {
                    val editableText = s ?: Editable.Factory.getInstance().newEditable("")
                    phoneEditTextFormatter(
                        phoneNumberEditText,
                        editableText,
                        viewModel.phoneRegionName
                    )
                    viewModel.onUser(ContactNewNumberAction.NumberUpdated(phoneNumberEditText.text.toString()))
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // Sends whatever text is in the field; whether the button can be tapped at all depends
            // on the NumberValid and NumberInvalid states.
            confirmButton.setOnClickListener {
                viewModel.onUser(ContactNewNumberAction.Confirm(phoneNumberEditText.text.toString()))
            }

            // The caller can override the heading with the CONTACT_NEW_NUMBER_TITLE extra;
            // otherwise the default payee title resource is shown.
            payMobileInsertNumber.text = intent.getStringExtra("CONTACT_NEW_NUMBER_TITLE")
                ?: getString(com.ralvivel.consumer.resources.R.string.user_payment_payee_phone_number_title)
        }
    }

    internal fun onState(state: ContactNewNumberState) {
        when (state) {
            // Hiding the button stops a second confirm while a request is in progress.
            ContactNewNumberState.Loading -> {
                binding.confirmButton.setGone()
            }
            is ContactNewNumberState.Success -> {
                // The contact goes back to the activity that started this one, which reads it from
                // ARG_CONTACT.
                setResult(Activity.RESULT_OK, Intent().putExtra("ARG_CONTACT", state.contact))
                finish()
            }
            is ContactNewNumberState.Error -> ErrorUi(state.e.message ?: "", critical = false, tr = state.e)
            is ContactNewNumberState.InitialRalvivelUsers -> binding.phonePrefix.bind(toNavigationItemModel(state.prefix))
            is ContactNewNumberState.InitialAnyNumber -> binding.phonePrefix.bind(toNavigationItemModel(state.prefix))
            is ContactNewNumberState.NotRalvivelNumber -> {
                ErrorDialogFragment.newInstance(getString(com.ralvivel.consumer.resources.R.string.pay_not_ralvivel_number))
                    .show(supportFragmentManager, "ERROR")
            }

            // Validity states only toggle the confirm button; the text itself is left untouched.
            ContactNewNumberState.NumberInvalid -> binding.confirmButton.setGone()
            ContactNewNumberState.NumberValid -> binding.confirmButton.setVisible()
        }
    }

    private fun toNavigationItemModel(prefix: String): NavigationItemViewModel {
        // Builds the prefix row: a flag URL formatted from the prefix, the country name and the
        // formatted dialling code. Tapping the row opens the country picker through the launcher
        // above.
        val flag = resources.getString(com.ralvivel.consumer.views.R.string.flags_url, prefix)
        val name = prefix.countryName()
        val value = resources.getString(
            com.ralvivel.consumer.resources.R.string.phone_prefix,
            prefix.phonePrefix().toString()
        )
        return NavigationItemViewModel(flag, name, value, onCLick = {
            showPhoneCodeActivity.launch(CountryPhoneCodeActivity.newIntent(this))
        })
    }
}
