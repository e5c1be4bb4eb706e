/*
 * Hosts two pages in a ViewPager2, received and sent red-envelope lists, under a sliding
 * two-button toggle. onCreate injects dependencies, builds the UI, then collects the ViewModel's
 * state; a ShowDetail state picks a tab from its direction and opens its envelope in the received
 * list. The toolbar's new action starts a create-or-edit flow, and an OK result switches to the
 * sent tab and posts a payment-sent notification. Page scrolling drives the toggle's position and
 * cross-fades the titles.
 */
package com.ralvivel.consumer.gifts.list

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.gifts.R
import com.ralvivel.consumer.gifts.databinding.ActivityRedEnvelopeBinding
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.gifts.list.state.RedEnvelopState
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent

class RedEnvelopeActivity : BaseActivity(true) {
    /**
     * NONE skips locking, since the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRedEnvelopeBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<RedEnvelopViewModel> {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            RedEnvelopViewModel::class.java
        )
    }
    /**
     * Lazy, so the adapter is first built inside setupUi, after the binding exists.
     */
    private val mSectionsPagerAdapter: SectionsPagerAdapter by lazy { SectionsPagerAdapter(this, binding) }

    /**
     * Registered as a field initializer because registration has to happen before the activity is
     * started.
     */
    private val redEnvelopeNewActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                mSectionsPagerAdapter.goToTab(INDEX_PAGE_SENT)
                notificationPaymentSent(null, null, "redenvelope", "redEnvelope", false, null)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerRedEnvelopComponents.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        setupUi()
        // Collection starts after setupUi, because onState uses the adapter and pager that setupUi
        // attaches.
        collectFlowWithLifecycle(viewModel.state, ::onState)

    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_new -> {
                    getAnalytics(this).fireEvent("gift_create")
                    redEnvelopeNewActivityResult.launch(junction.gifts.createOrEdit)
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.viewPager.adapter = mSectionsPagerAdapter
        // A limit equal to the page count (2) keeps both list fragments alive while the other page
        // is shown.
        binding.viewPager.offscreenPageLimit = mSectionsPagerAdapter.itemCount
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the left page of the scroll; halfway from received to sent gives
                // position 0 and offset 0.5.
                changePage(position, positionOffset)
            }
        })
        binding.received.setOnClickListenerThrottle {
            binding.viewPager.setCurrentItem(INDEX_PAGE_RECEIVED, true)
        }
        binding.sent.setOnClickListenerThrottle {
            binding.viewPager.setCurrentItem(INDEX_PAGE_SENT, true)
        }

        // Posted so that switchContainer has been measured; e.g. a 600px container with 16.dp =
        // 48px gives a 252px toggle.
        binding.switchButton.post {
            binding.switchButton.layoutParams.width = binding.switchContainer.width / 2 - 16.dp
            binding.switchButton.requestLayout()
        }
    }

    private fun onState(state: RedEnvelopState) {
        when (state) {
            is RedEnvelopState.ShowDetail -> {
                // Any other direction, including null, leaves the current tab selected.
                when (state.redenvelopDirection) {
                    "in" -> {
                        mSectionsPagerAdapter.goToTab(INDEX_PAGE_RECEIVED)
                    }
                    "out" -> {
                        mSectionsPagerAdapter.goToTab(INDEX_PAGE_SENT)
                    }
                }

                if (state.redEnvelopeResponse != null) {
                    // The envelope is always opened in the received fragment, whatever the
                    // direction.
                    mSectionsPagerAdapter.getTabFragmentForIndex(INDEX_PAGE_RECEIVED).clickItem(state.redEnvelopeResponse)
                }
            }
        }
    }

    private fun changePage(page: Int, p: Float) {
        if (page == INDEX_PAGE_RECEIVED) {
            // The shift is the offset times the toggle width plus the 16dp gap; at offset 0.5 with
            // width 252 and a 48px gap it is 150px, and the title alphas cross-fade by the same
            // fraction.
            binding.switchButton.translationX = p * (binding.switchButton.width + 16.dp)
            binding.redEnvelopeReceivedTitle1.alpha = p
            binding.redEnvelopeReceivedTitle2.alpha = 1 - p
            binding.redEnvelopeSentTitle1.alpha = 1 - p
            binding.redEnvelopeSentTitle2.alpha = p
        } else {
            // Any position other than received pins the toggle fully right with final alphas,
            // which match the received branch at offset 1.
            binding.switchButton.translationX = binding.switchButton.width + 16.dp.toFloat()
            binding.redEnvelopeReceivedTitle1.alpha = 1f
            binding.redEnvelopeReceivedTitle2.alpha = 0f
            binding.redEnvelopeSentTitle1.alpha = 0f
            binding.redEnvelopeSentTitle2.alpha = 1f
        }
    }

    inner class SectionsPagerAdapter(
        fm: FragmentActivity,
        private val binding: ActivityRedEnvelopeBinding,
    ) : FragmentStateAdapter(fm) {

        /**
         * Each fragment is created once and returned on every createFragment call; the order must
         * match INDEX_PAGE_RECEIVED (0, "in") and INDEX_PAGE_SENT (1, "out").
         */
        private val list: MutableList<RedEnvelopeInOrOutListFragment> = mutableListOf(
            RedEnvelopeInOrOutListFragment.newInstance("in"),
            RedEnvelopeInOrOutListFragment.newInstance("out")
        )

        override fun getItemCount(): Int = list.size
        override fun createFragment(position: Int): Fragment {
            return list[position]
        }

        fun getTabFragmentForIndex(index: Int): RedEnvelopeInOrOutListFragment = list[index]


        fun goToTab(tabId: Int) {
            binding.viewPager.apply {
                // Clamps out-of-range ids into the page range; for example 5 becomes 1 and -1
                // becomes 0.
                val nextPageId: Int = tabId.coerceIn(0 until adapter!!.itemCount)
                setCurrentItem(nextPageId)

                // Reloads the target page's data on each switch, including when that page is
                // already showing.
                list[nextPageId].refreshData()
            }
        }
    }

    companion object {
        const val INDEX_PAGE_RECEIVED = 0
        const val INDEX_PAGE_SENT = 1
    }
}
