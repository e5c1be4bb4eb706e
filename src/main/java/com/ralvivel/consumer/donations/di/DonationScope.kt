/*
 * Dagger scope annotation tying scoped bindings to one DonationComponent instance.
 */
package com.ralvivel.consumer.donations.di

import javax.inject.Scope

@Scope
@Retention
annotation class DonationScope
