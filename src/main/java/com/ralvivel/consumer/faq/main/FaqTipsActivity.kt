/*
 * Shows a list of FAQ tip articles, with links to search, to categories and to a detail screen for
 * each article. onCreate injects dependencies, inflates the layout, wires the UI, attaches
 * collectors for view-model events and state, and then sends InitData. onState switches the loader
 * and fills the adapter. Adapter clicks, GoToFaqDetail events and positive article ids returned by
 * search or detail all end in goToFaqDetail.
 */
package com.ralvivel.consumer.faq.main

import android.app.Activity
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.StickyFooterItemDecoration
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.faq.FaqAnalytics
import com.ralvivel.consumer.faq.articles.FaqArticlesAdapter
import com.ralvivel.consumer.faq.databinding.ActivityFaqTipsBinding
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class FaqTipsActivity : BaseActivity() {

    @Inject
    lateinit var analytics: FaqAnalytics

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so the
     * binding must only be touched from the main thread.
     */
    private val binding: ActivityFaqTipsBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityFaqTipsBinding.inflate(layoutInflater) }

    private val viewModel: FaqTipsViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, FaqTipsViewModel::class.java)
    }

    private val articlesAdapter by lazy {
        FaqArticlesAdapter(::goToFaqDetail)
    }

    // A search result may carry the id of the article to open under "faq"
    private val searchFaqLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            // A missing extra reads as 0, and takeIf drops it along with any negative id, so no
            // detail screen opens.
            Activity.RESULT_OK -> it.data?.getLongExtra("faq", 0)?.takeIf { uid -> uid > 0 }?.let { uid ->
                goToFaqDetail(uid)
            }
        }
    }

    private val faqDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // An OK result with a positive id opens that next article; any other result, such as back,
        // sends Resume to the view model.
        when (it.resultCode) {
            Activity.RESULT_OK -> it.data?.getLongExtra("faq", 0)?.takeIf { uid -> uid > 0 }?.let { uid ->
                goToFaqDetail(uid)
            }
            else -> viewModel.onUser(FaqTipsAction.Resume)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before any use of analytics, whose lateinit property would throw if read
        // earlier.
        DaggerFaqComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContentView(binding.root)

        // The toolbar's navigation button also goes through this dispatcher, so both paths finish
        // the activity.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        setupUi()

        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)

        // InitData is sent only after both collectors are attached.
        viewModel.onUser(FaqTipsAction.InitData)
    }

    private fun onEvent(event: FaqEvent) = when (event) {
        is FaqEvent.GoToFaqDetail -> goToFaqDetail(event.uid)
    }

    /**
     * Exhaustive over the sealed state, so adding a new state will not compile until it is handled
     * here.
     */
    private fun onState(state: FaqTipsState) = when (state) {
        FaqTipsState.Loading -> binding.loader.show()
        is FaqTipsState.FaqTipsLoaded -> {
            binding.loader.hide()
            articlesAdapter.setItems(state.tips)
        }
        is FaqTipsState.Error -> {
            binding.loader.hide()
            showError(state.error)
        }
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.categoriesText.text = getString(R.string.support_categories_footnote).fromHtml()
        binding.categoriesText.setOnClickListener { showCategories() }
        binding.tipsRecycler.adapter = articlesAdapter
        // The footer decoration's size is icon_size_medium in pixels, cut down to a whole number
        // by toInt.
        binding.tipsRecycler.addItemDecoration(StickyFooterItemDecoration(
            binding.tipsRecycler.resources.getDimension(R.dimen.icon_size_medium).toInt()
        ))
        binding.supportSearchHint.setOnClickListener { goToSearch() }
    }

    private fun showCategories() {
        analytics.categoriesClicked()
        startActivity(junction.faqRouter.categories)
    }

    private fun goToSearch() = searchFaqLauncher.launch(junction.faqRouter.search)

    /**
     * The id goes out under "UID", while results come back under "faq".
     */
    private fun goToFaqDetail(uid: Long): Unit = faqDetailLauncher.launch(junction.faqRouter.detail.apply { putExtra("UID", uid) })
}
