/*
 * Dagger component for the start-up and login screens. It is scoped by StartUpScope and built on
 * ApplicationComponent, whose exposed provisions it can use to fill @Inject members here. A caller
 * gets an instance through Factory.create with the application component, then calls the inject
 * overload matching its own type, which fills the @Inject fields and methods of that activity,
 * fragment, flow or view model. Scoped bindings are shared only among objects injected from the
 * same component instance.
 */
package com.ralvivel.consumer.login.presentation.di

import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow
import com.ralvivel.consumer.login.presentation.dh.DhActivity
import com.ralvivel.consumer.login.presentation.dh.DhViewModel
import com.ralvivel.consumer.login.presentation.dh.checkemail.DhEmailCheckViewModel
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhLoginPhoneCheckFragment
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhPhoneCheckViewModel
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhSignupPhoneCheckFragment
import com.ralvivel.consumer.login.presentation.dh.checkpin.DhLoginCheckPinFragment
import com.ralvivel.consumer.login.presentation.dh.checkpin.DhLoginCheckPinViewModel
import com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment
import com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinViewModel
import com.ralvivel.consumer.login.presentation.dh.email.DhSignupEmailViewModel
import com.ralvivel.consumer.login.presentation.dh.help.DhHelpDialogFragment
import com.ralvivel.consumer.login.presentation.dh.help.DhHelpViewModel
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneFragment
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneViewModel
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinActivity
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinViewModel
import com.ralvivel.consumer.login.presentation.smsreceiver.SmsReceiverViewModel
import com.ralvivel.consumer.login.presentation.suspended.SuspendedActivity
import com.ralvivel.consumer.login.presentation.suspended.SuspendedViewModel
import com.ralvivel.consumer.login.presentation.welcome.WelcomeActivity
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

/**
 * Bindings annotated with StartUpScope exist once per instance of this component, not once per
 * app.
 */
@StartUpScope
@Component(dependencies = [ApplicationComponent::class])
interface StartUpComponent {

    /**
     * Dagger generates this factory; the application component is its only argument, so this
     * component cannot be built without it.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): StartUpComponent
    }

    /**
     * Each overload is a members-injection method chosen by the static parameter type, so a
     * subclass passed in gets only the members of the declared type injected.
     */
    fun inject(activity: ChangePhoneActivity)

    fun inject(changePhoneFlow: ChangePhoneFlow)

    fun inject(activity: DhActivity)

    fun inject(viewModel: DhViewModel)

    fun inject(viewModel: DhEmailCheckViewModel)

    fun inject(fragment: DhLoginPhoneCheckFragment)

    fun inject(viewModel: DhPhoneCheckViewModel)

    fun inject(fragment: DhSignupPhoneCheckFragment)

    fun inject(fragment: DhLoginCheckPinFragment)

    fun inject(viewModel: DhLoginCheckPinViewModel)

    fun inject(fragment: DhSignupChoosePinFragment)

    fun inject(viewModel: DhSignupChoosePinViewModel)

    fun inject(viewModel: DhSignupEmailViewModel)

    fun inject(fragment: DhHelpDialogFragment)

    fun inject(viewModel: DhHelpViewModel)

    fun inject(fragment: DhPhoneFragment)

    fun inject(viewModel: DhPhoneViewModel)

    fun inject(activity: ForgotPinActivity)

    fun inject(viewModel: ForgotPinViewModel)

    fun inject(viewModel: SmsReceiverViewModel)

    fun inject(activity: SuspendedActivity)

    fun inject(viewModel: SuspendedViewModel)

    fun inject(activity: WelcomeActivity)

}
