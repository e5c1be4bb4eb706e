/*
 * Dagger component for the main feature. It builds a graph from MainProvidesModule and
 * MainBindingsModule on top of ApplicationComponent, and fills the @Inject members of the listed
 * fragments, activities and view models. An instance comes only from the factory, which needs an
 * ApplicationComponent first. Bindings annotated with @MainScope are then kept once per component
 * instance. Injected fields on an object stay unset until the matching inject overload is called
 * with that object.
 */
package com.ralvivel.consumer.main.di

import com.ralvivel.consumer.main.presentation.dialogs.ProfileQueueSignCompleteFragment
import com.ralvivel.consumer.main.presentation.dialogs.activation.ActivationStateFragment
import com.ralvivel.consumer.main.presentation.dialogs.activation.ActivationViewModel
import com.ralvivel.consumer.main.presentation.dialogs.autorecovery.AutoRecoveryIdentityBottomSheet
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetAfterActivationBottomSheet
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetViewModel
import com.ralvivel.consumer.main.presentation.dialogs.marketing.MarketingPreferencesFragment
import com.ralvivel.consumer.main.presentation.dialogs.marketing.MarketingPreferencesViewModel
import com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding.SatistagOnboardingBottomSheetFragment
import com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding.SatistagOnboardingViewModel
import com.ralvivel.consumer.main.presentation.main.MainFragment
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeFragment
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel
import com.ralvivel.consumer.main.presentation.qrcode.QrLinkHandlerActivity
import com.ralvivel.consumer.main.presentation.qrcode.offline.FidelityCardsBottomSheetFragment
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineFragment
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineHelpDialogFragment
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.main.presentation.root.RootViewModel
import com.ralvivel.consumer.main.presentation.welfare.DiscoverWelfareViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * As a component dependency, ApplicationComponent contributes only what its provision methods
 * expose; its other bindings are not visible to this graph.
 */
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [MainProvidesModule::class, MainBindingsModule::class],
)
@MainScope
internal interface MainComponent {
    /**
     * Dagger picks the overload by the argument's static type, and injects members of that type
     * and its supertypes only; fields declared on a subclass are left alone.
     */
    fun inject(fragment: ProfileQueueSignCompleteFragment)

    fun inject(fragment: ActivationStateFragment)
    fun inject(viewModel: ActivationViewModel)

    fun inject(fragment: AutoRecoveryIdentityBottomSheet)

    fun inject(fragment: SetBudgetAfterActivationBottomSheet)
    fun inject(viewModel: SetBudgetViewModel)

    fun inject(fragment: MarketingPreferencesFragment)
    fun inject(viewModel: MarketingPreferencesViewModel)

    fun inject(fragment: SatistagOnboardingBottomSheetFragment)
    fun inject(viewModel: SatistagOnboardingViewModel)

    fun inject(fragment: MainFragment)
    fun inject(viewModel: MainViewModel)

    fun inject(fragment: QrCodeFragment)
    fun inject(viewModel: QrCodeViewModel)

    fun inject(activity: QrLinkHandlerActivity)
    fun inject(fragment: FidelityCardsBottomSheetFragment)

    fun inject(fragment: QrCodeOfflineFragment)
    fun inject(fragment: QrCodeOfflineHelpDialogFragment)

    fun inject(activity: RootActivity)
    fun inject(viewModel: RootViewModel)

    fun inject(viewModel: DiscoverWelfareViewModel)

    /**
     * Dagger generates the implementation. Each create call returns a new component with its own
     * scoped instances, backed by the given ApplicationComponent.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): MainComponent
    }
}
