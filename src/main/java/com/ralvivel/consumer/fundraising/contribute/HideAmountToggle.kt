/*
 * Toggle callback that wraps the new hide-amount value in ContributeAction.HideAmount and sends it
 * to the activity's view model.
 */
package com.ralvivel.consumer.fundraising.contribute

internal class HideAmountToggle(
    private val activity: ContributeActivity,
) : (Boolean) -> Unit {
    override fun invoke(hideAmount: Boolean) {
        activity.viewModel.onUser(ContributeAction.HideAmount(hideAmount))
    }
}
