/*
 * Availability states that decide whether BNPL can be offered.
 */
package com.ralvivel.shared.bnpl.ui

enum class BnplStatus {
    AVAILABLE, NOT_AVAILABLE, NOT_AVAILABLE_IN_STORE;
}
