package com.ralvivel.customer.newpayment

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.config.ConfigurationResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCACounter @Inject constructor() {

    private var numberPaymentDoneInSession = 0
    private var totalPaymentDoneInSession = 0
    private var firstPaymentInSession: Boolean = false
    private var openedDeepLink = false
    /**
     * Being a singleton, only the first deep link in the process arms the skip; later calls do
     * nothing.
     */
    private var openedDeepLinkOnce = false
    val config: ConfigurationResponse get() = SessionVariables.instance.config

    fun openedThroughDeeplink() {
        if (!openedDeepLinkOnce) {
            openedDeepLink = true
            openedDeepLinkOnce = true
        }
    }

    fun isInvestWithdrawAuthenticationNeeded(amount: Long) =
        config.invest?.run {
            withdrawScaThresholdAmountUnit?.let { thresholdAmountUnit ->
                amount > thresholdAmountUnit
            }
        } ?: false

    fun isPaymentAuthenticationNeeded(amount: Long): Boolean {

        // The first payment after a deep link skips authentication
        if (firstPaymentInSession && numberPaymentDoneInSession == 0) {
            firstPaymentInSession = false
            return false
        }

        // The current payment is counted before the checks, so with countThreshold 3 the fourth
        // payment needs authentication.
        incrementNumberAndTotalPayment(amount.toInt())

        // A missing limit defaults to Int.MAX_VALUE, so that check never fires. Amounts above the
        // threshold always need authentication but still add to the totals.
        return if (amount <= (config.sca?.threshold ?: Int.MAX_VALUE)) {
            (totalPaymentDoneInSession > (config.sca?.totalSum ?: Int.MAX_VALUE)) ||
                    (numberPaymentDoneInSession > (config.sca?.countThreshold ?: Int.MAX_VALUE))
        } else {
            true
        }
    }

    /**
     * <p>
     * Logic for deciding if in offline payment scenario we should perform SCA.
     *
     * <b>NOTE:</b> the amount threshold defined in config is not checked here
     * </p>
     */
    fun isOfflinePaymentAuthRequired(): Boolean {

        // The first payment after a deep link skips authentication
        if (firstPaymentInSession && numberPaymentDoneInSession == 0) {
            firstPaymentInSession = false
            return false
        }

        // Only the count grows here. The total sum is left unchanged.
        numberPaymentDoneInSession++

        return true
    }

    fun incrementNumberAndTotalPayment(value: Int) {
        numberPaymentDoneInSession++
        totalPaymentDoneInSession += value
    }

    fun resetValues() {
        numberPaymentDoneInSession = 0
        totalPaymentDoneInSession = 0
        // After a deep link, the next first payment in session skips authentication
        if (openedDeepLink) {
            firstPaymentInSession = true
            openedDeepLink = false
        }
    }

    fun firstLogin() {
        firstPaymentInSession = true
    }
}
