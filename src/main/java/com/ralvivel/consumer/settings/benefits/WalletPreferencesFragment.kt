/*
 * Lets the user choose a primary wallet (e-money, meal voucher or welfare fringe) and save it
 * through the activity-scoped YourWalletViewModel. The current choice lives only in which of three
 * checkmark views is visible. The three configuration methods set those checkmarks, and the save
 * button reads them back to build an UpdateWallet action. onState reacts to the outcome. On
 * success it returns the wallet name either as an activity result or as a fragment result. On
 * failure it restores the checkmark for previousPreference.
 */
package com.ralvivel.consumer.settings.benefits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.databinding.FragmentWalletPreferencesBinding
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.App

class WalletPreferencesFragment : BaseFragment() {

    /**
     * Inflated once on first access and reused, so onCreateView and every later binding access
     * share the same view tree. NONE is enough because all access happens on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentWalletPreferencesBinding
            .inflate(layoutInflater)
    }

    // Shared with the hosting activity
    private val viewModel: YourWalletViewModel by activityViewModels {
        // Exceptions raised by the view model are routed to archExceptionHandler.
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            YourWalletViewModel::class.java
        )
    }

    /**
     * Wallet name restored when saving fails. onViewCreated overwrites it before any save can
     * happen.
     */
    private var previousPreference: String = "E_MONEY"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the settings component from the application's component and injects this fragment
        // in onAttach, so injected members exist before the view is created.
        DaggerSettingsComponent.factory().create((activity?.applicationContext as App).appComponent).inject(this@WalletPreferencesFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before GetAvailableWallets is sent, so the WalletAvailable reply is
        // observed.
        collectFlowWithLifecycle(viewModel.state, ::onState)

        viewModel.onUser(YouWalletAction.GetAvailableWallets)

        (activity as YourWalletActivity).setToolbarTitle(resources.getString(R.string.primary_wallet_header_title))

        // Falls back from the argument, to the profile's primaryWallet, to "E_MONEY". For example,
        // with no argument and a profile wallet of MEAL_VOUCHER, the result is "MEAL_VOUCHER".
        previousPreference = arguments?.getString("PREFERRED_WALLET") ?: (requireActivity() as BaseActivity).sessionVariables.profile.current?.primaryWallet?.name ?: "E_MONEY"

        // A pending requested preference takes priority for the initial checkmark. Its presence
        // also decides how the Updated state hands back the result.
        viewModel.requestedPreferenceToSet?.let { preference ->
            setYourWallet(preference.name)
        } ?: run {
            setYourWallet(previousPreference)
        }
        setClickListeners(binding)

    }

    private fun onState(state: YourWalletState) {
        when (state) {
            is YourWalletState.SetPrimaryWallet -> {

            }
            is YourWalletState.WalletAvailable -> setAvailableWallets(state.wallets)
            YourWalletState.GetPrimaryWalletError -> {
            }
            is YourWalletState.ShowToast -> {
            }
            is YourWalletState.Updated -> {
                binding.loader.visibility = View.GONE
                // With a requested preference, the result goes to the hosting activity, which then
                // finishes. Without one, the result is published under "WALLET_PREFERENCE_RESULT"
                // and the back stack is popped. Both paths carry the enum name under
                // "PREFERRED_WALLET_UPDATED".
                viewModel.requestedPreferenceToSet?.let {
                    val intent = Intent()
                    intent.putExtra("PREFERRED_WALLET_UPDATED", state.primaryWallet.name)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                } ?: run {
                    val bundle = Bundle()
                    bundle.putString("PREFERRED_WALLET_UPDATED", state.primaryWallet.name)
                    setFragmentResult("WALLET_PREFERENCE_RESULT", bundle)
                    requireActivity().supportFragmentManager.popBackStack()
                }

            }
            YourWalletState.UpdatePrimaryWalletError -> {
                binding.loader.visibility = View.GONE
                // Discards the user's unsaved tap and shows the last known preference again.
                setYourWallet(previousPreference)
            }
        }
    }

