/*
 * Declares commands for the main pager: pay button visibility, user input, page reset and the QR
 * scanner.
 */
package com.ralvivel.shared.main.api

interface MainPagerController {
    fun showPayButton()
    fun hidePayButton()
    fun enableUserInput()
    fun disableResetPageOnResume()
    fun disableUserInput()
    fun navigateToQrScanner()
}
