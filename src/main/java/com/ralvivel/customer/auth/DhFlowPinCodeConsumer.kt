/*
 * Handles each PIN entry by the current phone flow: login accepts any five characters, while
 * sign-up needs the same PIN entered twice. The first complete sign-up entry is held in the shared
 * reference between calls.
 */
package com.ralvivel.customer.auth

import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Ref

import timber.log.Timber

class DhFlowPinCodeConsumer(
        private val model: DhFlow.UiModel,
        private val pinCode2: Ref.ObjectRef<String?>,
        private val flow: DhFlow
) : Consumer<String> {

    override fun accept(it: String) {
        val length = it.length
        when (model.phoneFlow.get()) {
            "CONSUMER_SIGN_UP" -> {
                // Reset on every sign-up keystroke, so only a confirmed match leaves it true.
                model.pinValid.set(false)
                if (length == 5) {
                    // First complete entry: keep it, switch to confirmation and clear the field.
                    if (pinCode2.element == null) {
                        pinCode2.element = it
                        model.pinCheckFlow.set(true)
                        flow.cleanPinCode()
                    } else {
                        if (pinCode2.element == it) {
                            model.pinValid.set(true)
                        } else {
                            model.pinCheckFlow.set(false)
                            flow.cleanPinCode()
                            // Setting true then false pulses the flag, so observers see each
                            // repeated mismatch.
                            model.pinWrongConfirm.set(true)
                            model.pinWrongConfirm.set(false)
                        }
                        // Cleared after either outcome, so the next entry starts a fresh pair.
                        pinCode2.element = null
                    }
                }
            }
            "CONSUMER_LOGIN" -> model.pinValid.set(length == 5)
            else -> Timber.e("Unknown phoneFlow: ${model.phoneFlow.get()}")
        }
    }
}
