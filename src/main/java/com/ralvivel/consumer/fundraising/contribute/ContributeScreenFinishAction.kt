/*
 * Exposes finishing the held ContributeActivity as a callable no-argument function.
 */
package com.ralvivel.consumer.fundraising.contribute

internal class ContributeScreenFinishAction(val activity: ContributeActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
