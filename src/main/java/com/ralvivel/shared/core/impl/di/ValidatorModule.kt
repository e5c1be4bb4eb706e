/*
 * Dagger module that binds validator implementations to their interfaces, and the two
 * PatternValidator bindings are told apart only by their @Named qualifiers.
 */
package com.ralvivel.shared.core.impl.di

import com.ralvivel.shared.core.api.validators.PatternValidator
import com.ralvivel.shared.core.api.validators.PhonePatternValidator
import com.ralvivel.shared.core.impl.validators.EmailPatternValidator
import com.ralvivel.shared.core.impl.validators.OtpPatternValidator
import com.ralvivel.shared.core.impl.validators.PhonePatternValidatorImpl
import dagger.Binds
import dagger.Module
import javax.inject.Named

@Module
abstract class ValidatorModule {
    @Binds abstract fun providePhoneValidator(validator: PhonePatternValidatorImpl): PhonePatternValidator
    @Binds @Named("email") abstract fun bindEmailValidator(validator: EmailPatternValidator): PatternValidator
    @Binds @Named("otp") abstract fun bindOtpValidator(validator: OtpPatternValidator): PatternValidator
}
