/*
 * A sealed set of actions for a my-code screen, so a when over MyCodeAction can be exhaustive;
 * OnShareCustomAmountClicked carries its amount in cents as an Int.
 */
package com.ralvivel.consumer.settings.myCode

sealed class MyCodeAction {
    data object OnCloseClicked : MyCodeAction()
    data class OnCopyClicked(val tag: String) : MyCodeAction()
    data object OnEditClicked : MyCodeAction()
    data object OnShareClicked : MyCodeAction()
    data object OnSetCustomAmountClicked : MyCodeAction()

    data object OnCustomAmountCancelClicked : MyCodeAction()

    data object OnSatistagUpdated : MyCodeAction()
    data object LoadMyCodeData : MyCodeAction()

    data class OnShareCustomAmountClicked(val amountInCents: Int) : MyCodeAction()
}
