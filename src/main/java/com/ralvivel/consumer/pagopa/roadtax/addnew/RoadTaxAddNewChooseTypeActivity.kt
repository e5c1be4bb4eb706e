/*
 * Lets the user pick a vehicle type, opens the vehicle data screen, and passes that screen's
 * successful result back to its own caller. onCreate injects dependencies, shows the layout and
 * then posts OnCreate to the view model. The view model's state flow drives the UI. A type list
 * fills the container with one tappable row per type. A chosen type launches the next activity
 * with the values carried in the state.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.pagopa.databinding.ActivityRoadTaxChooseTypeBinding
import com.ralvivel.consumer.pagopa.databinding.ItemRoadTaxTypeBinding
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.addnew.action.RoadTaxAddNewChooseTypeAction
import com.ralvivel.consumer.pagopa.roadtax.addnew.state.RoadTaxAddNewChooseTypeState
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode

class RoadTaxAddNewChooseTypeActivity : BaseActivity(true) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRoadTaxChooseTypeBinding.inflate(layoutInflater)
    }

    private val roadTaxAddNewViewModel by viewModels<RoadTaxAddNewChooseTypeViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, RoadTaxAddNewChooseTypeViewModel::class.java)
    }
    /**
     * Only RESULT_OK is forwarded, with the child's data, before finishing. Any other result
     * leaves this screen open so another type can be chosen.
     */
    private val vehicledataResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, it.data)
            finish()
        }
    }

    override suspend fun registerStateCollector() {
        roadTaxAddNewViewModel.state.collect {
            when (it) {
                is RoadTaxAddNewChooseTypeState.VehicleTypeList -> {
                    val linearLayout = binding.linearLayout
                    // Clearing first means a repeated VehicleTypeList emission replaces the rows
                    // instead of appending duplicates.
                    binding.linearLayout.removeAllViews()
                    it.supportedVehicleType.forEach { type ->
                        val binding = ItemRoadTaxTypeBinding.inflate(LayoutInflater.from(this), linearLayout, false)
                        binding.root.setOnClickListener {
                            // A tap only reports the type. Navigation waits until the view model
                            // emits ChoosenVehicleType.
                            roadTaxAddNewViewModel.onUser(RoadTaxAddNewChooseTypeAction.SetVehicleType(type))
                        }
                        binding.icon.setImageDrawable(type.icon(this))
                        binding.name.setText(type.typeName(this))
                        linearLayout.addView(binding.root)
                    }
                }
                is RoadTaxAddNewChooseTypeState.ChoosenVehicleType -> {
                    //Open next Screen
                    vehicledataResult.launch(
                            RoadTaxAddNewVehicleDataActivity.newIntent(
                                    this, it.vehicleType.typeId, it.frameNumber, it.taxCodeOwner,
                                    it.licensePlate, it.sessionUid
                            )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless the application context is an App instance.
        DaggerPagoPAComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Posting delays OnCreate until the root view's message queue runs it, after onCreate has
        // returned.
        binding.root.post {
            roadTaxAddNewViewModel.onUser(RoadTaxAddNewChooseTypeAction.OnCreate)
        }
    }
}
