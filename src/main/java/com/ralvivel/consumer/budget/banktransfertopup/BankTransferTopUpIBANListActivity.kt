/*
 * Shows the user's IBANs for a bank-transfer top-up and reacts to the view model's state flow.
 * onCreate injects dependencies, builds the toolbar and list, subscribes to state and then
 * requests the first page. Tapping a valid IBAN shows the loader and sends a selection to the view
 * model. Its answer arrives as a state that opens the transfer details screen, shows a toast or
 * shows an error dialog. The loader also works as a busy flag: it is shown when a selection is
 * sent and hidden on every state and on every handled exception.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.R
import com.ralvivel.consumer.budget.banktransfertopup.personal_iban.PersonalIbanBottomSheetFragment
import com.ralvivel.consumer.budget.databinding.ActivityBankTransferTopupIbanListBinding
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.viewBinding
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import java.io.Serializable

class BankTransferTopUpIBANListActivity : BaseActivity(true) {

    private val binding: ActivityBankTransferTopupIbanListBinding by viewBinding(ActivityBankTransferTopupIbanListBinding::inflate)
    /**
     * The factory is given this activity's archExceptionHandler, which is overridden below so a
     * failed request also hides the loader.
     */
    private val viewModel: BankTransferTopUpIBANListViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, BankTransferTopUpIBANListViewModel::class.java)
    }
    /**
     * The adapter is built lazily, on first use in setupUi. Its callbacks are passed by position,
     * and the third one records a tracking event before opening the personal IBAN bottom sheet.
     */
    private val adapter by lazy {
        BankTransferTopupIBANAdapter(
            this,
            ::onIbanClick,
            ::addNewIban,
            {
                viewModel.trackActivateIban()
                PersonalIbanBottomSheetFragment.show(supportFragmentManager)
            },
            ::onLoadMore,
            sessionVariables.config.currentLoader
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The budget component is created from the application's component and injects this
        // activity before any UI is built.
        DaggerBudgetComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContentView(binding.root)

        setupUi()
        collectFlowWithLifecycle(viewModel.state, ::onState)
        // true asks for the initial load; onLoadMore passes false for the following pages.
        viewModel.onUser(BankTransferTopUpIBANListAction.LoadIbanList(true))
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Only the add-IBAN item is handled; returning false for any other item leaves it to
        // default handling.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_add_iban -> {
                    this.addNewIban()
                    true
                }

                else -> {
                    false
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

    }

    /**
     * Each branch hides the loader first, because the loader stays visible from an IBAN selection
     * until a state or an exception arrives.
     */
    fun onState(state: BankTransferTopupIBANListState) {
        when (state) {
            is BankTransferTopupIBANListState.AvailableIbanList -> {
                binding.loader.setGone()
                adapter.setItems(state.ibanList)
            }

            is BankTransferTopupIBANListState.InboundDetailsDownloaded -> {
                binding.loader.setGone()
                // Navigation needs a top-up code. An inbound that is null or lacks a code only
                // shows a generic error toast.
                if (state.inbound?.inboundTopUpCode != null) {
                    val intent = junction.budget.bankTransferDetails
                        .putExtra("inbound", state.inbound as Serializable?)
                    startActivity(intent)

                } else {
                    Toast.makeText(this, ResourcesR.string.error_generic, Toast.LENGTH_LONG).show()
                }

            }

            is BankTransferTopupIBANListState.InboundUnavailable -> {
                binding.loader.setGone()
                ErrorDialogFragment.newInstance(
                    getString(ResourcesR.string.multi_iban_inbound_sct_not_available_alert_message),
                    "none"
                ).show(supportFragmentManager, "ERROR")
            }
        }
    }

    // A failed request emits no state, so the loader shown for it is hidden here.
    override fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        binding.loader.setGone()
        super.archExceptionHandler(exceptionData)
    }

    fun onIbanClick(iban: MultiIbanResponse) {
        // Needs a non-null id, status "VALID" and a hidden loader. A second tap while a request is
        // pending finds the loader visible, so it gets the unavailable dialog instead of a second
        // request.
        if (iban.id != null && iban.status == "VALID" && binding.loader.visibility == View.GONE) {
            binding.loader.visibility = View.VISIBLE
            viewModel.onUser(BankTransferTopUpIBANListAction.IBANSelected(iban))
        } else {
            ErrorDialogFragment.newInstance(getString(ResourcesR.string.multi_iban_inbound_sct_not_available_alert_message))
                .show(supportFragmentManager, "ERROR")
        }
    }

    fun addNewIban() {
        // Asks for confirmation before leaving for the add-IBAN screen. The toolbar menu and the
        // adapter both call this.
        MaterialAlertDialogBuilder(this)
            .setTitle(ResourcesR.string.error_generic_title)
            .setMessage(getString(ResourcesR.string.multi_iban_inbound_new_iban_list_alert))
            .setPositiveButton(ResourcesR.string.alert_button_add_iban) { di: DialogInterface, _ ->
                val intent = junction.settings.addIban
                startActivity(intent)
                di.dismiss()
            }
            .setNegativeButton(ResourcesR.string.generic_cancel) { di: DialogInterface, _ ->
                di.dismiss()
            }
            .create()
            .show()


    }

    fun onLoadMore() {
        viewModel.onUser(BankTransferTopUpIBANListAction.LoadIbanList(false))
    }

}
