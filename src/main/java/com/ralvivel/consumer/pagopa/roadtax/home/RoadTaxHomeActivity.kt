/*
 * Shows the user's road tax vehicles in a paged list and turns every user input into a
 * RoadTaxHomeAction sent to RoadTaxHomeViewModel.onUser. Input comes from the adapter callbacks,
 * the toolbar, the swipe refresh and fragment results posted by the vehicle bottom sheet.
 * registerStateCollector then renders each state: it fills the list, shows or hides the sheet's
 * loader, or opens the add, history, edit or payment screens. Results from those screens come back
 * through activity result launchers, which either request a ClearAndReload or pass a successful
 * payment up to this activity's caller. roadTaxDetail is the state shared between the item click
 * that opens the sheet and the state handler that later drives it.
 */
package com.ralvivel.consumer.pagopa.roadtax.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.linking.routing.PagoPaRouter
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.pagopa.databinding.ActivityRoadTaxHomeBinding
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.RoadTaxAnalytics
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.RoadTaxMenuFragment
import com.ralvivel.consumer.pagopa.roadtax.home.action.RoadTaxHomeAction
import com.ralvivel.consumer.pagopa.roadtax.home.state.RoadTaxEvent
import com.ralvivel.consumer.pagopa.roadtax.home.state.RoadTaxHomeState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.walkthrough.WalkthroughEventBus
import com.ralvivel.consumer.walkthrough.model.WalkthroughConfig
import com.ralvivel.consumer.walkthrough.model.WalkthroughGlobalEvent
import com.ralvivel.consumer.walkthrough.model.WalkthroughPageConfig
import com.ralvivel.consumer.walkthrough.ui.WalkthroughActivity
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import timber.log.Timber

class RoadTaxHomeActivity : BaseActivity(true) {

    /**
     * Set by the Dagger injection in onCreate, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: RoadTaxAnalytics

    /**
     * No synchronisation is needed because the binding is only read on the main thread, and the
     * first read happens in setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRoadTaxHomeBinding.inflate(layoutInflater)
    }

    private val roadTaxHomeViewModel by viewModels<RoadTaxHomeViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            RoadTaxHomeViewModel::class.java
        )
    }

    /**
     * Each constructor argument is a callback the list uses for paging, the history shortcut, the
     * large add button and vehicle taps.
     */
    private val roadTaxAdapter by lazy {
        RoadTaxAdapter(
            ::loadMore,
            ::clickOnHistory,
            ::clickNewRoadTax,
            ::clickItem,
        )
    }

    /**
     * Null until a vehicle is tapped. Every use is a safe call, so a loading, error or navigation
     * state that arrives with no sheet open leaves the sheet alone.
     */
    private var roadTaxDetail: RoadTaxMenuFragment? = null

