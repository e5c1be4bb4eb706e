/*
 * Names the two kinds of invest request, which Gson serializes by constant name.
 */
package com.ralvivel.shared.invest.impl.model

enum class InvestRequestType {
    DEPOSIT,
    WITHDRAW
}
