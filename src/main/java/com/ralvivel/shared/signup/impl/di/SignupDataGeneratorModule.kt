/*
 * Dagger module that binds SignupDataGeneratorImpl to SignupDataGenerator, so code that injects
 * the interface gets the implementation.
 */
package com.ralvivel.shared.signup.impl.di

import com.ralvivel.shared.signup.api.SignupDataGenerator
import com.ralvivel.shared.signup.impl.SignupDataGeneratorImpl
import dagger.Binds
import dagger.Module

@Module
abstract class SignupDataGeneratorModule {

    @Binds
    abstract fun bindSignupDataGenerator(impl: SignupDataGeneratorImpl): SignupDataGenerator
}
