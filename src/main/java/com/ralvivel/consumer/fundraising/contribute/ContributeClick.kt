/*
 * Click callback that sends a Contribute action with no arguments to the activity's view model.
 */
package com.ralvivel.consumer.fundraising.contribute

internal class ContributeClick(
    private val activity: ContributeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onUser(ContributeAction.Contribute)
    }
}
