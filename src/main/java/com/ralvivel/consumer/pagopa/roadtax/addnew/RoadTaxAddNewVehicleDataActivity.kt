/*
 * Screen for entering a vehicle's license plate, frame number and owner tax code. Every edit and
 * click goes to the view model as a RoadTaxAddNewVehicleDataAction, and the views change only when
 * registerStateCollector applies the view model's states. Those states control field visibility,
 * the field texts, the confirm button, the progress bar and closing the screen. The OnCreate
 * action is posted after all listeners are attached. newIntent builds the launching Intent and
 * adds only the extras that are non-null.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.pagopa.databinding.ActivityRoadTaxDataBinding
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.addnew.action.RoadTaxAddNewVehicleDataAction
import com.ralvivel.consumer.pagopa.roadtax.addnew.state.RoadTaxAddNewVehicleDataState
import com.ralvivel.customer.appbase.App

internal class RoadTaxAddNewVehicleDataActivity : BaseActivity(isPinRequired = true) {

    /**
     * Inflated on first access. NONE skips locking, so the binding must only be touched from the
     * main thread.
     */
    private val binding: ActivityRoadTaxDataBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRoadTaxDataBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily on first use. The factory receives the activity's archExceptionHandler as a
     * function reference, so view model errors are handled by this activity.
     */
    private val viewModel: RoadTaxAddNewVehicleDataViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            owner = this,
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = RoadTaxAddNewVehicleDataViewModel::class.java
        )
    }

    /**
     * Suspends while the state flow is collected, applying each emitted state to the views in
     * order.
     */
    override suspend fun registerStateCollector() {
        viewModel.state.collect {
            when (it) {
                is RoadTaxAddNewVehicleDataState.EnableConfirm -> {
                    binding.loadingProgressBar.hide()

                    // Ties the button's visibility to the enabled flag. The Error branch below
                    // reads that visibility back.
                    binding.confirmButton.show(it.enabled)
                    binding.confirmButton.isEnabled = it.enabled
                }
                RoadTaxAddNewVehicleDataState.Loading -> {
                    binding.confirmButton.isEnabled = false
                    binding.loadingProgressBar.show()
                }
                RoadTaxAddNewVehicleDataState.Error -> {
                    // Restores the button only if the last EnableConfirm showed it. For example,
                    // EnableConfirm(false), then Loading, then Error leaves the button disabled,
                    // while EnableConfirm(true), then Loading, then Error re-enables it.
                    binding.confirmButton.isEnabled = binding.confirmButton.visibility == View.VISIBLE
                    binding.loadingProgressBar.hide()
                }
                is RoadTaxAddNewVehicleDataState.VehicleTypeCreated -> {
                    // Returns RESULT_OK to the caller with no data, then closes the screen.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is RoadTaxAddNewVehicleDataState.DataVisibility -> {
                    binding.licensePlateContainer.show(it.licensePlateVisible)
                    binding.frameNumberContainer.show(it.frameNumberVisible)
                    binding.taxCodeOwnerContainer.show(it.taxCodeOwnerVisible)
                }
                is RoadTaxAddNewVehicleDataState.CurrentData -> {
                    // setText fires the TextWatchers below, so each value set here is sent back to
                    // the view model as an OnChange action.
                    binding.licensePlate.setText(it.currentLicensePlate)
                    binding.frameNumber.setText(it.currentFrameNumber)
                    binding.taxCodeOwner.setText(it.currentTaxCodeOwner)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            DaggerPagoPAComponent.factory()
                .create((applicationContext as App).appComponent)
                .inject(this)
        setContentView(binding.root)

        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }

            // Confirm carries no field values. The view model relies on the values it received
            // from the OnChange actions.
            confirmButton.setOnClickListener { viewModel.onUser(RoadTaxAddNewVehicleDataAction.Confirm) }

            licensePlate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null charSequence becomes a null String rather than an empty one. Because
                    // this fires on every change, including programmatic setText, the view model
                    // sees each intermediate value.
                    viewModel.onUser(RoadTaxAddNewVehicleDataAction.OnChangeLicensePlate(charSequence?.toString()))
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            frameNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onUser(RoadTaxAddNewVehicleDataAction.OnChangeFrameNumber(charSequence?.toString()))
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            taxCodeOwner.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onUser(RoadTaxAddNewVehicleDataAction.OnChangeTaxOwner(charSequence?.toString()))
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            // Posting defers OnCreate until the current main-thread work finishes, so all three
            // watchers and the click listener are in place before the view model responds.
            root.post { viewModel.onUser(RoadTaxAddNewVehicleDataAction.OnCreate) }
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            vehicleType: String?,
            frameNumber: String?,
            taxCodeOwner: String?,
            licensePlate: String?,
            sessionUid: String?
        ): Intent {
            return Intent(context, RoadTaxAddNewVehicleDataActivity::class.java).apply {
                // Null arguments are skipped rather than stored as null extras, so a reader sees
                // the key as absent. The key strings must match whatever reads them.
                vehicleType?.let { putExtra("VEHICLE_TYPE", it) }
                frameNumber?.let { putExtra("FRAME_NUMBER", it) }
                taxCodeOwner?.let { putExtra("TAX_CODE_OWNER", it) }
                licensePlate?.let { putExtra("LICENSE_PLATE", it) }
                sessionUid?.let { putExtra("SESSION_UID", it) }
            }
        }
    }
}
