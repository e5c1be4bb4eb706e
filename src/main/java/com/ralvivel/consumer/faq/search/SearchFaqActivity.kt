/*
 * An Android screen for searching FAQ entries. Typed text is debounced and sent to the view model
 * as a search action, and each state the view model emits switches between the loader, the result
 * list and the empty message. On create it sets the layout, starts collecting state, then runs an
 * empty search. Picking an entry returns its id as the result and closes the screen.
 */
package com.ralvivel.consumer.faq.search

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.shadowOnScroll
import com.ralvivel.consumer.extensions.textChanges
import com.ralvivel.consumer.faq.databinding.ActivitySearchFaqBinding
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class SearchFaqActivity : BaseActivity(false) {
    /**
     * The binding is only touched on the main thread, so the lazy needs no locking.
     */
    private val binding: ActivitySearchFaqBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchFaqBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<FaqSearchTipsViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            FaqSearchTipsViewModel::class.java
        )
    }
    private val faqAdapter by lazy { FaqSearchAdapter(::clickFaq) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerFaqComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        setupUi()
        collectFlowWithLifecycle(viewModel.state, ::onState)
        // Runs after collection has started, so the list fills before the user types anything.
        viewModel.onUser(FaqSearchTipsAction.OnSearch(""))
    }

    private fun setupUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            // Only the text left after a 200 ms pause is searched, so quickly typing "pay" sends
            // one search, not three. The collection is tied to lifecycleScope and stops when the
            // screen is destroyed.
            searchEditText.textChanges()
                .debounce(200)
                .onEach { viewModel.onUser(FaqSearchTipsAction.OnSearch(it.toString())) }
                .launchIn(lifecycleScope)
            supportSearchNoResultsMessage.setOnClickListener { contactUs(it) }
            recyclerView.adapter = faqAdapter
            // With no item animator, the list changes without animation each time the results are
            // replaced.
            recyclerView.itemAnimator = null
            recyclerView.shadowOnScroll(appbar, divider)
            // On a touch down the keyboard is hidden. Returning false leaves scrolling and item
            // clicks to the list.
            recyclerView.setOnTouchListener { v, me ->
                if (me.action == MotionEvent.ACTION_DOWN) {
                    recyclerView.hideSoftInput()
                    v.performClick()
                }
                false
            }
        }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations closes the screen with no exit animation.
        overridePendingTransition(0, 0)
    }


    fun onState(state: FaqSearchTipsState) {
        when (state) {
            FaqSearchTipsState.Loading -> {
                binding.emptyResults.setGone()
                binding.recyclerView.setGone()
                binding.loader.show()
            }

            is FaqSearchTipsState.FaqSearchResult -> {
                binding.loader.hide()
                faqAdapter.setItems(state.searchResult)
                // The empty message and the list get opposite flags, so only one of them is
                // visible.
                binding.emptyResults.show(state.searchResult.isEmpty())
                binding.recyclerView.show(state.searchResult.isNotEmpty())
            }
        }
    }

    private fun contactUs(view: View) {
        val context = view.context
        startActivity(ContactUsActivity.newIntent(context, "SUPPORT_REQUEST"))
    }

    fun clickFaq(id: Long) {
        // The caller reads the chosen id from the "faq" extra.
        setResult(RESULT_OK, Intent().putExtra("faq", id))
        finish()
    }
}
