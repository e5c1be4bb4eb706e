/*
 * Runtime-retained scope annotation that ties scoped bindings to one PagoPAComponent.
 */
package com.ralvivel.consumer.pagopa.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class PagoPAScope
