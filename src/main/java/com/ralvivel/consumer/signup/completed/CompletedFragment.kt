/*
 * Shows the screen at the end of signup. It plays a one-shot confetti burst, lets the user add a
 * promo code through a dialog, and when the enter button is tapped it sends analytics, deletes the
 * profile photo file and opens the main activity. Dependencies are injected in onAttach, listeners
 * are wired in onCreateView, and onViewCreated starts collecting view-model state before sending
 * Init. User actions go to CompletedViewModel through onUser, and onState renders each
 * CompletedState it returns. Dialog edits reach the view model on every keystroke, so
 * SavePromoCode itself carries no text.
 */
package com.ralvivel.consumer.signup.completed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.dismissKeyboard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentCompleteBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import timber.log.Timber

class CompletedFragment : BaseFragment() {

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Inflated on first access and then kept for the fragment's lifetime, so every onCreateView
     * call returns the same root view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCompleteBinding.inflate(layoutInflater)
    }

    private val viewModel: CompletedViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, CompletedViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView, because the click listeners set up there read the injected
        // fields; the cast requires the application object to be an App.
        DaggerSignupComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Registered with enabled set to false, so as shown it does not consume back presses; it
        // is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) { }

        // Emits for 100 ms, capped at 100 particles, in all directions from the horizontal centre
        // and 30% down the view.
        binding.konfettiView.start(
            Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                spread = 360,
                position = Position.Relative(0.5, 0.3),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
            )
        )

        binding.signupCompletionScreenEnterButton.setOnClickListener {
            // The fast-signup event is sent only when that preference is set, while signupComplete
            // is sent on every tap.
            if (preferences.fastSignupConfirmed) {
                analytics.fastSignup()
            }
            analytics.signupComplete()
            // A failed delete is only logged, so it never blocks navigation to the main screen.
            try {
                profileFlow.profilePhotoFile.delete()
            } catch (e: Exception) {
                Timber.e(e)
            }
            startActivity(junction.main.root)
            // Finishing removes this activity from the back stack, so back from the main screen
            // does not return here.
            requireActivity().finish()
        }

        binding.signupProfileCompletedAddPromoMessage.run {
            setOnClickListener {
                // The view model may answer with ShowPromoCodeDialog.
                viewModel.onUser(CompletedAction.AddPromoCode)
            }
        }

        binding.tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener {
            findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is set up before Init is sent.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(CompletedAction.Init)
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard of whatever view holds focus when the screen returns to the
        // foreground.
        requireActivity().currentFocus?.let {
            it.hideSoftInput()
        }
    }

    private fun onState(state: CompletedState) {
        when (state) {
            is CompletedState.Loading -> {
                // The keyboard is dismissed on every Loading state, whether it starts or stops
                // loading.
                requireActivity().dismissKeyboard()
                binding.signupCompletionScreenEnterButton.isLoading = state.isLoading
            }
            is CompletedState.PromoCodeSaved -> {
                // A descrId of 0 means there is no message, and the view is left unchanged. With a
                // real id and args ["ABC"], the text is getString(id, "ABC") parsed as HTML, and
                // the view stops taking taps so the dialog cannot be reopened.
                if (state.descrId != 0) {
                    binding.signupProfileCompletedAddPromoMessage.run {
                        isClickable = false
                        text = getString(state.descrId, *state.descrArgs.toTypedArray()).fromHtml()
                        setVisible()
                    }
                }
            }
            is CompletedState.ShowPromoCodeDialog -> showPromoCodeDialog(promoCode = state.promoCode)
        }
    }

    private fun showPromoCodeDialog(promoCode: String?) {
        activity?.run {
            val builder = MaterialAlertDialogBuilder(this)
            val promoDialogView =
                LayoutInflater.from(this).inflate(com.ralvivel.consumer.signup.R.layout.signup_promo_code_dialog, null, false)
            builder.setView(promoDialogView)
                .setMessage(getString(com.ralvivel.consumer.resources.R.string.signup_promocode_friend_subtitle))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    viewModel.onUser(CompletedAction.SavePromoCode)
                    dialog.dismiss()
                }
                .setNegativeButton(getString(com.ralvivel.consumer.resources.R.string.generic_cancel)) { dialog, _ -> dialog.dismiss() }
            val alertDialog: AlertDialog = builder.create()
            // The watcher is added after this prefill, so the prefill sends no EditPromoCode.
            promoCode?.let { promoDialogView.findViewById<TextInputEditText>(com.ralvivel.consumer.signup.R.id.tietPromo).setText(it) }
            promoDialogView.findViewById<TextInputEditText>(com.ralvivel.consumer.signup.R.id.tietPromo)?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // OK is enabled only while the field holds text.
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = s.isNotNullOrEmpty()
                        viewModel.onUser(CompletedAction.EditPromoCode(promoCode = s.toString()))
                    }

                    override fun afterTextChanged(s: Editable?) {}

                }
            )
            alertDialog.show()
            // Set after show because getButton can return null before then. OK starts enabled for
            // any non-null code, even an empty string.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = promoCode != null
        }
    }
}
