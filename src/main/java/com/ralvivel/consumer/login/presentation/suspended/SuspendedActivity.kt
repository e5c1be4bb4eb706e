/*
 * Shows the suspended-account screen with the profile picture, a contact-us link and
 * pull-to-refresh. It watches the session profile and, once the profile is no longer suspended,
 * opens the main root on the home destination in a fresh task and closes itself. Pull-to-refresh
 * sends a refresh action to the view model, whose ProfileRefreshed state stops the spinner.
 */
package com.ralvivel.consumer.login.presentation.suspended

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.login.databinding.ActivitySuspendedBinding
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.shared.core.api.models.RootDestination
import kotlin.LazyThreadSafetyMode

class SuspendedActivity : BaseActivity(true) {

    private val binding: ActivitySuspendedBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySuspendedBinding.inflate(layoutInflater)
    }

    private val viewModel: SuspendedViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, SuspendedViewModel::class.java)
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, SuspendedActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already true while the base class's onCreate runs.
        isSuspendActivity = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupUi()

        // Leave this screen as soon as the profile is no longer suspended
        collectFlowWithLifecycle(sessionVariables.profile.data, {
            if (!it.isUserSuspended()) {
                startActivity(
                    junction.main.root.apply {
                        putExtra("ARG_DESTINATION", RootDestination.HOME)
                    }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
            }
        })

        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: SuspendedState) {
        // The when covers every case of a sealed type, so any new SuspendedState fails to compile
        // until it is handled here.
        return when (state) {
            SuspendedState.ProfileRefreshed -> {
                binding.swipe.isRefreshing = false
            }
        }
    }

    private fun setupUi() {
        with(binding) {
            swipe.setOnRefreshListener {
                // Shows the spinner at once; it stays on until the view model reports
                // ProfileRefreshed.
                swipe.isRefreshing = true

                viewModel.onUser(SuspendedAction.RefreshProfile)
            }
            genericContactUs.setOnClickListenerThrottle {
                startActivity(
                    ContactUsActivity.newIntent(this@SuspendedActivity, "ACCOUNT")
                )
            }
            // The URL is null when there is no current profile or its picture list is empty.
            image.loadImage(
                sessionVariables.profile.current?.profilePictures?.data?.firstOrNull()?.url,
                R.drawable.ic_user_48,
                true,
                false
            )
        }
    }
}
