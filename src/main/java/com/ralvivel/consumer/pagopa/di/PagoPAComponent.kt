/*
 * Dagger component that builds the object graph for the PagoPA and road tax screens. It depends on
 * the application-wide component, so bindings exposed there can be reused. It adds repository and
 * payment bindings from four modules. A caller creates it through the nested Factory. It then
 * passes each activity, fragment or view model to the matching inject overload, which fills that
 * object's injected members.
 */
package com.ralvivel.consumer.pagopa.di

import com.ralvivel.consumer.pagopa.PagopaLinkHandlerActivity
import com.ralvivel.consumer.pagopa.RoadTaxLinkHandlerActivity
import com.ralvivel.consumer.pagopa.detail.PagoPADetailViewModel
import com.ralvivel.consumer.pagopa.home.PagoPAListActivity
import com.ralvivel.consumer.pagopa.home.PagoPAViewModel
import com.ralvivel.consumer.pagopa.insertmanually.PagoPAInsertManuallyViewModel
import com.ralvivel.consumer.pagopa.insertmanually.PagoPaInsertManuallyActivity
import com.ralvivel.consumer.pagopa.payment.PagoPaPaymentActivity
import com.ralvivel.consumer.pagopa.payment.PagoPaPaymentViewModel
import com.ralvivel.consumer.pagopa.repository.di.PagoPARepositoryModule
import com.ralvivel.consumer.pagopa.repository.di.RoadTaxRepositoryModule
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewChooseTypeActivity
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewChooseTypeViewModel
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewVehicleDataActivity
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewVehicleDataViewModel
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.RoadTaxMenuFragment
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.RoadTaxMenuViewModel
import com.ralvivel.consumer.pagopa.roadtax.detail.RoadTaxDetailViewModel
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeActivity
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeViewModel
import com.ralvivel.consumer.pagopa.roadtax.payment.RoadTaxPaymentActivity
import com.ralvivel.consumer.pagopa.roadtax.payment.RoadTaxPaymentViewModel
import com.ralvivel.consumer.pagopa.roadtax.settings.RoadTaxSettingsActivity
import com.ralvivel.consumer.pagopa.roadtax.settings.RoadTaxSettingsViewModel
import com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.RoadTaxExpireDateViewModel
import com.ralvivel.consumer.pagopa.roadtax.settings.name.RoadTaxNameViewModel
import com.ralvivel.consumer.pagopa.scan.PagoPAScanViewModel
import com.ralvivel.consumer.pagopa.scan.PagoPAScannerViewModel
import com.ralvivel.consumer.pagopa.scan.PagoPaScanActivity
import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.consumer.payment.di.PaymentRepositoryModule
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

/**
 * Bindings marked with this scope are created once per component instance and shared by every
 * class injected through it. A binding scoped this way in these modules would not compile without
 * this annotation.
 */
@PagoPAScope
@Component(
    dependencies = [
        ApplicationComponent::class
    ],
    modules = [
        PagoPARepositoryModule::class,
        RoadTaxRepositoryModule::class,
        PaymentApiModule::class,
        PaymentRepositoryModule::class
    ]
)
/**
 * Because it is internal, the generated component and its factory can only be reached from code
 * compiled in the same module.
 */
internal interface PagoPAComponent {

    /**
     * Dagger chooses the members injection by the static parameter type. A subclass passed here
     * gets only the members declared on this type and its supertypes.
     */
    fun inject(activity: PagopaLinkHandlerActivity)
    fun inject(activity: RoadTaxLinkHandlerActivity)

    /**
     * View models are injected after they are constructed. Their injected members stay unset until
     * one of these calls runs, so the call must happen before those members are read.
     */
    fun inject(viewModel: PagoPADetailViewModel)

    fun inject(activity: PagoPAListActivity)
    fun inject(viewModel: PagoPAViewModel)

    fun inject(viewModel: PagoPAInsertManuallyViewModel)
    fun inject(pagoPaInsertManuallyActivity: PagoPaInsertManuallyActivity)
    fun inject(pagoPaPaymentActivity: PagoPaPaymentActivity)
    fun inject(viewModel: PagoPaPaymentViewModel)

    /**
     * Each step of the add-new flow has separate overloads for its activity and its view model.
     */
    fun inject(viewModel: RoadTaxAddNewChooseTypeActivity)
    fun inject(viewModel: RoadTaxAddNewChooseTypeViewModel)
    fun inject(viewModel: RoadTaxAddNewVehicleDataActivity)
    fun inject(viewModel: RoadTaxAddNewVehicleDataViewModel)

    /**
     * The fragment is injected like the activities, through its own overload.
     */
    fun inject(fragment: RoadTaxMenuFragment)
    fun inject(viewModel: RoadTaxMenuViewModel)

    fun inject(viewModel: RoadTaxDetailViewModel)

    fun inject(roadTaxHomeActivity: RoadTaxHomeActivity)
    fun inject(viewModel: RoadTaxHomeViewModel)

    fun inject(roadTaxPaymentActivity: RoadTaxPaymentActivity)
    fun inject(viewModel: RoadTaxPaymentViewModel)

    fun inject(roadTaxSettingsActivity: RoadTaxSettingsActivity)
    fun inject(viewModel: RoadTaxSettingsViewModel)
    /**
     * The expiry date and name settings view models each need their own overload.
     */
    fun inject(viewModel: RoadTaxExpireDateViewModel)
    fun inject(viewModel: RoadTaxNameViewModel)
    fun inject(viewModel: PagoPAScanViewModel)
    fun inject(viewModel: PagoPAScannerViewModel)

    fun inject(activity: PagoPaScanActivity)

    /**
     * Dagger generates the implementation of this factory.
     */
    @Component.Factory
    interface Factory {
        // Only the dependency component is passed in, so Dagger must be able to supply all four
        // modules itself. Each call returns a new component, so scoped instances are shared only
        // among objects injected through the same returned instance.
        fun create(
            appComponent: ApplicationComponent
        ): PagoPAComponent
    }
}
