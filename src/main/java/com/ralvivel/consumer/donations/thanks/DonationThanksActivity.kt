/*
 * Shows the thank-you screen for one donation and keeps its amount counter current by polling.
 * onCreate injects, sets the layout and collects the view model's state. The first DonationLoaded
 * fills the title, banner, logo, counter and share button, and each later DonationRefreshed
 * updates only the counter. While the activity is resumed, a main-looper Handler runs
 * updateTextTask every POLLING_INTERVAL, sending Poll so the view model fetches again; onPause
 * cancels it.
 */
package com.ralvivel.consumer.donations.thanks

import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.donations.databinding.ActivityDonationThanksBinding
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.donations.share.ShareMenuFragment
import com.ralvivel.consumer.donations.thanks.DonationThanksAction.Poll
import com.ralvivel.consumer.donations.thanks.DonationThanksState.DonationLoaded
import com.ralvivel.consumer.donations.thanks.DonationThanksState.DonationRefreshed
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.customer.appbase.App
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

class DonationThanksActivity : BaseActivity(true) {
    /**
     * NONE mode skips locking, so the binding must not be first accessed from two threads at once.
     */
    private val binding: ActivityDonationThanksBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDonationThanksBinding.inflate(layoutInflater)
    }

    private val viewModel: DonationThanksViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, DonationThanksViewModel::class.java)
    }
    /**
     * Bound to the main looper, so updateTextTask and its Poll calls run on the main thread.
     */
    private val pollHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reschedules itself before polling, so it repeats until onPause removes it; resuming at t=0
     * gives polls at 2 s, 4 s, 6 s and so on.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            pollHandler.postDelayed(this, POLLING_INTERVAL)
            viewModel.onUser(Poll)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerDonationComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        setupUi()
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun setupUi() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                // Hands RESULT_OK back to the caller before closing.
                setResult(RESULT_OK)
                finish()
            }
            // Clips the banner with a large oval whose bottom edge sits on the view's bottom edge
            backgroundImage.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    (max(view.height, view.width) * 3.5).toInt().let { size ->
                        outline.setOval(0, 0, size, size)
                        // With width 400 and height 200, size is 1400 and the offset is (-500,
                        // -1200), so the oval spans y -1200..200 and its bottom meets the view's
                        // bottom.
                        outline.offset(
                            view.width / 2 - size / 2,
                            view.height - size
                        )
                    }
                }
            }

            backgroundImage.clipToOutline = true
        }
    }

    private fun onState(state: DonationThanksState) {
        when (state) {
            is DonationLoaded -> {
                updateUi(state.currentDonation)
                // Set only on DonationLoaded, so sharing always passes the donation from the first
                // load, not refreshed amounts.
                binding.genericShare.setOnClickListenerThrottle {
                    ShareMenuFragment.show(supportFragmentManager, state.currentDonation)
                }
            }
            is DonationRefreshed -> {
                // Refreshes touch only the counter; the title, images and share target keep their
                // first-load values.
                binding.cvCounter.setCounterCurrency(state.currentDonation.currency)
                binding.cvCounter.counterAmount = state.currentDonation.amountUnitReceived
            }
        }
    }

    private fun updateUi(donation: DonationResponse) {
        binding.apply {
            title.text = donation.name
            backgroundImage.loadImage(donation.bannerUrl)
            logo.loadImage(donation.logoUrl, allowBigImage = true)
            // The logo container's visibility follows whether the donation has a logo URL.
            logoContainer.show(donation.logoUrl != null)
            cvCounter.apply {
                setCounterCurrency(donation.currency)
                counterAmount = donation.amountUnitReceived
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first poll comes one interval after resuming; the view model already fetched once
        // when it was created.
        pollHandler.postDelayed(updateTextTask, POLLING_INTERVAL)
    }

    override fun onPause() {
        super.onPause()
        // Without this the handler would keep fetching after the screen leaves the foreground.
        pollHandler.removeCallbacks(updateTextTask)
    }

    companion object {
        /**
         * Milliseconds between polls.
         */
        private const val POLLING_INTERVAL = 2000L
    }
}
