/*
 * Shows a bottom sheet of signup help with a help center link, a message-us option and a cancel
 * button. The help center link opens the FAQ home directly through the injected Junction.
 * Message-us instead goes to SignupHelpViewModel, which picks the destination and sends back a
 * SignupHelpEvent; onEvent turns that event into an activity launch. Junction is injected in
 * onAttach, so it is set before any click or event handler that reads it can run.
 */
package com.ralvivel.consumer.signup.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.signup.databinding.FragmentSignupHelpBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import javax.inject.Inject

class SignupHelpDialogFragment: BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerSignupComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)
    }

    @Inject
    lateinit var junction: Junction

    /**
     * Inflated once, on first access in onCreateView. NONE skips locking because fragment
     * lifecycle callbacks run on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentSignupHelpBinding.inflate(layoutInflater) }

    /**
     * The view model is scoped to this fragment, and its factory receives defaultErrorHandler and
     * the view model class.
     */
    private val viewModel: SignupHelpViewModel by viewModels {
        DefaultViewModelFactory(::defaultErrorHandler, SignupHelpViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.apply {
            contextMenuHelpCenterTitle.setOnClickListener {
                startActivity(junction.faqRouter.home)
            }

            supportMessageUs.setOnClickListener {
                viewModel.onUser(SignupHelpAction.NavigateToSupport)
            }

            genericCancel.setOnClickListener { dismiss() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    /**
     * Each event launches a different activity. The when must cover every SignupHelpEvent subtype,
     * so adding a new event will not compile until it is handled here.
     */
    private fun onEvent(event: SignupHelpEvent) {
        when (event) {
            SignupHelpEvent.NavigateToChatBot -> {
                startActivity(junction.faqRouter.chatBot(ChatBotOrigin.SIGN_UP.value))
            }

            SignupHelpEvent.NavigateToGeneralSupport -> {
                startActivity(ContactUsActivity.newIntent(requireContext(), "SUPPORT_REQUEST"))
            }
        }
    }

    /**
     * Passed to the view model factory; any error it receives is ignored.
     */
    private fun defaultErrorHandler(error: Any) {
        // No-op
    }
}
