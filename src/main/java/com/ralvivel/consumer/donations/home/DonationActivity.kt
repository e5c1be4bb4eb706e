/*
 * Shows one donation: on resume it asks the view model to load data, then polls it every two
 * seconds until pause so the counter keeps updating. The view model's states are drawn by onState,
 * and its one-off events go to onEvent, which sends a payment request to another screen and closes
 * this one. Insets, click handlers and the curved banner clip are set up once in onCreate, before
 * the flows are collected.
 */
package com.ralvivel.consumer.donations.home

import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.donations.databinding.ActivityDonationBinding
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.donations.share.ShareMenuFragment
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.makeCollapsibleAndExpandableWithCustomEllipsize
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import kotlin.math.max

class DonationActivity : BaseActivity(true) {
    private val binding: ActivityDonationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDonationBinding.inflate(layoutInflater)
    }

    private val viewModel: DonationsViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            DonationsViewModel::class.java,
        )
    }

    /**
     * Posts to the main looper, and is shared by updateTextTask, onResume and onPause, so
     * removeCallbacks cancels the same queued task.
     */
    private val pollHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val updateTextTask = object : Runnable {
        override fun run() {
            // Queues its next run before sending Poll, so one Poll goes out every 2000 ms until
            // onPause removes it.
            pollHandler.postDelayed(this, 2000)
            viewModel.onUser(DonationAction.Poll)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the layout is set and before the view model's flows are collected.
        DaggerDonationComponent.factory()
            .create(appComponent = (applicationContext as App).appComponent)
            .inject(activity = this)

        setContentView(binding.root)
        setupInsets()
        setupUi()
        collectFlowWithLifecycle(viewModel.state, ::onState)
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    private fun setupInsets() {
        // Reads the layout's top margin once, before any insets arrive. Each inset pass adds the
        // status bar height to this base rather than to the current margin, so the margin does not
        // grow: a base of 16 plus a 24 bar gives 40 every time.
        val topMargin = (binding.backButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Expects the back button to sit directly in a FrameLayout.
            val params = binding.backButton.layoutParams as FrameLayout.LayoutParams
            params.topMargin = topMargin + systemBars.top
            binding.backButton.layoutParams = params

            binding.scrollContainer.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Consuming the insets stops child views from padding for the system bars a second
            // time.
            WindowInsetsCompat.CONSUMED
        }
    }

    @VisibleForTesting
    internal fun onState(state: DonationState) {
        when (state) {
            is DonationState.DonationLoaded -> {
                binding.contentLoading.show(false)
                binding.empty.show(false)
                // In this state the description is HTML and is expected to be non-null.
                binding.description.text = state.currentDonation.description!!.fromHtml()
                binding.description.makeCollapsibleAndExpandableWithCustomEllipsize(
                    MAX_LINES_DESCRIPTION,
                    getString(R.string.donations_description_more),
                )
                // Set again on every load, so sharing always uses the latest donation.
                binding.genericShare.setOnClickListenerThrottle {
                    ShareMenuFragment.show(supportFragmentManager, state.currentDonation)
                }
                binding.backgroundImage.loadImage(state.currentDonation.bannerUrl)
                binding.logo.loadImage(state.currentDonation.logoUrl, centerCropped = true)
                binding.logoContainer.show(state.currentDonation.logoUrl != null)
                // A missing footer sets empty text, which clears any earlier footer.
                binding.footer.text = state.currentDonation.footer?.fromHtml() ?: ""
                binding.cvCounter.setCounterCurrency(state.currentDonation.currency)
                binding.cvCounter.counterAmount = state.currentDonation.amountUnitReceived
                // Details are hidden, then shown 200 ms later through a separate main-thread
                // handler. That handler is not pollHandler, so onPause does not cancel it. Any
                // exception while showing them is ignored.
                binding.donationDetails.setInvisible()
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        binding.donationDetails.show(true)
                    } catch (_: Exception) {
                    }
                }, 200)
            }

            is DonationState.DonationRefreshed -> {
                // Polling results change only the counter. Text and images stay as they were.
                binding.cvCounter.setCounterCurrency(state.currentDonation.currency)
                binding.cvCounter.counterAmount = state.currentDonation.amountUnitReceived
            }

            DonationState.Loading -> {
                binding.contentLoading.show(true)
            }

            // Hides details that an earlier load may have shown.
            DonationState.NoDonations -> {
                binding.contentLoading.show(false)
                binding.donationDetails.show(false)
                binding.empty.show(true)
            }
        }
    }

    @VisibleForTesting
    internal fun onEvent(event: DonationEvent) {
        when (event) {
            is DonationEvent.GoToPayDonationWithShopId -> {
                // A missing shopId or name becomes an empty string, but merchantIdForDiscount
                // keeps the null.
                val intent = junction.donations.payment.apply {
                    val paymentInfo = PaymentInfo(
                        type = PaymentType.Donation,
                        options = PaymentOptions(),
                        data = PaymentData(
                            id = event.donation.shopId ?: "",
                            title = event.donation.name ?: "",
                            dataObject = event.donation,
                            merchantIdForDiscount = event.donation.shopId,
                            description = event.donation.description,
                        ),
                    )
                    // The payment screen has to read this same key.
                    putExtra("PAYMENT_INFO", paymentInfo as Serializable)
                }
                startActivity(intent)
                // Closes this screen, so going back from payment skips it.
                finish()
            }
        }
    }

    private fun setupUi() = with(binding) {
        binding.backButton.setOnClickListener {
            finish()
        }
        // Stays hidden until the first loaded state.
        binding.donationDetails.show(false)
        binding.backgroundImage.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Builds a circle 3.5 times the larger side, centered horizontally with its bottom
                // on the view's bottom, so only its lower arc cuts the banner. For 400x200: size
                // 1400, offset (200-700, 200-1400) = (-500, -1200).
                val size = (max(view.height, view.width) * 3.5).toInt()
                outline.setOval(0, 0, size, size)
                outline.offset(view.width / 2 - size / 2, view.height - size)
            }
        }
        // Without this the outline would only shape shadows and would not clip the image.
        binding.backgroundImage.clipToOutline = true
        binding.donationDonateButtonTitle.setOnClickListener { viewModel.onUser(DonationAction.TapPay) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reloads the donation.
        viewModel.onUser(DonationAction.InitData)
        pollHandler.postDelayed(updateTextTask, 2000)
    }

    override fun onPause() {
        super.onPause()
        // Stops the polling while the screen is not in front.
        pollHandler.removeCallbacks(updateTextTask)
    }

    companion object {
        /**
         * How many description lines show before the "more" label.
         */
        const val MAX_LINES_DESCRIPTION = 10
    }
}
