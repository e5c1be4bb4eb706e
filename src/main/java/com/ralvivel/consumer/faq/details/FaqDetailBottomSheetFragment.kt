/*
 * Shows one FAQ article in a bottom sheet opened fully expanded, with its HTML title and body, an
 * optional action button and a list of related articles. The view model is sent InitData while the
 * view is built, and its state flow is collected from onViewCreated; each state then drives the
 * loader, the text, the button or the dismissal. Picking a related article launches the FAQ detail
 * screen for a result, and a positive id coming back from it opens yet another detail.
 */
package com.ralvivel.consumer.faq.details

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.StickyFooterItemDecoration
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.faq.databinding.FragmentFaqDetailBottomsheetBinding
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

class FaqDetailBottomSheetFragment : BaseBottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentFaqDetailBottomsheetBinding::inflate)

    private val viewModel: FaqDetailViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            FaqDetailViewModel::class.java
        )
    }

    private val faqRelatedArticlesAdapter: FaqRelatedArticlesAdapter by lazy {
        FaqRelatedArticlesAdapter(::goToFaqDetail)
    }

    // Opens the related FAQ returned by a nested detail screen
    private val faqDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra and null result data both give 0, which the check below treats
                // as nothing to open.
                val relatedFaqId = result.data?.getLongExtra("faq", 0) ?: 0
                if (relatedFaqId > 0) {
                    goToFaqDetail(uid = relatedFaqId)
                }
            }
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base class
        // attach logic runs; the cast needs the application to be an App.
        DaggerFaqComponent.factory().create((context.applicationContext as App).appComponent)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            // Opening expanded shows the full sheet at once rather than its collapsed height.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        with(binding) {
            // Makes links in the HTML body clickable.
            body.movementMethod = LinkMovementMethod.getInstance()
            relatedRecycler.adapter = faqRelatedArticlesAdapter
            // The medium icon dimension is cut to whole pixels by toInt before it is passed to the
            // decoration.
            relatedRecycler.addItemDecoration(
                StickyFooterItemDecoration(
                    relatedRecycler.resources.getDimension(R.dimen.icon_size_medium)
                        .toInt()
                )
            )
            // Puts the article back at its top whenever the view is built.
            scrollViewFaq.smoothScrollTo(0, 0)
        }
        // InitData is sent on every onCreateView, so a rebuilt view asks for the data again.
        viewModel.onUser(FaqDetailsAction.InitData)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the fragment lifecycle, so onState runs only while that lifecycle
        // allows.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onState(state: FaqDetailsState) {
        // An Error state closes the sheet instead of showing a message.
        when (state) {
            FaqDetailsState.Loading -> binding.loader.setVisible()

            is FaqDetailsState.FaqDetailsSuccess -> {
                binding.loader.setGone()
                binding.title.text = state.article.title?.fromHtml()
                binding.body.text = state.article.body?.fromHtml()
            }

            is FaqDetailsState.FaqActionButtonStatus -> {
                with(binding.button) {
                    show(state.hasActionButton)
                    // A null label shows as empty text.
                    text = state.textActionButton ?: ""
                    // Each emission replaces the listener, so a click uses the action from the
                    // latest state.
                    setOnClickListener { clickAction(state.actionActionButton) }
                }
            }

            is FaqDetailsState.Error -> dismiss()
        }
    }

    private fun clickAction(actionActionButton: String?) {
        // Opens the in-app link built from the action string without a transition animation.
        startActivity(
            viewIntent(LinkActivity.uirToOpenGenericSectionInApp(actionActionButton)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        )
    }

    private fun goToFaqDetail(uid: Long) {
        // The router's detail intent carries the article id under "UID" and is launched for a
        // result, so the callback above gets what the nested screen returns.
        junction.faqRouter.detail.also { intent ->
            intent.putExtra("UID", uid)
        }.run(faqDetailLauncher::launch)
    }
}
