/*
 * Screen outcomes: load failure, nothing to show, signed, or a PDF file.
 */
package com.ralvivel.customer.underage

import java.io.File

sealed class GeneralTCState {
    data object Error : GeneralTCState()
    data object Empty : GeneralTCState()
    data object Signed : GeneralTCState()
    data class Documents(val file: File) : GeneralTCState()
}
