package com.ralvivel.consumer.signup.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.linking.routing.SignupRouter
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.signup.R
import com.ralvivel.consumer.signup.databinding.ActivitySignupBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.main.model.SignupAction
import com.ralvivel.consumer.signup.main.model.SignupEvent
import com.ralvivel.customer.appbase.App

/**
 * Hosts the signup fragments in the signup navigation graph. The back stack starts at the step
 * that the profile's required actions ask for, or, when periodic review opens the flow with its
 * bundle, at the address or document step.
 */
class SignupActivity : BaseActivity(false) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySignupBinding.inflate(layoutInflater)
    }

    /**
     * Activity scoped: the fragments reach the same instance through activityViewModels.
     */
    private val viewModel by viewModels<SignupViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, SignupViewModel::class.java)
    }

    private val periodicReviewBundle: Bundle? by lazy {
        intent.getBundleExtra(SignupRouter.PERIODIC_REVIEW_BUNDLE)
    }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate: BaseActivity sends a profile that still needs the parent's
        // details to this activity, unless it is this activity.
        isSignupActivity = true
        super.onCreate(savedInstanceState)
        DaggerSignupComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.onUser(SignupAction.DestinationChanged(destination.id))
        }
        collectFlowImmediate(viewModel.events, ::onEvent)

        viewModel.onUser(SignupAction.Init(isFromPeriodicReview = periodicReviewBundle != null))
        // After a recreation the navigation controller restores its own back stack.
        if (savedInstanceState == null) {
            navigateToStart()
        }
    }

    private fun navigateToStart() {
        val bundle = periodicReviewBundle
        when {
            bundle == null -> viewModel.getCurrentSignupStep().forEachIndexed { index, step ->
                if (index == 0) startAt(step) else navController.navigate(step)
            }

            bundle.getBoolean(SignupRouter.PERIODIC_REVIEW_UPDATE_ADDRESS, false) -> {
                profileRepository.addressFlowFromPeriodicReview = true
                startAt(R.id.residentialAddressFragment)
            }

            else -> {
                profileRepository.documentFlowFromPeriodicReview = true
                // The same split as the document chooser: the ID card asks first which way it is
                // scanned, the other documents go straight to their photo.
                val documentType = bundle.getSerializableSafe(SignupRouter.DOCUMENT_TYPE, DocumentType::class.java)
                if (documentType == DocumentType.IdCardFront) {
                    startAt(R.id.idCardOptionsFragment)
                } else {
                    startAt(R.id.documentPhotoFragment, bundle)
                }
            }
        }
    }

    /**
     * The first step becomes the graph's start destination: back from it leaves the activity, and
     * navigateUp answers false there, as the fragments' own back expects.
     */
    private fun startAt(step: Int, args: Bundle? = null) {
        val graph = navController.navInflater.inflate(R.navigation.signup_nav_graph)
        graph.setStartDestination(step)
        navController.setGraph(graph, args)
    }

    private fun onEvent(event: SignupEvent) {
        when (event) {
            is SignupEvent.ShowWarningPopup -> showAlertDialog(title = event.title, message = event.message)
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            viewModel.onUser(SignupAction.ActivityDestroyed)
        }
        super.onDestroy()
    }
}
