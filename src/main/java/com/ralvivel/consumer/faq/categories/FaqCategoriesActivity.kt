/*
 * Shows the help-centre sections as a list and sends the user on to category articles, search,
 * article detail, the chat bot or contact-us screens. Both view-model flows are collected before
 * InitData is sent. A Loading state only shows the loader, and SuccessData hides it and fills
 * FaqCategoriesAdapter. The contact footnote goes through the view model, which answers with an
 * event handled in onEvent. Search and detail screens are started for a result: a positive "faq"
 * id in that result opens the detail screen, so one detail can lead to another.
 */
package com.ralvivel.consumer.faq.categories

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.StickyFooterItemDecoration
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.faq.databinding.ActivityFaqCategoriesBinding
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.resources.R as SharedResource
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import java.io.Serializable
import zendesk.support.Section

class FaqCategoriesActivity : BaseActivity() {

    /**
     * Built on first access, the setContentView call in onCreate, with no locking because of
     * LazyThreadSafetyMode.NONE.
     */
    private val binding: ActivityFaqCategoriesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFaqCategoriesBinding.inflate(layoutInflater)
    }

    /**
     * The factory receives this activity's archExceptionHandler along with the application and the
     * view-model class.
     */
    private val viewModel by viewModels<FaqCategoriesViewModel> {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            FaqCategoriesViewModel::class.java
        )
    }

    private val faqCategoriesAdapter by lazy { FaqCategoriesAdapter(onCategoryClick = ::goToFaqCategory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails with ClassCastException if the application object is not an App.
        DaggerFaqComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)

        setupScreenInsets()
        setupUi()

        collectFlowWithLifecycle(viewModel.state, ::onState)
        collectFlowImmediate(viewModel.events, ::onEvent)

        // Sent only after both collectors are registered.
        viewModel.onUser(FaqCategoryAction.InitData)
    }

    @Suppress("MagicNumber")
    private fun setupScreenInsets() {
        // The top system-bar inset pads the app bar and the bottom inset pads the container;
        // returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBar.updatePadding(top = insets.top)
            binding.container.updatePadding(bottom = insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupUi() = with(binding) {
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        supportSearchHint.setOnClickListener { goToSearch() }

        // The footnote string is parsed as HTML, and a tap anywhere on the text goes through the
        // view model instead of navigating directly.
        contactsText.text = getString(SharedResource.string.support_contactus_footnote).fromHtml()
        contactsText.setOnClickListener { contactUs() }

        categoriesRecycler.adapter = faqCategoriesAdapter

        // The medium icon dimension is converted to whole pixels by truncation, for example 24.75
        // becomes 24.
        categoriesRecycler.addItemDecoration(
            StickyFooterItemDecoration(
                categoriesRecycler.resources.getDimension(SharedResource.dimen.icon_size_medium).toInt()
            )
        )
    }

    private fun onState(state: FaqCategoryState) {
        when (state) {
            FaqCategoryState.Loading -> binding.loader.show()
            is FaqCategoryState.SuccessData -> {
                binding.loader.hide()
                faqCategoriesAdapter.setItems(state.sections)
            }
        }
    }

    /**
     * Used as an expression with no else branch, so a new event type will not compile until it is
     * handled here.
     */
    private fun onEvent(event: FaqCategoryEvents) = when (event) {
        FaqCategoryEvents.NavigateToChatBot -> {
            startActivity(junction.faqRouter.chatBot(ChatBotOrigin.FAQ.value))
        }

        is FaqCategoryEvents.NavigateToGeneralSupport -> {
            // The contact screen is always opened with the fixed request type "SUPPORT_REQUEST".
            startActivity(
                ContactUsActivity.newIntent(binding.contactsText.context, "SUPPORT_REQUEST"),
            )
        }

    }

    private fun contactUs() {
        viewModel.onUser(FaqCategoryAction.NavigateToSupport)
    }

    private fun goToFaqCategory(category: Section) {
        // The router intent carries the section as a Serializable extra under "EXTRA_CATEGORY",
        // and this screen does not wait for a result.
        startActivity(
            junction.faqRouter.detailArticle.also { it.putExtra("EXTRA_CATEGORY", category as Serializable) }
        )
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity starts. A missing "faq" extra reads as 0 and is dropped, so only ids of 1 or more
     * reopen the detail screen.
     */
    private val faqDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getLongExtra("faq", 0)
                    ?.takeIf { uid -> uid > 0L }
                    ?.also { faqUid -> goToFaqDetail(uid = faqUid) }
            }
        }

    private val searchFaqLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getLongExtra("faq", 0)
                    ?.takeIf { uid -> uid > 0L }
                    ?.also { faqUid -> goToFaqDetail(uid = faqUid) }
            }
        }

    private fun goToSearch() {
        searchFaqLauncher.launch(junction.faqRouter.search)
    }

    /**
     * Uses faqDetailLauncher so the detail screen's own result can chain into another detail.
     */
    private fun goToFaqDetail(uid: Long) {
        faqDetailLauncher.launch(junction.faqRouter.detail.also { it.putExtra("UID", uid) })
    }

}
