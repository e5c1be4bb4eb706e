/*
 * Scope annotation binding an instance to one MobileTopUpComponent's lifetime.
 */
package com.ralvivel.consumer.mobiletopups.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MobileTopUpScope
