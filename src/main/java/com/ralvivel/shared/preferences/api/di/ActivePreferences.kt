package com.ralvivel.shared.preferences.api.di

import javax.inject.Qualifier

/**
 * Qualifier for active preferences.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActivePreferences
