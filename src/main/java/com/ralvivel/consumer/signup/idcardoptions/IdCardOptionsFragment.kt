/*
 * Lets the user pick a card-format or paper-format identity document during signup, records the
 * pick through analytics and moves to the photo step with the chosen DocumentType as the argument.
 * Dependencies are injected in onAttach, which runs before onCreateView installs the click
 * listeners that read them. onStart asks the view model to reset images each time the screen
 * becomes visible. The toolbar arrow navigates up and, in a periodic-review flow where nothing
 * could be popped, finishes the hosting activity instead.
 */
package com.ralvivel.consumer.signup.idcardoptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentIdCardOptionsBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class IdCardOptionsFragment : BaseFragment() {

    /**
     * Inflated without a parent from the fragment's own layoutInflater; lazy caches this first
     * binding for the fragment instance, and NONE skips locking, so it must only be touched on the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentIdCardOptionsBinding.inflate(layoutInflater)
    }
    /**
     * The factory receives archExceptionHandler, so errors raised through the view model are
     * routed back to this fragment's handler.
     */
    private val viewModel: IdCardOptionsViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            IdCardOptionsViewModel::class.java
        )
    }
    @Inject
    lateinit var analytics: SignupAnalytics
    @Inject
    lateinit var profileRepository: ProfileRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must finish here because the listeners set in onCreateView read analytics and
        // profileRepository; the cast requires the application context to be App.
        DaggerSignupComponent.factory()
            .create((activity?.applicationContext as App).appComponent).inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user comes back to this screen from the photo
        // step.
        viewModel.resetImages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when the back stack has nothing above this destination to
            // pop.
            val isPopped = findNavController().navigateUp()
            val fromPeriodicReview = profileRepository.documentFlowFromPeriodicReview
            // Nothing left to pop in a periodic-review flow: close the hosting activity
            if (!isPopped && fromPeriodicReview) {
                activity?.finish()
            }
        }
        binding.btnCardFormat.setOnClickListener {
            analytics.trackDocumentChoice(DocumentType.IdCardFront)
            navigateToNextStep(DocumentType.IdCardFront)
        }
        binding.btnPaperFormat.setOnClickListener {
            analytics.trackDocumentChoice(DocumentType.AncientPapyrusOutside)
            navigateToNextStep(DocumentType.AncientPapyrusOutside)
        }
        // The string resource is parsed through fromHtml so any markup in it is rendered rather
        // than shown as text.
        binding.tvContactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener {
            findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
        }

        return binding.root
    }

    /**
     * Both format buttons go through here, so the document type reaches the photo destination only
     * as the navigation argument.
     */
    private fun navigateToNextStep(type: DocumentType) {
        findNavController().navigate(
            IdCardOptionsFragmentDirections.actionIdCardOptionsFragmentToDocumentPhotoFragment(type)
        )
    }
}
