/*
 * Handles a click on a header popup option. Balance, savings and meal vouchers each log their own
 * analytics event first and then send a navigation event. Benefits only navigates, and other
 * option types do nothing.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.composables.appbar.HeaderPopupOption

class StoreActionHandler(
    private val action: StoreAction,
    private val viewModel: StoresViewModel,
) {
    suspend operator fun invoke() {
        // Precondition: action must be a HeaderPopupOptionClicked. Any other StoreAction makes
        // this cast throw a ClassCastException.
        when ((action as StoreAction.HeaderPopupOptionClicked).option.type) {
            HeaderPopupOption.Type.BALANCE -> {
                viewModel.analytics.storesContextMenuBalance()
                viewModel._events.send(StoreEvent.GoToBudget)
            }

            HeaderPopupOption.Type.SAVINGS -> {
                viewModel.analytics.storesContextMenuSavings()
                viewModel._events.send(StoreEvent.GoToSavings)
            }

            HeaderPopupOption.Type.MEAL_VOUCHERS -> {
                viewModel.analytics.storesContextMenuMealVouchers()
                viewModel._events.send(StoreEvent.GoToMealVouchers)
            }

            HeaderPopupOption.Type.BENEFITS -> {
                viewModel._events.send(StoreEvent.GoToBenefits)
            }

            else -> {}
        }
    }
}
