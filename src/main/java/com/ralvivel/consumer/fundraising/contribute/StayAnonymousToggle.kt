/*
 * Toggle callback that wraps the new checked state in ContributeAction.StayAnonymous and passes it
 * to the onUser method of the activity's view model.
 */
package com.ralvivel.consumer.fundraising.contribute

internal class StayAnonymousToggle(
    private val activity: ContributeActivity,
) : (Boolean) -> Unit {
    override fun invoke(stayAnonymous: Boolean) {
        activity.viewModel.onUser(ContributeAction.StayAnonymous(stayAnonymous))
    }
}
