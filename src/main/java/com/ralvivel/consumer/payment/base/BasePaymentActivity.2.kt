package com.ralvivel.consumer.payment.base

import android.graphics.Paint
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.databinding.ActivityPaymentBinding
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import kotlinx.coroutines.launch

open class BasePaymentActivity :
    BaseActivity(),
    CalculatorEventListener,
    CustomExceptionsHandler {
    // region Variables
    private var maxSpentAmount: Long? = null
    private var isGuardianForUnderage: Boolean = false

    private var currentUnderageIdWithRecurring: String? = null
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything below reads injected members such as
        // sessionVariables, basePaymentViewModel or the view models used by the listeners.
        DaggerPaymentComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)
        val currentProfile = sessionVariables.profile.current
        // Throws if the intent carries no PAYMENT_INFO extra, so every caller must supply one
        // before starting this activity.
        paymentInfoFromIntent =
            intent.getSerializableSafe("PAYMENT_INFO", PaymentInfo::class.java)!!
        // A missing extra is treated as not acting as guardian for an underage user.
        isGuardianForUnderage = intent
            .getBooleanExtra("IS_FOR_UNDERAGE", false)
        currentUnderageIdWithRecurring = intent
            .getStringExtra("UNDERAGE")
        // Runs after the intent extras are read, so setup sees the payment info and flags from
        // this launch.
        setup(binding)

        // The listener is tied to this activity's lifecycle. The wallet becomes null if the result
        // bundle has no WALLET entry. It is also copied onto the current profile so the choice
        // outlasts this screen.
        supportFragmentManager.setFragmentResultListener("WALLET_CHANGED", this) { _, bundle ->
            basePaymentViewModel.wallet =
                bundle.getSerializableSafe(
                    "WALLET",
                    PrimaryWalletType::class.java,
                )
            sessionVariables.profile.current?.let {
                it.currentPaymentWallet = basePaymentViewModel.wallet
            }
            binding.walletIcon.setImageDrawable(chooseCorrectDrawable())
            binding.walletInUse.text = chooseCorrectWallet()
        }

        supportFragmentManager.setFragmentResultListener("change_method_confirm", this) { _, _ ->
            onChangeMethodConfirm()
        }

        // Business users with an availability override are limited by the overload exposure
        val maxExposure =
            if (currentProfile != null &&
                currentProfile.isBusinessUpEnabledForUser &&
                paymentInfoFromIntent.options.availabilityOverride == true
            ) {
                currentProfile.availability?.overload?.maxExposure
            } else {
                currentProfile?.availability?.maxAvailability
            }
        // A negative limit is clamped to zero, so -500 becomes 0. The limit stays null when there
        // is no profile or no availability data.
        maxSpentAmount = maxExposure?.coerceAtLeast(0)
    }

    open fun onChangeMethodConfirm() {
        // The cast throws if the state is not a BnplPaymentState. Tab index 1 counts as the BNPL
        // tab.
        val hasBnplTab = (bnplViewModel.state.value as BnplPaymentState).selectedTabIndex == 1
        BenefitInfoBottomSheetFragment.show(
            supportFragmentManager,
            basePaymentViewModel.hasMealVoucher,
            basePaymentViewModel.hasWelfareBenefit,
            hasBnplTab = hasBnplTab,
        )
    }

    private fun setup(binding: ActivityPaymentBinding): ActivityPaymentBinding {
        binding.loadingDialogSubtitle.text =
            getString(com.ralvivel.consumer.resources.R.string.gift_cards_pending_processing_order)
                .fromHtml()
        binding.paymentButtonRequest.button.icon =
            if (showBtnRequestIcon) {
                ContextCompat.getDrawable(this, com.ralvivel.consumer.resources.R.drawable.ic_arrow_down_16)
            } else {
                null
            }
        binding.paymentButtonSend.button.icon =
            if (showBtnSendIcon) {
                ContextCompat.getDrawable(this, com.ralvivel.consumer.resources.R.drawable.ic_arrow_up_16)
            } else {
                null
            }
        // OR-ing keeps the existing paint flags and adds only the strike-through.
        binding.discountedAmountText.paintFlags =
            binding.discountedAmountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.paymentButtonRequest.setOnClickListener { onRequestClick() }
        binding.paymentButtonCommentOrGif.setOnClickListenerThrottle { onCommentGifClick() }
        binding.giphy.setOnClickListenerThrottle { onCommentGifClick() }
        binding.giphyView.setOnClickListenerThrottle { onCommentGifClick() }
        binding.gift.setOnClickListenerThrottle { onGiftsClick() }
        binding.recurring.setOnClickListenerThrottle { onRecurringClick() }
        if (isFundLock) {
            binding.imageAlert.setVisible()
            binding.imageAlert.setImageResource(com.ralvivel.consumer.resources.R.drawable.fund_lock_icon)
            binding.imageAlert.setOnClickListener {
                analytics.trackShieldTapped()
                // The suspend call runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch { fundLockAction(this@BasePaymentActivity) }
            }
            binding.paymentButtonSend.setText(
                getString(
                    com.ralvivel.consumer.resources.R.string.button_fund_lock_title,
                ),
            )
        }
        binding.loyaltyComposeContainer.apply {
            // The composition is disposed when the view detaches from the window, not when the
            // activity's lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    loyaltyContent(context)
                }
            }
        }
        // BNPL content is set only when the profile has BNPL data and the service is active.
        // Otherwise the container gets no content.
        sessionVariables
            .profile
            .current
            ?.bnpl
            ?.takeIf { sessionVariables.profile.hasBnplServiceActive() }
            ?.let {
                binding.bnplComposeContainer.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent {
                        SatisTheme {
                            bnplContent(context)
                        }
                    }
                }
            }
        binding.confettiOverlayContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                ConfettiComposeContentContainer()
            }
        }
        binding.keypadComposeContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    keypadContent(context)
                }
            }
        }
        binding.amountView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    amountContent(context)
                }
            }
        }
        binding.bnplDualButtonsLayout.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    bnplDualButtonsContent(context)
                }
            }
        }
        return binding
    }
}
