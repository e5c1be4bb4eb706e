/*
 * Scope annotation that ties bindings marked with it to one instance of the component carrying it.
 */
package com.ralvivel.consumer.faq.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FaqScope
