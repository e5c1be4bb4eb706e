/*
 * Lets the user edit a tax code and submit it through a view model. Every text change and each FAB
 * tap is sent as a TaxCodeAction, and the screen reacts to TaxCodeState values collected from the
 * view model's shared flow. Input is limited by a CharFilter appended to the field's filters, and
 * that filter is added again on the Editable if it goes missing. Loading locks the input until
 * Error unlocks it or Success returns RESULT_OK and closes the screen.
 */
package com.ralvivel.consumer.settings.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.CharFilter
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.actions.TaxCodeAction
import com.ralvivel.consumer.settings.databinding.ActivityEditTaxcodeBinding
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.TaxCodeState
import com.ralvivel.consumer.settings.viewmodels.TaxCodeViewModel
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.profile.edit.EditProfileFlow
import javax.inject.Inject

class EditTaxCodeActivity : BaseActivity(true) {

    @Inject
    lateinit var analytics: SettingsAnalytics

    /**
     * Inflated on first access, which happens in onCreate when the content view is set, with no
     * synchronization.
     */
    private val binding: ActivityEditTaxcodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditTaxcodeBinding.inflate(layoutInflater)
    }

    private val viewModel: TaxCodeViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            TaxCodeViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before any state is collected, since the Success branch uses
        // analytics.
        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.fab.setOnClickListener {
            viewModel.onUser(TaxCodeAction.Update)
        }
        binding.taxCodeTV.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the field's full current text, not the changed range from the arguments,
                // so the view model always gets the whole value.
                viewModel.onUser(TaxCodeAction.Updating(binding.taxCodeTV.text.toString()))
            }

            override fun afterTextChanged(s: Editable?) {
                //NOOP
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //NOOP
            }
        })

        // Only letters and digits are accepted in the tax code
        binding.taxCodeTV.filters = arrayOf(*binding.taxCodeTV.filters,
            CharFilter {
                it.isLetterOrDigit()
            }
        )
        // Checks with `is CharFilter` so the filter is added to the Editable only once, not on
        // every edit.
        binding.taxCodeTV.doAfterTextChanged { editable ->
            editable?.filters?.let { filters ->
                if (filters.none { it is CharFilter }) {
                    editable?.filters = arrayOf(*filters,
                        CharFilter {
                            it.isLetterOrDigit()
                        }
                    )
                }
            }
        }

    }

    /**
     * Both the toolbar's back action and the Success branch pass through here, so EditProfileFlow
     * is destroyed before the screen closes.
     */
    override fun finish() {
        EditProfileFlow.destroyInstance()
        super.finish()
    }

    override suspend fun registerStateCollector() {
        viewModel.sharedFlow.collect { state ->
            when (state) {
                is TaxCodeState.Error -> {
                    // Undoes the locking done in Loading so the user can correct the value and
                    // submit again.
                    binding.taxCodeTV.isEnabled = true
                    binding.fab.isEnabled = true
                    binding.clpLoader.visibility = View.GONE
                    showError(state.error)
                }

                TaxCodeState.Loading -> {
                    binding.fab.isEnabled = false
                    binding.taxCodeTV.isEnabled = false
                    binding.clpLoader.visibility = View.VISIBLE
                }

                TaxCodeState.Success -> {
                    binding.clpLoader.visibility = View.GONE
                    analytics.trackTaxCodeInserted()
                    setResult(RESULT_OK)
                    finish()
                }
                // These change only visibility, independent of the enabled flag that Loading and
                // Error set.
                TaxCodeState.HideFab -> binding.fab.visibility = View.GONE
                TaxCodeState.ShowFab -> binding.fab.visibility = View.VISIBLE
            }
        }
    }
}