    /**
     * The balance row is never touched here, so it stays as laid out. An empty list hides both the
     * meal voucher and the welfare fringe rows.
     */
    private fun setAvailableWallets(primaWalletsAvailable: List<PrimaryWalletType>) {
        binding.primaryWalletMealVouchers.visibility =
            if (primaWalletsAvailable.contains(PrimaryWalletType.MEAL_VOUCHER)) View.VISIBLE else View.GONE
        binding.mealVoucherRow.visibility =
            if (primaWalletsAvailable.contains(PrimaryWalletType.MEAL_VOUCHER)) View.VISIBLE else View.GONE
        binding.mvSeparator.visibility =
            if (primaWalletsAvailable.contains(PrimaryWalletType.MEAL_VOUCHER)) View.VISIBLE else View.GONE
        binding.primaryWalletWelfareFringe.visibility =
            if (primaWalletsAvailable.contains(PrimaryWalletType.WELFARE_FRINGE)) View.VISIBLE else View.GONE
        binding.benefitsRow.visibility =
            if (primaWalletsAvailable.contains(PrimaryWalletType.WELFARE_FRINGE)) View.VISIBLE else View.GONE
    }

    /**
     * Matches enum names as strings. Any other value changes no checkmark.
     */
    private fun setYourWallet(primaryWallet: String) {
        when(primaryWallet) {
            "MEAL_VOUCHER" -> mvConfiguration(binding)
            "E_MONEY" -> balanceConfiguration(binding)
            "WELFARE_FRINGE" -> fringeConfiguration(binding)
        }
    }

    /**
     * Each configuration leaves exactly one checkmark visible, which the save button relies on.
     * The not-available disclaimer is hidden only for e-money.
     */
    private fun balanceConfiguration(binding: FragmentWalletPreferencesBinding) {
        binding.balanceCheckDone.setVisible()
        binding.mvCheckDone.setGone()
        binding.benefitCheckDone.setGone()
        binding.primaryWalletPreferencesWalletNotAvailableDisclaimer.setGone()
    }

    private fun mvConfiguration(binding: FragmentWalletPreferencesBinding) {
        binding.balanceCheckDone.setGone()
        binding.mvCheckDone.setVisible()
        binding.benefitCheckDone.setGone()
        binding.primaryWalletPreferencesWalletNotAvailableDisclaimer.setVisible()
    }

    private fun fringeConfiguration(binding: FragmentWalletPreferencesBinding) {
        binding.balanceCheckDone.setGone()
        binding.mvCheckDone.setGone()
        binding.benefitCheckDone.setVisible()
        binding.primaryWalletPreferencesWalletNotAvailableDisclaimer.setVisible()
    }

    private fun setClickListeners(binding: FragmentWalletPreferencesBinding) {
        binding.balanceRow.setOnClickListenerThrottle {
            balanceConfiguration(binding)
        }
        binding.mealVoucherRow.setOnClickListenerThrottle {
            mvConfiguration(binding)
        }
        binding.benefitsRow.setOnClickListenerThrottle {
            fringeConfiguration(binding)
        }
        // The loader stays visible until Updated or UpdatePrimaryWalletError hides it.
        binding.primaryWalletPreferencesSavePreferenceButtonTitle.setOnClickListenerThrottle {
            binding.loader.visibility = View.VISIBLE
            viewModel.onUser(
                YouWalletAction.UpdateWallet(
                    when {
                        // The first visible checkmark wins, checked in this order. If none is
                        // visible, for example after setYourWallet received an unknown name, null
                        // is sent.
                        binding.balanceCheckDone.visibility == View.VISIBLE -> PrimaryWalletType.E_MONEY
                        binding.mvCheckDone.visibility == View.VISIBLE -> PrimaryWalletType.MEAL_VOUCHER
                        binding.benefitCheckDone.visibility == View.VISIBLE -> PrimaryWalletType.WELFARE_FRINGE
                        else -> null
                    }
                )
            )
        }
    }
}
