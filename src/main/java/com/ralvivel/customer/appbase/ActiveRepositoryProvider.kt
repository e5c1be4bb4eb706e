/*
 * Lets callers obtain an ActiveRepository without knowing how it is built.
 */
package com.ralvivel.customer.appbase

import com.ralvivel.customer.appdata.active.ActiveRepository

interface ActiveRepositoryProvider {
    fun provideActiveRepository() : ActiveRepository
}
