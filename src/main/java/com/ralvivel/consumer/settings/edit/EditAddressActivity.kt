/*
 * Lets the user edit a postal address (street, house number, postal code, city and a country
 * picked from a spinner of region strings) and submit it through AddressViewModel. Every edit in
 * any of the four text fields sends EditAddressAction.Updating with all four current values, and
 * the floating button sends EditAddressAction.Update with those values plus the selected country.
 * The view model's sharedFlow, collected in registerStateCollector, answers with AddressState
 * events. UpdateUI fills the form, Updating shows or hides the button, and Loading swaps the
 * button for the loader. Success calls setResult(RESULT_OK), finishes and shows a toast, while
 * Error restores the button and reports ApiError values in a dialog.
 */
package com.ralvivel.consumer.settings.edit

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.legacy.bindingFrom
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.actions.EditAddressAction
import com.ralvivel.consumer.settings.databinding.ActivityEditAddressBinding
import com.ralvivel.consumer.settings.states.AddressState
import com.ralvivel.consumer.settings.viewmodels.AddressViewModel
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.databinding.ItemCountryBinding
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.customer.R as CustomerR

class EditAddressActivity : BaseActivity(true) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the NONE mode skips
     * locking because the binding is only touched from the main thread here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditAddressBinding.inflate(layoutInflater)
    }

    /**
     * The factory receives archExceptionHandler, so exceptions raised inside the view model are
     * routed to the handler inherited from BaseActivity.
     */
    private val viewModel by viewModels<AddressViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, AddressViewModel::class.java)
    }

    /**
     * Evaluated once, when the spinner adapter is built in setupUi. Spinner positions index into
     * this list.
     */
    val countryList: List<String> by lazy { availableRegions }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs after setContentView so that every view the listeners are attached to already
        // exists.
        setupUi()
    }

    private fun setupUi() {

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Only the contact-us item is consumed; returning false for other ids lets the toolbar
        // handle them in its default way.
        binding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.action_contact_us -> {
                    startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
                    true
                }
                else -> false
            }
        }

        // setting spinner
        binding.countrySpinner.adapter = object : ArrayAdapter<String>(
            this,
            CustomerR.layout.simple_spinner_item_stati_style,
            countryList
        ) {
            // The closed spinner and its dropdown rows share the item_country layout. Each row
            // shows the region string as text and a flag image whose file name is that same
            // string.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val binding: ItemCountryBinding = bindingFrom(context, convertView, CustomerR.layout.item_country)
                val item = getItem(position)
                binding.countryFlag.loadImage(
                    "https://cdn.example/images/flags/$item.png"
                )
                binding.country = item
                return binding.root
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val binding: ItemCountryBinding = bindingFrom(context, convertView, CustomerR.layout.item_country)
                val item = getItem(position)
                binding.countryFlag.loadImage(
                    "https://cdn.example/images/flags/$item.png"
                )
                binding.country = item
                return binding.root
            }
        }

        // Each of the four watchers sends the full form, not just its own field, so the view model
        // always sees a complete snapshot. Because setText in the UpdateUI branch also fires
        // afterTextChanged, filling the form from profile data sends four Updating actions too.
        binding.tvAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUser(
                    EditAddressAction.Updating(
                        address = binding.tvAddress.text.toString(),
                        houseNumber = binding.tvHouseNumber.text.toString(),
                        postalCode = binding.tvPostalCode.text.toString(),
                        city = binding.tvCity.text.toString(),
                    )
                )
            }
        })
        binding.tvHouseNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUser(
                    EditAddressAction.Updating(
                        address = binding.tvAddress.text.toString(),
                        houseNumber = binding.tvHouseNumber.text.toString(),
                        postalCode = binding.tvPostalCode.text.toString(),
                        city = binding.tvCity.text.toString(),
                    )
                )
            }
        })
        binding.tvPostalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUser(
                    EditAddressAction.Updating(
                        address = binding.tvAddress.text.toString(),
                        houseNumber = binding.tvHouseNumber.text.toString(),
                        postalCode = binding.tvPostalCode.text.toString(),
                        city = binding.tvCity.text.toString(),
                    )
                )
            }
        })
        binding.tvCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUser(
                    EditAddressAction.Updating(
                        address = binding.tvAddress.text.toString(),
                        houseNumber = binding.tvHouseNumber.text.toString(),
                        postalCode = binding.tvPostalCode.text.toString(),
                        city = binding.tvCity.text.toString(),
                    )
                )
            }
        })
        // On the first finger-down the keyboard is hidden before the dropdown opens; performClick
        // keeps click accessibility events working. Returning false leaves the touch unconsumed,
        // so the spinner still handles it and opens its list.
        binding.countrySpinner.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                v.performClick()
                hideKeyboard()
            }
            false
        }

        // Arguments are positional, in the order address, house number, postal code, city,
        // country. The country is the selected spinner string, not an index.
        binding.fab.let { fab ->
            fab.setOnClickListener {
                hideKeyboard()
                viewModel.onUser(
                    EditAddressAction.Update(
                        binding.tvAddress.text.toString(),
                        binding.tvHouseNumber.text.toString(),
                        binding.tvPostalCode.text.toString(),
                        binding.tvCity.text.toString(),
                        binding.countrySpinner.selectedItem.toString()
                    )
                )
            }
        }
    }

    /**
     * The toolbar back arrow and the Success branch both leave the screen through this override.
     */
    override fun finish() {
        super.finish()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * collectLatest cancels the handling of an earlier event when a newer one arrives; every
     * branch below is non-suspending, so each one normally completes before the next event.
     */
    override suspend fun registerStateCollector() {
        viewModel.sharedFlow.collectLatest { event ->
            when (event) {
                is AddressState.Error -> {
                    // Restores the button and hides the loader, reversing Loading, so the user can
                    // submit again. Errors that are not ApiError get no further feedback beyond
                    // this.
                    binding.fab.visibility = View.VISIBLE
                    binding.loader.visibility = View.GONE
                    val error = event.error
                    if (error is ApiError) {
                        // Only this one WallyError code gets the dedicated ErrorDialogFragment
                        // with the "profile" argument. Every other ApiError goes to the inherited
                        // showError.
                        if (error.wallyError == WallyError.CANNOT_FULFILL_RESIDENCE_UPDATE_REQUEST) {
                            ErrorDialogFragment.newInstance(
                                error.getLocalizedMessage(this),
                                "profile"
                            ).show(supportFragmentManager, "ERROR")
                        } else {
                            showError(error)
                        }
                    }
                }

                // Hiding the button while the request runs keeps a second Update from being sent
                // by another tap.
                AddressState.Loading -> {
                    binding.loader.visibility = View.VISIBLE
                    binding.fab.visibility = View.GONE
                }

                AddressState.Success -> {
                    binding.loader.visibility = View.GONE
                    // The result is set before finish(), and the toast is still shown afterwards
                    // because the activity remains a usable context until it is destroyed.
                    setResult(Activity.RESULT_OK)
                    finish()

                    Toast.makeText(
                        this,
                        ResourcesR.string.profile_edit_address_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is AddressState.UpdateUI -> {
                    binding.tvAddress.setText(event.profileData.addressAddressLn1.get())
                    // Puts the cursor at the end of the restored street text; a null address line
                    // gives position 0.
                    binding.tvAddress.setSelection(event.profileData.addressAddressLn1.get()?.length ?: 0)
                    binding.tvHouseNumber.setText(event.profileData.addressNumber.get())
                    binding.tvPostalCode.setText(event.profileData.addressZip.get())
                    binding.tvCity.setText(event.profileData.addressCity.get())
                    // getCountryCode() is passed as a spinner position, so it must be a valid
                    // index into countryList.
                    binding.countrySpinner.setSelection(viewModel.getCountryCode(), true)
                }

                is AddressState.Updating -> {
                    // isVisible comes from the view model's check of the latest Updating action,
                    // so the button appears or disappears as the user types.
                    binding.fab.visibility = if (event.isVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
