package com.ralvivel.shared.preferences.api.di

import javax.inject.Qualifier

/**
 * Qualifier for authentication preferences.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthPreferences
