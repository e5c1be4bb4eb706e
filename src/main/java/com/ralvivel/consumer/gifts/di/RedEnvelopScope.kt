/*
 * Dagger scope that keeps one binding per red envelope component instance.
 */
package com.ralvivel.consumer.gifts.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RedEnvelopScope
