/*
 * Shows a list of FAQ articles and drives it from FaqArticlesViewModel. onCreate injects
 * dependencies, sets up the layout, insets and click handlers, then subscribes to the view model's
 * state and events before sending InitData. Each state updates the loader, the title and the
 * adapter, and each event opens the chat bot or the contact-us screen. Taps on articles and the
 * results returned by the search and detail screens all lead to goToFaqDetail, which opens the
 * detail screen through faqDetailLauncher.
 */
package com.ralvivel.consumer.faq.articles

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.StickyFooterItemDecoration
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.faq.databinding.FragmentFaqArticlesBinding
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity

class FaqArticlesActivity : BaseActivity() {
    /**
     * Inflated without synchronization on first access; setContentView in onCreate is the first
     * use, so every later reference shares that one view tree.
     */
    private val binding: FragmentFaqArticlesBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentFaqArticlesBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets archExceptionHandler, so errors inside the view model are handed back to
     * this activity.
     */
    private val viewModel: FaqArticlesViewModel by viewModels {
        ArchViewModelFactory(application, this, this::archExceptionHandler, FaqArticlesViewModel::class.java)
    }

    private val faqArticlesAdapter by lazy {
        FaqArticlesAdapter(onItemClick = this::goToFaqDetail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the application object to be an App; the FAQ component is built from
        // its appComponent.
        DaggerFaqComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        setupScreenInsets()
        setupUi()
        collectFlowWithLifecycle(flow = viewModel.state, onValue = this::onState)
        collectFlowImmediate(flow = viewModel.events, onCollect = this::onEvent)
        // Sent only after both collectors are registered, so the state and events that
        // initialization produces already have subscribers.
        viewModel.onUser(action = FaqArticleAction.InitData)
    }

    private fun setupScreenInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The app bar takes the status-bar inset as top padding and the container takes the
            // navigation-bar inset as bottom padding.
            binding.appbar.updatePadding(top = systemBars.top)
            binding.container.updatePadding(bottom = systemBars.bottom)
            // Consuming the insets stops them from reaching child views, so no child pads for the
            // system bars a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    @VisibleForTesting
    internal fun onState(state: FaqArticleState) {
        binding.loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.title.text = state.title
        // An empty title hides the view instead of leaving a blank row.
        binding.title.visibility = if (state.title.isNotEmpty()) View.VISIBLE else View.GONE
        // Every state replaces the whole article list in the adapter.
        faqArticlesAdapter.setItems(state.articles)
    }

    @VisibleForTesting
    internal fun onEvent(event: FaqArticlesEvents) {
        when (event) {
            FaqArticlesEvents.NavigateToChatBot ->
                startActivity(junction.faqRouter.chatBot(ChatBotOrigin.FAQ.value))
            is FaqArticlesEvents.NavigateToGeneralSupport ->
                startActivity(ContactUsActivity.newIntent(binding.contactsText.context, "SUPPORT_REQUEST"))
        }
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.articlesRecycler.adapter = faqArticlesAdapter

        // The dimension in pixels is truncated to an Int, so for example 24.6 px becomes 24.
        binding.articlesRecycler.addItemDecoration(
            StickyFooterItemDecoration(
                binding.articlesRecycler.resources.getDimension(R.dimen.icon_size_medium).toInt()
            )
        )

        binding.contactsText.text = getString(R.string.support_contactus_footnote).fromHtml()
        binding.contactsText.setOnClickListener {
            contactUs()
        }

        binding.supportSearchHint.setOnClickListener {
            goToSearch()
        }
    }

    private fun contactUs() {
        // Contact goes through the view model, which answers with a navigation event that onEvent
        // handles.
        viewModel.onUser(FaqArticleAction.NavigateToSupport)
    }

    /**
     * Registered as a field, so it exists before the activity starts, as registerForActivityResult
     * requires. An OK result carrying a positive "faq" id opens that article; a missing extra
     * defaults to 0 and is ignored.
     */
    private val searchFaqLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            it.data?.getLongExtra("faq", 0)?.apply {
                if (this > 0) {
                    goToFaqDetail(this)
                }
            }
        }
    }

    /**
     * A detail screen can return another article id under "faq", which opens a further detail
     * screen through this same launcher.
     */
    private val faqDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            it.data?.getLongExtra("faq", 0)?.apply {
                if (this > 0) {
                    goToFaqDetail(this)
                }
            }
        }
    }

    private fun goToFaqDetail(faqUid: Long) {
        faqDetailLauncher.launch(
            junction.faqRouter.detail.putExtra("UID", faqUid)
        )
    }

    private fun goToSearch() {
        searchFaqLauncher.launch(junction.faqRouter.search)
    }
}
