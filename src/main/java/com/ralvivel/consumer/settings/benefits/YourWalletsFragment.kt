/*
 * Shows the user's primary wallet on a settings screen and opens a preferences screen to change
 * it. On view creation it subscribes to the activity-scoped view model's state, shows a loader and
 * asks for the primary wallet. A SetPrimaryWallet state hides the loader, shows the label and
 * stores the wallet. A fetch error falls back to the wallet in the cached session profile. A tap
 * passes the stored wallet name to WalletPreferencesFragment, whose "WALLET_PREFERENCE_RESULT"
 * result updates the label and shows a toast.
 */
package com.ralvivel.consumer.settings.benefits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.databinding.FragmentYourWalletsBinding
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.App

class YourWalletsFragment : BaseFragment() {
    /**
     * Inflated on first access and then reused; NONE means the lazy initializer is not
     * synchronized.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentYourWalletsBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so other fragments in the same activity share this view model and
     * its state.
     */
    private val viewModel: YourWalletViewModel by activityViewModels {
        ArchViewModelFactory(requireActivity().application, this, ::archExceptionHandler, YourWalletViewModel::class.java)
    }
    /**
     * Stays E_MONEY until a SetPrimaryWallet state arrives, so a tap before loading finishes
     * passes "E_MONEY" to the preferences screen.
     */
    private var preferredWallet = PrimaryWalletType.E_MONEY

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the application context to be App; any other type throws
        // ClassCastException here.
        DaggerSettingsComponent.factory().create((activity?.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribes before the request below, so the resulting SetPrimaryWallet or
        // GetPrimaryWalletError state reaches onState.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        binding.loader.visibility = View.VISIBLE
        viewModel.onUser(YouWalletAction.GetPrimaryWallet)

        binding.preferredItem.setOnClickListenerThrottle {
            val bundle = Bundle().apply {
                putString("PREFERRED_WALLET", preferredWallet.name)
            }
            // Replaces the activity's container and adds a back-stack entry, so Back returns here;
            // commitAllowingStateLoss commits even after state is saved.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, WalletPreferencesFragment().apply { arguments = bundle })
                .addToBackStack("WalletPreferencesFragment")
                .commitAllowingStateLoss()
        }
        setFragmentResultListener("WALLET_PREFERENCE_RESULT") { _, bundle ->
            val updatedWallet = bundle.getString("PREFERRED_WALLET_UPDATED") ?: viewModel.preference
            setYourWallet(updatedWallet)
            showToast(
                resources.getString(com.ralvivel.consumer.resources.R.string.primary_wallet_changed_notification_title),
                getDescription(updatedWallet)
            )
        }
    }

    /**
     * Only SetPrimaryWallet and GetPrimaryWalletError change this screen; every other state is
     * ignored.
     */
    fun onState(state: YourWalletState) {
        when (state) {
            is YourWalletState.WalletAvailable -> Unit
            is YourWalletState.SetPrimaryWallet -> {
                binding.loader.visibility = View.GONE
                setYourWallet(state.primaryWallet.name)
                preferredWallet = state.primaryWallet
            }
            is YourWalletState.Updated -> Unit
            is YourWalletState.ShowToast -> Unit
            is YourWalletState.UpdatePrimaryWalletError -> Unit
            is YourWalletState.GetPrimaryWalletError -> {
                binding.loader.visibility = View.GONE
                // Fall back to the primary wallet stored in the cached profile
                (requireActivity() as BaseActivity).sessionVariables.profile.current?.primaryWallet?.let {
                    setYourWallet(it.name)
                }
            }
        }
    }

    private fun setYourWallet(primaryWalletEnum: String) {
        // Hidden first so the disclaimer shows only for MEAL_VOUCHER; switching from MEAL_VOUCHER
        // to WELFARE_FRINGE hides it again.
        binding.primaryWalletSelectorCashbackTotalErogationDisclaimer.visibility = View.GONE
        binding.wallet.text = when (primaryWalletEnum) {
            "MEAL_VOUCHER" -> {
                binding.primaryWalletSelectorCashbackTotalErogationDisclaimer.setVisible()
                resources.getString(com.ralvivel.consumer.resources.R.string.primary_wallet_meal_vouchers)
            }
            "WELFARE_FRINGE" -> resources.getString(com.ralvivel.consumer.resources.R.string.primary_wallet_welfare_fringe)
            else -> resources.getString(com.ralvivel.consumer.resources.R.string.primary_wallet_balance)
        }
    }

    /**
     * Maps each of the three known wallet names to its description string for the toast.
     */
    private fun getDescription(wallet: String): String = getString(
        when (wallet) {
            "MEAL_VOUCHER" -> com.ralvivel.consumer.resources.R.string.meal_voucher_preferred_type
            "WELFARE_FRINGE" -> com.ralvivel.consumer.resources.R.string.benefits_preferred_type
            "E_MONEY" -> com.ralvivel.consumer.resources.R.string.balance_preferred_type
            else -> -1
        }
    )
}
