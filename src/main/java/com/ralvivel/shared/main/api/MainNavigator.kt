/*
 * Declares navigation either to a pager page, scrolled smoothly by default, or to a root
 * destination with an optional parameter map.
 */
package com.ralvivel.shared.main.api

import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.models.MainPage

interface MainNavigator {
    fun navigateToPage(page: MainPage, smoothScroll: Boolean = true)
    fun navigateToDestination(dest: RootDestination, params: Map<String, Any> = emptyMap())
}
