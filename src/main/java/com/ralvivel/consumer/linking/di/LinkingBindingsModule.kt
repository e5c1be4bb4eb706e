/*
 * Dagger module that binds each payment navigator interface to its implementation. Code that
 * injects StorePaymentNavigator or UserPaymentNavigator gets the Impl, which Dagger builds through
 * its @Inject constructor.
 */
package com.ralvivel.consumer.linking.di

import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigatorImpl
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigatorImpl

import dagger.Binds
import dagger.Module

@Module
abstract class LinkingBindingsModule {

    @Binds
    abstract fun bindStorePaymentNavigator(impl: StorePaymentNavigatorImpl): StorePaymentNavigator

    @Binds
    abstract fun bindUserPaymentNavigator(impl: UserPaymentNavigatorImpl): UserPaymentNavigator
}
