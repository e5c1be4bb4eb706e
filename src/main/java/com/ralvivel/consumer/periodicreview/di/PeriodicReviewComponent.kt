/*
 * Dagger component for the periodic review feature that performs field injection into its view
 * models, its background worker and its two activities. It declares no modules of its own, so
 * anything it injects must come from ApplicationComponent's exposed bindings or from classes with
 * @Inject constructors. A caller builds an instance through the Factory by handing over the app's
 * ApplicationComponent, then calls the inject overload that matches the target's type.
 */
package com.ralvivel.consumer.periodicreview.di

import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewActivity
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewLinkHandlerActivity
import com.ralvivel.consumer.periodicreview.presentation.confirmation.ConfirmationViewModel
import com.ralvivel.consumer.periodicreview.presentation.confirmemail.ConfirmEmailViewModel
import com.ralvivel.consumer.periodicreview.presentation.confirmphone.ConfirmPhoneViewModel
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.ConfirmYourDetailsViewModel
import com.ralvivel.consumer.periodicreview.presentation.countryphonecode.CountryPhoneCodeViewModel
import com.ralvivel.consumer.periodicreview.presentation.editcitizenship.EditCitizenshipViewModel
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailViewModel
import com.ralvivel.consumer.periodicreview.presentation.editphone.EditPhoneViewModel
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.PersonalDetailsViewModel
import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.UploadDocumentViewModel
import com.ralvivel.consumer.periodicreview.worker.PeriodicReviewWorker
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

@Component(
    modules = [],
    dependencies = [ApplicationComponent::class],
)
/**
 * Bindings marked with PeriodicReviewScope live once per component instance, and both activities
 * build a fresh component each time, so such instances are not shared between them.
 */
@PeriodicReviewScope
internal interface PeriodicReviewComponent {

    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): PeriodicReviewComponent
    }

    //MARK: - Inject
    fun inject(viewModel: ConfirmationViewModel)
    fun inject(viewModel: ConfirmEmailViewModel)
    fun inject(viewModel: ConfirmPhoneViewModel)
    fun inject(viewModel: ConfirmYourDetailsViewModel)
    fun inject(viewModel: CountryPhoneCodeViewModel)
    fun inject(viewModel: EditCitizenshipViewModel)
    fun inject(viewModel: EditEmailViewModel)
    fun inject(viewModel: EditPhoneViewModel)
    fun inject(viewModel: PersonalDetailsViewModel)
    fun inject(viewModel: UploadDocumentViewModel)
    fun inject(worker: PeriodicReviewWorker)

    fun inject(activity: PeriodicReviewActivity)
    fun inject(activity: PeriodicReviewLinkHandlerActivity)
}
