/*
 * Qualifies bindings that are kept as one instance per ContactsComponent.
 */
package com.ralvivel.consumer.contacts.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ContactsScope
