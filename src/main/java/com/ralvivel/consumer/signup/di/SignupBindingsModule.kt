/*
 * Tells Dagger to hand out SignupNavigatorImpl wherever the signup graph asks for SignupNavigator.
 */
package com.ralvivel.consumer.signup.di

import com.ralvivel.consumer.signup.domain.SignupNavigator
import com.ralvivel.consumer.signup.domain.SignupNavigatorImpl

import dagger.Binds
import dagger.Module

@Module
abstract class SignupBindingsModule {

    @Binds
    abstract fun bindSignupNavigator(impl: SignupNavigatorImpl): SignupNavigator
}
