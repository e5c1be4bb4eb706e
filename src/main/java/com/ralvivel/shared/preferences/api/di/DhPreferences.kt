package com.ralvivel.shared.preferences.api.di

import javax.inject.Qualifier

/**
 * Qualifier for DH preferences.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DhPreferences
