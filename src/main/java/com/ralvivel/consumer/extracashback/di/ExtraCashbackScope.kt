/*
 * Scope annotation for ExtraCashbackComponent, so a binding carrying it is created once per
 * component instance.
 */
package com.ralvivel.consumer.extracashback.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ExtraCashbackScope
