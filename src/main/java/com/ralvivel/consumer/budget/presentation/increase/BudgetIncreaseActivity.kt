/*
 * Collects a budget-increase request form, sends every edit and tap to BudgetIncreaseViewModel as
 * a BudgetIncreaseAction, and draws each BudgetIncreaseState the view model emits. onCreate
 * injects dependencies, wires the listeners, pre-fills name and phone from the current profile,
 * and sends Init last with the hint text and seven option labels. registerStateCollector applies
 * states to the binding or opens one of two single-choice dialogs, whose confirmed choice comes
 * back as UpdateValue. The send button is disabled on Send and enabled again only by Error or by
 * an UpdateUi that allows it. Success closes the screen with RESULT_OK.
 */
package com.ralvivel.consumer.budget.presentation.increase

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doOnTextChanged
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.budget.databinding.ActivityBudgetIncreaseBinding
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

class BudgetIncreaseActivity : BaseActivity(false) {

    /**
     * The factory gets the application, this activity and archExceptionHandler by reference, and
     * viewModels builds the instance on first access.
     */
    private val viewModel by viewModels<BudgetIncreaseViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            BudgetIncreaseViewModel::class.java
        )
    }

    /**
     * NONE skips locking, so the binding must first be read on one thread; onCreate reads it first
     * through setContentView.
     */
    private val binding: ActivityBudgetIncreaseBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBudgetIncreaseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any listener or prefill below. The cast requires the application
        // context to be an App, or it throws ClassCastException.
        DaggerBudgetComponent
            .factory()
            .create((this.applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)

        // Navigating back sets RESULT_CANCELED, so the caller can tell it apart from the RESULT_OK
        // that Success sets.
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.run {
            // Each field sends an UpdateValue that names only its own argument. These watchers are
            // attached before the setText calls below, so the prefilled values also reach the view
            // model.
            name.doOnTextChanged { text, _, _, _ ->
                viewModel.onUser(BudgetIncreaseAction.UpdateValue(name = text.toString()))
            }
            phone.doOnTextChanged { text, _, _, _ ->
                viewModel.onUser(BudgetIncreaseAction.UpdateValue(phone = text.toString()))
            }
            occupation.doOnTextChanged { text, _, _, _ ->
                viewModel.onUser(BudgetIncreaseAction.UpdateValue(occupation = text.toString()))
            }
            heard.doOnTextChanged { text, _, _, _ ->
                viewModel.onUser(BudgetIncreaseAction.UpdateValue(heard = text.toString()))
            }
            reason.doOnTextChanged { text, _, _, _ ->
                viewModel.onUser(BudgetIncreaseAction.UpdateValue(reason = text.toString()))
            }
            genericMenuHint1.setOnClickListenerThrottle {
                viewModel.onUser(BudgetIncreaseAction.DesiredBudgetClicked)
            }
            genericMenuHint2.setOnClickListenerThrottle {
                viewModel.onUser(BudgetIncreaseAction.ServiceBudgetClicked)
            }
            // The button is disabled and the loader shown before Send, so a later tap cannot send
            // again until Error or UpdateUi enables the button.
            paymentAmountSendButtonTitle.setOnClickListenerThrottle {
                paymentAmountSendButtonTitle.isEnabled = false
                contentLoading.setVisible()
                viewModel.onUser(BudgetIncreaseAction.Send)
            }
            // The == true test treats a null result as inactive, so null leads to the bank
            // transfer screen. finish() runs without setResult, so the caller gets the default
            // RESULT_CANCELED.
            largerAmount.setOnClickListenerThrottle {
                if (sessionVariables.isPersonalIbanAlreadyActive() == true) {
                    startActivity(junction.personalIban.personalDetail)
                } else {
                    startActivity(junction.budget.bankTransfer)
                }
                this@BudgetIncreaseActivity.finish()
            }

        }

        // With no profile, the name field gets a single space and the phone field stays empty.
        val profile = sessionVariables.profile.current
        binding.name.setText((profile?.name.orEmpty() + " " + profile?.surname.orEmpty()))
        binding.phone.setText(profile?.phoneNumber.orEmpty())

        binding.budgetIncreaseBudgetRowSuggestInboundButtonTitle.text = getString(R.string.budget_increase_budget_row_suggest_inbound_button_title).fromHtml()

        // Init is sent last, after the listeners and the prefill. The hint string is passed twice,
        // and the option labels are passed in their display order.
        viewModel.onUser(
            action = BudgetIncreaseAction.Init(
                getString(R.string.generic_menu_hint),
                getString(R.string.generic_menu_hint),
                listOf(
                    getString(R.string.budget_increase_p2p_option),
                    getString(R.string.budget_increase_in_store_option),
                    getString(R.string.budget_increase_online_payments_option),
                    getString(R.string.budget_increase_amazon_giftcards_option),
                    getString(R.string.generic_pagopa),
                    getString(R.string.budget_increase_savings_option),
                    getString(R.string.budget_increase_other_option)
                )
            )
        )
    }

    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is BudgetIncreaseState.UpdateUi -> binding.updateUi(state)
                // Success hides the loader before finishing. Error keeps the screen open and
                // undoes the lock set by the send click.
                BudgetIncreaseState.Success -> {
                    binding.contentLoading.setGone()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                BudgetIncreaseState.Error -> {
                    binding.run {
                        paymentAmountSendButtonTitle.isEnabled = true
                        contentLoading.setGone()
                    }
                }
                is BudgetIncreaseState.ShowDesiredBudgetDialog -> {
                    showDesiredBudgetDialog(state.items.toTypedArray(), state.selectedIndex)
                }
                is BudgetIncreaseState.ShowServiceBudgetDialog -> {
                    showServiceBudgetDialog(state.items.toTypedArray(), state.selectedIndex)
                }
            }
        }
    }

    /**
     * Both menu labels are overwritten on every UpdateUi, so each state must carry the current
     * choices.
     */
    private fun ActivityBudgetIncreaseBinding.updateUi(state: BudgetIncreaseState.UpdateUi) {
        genericMenuHint1.text = state.desired
        genericMenuHint2.text = state.service
        largerAmount.show(state.showLargerAmount)
        paymentAmountSendButtonTitle.isEnabled = state.enableSendButton
    }

    private fun showDesiredBudgetDialog(items: Array<String>, selectedIndex: Int) {
        // An out-of-range selectedIndex falls back to the first item, or to "" for an empty list.
        // With items ["A","B"] and index -1, no row is checked, yet pressing OK sends desired =
        // "A".
        var selected = items.getOrNull(selectedIndex) ?: items.firstOrNull().orEmpty()

        // Only the positive button reports a choice. Cancel, back or a tap outside closes the
        // dialog without an UpdateValue, so the view model keeps its previous value.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.budget_increase_desired_budget_title)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                viewModel.onUser(BudgetIncreaseAction.UpdateValue(desired = selected))
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setSingleChoiceItems(items, selectedIndex) { _, which ->
                selected = items[which]
            }
            .show()
    }

    /**
     * Uses the same selection and fallback rules as showDesiredBudgetDialog, but reports the
     * choice as service.
     */
    private fun showServiceBudgetDialog(items: Array<String>, selectedIndex: Int) {
        var selected = items.getOrNull(selectedIndex) ?: items.firstOrNull().orEmpty()

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.budget_increase_desired_service_title)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                viewModel.onUser(BudgetIncreaseAction.UpdateValue(service = selected))
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setSingleChoiceItems(items, selectedIndex) { _, which ->
                selected = items[which]
            }
            .show()
    }

}
