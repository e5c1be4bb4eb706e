/*
 * Builds the list of wallets a user can fund from: a balance wallet from the active profile's
 * account, followed by one wallet per IBAN whose status is VALID. The IBAN list and the top-up
 * details are fetched concurrently, and the top-up details come from the session cache when it
 * holds them. One wallet is marked selected, based on the passed fund method, the default top-up
 * IBAN and the refresh flag. If fetching fails for any reason other than cancellation, only the
 * balance wallet is returned, already selected.
 */
package com.ralvivel.consumer.invest.domain.usecase

import android.content.Context
import com.ralvivel.commons.getBalance
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileIban
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.WalletConfiguration
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class GetWalletsUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val activeRepository: ActiveRepository,
    private val sessionVariables: SessionVariables,
    private val context: Context
) {
    suspend operator fun invoke(
        forceRefresh: Boolean = false,
        fundMethod: SavingConfiguration.FundMethod? = null
    ): List<WalletConfiguration> {
        val profile = activeRepository.getProfileMe()

        // The balance wallet is built before the try block so the catch can still return it; a
        // missing account gives an amount of zero and an empty currency.
        val balanceWallet = WalletConfiguration(
            maxAmount = 0L,
            id = null,
            isBalance = true,
            availability = Money(profile.account?.getBalance() ?: 0L, profile.account?.currency ?: "")
                .toStringWithDecimalsIfAny(),
            bankName = context.getString(R.string.balance_title)
        )
        return try {
            // Inside coroutineScope, a failure in either async cancels the other and is rethrown
            // here, where the catch below handles it.
            coroutineScope {
                val fullIbanListDeferred = async { profileRepository.getFullIbanList(false) }
                val topUpDetailsDeferred = async {
                    // The remote call runs only when the session holds no cached top-up details.
                    sessionVariables.topUpDetails
                        ?: activeRepository.getTopUpDetails()
                }

                val fullIbanList = fullIbanListDeferred.await()
                val topUpDetails = topUpDetailsDeferred.await()

                // An explicit fund method id takes priority; without one, the id of the default
                // top-up IBAN is used, and the result may still be null.
                val fundMethodId =
                    fundMethod?.id ?: topUpDetails.iban_to_wallet_investment?.iban?.id

                val topUpMax = topUpDetails.iban_to_wallet_investment?.max_amount_unit

                // A null IBAN list yields no IBAN wallets; every IBAN wallet shares the same
                // top-up maximum and business-days description.
                val wallets = fullIbanList.orEmpty().filter { it.status == ProfileIban.Status.VALID }
                    .map { iban ->
                        WalletConfiguration(
                            maxAmount = topUpMax ?: 0L,
                            id = iban.id,
                            isBalance = false,
                            bankName = iban.bank,
                            description = sessionVariables.config.topUp.businessDaysStandardTopUp
                                ?: "",
                            iban = iban.iban
                        )
                    }

                // A fund method that is not an IBAN selects nothing unless a refresh is forced
                val selectedWalletId =
                    if (forceRefresh) fundMethodId
                    else when {
                        fundMethod?.type == SavingConfiguration.FundMethod.Type.IBAN ->
                            fundMethod.id

                        // A null selected id selects the balance wallet. Otherwise only the wallet
                        // whose id equals it is selected, so an id matching no valid IBAN leaves
                        // every wallet unselected, including the balance wallet, whose id is null.
                        fundMethod != null -> null
                        else -> fundMethodId
                    }

                (listOf(balanceWallet) + wallets).map { wallet ->
                    wallet.copy(
                        isSelected = selectedWalletId?.let { wallet.id == it } ?: wallet.isBalance
                    )
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the broad Exception catch does not swallow the caller's
            // cancellation.
            if (e is CancellationException) throw e
            Timber.e(e, "Error fetching Iban or top-up details")
            listOf(balanceWallet.copy(isSelected = true))
        }

    }

}
