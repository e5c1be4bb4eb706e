/*
 * Shows a single FAQ article and links out to related articles, support and in-app sections.
 * onCreate injects dependencies, inflates the layout, wires the UI, starts collecting
 * viewModel.state into onState and only then sends InitData. onState draws each state: the article
 * text and support footer, a loader, an error, or the action button. A NotFoundException error
 * opens the FAQ home, and any return from it closes this screen. Related articles, and details
 * opened through goToFaqDetail, go through faqDetailLauncher so that a result sent back can open
 * another article.
 */
package com.ralvivel.consumer.faq.details

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.StickyFooterItemDecoration
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.faq.FaqAnalytics
import com.ralvivel.consumer.faq.databinding.ActivityFaqDetailBinding
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.contactus.ContactUsActivity
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class FaqDetailActivity : BaseActivity() {

    @Inject
    lateinit var analytics: FaqAnalytics

    @Inject
    lateinit var dhRepository: DhRepository

    /**
     * NONE skips locking, so this must only be touched from one thread; its first access is
     * setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFaqDetailBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<FaqDetailViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            FaqDetailViewModel::class.java
        )
    }

    private val faqRelatedArticlesAdapter by lazy {
        FaqRelatedArticlesAdapter(
            ::goToFaqDetail
        )
    }

    /**
     * The result is ignored: however the FAQ home screen ends, this screen finishes too.
     */
    private val faqHomeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        finish()
    }

    /**
     * Only a RESULT_OK carrying a positive "faq" extra opens a new detail; for example faq=42
     * calls goToFaqDetail(42), while a missing extra reads as 0 and is dropped.
     */
    private val faqDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val faqId = it.data?.getLongExtra("faq", 0)
            if (faqId != null && faqId > 0) {
                goToFaqDetail(faqId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before analytics or dhRepository are used by any click handler or
        // by onState.
        DaggerFaqComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        setupUi()
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(FaqDetailsAction.InitData)
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.body.movementMethod = CustomLinkMovementMethod(object :
            CustomLinkMovementMethod.OnLinkClickedListener {
            override fun onLinkClicked(url: String?): Boolean {
                url?.let {
                    // Links ending in a numeric id open another FAQ article, the rest open in a custom tab
                    val faqId = it.substringAfterLast("/").toLongOrNull()
                    // For example ".../faq/123" opens article 123 while ".../help" falls back to
                    // the custom tab. This path uses startActivity, so no result from that detail
                    // is handled.
                    if (faqId != null) {
                        val intent = junction.faqRouter.detail
                        intent.putExtra("UID", faqId)
                        startActivity(intent)
                    } else {
                        (this@FaqDetailActivity).openUrlInCustomTab(it)
                    }
                    // True tells the movement method the click was handled; a null url returns
                    // false.
                    return true
                }
                return false
            }
        })
        with(binding.relatedRecycler) {
            adapter = faqRelatedArticlesAdapter
            // The decoration's size comes from icon_size_medium, with the pixel value cut to an
            // Int.
            addItemDecoration(
                StickyFooterItemDecoration(
                    resources.getDimension(R.dimen.icon_size_medium).toInt()
                )
            )
        }
    }

    fun onState(state: FaqDetailsState) {
        when (state) {
            is FaqDetailsState.FaqDetailsSuccess -> {
                binding.loader.hide()
                // A null title or body leaves the view's text null instead of showing a
                // placeholder.
                binding.title.text = state.article.title?.fromHtml()
                binding.body.text = state.article.body?.fromHtml()
                setupSupportLayout(state.chatBoxSupported)
            }

            FaqDetailsState.Loading -> {
                binding.loader.show()
            }

            is FaqDetailsState.Error -> {
                // A missing article sends the user to the FAQ home instead of showing an error.
                if (state.throwable is Resources.NotFoundException) {
                    faqHomeLauncher.launch(junction.faqRouter.home)
                } else {
                    showError(state.throwable)
                }
            }

            is FaqDetailsState.FaqActionButtonStatus -> {
                binding.button.run {
                    show(state.hasActionButton)
                    // A null label becomes empty. Each emission replaces the click listener, so
                    // the latest action string is the one used.
                    text = state.textActionButton ?: ""
                    setOnClickListener {
                        clickAction(state.actionActionButton)
                    }
                }
            }
        }
    }

    /**
     * One flag picks both the footer text and where a tap goes: the chat bot when supported,
     * otherwise the contact-us form.
     */
    private fun setupSupportLayout(chatBoxSupported: Boolean) {
        with(binding) {
            contactUsText.text = getString(
                if (chatBoxSupported) {
                    R.string.support_contact_us_message
                } else {
                    R.string.support_contactus_footnote
                }
            ).fromHtml()

            contactUsText.setOnClickListener {
                if (chatBoxSupported) {
                    startActivity(junction.faqRouter.chatBot(origin = ChatBotOrigin.FAQ.value))
                } else {
                    contactUs(it)
                }
            }
        }
    }

    /**
     * The contact-us click is logged before the form opens, with a fixed reason string.
     */
    private fun contactUs(it: View) {
        analytics.contactUsClicked()
        startActivity(
            ContactUsActivity.newIntent(
                context = it.context,
                reason = "SUPPORT_REQUEST"
            )
        )
    }

    private fun clickAction(actionActionButton: String?) {
        // All four seen flags in the local data are reset before the linked section opens.
        with(dhRepository.localData) {
            topUpClassicSeen = false
            topUpInstantSeen = false
            walletToIbanSeen = false
            topUpBankTransferSeen = false
        }

        startActivity(
            viewIntent(LinkActivity.uirToOpenGenericSectionInApp(actionActionButton))
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

    /**
     * Both the related-articles adapter and faqDetailLauncher's callback call this, so one chosen
     * article can lead to the next through the launcher's result.
     */
    fun goToFaqDetail(faqId: Long) {
        val intent = junction.faqRouter.detail
        intent.putExtra("UID", faqId)
        faqDetailLauncher.launch(intent)
    }
}
