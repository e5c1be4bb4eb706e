/*
 * Supplies the root destination that the main screen starts from.
 */
package com.ralvivel.shared.main.api

import com.ralvivel.shared.core.api.models.RootDestination

interface MainStartDestinationProvider {
    val startDestination: RootDestination
}
