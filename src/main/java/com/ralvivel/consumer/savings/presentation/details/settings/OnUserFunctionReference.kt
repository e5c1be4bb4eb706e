package com.ralvivel.consumer.savings.presentation.details.settings

import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to onUser bound to one view model, arity 1; the name and signature string must match
 * that method.
 */
internal class OnUserFunctionReference(receiver: SavingsSettingsViewModel) : FunctionReferenceImpl(
    1,
    receiver,
    SavingsSettingsViewModel::class.java,
    "onUser",
    "onUser(Lcom/ralvivel/consumer/savings/presentation/details/settings/model/SettingsUserAction;)V",
    0,
), Function1<SettingsUserAction, Unit> {
    override fun invoke(p1: SettingsUserAction) {
        (this.receiver as SavingsSettingsViewModel).onUser(p1)
    }
}
