/*
 * Hosts the extra cashback screen: it reads an amount and currency from the launching intent, asks
 * the ViewModel to load data, and renders the states the ViewModel emits. The level list and UI
 * info from SetData are cached in fields, and the level adapter is built from them whenever the
 * cashback info or the toggle state arrives. The toggle sends SetToggle actions back to the
 * ViewModel, and turning it off first needs confirmation in a dialog. A ShowWalkthrough event
 * launches a three-page walkthrough whose result code goes back to the ViewModel, while
 * walkthrough bus events feed analytics.
 */
package com.ralvivel.consumer.extracashback.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setSpanToSubString
import com.ralvivel.consumer.extracashback.ExtraCashbackAnalytics
import com.ralvivel.consumer.extracashback.databinding.ActivityExtraCashbackBinding
import com.ralvivel.consumer.extracashback.di.DaggerExtraCashbackComponent
import com.ralvivel.consumer.extracashback.model.ExtraCashbackAction
import com.ralvivel.consumer.extracashback.model.ExtraCashbackEvent
import com.ralvivel.consumer.extracashback.model.ExtraCashbackState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.ExtraCashBackLevel
import com.ralvivel.consumer.models.extra_cashback.ExtraCashBackEnum
import com.ralvivel.consumer.models.extra_cashback.ExtraCashBackInfo
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.walkthrough.WalkthroughEventBus
import com.ralvivel.consumer.walkthrough.model.WalkthroughConfig
import com.ralvivel.consumer.walkthrough.model.WalkthroughGlobalEvent
import com.ralvivel.consumer.walkthrough.model.WalkthroughPageConfig
import com.ralvivel.consumer.walkthrough.ui.WalkthroughActivity
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class ExtraCashbackActivity : BaseActivity() {

    /**
     * The factory receives the activity's exception handler as a function reference, so the
     * ViewModel is built with it and shares the activity's lifecycle scope.
     */
    private val viewModel: ExtraCashbackViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            ExtraCashbackViewModel::class.java,
        )
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; every later access returns
     * the same views. The lazy is not synchronized, so it must only be touched from the main
     * thread.
     */
    private val binding: ActivityExtraCashbackBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityExtraCashbackBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var analytics: ExtraCashbackAnalytics

    /**
     * getLongExtra falls back to 0, so after onCreate this is never null; with no extra the
     * balance shows as zero.
     */
    private var amount: Long? = null
    private var currency: String? = null

    /**
     * Set once in onCreate from the session config and is non-null afterwards; it is true only
     * when toggleEnabled is exactly true, so a missing liquidity project counts as false.
     */
    private var isToggleVisible: Boolean? = null
    /**
     * Cached from the latest SetData state; the adapter is not rebuilt here but on the next info
     * or toggle state.
     */
    private var levelData: List<ExtraCashBackLevel>? = null
    private var generalExtraCashBackUIInfo: ExtraCashBackUIInfo? = null

    /**
     * Registered as a property initializer because result launchers must exist before the activity
     * is started; the returned result code is handed to the ViewModel unchanged.
     */
    private val walkthroughLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        viewModel.onUser(ExtraCashbackAction.WalkthroughResultReceived(it.resultCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before injection and before any state is collected, so updateAdapter and setUpViews
        // always see a definite value.
        isToggleVisible = sessionVariables.config.liquidityProject?.toggleEnabled == true
        DaggerExtraCashbackComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)
        setupScreenInsets()
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setGeneralDescription(binding)

        amount = intent.getLongExtra("EXTRA_CASHBACK_AMOUNT", 0L)
        currency = intent.getStringExtra("EXTRA_CASHBACK_CURRENCY")

        // Both collectors start before InitData is sent, so any event or state the ViewModel emits
        // in response to it has a listener.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(ExtraCashbackAction.InitData(amount ?: 0L))
    }

    private fun setupScreenInsets() {
        // The app bar takes the status bar height as top padding and the scrolling container takes
        // the navigation bar height as bottom padding; the other padding sides keep their XML
        // values.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->

            val statusBarInsets =
                insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            binding.appBar.setPadding(
                binding.appBar.paddingLeft,
                statusBarInsets.top,
                binding.appBar.paddingRight,
                binding.appBar.paddingBottom,
            )

            binding.container.setPadding(
                binding.container.paddingLeft,
                binding.container.paddingTop,
                binding.container.paddingRight,
                navigationBarInsets.bottom,
            )

            // Returning CONSUMED stops the insets from reaching child views, so none of them pad
            // themselves a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun onState(state: ExtraCashbackState) = when (state) {
        is ExtraCashbackState.SetData -> {
            // Listeners are reattached on every SetData; the data is only stored here, and the
            // level list stays empty until info or toggle state rebuilds the adapter.
            setUpClickListeners(binding)
            setData(state.data, state.extraCashBackUIInfo)
        }

        is ExtraCashbackState.SetExtraCashbackInfo -> {
            setUpViews(binding, state.extraCashBackInfo)
        }

        is ExtraCashbackState.ToggleUpdated -> {
            binding.toggle.isChecked = state.checked
            updateAdapter(binding, state.checked)
        }

        is ExtraCashbackState.Error -> {
            // Only the general data section is hidden; the toolbar and subtitle header stay
            // visible.
            binding.generalDataLayout.visibility = View.GONE
        }
    }

    private fun onEvent(event: ExtraCashbackEvent) = when (event) {
        ExtraCashbackEvent.ShowWalkthrough -> showWalkthrough()
    }

    private fun setData(
        data: List<ExtraCashBackLevel>,
        extraCashBackUIInfo: ExtraCashBackUIInfo,
    ) {
        levelData = data
        generalExtraCashBackUIInfo = extraCashBackUIInfo
    }

    private fun setUpClickListeners(binding: ActivityExtraCashbackBinding) {
        binding.liquidityTitleButton.setOnClickListenerThrottle {
            analytics.trackIncreasePageButtonPressed()
            // The underage flag comes from the current profile; with no profile it is passed as
            // false.
            IncreaseExtraCashbackBottomSheetFragment.show(
                supportFragmentManager,
                sessionVariables.profile.current?.isEnabledUnderage() ?: false,
            )
        }
        binding.genericInfo.setOnClickListenerThrottle {
            analytics.trackInfoButtonPressed()
            val intent = junction.faqRouter.detail.apply {
                putExtra("UID", 13_151_408_723_357)
            }
            startActivity(intent)
        }
        binding.liquidityTermsAndConditions.text =
            resources.getString(R.string.liquidity_terms_and_conditions).fromHtml()
        binding.liquidityTermsAndConditions.setOnClickListenerThrottle {
            analytics.trackTermsAndConditionsButtonPressed()
            val urlOnCurrentCountry =
                viewModel.getCorrectUrlForCountry(resources.getString(R.string.current_language))
            // When the ViewModel has no URL for the current language string, the tap is tracked
            // but nothing opens.
            if (urlOnCurrentCountry != null) {
                openUrlInCustomTab(urlOnCurrentCountry)
            }
        }
    }

    private fun setUpViews(
        binding: ActivityExtraCashbackBinding,
        extraCashBackInfo: ExtraCashBackInfo,
    ) {
        binding.balanceValue.text = Money(this.amount ?: 0L, currency ?: "EUR").toStringWithDecimalsIfAny()
        // Worked example: limit 10 and counter 7 give 3, shown as the header with arguments "3"
        // and "10"; a counter equal to the limit gives 0 and turns the text primary-coloured.
        val financialProgramTransactionsLeft =
            extraCashBackInfo.monthlyTransactionsLimit - extraCashBackInfo.monthlyTransactionsCounter
        val financialProgramTransactionsLimit = extraCashBackInfo.monthlyTransactionsLimit

        binding.liquidityTransactionsLeftHeaderTitle.visibility = View.VISIBLE
        binding.liquidityTransactionsLeftHeaderTitle.text = getString(
            R.string.liquidity_transactions_left_header_title,
            financialProgramTransactionsLeft.toString(),
            financialProgramTransactionsLimit.toString(),
        )

        if (financialProgramTransactionsLeft == 0) {
            binding.liquidityTransactionsLeftHeaderTitle.setTextColor(
                ContextCompat.getColorStateList(this, R.color.primary),
            )
        }

        // When the toggle is hidden, the level list and title button stay enabled regardless of
        // status, as updateAdapter treats isToggleVisible false as enabled.
        binding.toggleContainer.visibility = if (isToggleVisible != true) View.GONE else View.VISIBLE
        binding.toggle.apply {
            // On the first call no listener is attached yet, so this initial value does not
            // trigger the confirmation dialog or a SetToggle action.
            isChecked = extraCashBackInfo.status == ExtraCashBackEnum.ENABLED.value
            updateAdapter(binding, isChecked)
            setOnCheckedChangeListener { _, isToggleChecked ->
                if (!isToggleChecked) {
                    // Switching off is not sent at once; the dialog decides. Switching on goes
                    // straight to the ViewModel.
                    showAlert()
                } else {
                    viewModel.onUser(ExtraCashbackAction.SetToggle(true))
                }
            }
        }
    }

    /**
     * Only confirm sends SetToggle(false). Cancel and dismissal both put the toggle back to
     * checked, which fires the checked listener again and so sends SetToggle(true).
     */
    private fun showAlert() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error_generic_title)
            .setMessage(getString(R.string.liquidity_deactivate_popup_alert_message))
            .setPositiveButton(R.string.generic_confirm) { dialog, _ ->
                viewModel.onUser(ExtraCashbackAction.SetToggle(false))
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                binding.toggle.isChecked = true
                dialog.dismiss()
            }
            .setOnCancelListener {
                binding.toggle.isChecked = true
            }
            .create()
            .show()
    }

    private fun updateAdapter(binding: ActivityExtraCashbackBinding, checked: Boolean) {
        // Worked example: with the toggle feature visible and unchecked, the overlay shows and the
        // list is disabled; with the feature hidden, the overlay stays gone and the list stays
        // enabled whatever checked is.
        binding.overlay.visibility = if (!checked && isToggleVisible == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.liquidityTitleButton.isEnabled = checked || isToggleVisible == false
        // Nothing is rebuilt until SetData has supplied the UI info; a fresh adapter replaces the
        // old one on every call, using an empty list if no levels were stored.
        generalExtraCashBackUIInfo?.let {
            binding.levelRv.adapter = ExtraCashbackLevelsAdapter(
                context = this,
                extraCashBackUIInfo = it,
                list = levelData ?: emptyList(),
                enabled = checked || isToggleVisible == false,
            ) {
                // A level item opens the same bottom sheet as the title button but is tracked as a
                // separate analytics event.
                analytics.trackIncreaseItemButtonPressed()
                IncreaseExtraCashbackBottomSheetFragment.show(
                    supportFragmentManager,
                    sessionVariables.profile.current?.isEnabledUnderage() ?: false,
                )
            }
        }
    }

    private fun showWalkthrough() {
        // The subscription is tied to the activity's lifecycleScope, so it lasts as long as the
        // activity does. Swipes are tracked as their matching buttons: left counts as back and
        // right counts as next.
        WalkthroughEventBus.subscribe(lifecycleScope) {
            when (it) {
                WalkthroughGlobalEvent.OnClosePressed -> analytics.trackWalkthroughSkip()
                WalkthroughGlobalEvent.OnBackPressed -> analytics.trackWalkthroughBack()
                WalkthroughGlobalEvent.OnActionButtonPressed -> analytics.trackWalkthroughDone()
                WalkthroughGlobalEvent.OnNextPressed -> analytics.trackWalkthroughNext()
                WalkthroughGlobalEvent.OnSwipeLeft -> analytics.trackWalkthroughBack()
                WalkthroughGlobalEvent.OnSwipeRight -> analytics.trackWalkthroughNext()
                else -> Unit
            }
        }
        // The three pages are passed as one config extra; only the last page sets button text.
        walkthroughLauncher.launch(
            Intent(this, WalkthroughActivity::class.java).apply {
                putExtra(
                    "CONFIG_EXTRA_KEY",
                    WalkthroughConfig(
                        pages = listOf(
                            WalkthroughPageConfig(
                                title = R.string.liquidity_tutorial_step1_title,
                                description = R.string.liquidity_tutorial_step1_subtitle,
                                image = com.ralvivel.consumer.extracashback.R.drawable.img_extracashback_tutorial_1,
                            ),
                            WalkthroughPageConfig(
                                title = R.string.liquidity_tutorial_step2_title,
                                description = R.string.liquidity_tutorial_step2_subtitle,
                                image = com.ralvivel.consumer.extracashback.R.drawable.img_extracashback_tutorial_2,
                            ),
                            WalkthroughPageConfig(
                                title = R.string.liquidity_tutorial_step3_title,
                                description = R.string.liquidity_tutorial_step3_subtitle,
                                buttonText = R.string.liquidity_tutorial_button_set_budget_title,
                                image = com.ralvivel.consumer.extracashback.R.drawable.img_extracashback_tutorial_3,
                            ),
                        ),
                    ),
                )
            },
        )
    }

    /**
     * Colours and bolds two fixed substrings of the subtitle header, each named by its own string
     * resource, before the text is set on the view.
     */
    private fun setGeneralDescription(binding: ActivityExtraCashbackBinding) {
        val text =
            SpannableString(resources.getString(R.string.liquidity_subtitle_header_v2))

        // Each span instance can be attached only once, so every substring gets its own spans
        text.setSpanToSubString(
            resources.getString(R.string.liquidity_subtitle_header_v2_bold_1),
            ForegroundColorSpan(getColor(R.color.txt_copy_title)),
        )
        text.setSpanToSubString(
            resources.getString(R.string.liquidity_subtitle_header_v2_bold_1),
            StyleSpan(Typeface.BOLD),
        )

        text.setSpanToSubString(
            resources.getString(R.string.liquidity_subtitle_header_v2_bold_2),
            ForegroundColorSpan(getColor(R.color.txt_copy_title)),
        )
        text.setSpanToSubString(
            resources.getString(R.string.liquidity_subtitle_header_v2_bold_2),
            StyleSpan(Typeface.BOLD),
        )
        binding.liquiditySubtitleHeaderV2.text = text
    }
}