    /**
     * Only RESULT_OK is passed on, with the payment screen's data intact, as this activity's own
     * result. Any other code leaves this activity's result unchanged.
     */
    private val roadTaxPaymentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, it.data)
            }
        }

    /**
     * The list is rebuilt only when a vehicle was actually added, meaning the add screen returned
     * RESULT_OK.
     */
    private val roadTaxAddNewActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                roadTaxHomeViewModel.onUser(RoadTaxHomeAction.ClearAndReload)
            }
        }
    /**
     * Unlike the add launcher, this reloads for any result code, cancellation included.
     */
    private val roadTaxEditActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            roadTaxHomeViewModel.onUser(RoadTaxHomeAction.ClearAndReload)
        }

    /**
     * The result code is passed on unchanged, so the view model alone decides what a finished or
     * dismissed walkthrough means.
     */
    private val walkthroughLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            roadTaxHomeViewModel.onUser(RoadTaxHomeAction.WalkthroughResultReceived(result.resultCode))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before any listener below can call analytics.
        DaggerPagoPAComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Only the new plan item is consumed. Returning false for any other item lets other
        // handlers process it.
        binding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                com.ralvivel.consumer.pagopa.R.id.action_new_plan -> {
                    analytics.trackRoadTaxAddVehicle()
                    roadTaxHomeViewModel.onUser(RoadTaxHomeAction.GoToAddNew)
                    true
                }

                else -> false
            }
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = roadTaxAdapter
        }
        binding.swipe.apply {
            setColorSchemeResources(
                R.color.primary,
                R.color.black
            )
            // The spinner is switched off straight away, so a pull starts the reload without a
            // visible refresh indicator.
            setOnRefreshListener {
                binding.swipe.isRefreshing = false
                clearAndRefresh()
            }
        }

        // The bottom sheet posts its pay choice under this key. The vehicle type is read from the
        // bundle with the same key and starts a new payment request.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_PAY",
            this
        ) { _, bundle ->
            roadTaxHomeViewModel.onUser(
                RoadTaxHomeAction.CreateNewRequest(
                    bundle.getSerializableSafe("RESULT_PAY", VehicleType::class.java)
                )
            )
        }

        // The whole VehicleResponse travels to the settings screen as a serializable extra.
        // Whatever that screen returns, the launcher above reloads the list.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_EDIT",
            this
        ) { _, bundle ->
            bundle.getSerializableSafe("RESULT_EDIT", VehicleResponse::class.java).let {
                val intent = junction.roadTax.settings
                intent.putExtra("VEHICLE_RESPONSE_ID", it)
                roadTaxEditActivityResult.launch(intent)
                analytics.trackRoadTaxEditVehicle()
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_DELETE",
            this
        ) { _, bundle ->
            bundle.getSerializableSafe("RESULT_DELETE", VehicleResponse::class.java).let {
                // The Delete action is sent only from the positive button. Cancel just closes the
                // dialog and changes no state.
                MaterialAlertDialogBuilder(this)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(R.string.road_tax_vehicle_delete_confirmation_alert_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        roadTaxHomeViewModel.onUser(RoadTaxHomeAction.Delete(it))
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }

        // One-off events are collected separately from state, so showing the walkthrough is not a
        // state that the state collector could replay.
        collectFlowImmediate(
            roadTaxHomeViewModel.events,
            ::onEvent
        )
    }

    /**
     * The when must stay exhaustive, so a new RoadTaxEvent subtype needs a branch here.
     */
    private fun onEvent(event: RoadTaxEvent) {
        when (event) {
            RoadTaxEvent.ShowWalkthrough -> {
                showWalkthrough()
            }
        }
    }

    /**
     * Example of the pay flow: the sheet posts RESULT_PAY, which becomes CreateNewRequest.
     * LoadingNewRequest then shows the sheet's loader, and GoToPayment hides it, dismisses the
     * sheet and opens payment.
     */
    override suspend fun registerStateCollector() {
        roadTaxHomeViewModel.state.collect { state ->
            when (state) {
                is RoadTaxHomeState.OnData -> {
                    roadTaxAdapter.submitList(state.list)
                }

                RoadTaxHomeState.LoadingNewRequest,
                RoadTaxHomeState.LoadingDelete -> roadTaxDetail?.showLoader()

                is RoadTaxHomeState.VehicleDeleted -> {
                    // After a deletion the list is rebuilt from scratch rather than patched in
                    // place.
                    roadTaxHomeViewModel.onUser(RoadTaxHomeAction.ClearAndReload)
                    roadTaxDetail?.hideLoader()
                    roadTaxDetail?.dismiss()
                }

                is RoadTaxHomeState.Error -> {
                    roadTaxDetail?.hideLoader()
                    showError(state.throwable)
                }
                is RoadTaxHomeState.GoToAddNew -> {
                    // The session uid the view model put in the state is passed on so the add
                    // screen works in the same session.
                    roadTaxAddNewActivityResult.launch(junction.roadTax.new.apply {
                        putExtra("SESSION_UID", state.sessionUid)
                    })
                }
                is RoadTaxHomeState.GoToHistory -> {
                    // History is started without a result launcher, so coming back from it does
                    // not reload this list.
                    startActivity(junction.roadTax.list.apply {
                        val bundle = Bundle()
                        bundle.putString("SESSION_UID", state.sessionUid)
                        bundle.putString(
                            "TYPOLOGY",
                            PagoPaRouter.Typology.RoadTax.type
                        )
                        putExtras(bundle)
                    })
                }

                is RoadTaxHomeState.GoToPayment -> {
                    roadTaxDetail?.hideLoader()
                    roadTaxDetail?.dismiss()
                    // The title and description are written into the state's own paymentInfo
                    // object before it is put into the intent.
                    roadTaxPaymentActivityResult.launch(junction.roadTax.payment.apply {
                        state.paymentInfo.data.title =
                            getString(R.string.services_road_tax_title)
                        state.paymentInfo.data.description = getPaymentDescription(
                            state.vehicleTypeRequest.license_plate,
                            state.vehicleTypeRequest.frame_number,
                            state.vehicleTypeRequest.tax_code_owner
                        )
                        putExtra(
                            "PAYMENT_INFO",
                            state.paymentInfo
                        )
                    })
                }
            }
        }
    }

    private fun showWalkthrough() {
        // Only turns walkthrough navigation into analytics. Left swipes are counted as back and
        // right swipes as next, and other events are ignored.
        WalkthroughEventBus.subscribe(lifecycleScope) { event ->
            when (event) {
                WalkthroughGlobalEvent.OnClosePressed -> analytics.trackWalkthroughSkip()
                WalkthroughGlobalEvent.OnBackPressed -> analytics.trackWalkthroughBack()
                WalkthroughGlobalEvent.OnActionButtonPressed -> analytics.trackWalkthroughDone()
                WalkthroughGlobalEvent.OnNextPressed -> analytics.trackWalkthroughNext()
                WalkthroughGlobalEvent.OnSwipeLeft -> analytics.trackWalkthroughBack()
                WalkthroughGlobalEvent.OnSwipeRight -> analytics.trackWalkthroughNext()
                else -> Unit
            }
        }

        val walkthroughIntent = Intent(this, WalkthroughActivity::class.java)
        // Three pages are shown. Only the last one sets custom button text.
        val config = WalkthroughConfig(
            listOf(
                WalkthroughPageConfig(
                    R.string.road_tax_tutorial_step1_title,
                    R.string.road_tax_tutorial_step1_subtitle,
                    image = com.ralvivel.consumer.pagopa.R.drawable.img_roadtax_tutorial_1
                ),
                WalkthroughPageConfig(
                    R.string.road_tax_tutorial_step2_title,
                    R.string.road_tax_tutorial_step2_subtitle,
                    image = com.ralvivel.consumer.pagopa.R.drawable.img_roadtax_tutorial_2
                ),
                WalkthroughPageConfig(
                    R.string.road_tax_tutorial_step3_title,
                    R.string.road_tax_tutorial_step3_subtitle,
                    image = com.ralvivel.consumer.pagopa.R.drawable.img_roadtax_tutorial_3,
                    buttonText = R.string.road_tax_tutorial_button_set_budget_title,
                )
            )
        )

        walkthroughIntent.putExtra("CONFIG_EXTRA_KEY", config)
        walkthroughLauncher.launch(walkthroughIntent)
    }

    private fun clearAndRefresh() {
        roadTaxHomeViewModel.onUser(RoadTaxHomeAction.ClearAndReload)
    }

    private fun loadMore() {
        roadTaxHomeViewModel.onUser(RoadTaxHomeAction.LoadMore)
    }

    private fun clickOnHistory() {
        roadTaxHomeViewModel.onUser(RoadTaxHomeAction.GoToHistory)
    }

    /**
     * Joins the non-empty fields as label and value pairs. Example: plate "AB123CD", no frame
     * number and owner code "X1" give "<plate label>: AB123CD, <owner label>: X1". If all three
     * are null or empty, the result is an empty string.
     */
    private fun getPaymentDescription(
        licensePlate: String?,
        frameNumber: String?,
        taxCodeOwner: String?
    ): String {
        val descriptions = mutableListOf<String>()

        if (!licensePlate.isNullOrEmpty()) {
            descriptions.add("${getString(R.string.road_tax_vehicle_info_license_plate)}: $licensePlate")
        }
        if (!frameNumber.isNullOrEmpty()) {
            descriptions.add("${getString(R.string.road_tax_vehicle_info_frame_number)}: $frameNumber")
        }
        if (!taxCodeOwner.isNullOrEmpty()) {
            descriptions.add("${getString(R.string.road_tax_vehicle_info_owners_tax_code)}: $taxCodeOwner")
        }

        return descriptions.joinToString(", ")
    }

    /**
     * The large add button sends the same action as the toolbar item, but records a different
     * analytics event.
     */
    private fun clickNewRoadTax() {
        analytics.trackRoadTaxAddVehicleBig()
        roadTaxHomeViewModel.onUser(RoadTaxHomeAction.GoToAddNew)
    }

    /**
     * The sheet that opens is kept so that later states can show its loader or dismiss it.
     */
    private fun clickItem(item: VehicleResponse) {
        Timber.d("Click $item")
        roadTaxDetail = RoadTaxMenuFragment.show(supportFragmentManager, item)
    }
}
